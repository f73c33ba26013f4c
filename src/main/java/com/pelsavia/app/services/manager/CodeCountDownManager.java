/*
 * Runs one shared CountDownTimer for a verification-code countdown, forwarding each tick's
 * remaining milliseconds and the finish to the caller's callback. The singleton keeps the timer in
 * one field, so cancel stops whichever timer was started last.
 */
package com.pelsavia.app.services.manager;

import android.os.CountDownTimer;

import com.pelsavia.app.services.callback.CountDownCallback;

public class CodeCountDownManager {

    public static CodeCountDownManager getInstance() {
        return CountDownManagerInstance.COUNT_DOWN_MANAGER_INSTANCE;
    }

    private CountDownTimer timer;

    public static class CountDownManagerInstance {
        private static final CodeCountDownManager COUNT_DOWN_MANAGER_INSTANCE = new CodeCountDownManager();

        private CountDownManagerInstance() {
        }
    }

    private CodeCountDownManager() {

    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 验证码倒计时
     */
    public void codeCountDown(long countDownInterval, long interval, CountDownCallback countDownCallback) {
        // Stops the previous timer first, so a new countdown replaces a running one instead of
        // both ticking.
        cancel();
        // countDownInterval is the total length and interval the tick spacing, both in
        // milliseconds. For example, 60000 and 1000 tick about once a second with the remaining
        // time and then call onFinish.
        timer = new CountDownTimer(countDownInterval, interval) {
            @Override
            public void onTick(long l) {
                if (countDownCallback != null) {
                    countDownCallback.onTick(l);
                }
            }

            @Override
            public void onFinish() {
                if (countDownCallback != null) {
                    countDownCallback.onFinish();
                }
            }
        };
        timer.start();
    }

    public void codeCountDown(CountDownCallback countDownCallback) {
        // Fixed 60-second countdown ticking every 1000 ms, stored in the same field that cancel
        // uses.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                if (countDownCallback != null) {
                    countDownCallback.onTick(l);
                }
            }

            @Override
            public void onFinish() {
                if (countDownCallback != null) {
                    countDownCallback.onFinish();
                }
            }
        };
        timer.start();
    }
}
