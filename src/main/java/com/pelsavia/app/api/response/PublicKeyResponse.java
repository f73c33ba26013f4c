/*
 * Binds JsonResponse to EncryptionOutput under a named class and adds no members.
 */
package com.pelsavia.app.api.response;

import com.pelsavia.app.api.output.EncryptionOutput;
import com.pelsavia.app.network.JsonResponse;

public class PublicKeyResponse extends JsonResponse<EncryptionOutput> {

}
