/*
 * Generic result callback: onSuccess gets the response typed as a JsonResponse subtype, and
 * onFailed gets an HError.
 */
package com.pelsavia.app.api.callback;

import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;

public interface RequestAPICallback<T extends JsonResponse> {

    void onSuccess(T results);

    void onFailed(HError error);

}
