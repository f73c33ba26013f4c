package unnamed;

import com.selvito.checkout.base.exception.PacypayException;

/**
 * Outcome of one card SDK API call, delivered on the main thread.
 */
public interface ApiCallback<T> {

    void onSuccess(T value);

    void onError(PacypayException exception);
}
