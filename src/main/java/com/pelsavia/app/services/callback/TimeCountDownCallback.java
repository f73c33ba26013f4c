package com.pelsavia.app.services.callback;

/**
 * Ticks of TimeCountDownManager.timeCountDown: hours, minutes, seconds, each at least two digits.
 */
public interface TimeCountDownCallback {
    void onTick(String hour, String minute, String second);
    void onFinish();
}
