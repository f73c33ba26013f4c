package com.pelsavia.app.services.callback;

/**
 * Ticks of TimeCountDownManager.timeDayCountDown: days, hours, minutes, seconds, each two digits.
 */
public interface DayTimeCountDownCallback {
    void onTick(String day, String hour, String minute, String second);
    void onFinish();
}
