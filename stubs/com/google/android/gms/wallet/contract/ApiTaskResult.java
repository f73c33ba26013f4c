/*
 * Stand-in for Google Pay (play-services-wallet, com.google.android.gms.wallet), ApiTaskResult:
 * the status and (on success) the result of a resolved task.
 */
package com.google.android.gms.wallet.contract;

import com.google.android.gms.common.api.Status;

public class ApiTaskResult<T> {

    private final T result;
    private final Status status;

    public ApiTaskResult(T result, Status status) {
        this.result = result;
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Null unless the status is a success.
     */
    public T getResult() {
        return result;
    }
}
