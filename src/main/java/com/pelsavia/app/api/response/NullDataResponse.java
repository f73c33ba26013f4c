/*
 * Uses Void as the type argument, so the data slot can only ever hold null.
 */
package com.pelsavia.app.api.response;

import com.pelsavia.app.network.JsonResponse;

public class NullDataResponse extends JsonResponse<Void> {

}
