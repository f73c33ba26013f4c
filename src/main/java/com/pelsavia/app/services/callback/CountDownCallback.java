package com.pelsavia.app.services.callback;

/**
 * Ticks of CodeCountDownManager (the verification-code countdown).
 */
public interface CountDownCallback {
    void onTick(long millisUntilFinished);
    void onFinish();
}
