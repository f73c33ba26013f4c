/*
 * Stand-in for Google Pay (play-services-wallet, com.google.android.gms.wallet),
 * TaskResultContracts: activity result contracts that resolve a Google Pay task into an
 * ApiTaskResult. The tasks of these stand-ins are always complete and never need a resolution
 * screen, so the result is given at once (getSynchronousResult).
 */
package com.google.android.gms.wallet.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.PaymentData;

public final class TaskResultContracts {

    private TaskResultContracts() {
    }

    public static class GetPaymentDataResult extends ActivityResultContract<Task<PaymentData>, ApiTaskResult<PaymentData>> {

        @Override
        public SynchronousResult<ApiTaskResult<PaymentData>> getSynchronousResult(Context context, Task<PaymentData> task) {
            if (!task.isComplete()) {
                return null;
            }
            if (task.isSuccessful()) {
                return new SynchronousResult<>(new ApiTaskResult<>(task.getResult(), Status.RESULT_SUCCESS));
            }
            Exception exception = task.getException();
            Status status = exception instanceof ApiException
                    ? new Status(((ApiException) exception).getStatusCode())
                    : new Status(CommonStatusCodes.INTERNAL_ERROR);
            return new SynchronousResult<>(new ApiTaskResult<PaymentData>(null, status));
        }

        /**
         * Only reached for a task still running, which these stand-ins never hand out.
         */
        @Override
        public Intent createIntent(Context context, Task<PaymentData> task) {
            throw new IllegalStateException("the payment data task is still running");
        }

        @Override
        public ApiTaskResult<PaymentData> parseResult(int resultCode, Intent intent) {
            return new ApiTaskResult<>(null, new Status(CommonStatusCodes.CANCELED));
        }
    }
}
