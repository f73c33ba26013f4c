/*
 * Runs one Android CountDownTimer at a time and formats the remaining milliseconds into
 * zero-padded strings for a callback. The hour form and the day form share the single timer field,
 * so starting either one cancels whichever countdown was running. cancel stops the current timer
 * without clearing the field.
 */
package com.pelsavia.app.services.manager;

import android.os.CountDownTimer;

import com.pelsavia.app.services.callback.DayTimeCountDownCallback;
import com.pelsavia.app.services.callback.TimeCountDownCallback;

public class TimeCountDownManager {

    private CountDownTimer timer;
    /**
     * This is one hour in milliseconds, 3,600,000. The day constant, 86,400,000, still fits in int
     * arithmetic before it is widened.
     */
    private long TIME_MS = 60 * 60 * 1000;
    private long DAY_MS = 24 * 60 * 60 * 1000;
    private long MINUTE_MS = 60 * 1000;
    private long second_MS = 1000;


    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Ticks report hours, minutes and seconds. Hours are not capped at 24; for example 90,000,000
     * ms shows hour "25".
     */
    public void timeCountDown(long millisInFuture, long countDownInterval, final TimeCountDownCallback callback) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        //开始计时
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                //毫秒
                long time = millisUntilFinished / TIME_MS;

                // Example: 3,725,000 ms gives time 1 and a remainder of 125,000, so minute is 2
                // and second is 5, which shows as "01", "02", "05". Seconds are truncated, so
                // 59,999 ms shows 59 seconds.
                long minute;
                long second;
                // With no full hour, minutes and seconds come straight from the remaining
                // milliseconds.
                if (time > 0) {
                    long hourms = millisUntilFinished - time * TIME_MS;
                    minute = hourms / MINUTE_MS;
                    if(minute>0){
                        second = (hourms - minute * MINUTE_MS) / second_MS;
                    }else{
                        second = hourms / second_MS;
                    }
                } else {
                    minute = millisUntilFinished / MINUTE_MS;
                    if(minute>0){
                        second = (millisUntilFinished - minute * MINUTE_MS) / second_MS;

                    }else{
                        second = millisUntilFinished / second_MS;
                    }
                }
                if(second<0){
                    if(minute>0){
                        minute = minute-1;
                        second = 59;
                    }else if(time>0){
                        time = time-1;
                        minute = 59;
                        second = 59;
                    }
                }
                // A leading zero is added only below 10, so larger values keep all their digits.
                String hourStr = time < 10 ? "0" + time : time + "";
                String minuteStr = minute < 10 ? "0" + minute : minute + "";
                String secondStr = second < 10 ? "0" + second : second + "";
                if (callback != null) {
                    callback.onTick(hourStr, minuteStr, secondStr);
                }
            }

            // The callback's onFinish runs when the timer reaches zero, but not after cancel.
            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
            }
        }.start();
    }

    /**
     * Splits the remaining time into day, hour, minute and second. Example: 90,061,000 ms gives 1
     * day, 1 hour, 1 minute and 1 second, shown as "01", "01", "01", "01".
     */
    public void timeDayCountDown(long millisInFuture, long countDownInterval, final DayTimeCountDownCallback callback) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        //开始计时
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                //毫秒
                long day = millisUntilFinished / DAY_MS;
                long hourms = millisUntilFinished - day * DAY_MS;
                long time = hourms / TIME_MS;
                long hourmsms = hourms - time * TIME_MS;
                long minute = hourmsms / MINUTE_MS;
                long second = (hourmsms - minute * MINUTE_MS) / second_MS;
                String dayStr = day < 10 ? "0" + day : day + "";
                String hourStr = time < 10 ? "0" + time : time + "";
                String minuteStr = minute < 10 ? "0" + minute : minute + "";
                String secondStr = second < 10 ? "0" + second : second + "";
                if (callback != null) {
                    callback.onTick(dayStr, hourStr, minuteStr, secondStr);
                }
            }

            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
            }
        }.start();
    }


}
