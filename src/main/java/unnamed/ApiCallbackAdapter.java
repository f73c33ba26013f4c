/*
 * Turns a Retrofit call result into listener events. A successful response calls onSuccess. An
 * IOException failure calls onNetworkError. Any other failure, and any unsuccessful response,
 * calls onError.
 */
package unnamed;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class ApiCallbackAdapter implements Callback {
    public final CallbackHandler.Listener listener;

    public ApiCallbackAdapter(CallbackHandler.Listener listener) {
        this.listener = listener;
    }

    public void onFailure(Call call, Throwable t) {
        if (t instanceof IOException) {
            listener.onNetworkError();
        } else {
            listener.onError(new Error(t));
        }
    }

    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            listener.onSuccess();
            return;
        }

        // The error body's text becomes the Error message. If the body is null or cannot be read,
        // a fixed message is used instead.
        try {
            listener.onError(new Error(response.errorBody().string()));
        } catch (IOException | NullPointerException e) {
            listener.onError(new Error("response unsuccessful"));
        }
    }
}
