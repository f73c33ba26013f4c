/*
 * Stand-in for Facebook Login (com.facebook, facebook-common): the callback a login reports to.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
