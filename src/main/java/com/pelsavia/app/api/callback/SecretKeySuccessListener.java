/*
 * Listener with three outcomes: a public-key error carrying an HError, success carrying an
 * EncryptInput, or a bare secret-key error with no details.
 */
package com.pelsavia.app.api.callback;

import com.pelsavia.app.api.input.EncryptInput;
import com.pelsavia.app.network.HError;

public interface SecretKeySuccessListener {

    void getPublicKeyError(HError herror);

    void getSecretKeySuccess(EncryptInput encryptInput);

    void getSecretKeyError();

}
