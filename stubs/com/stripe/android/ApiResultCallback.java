/*
 * Stand-in for Stripe Android (com.stripe.android), ApiResultCallback: the answer of a Stripe call.
 */
package com.stripe.android;

public interface ApiResultCallback<ResultType> {

    void onSuccess(ResultType result);

    void onError(Exception e);
}
