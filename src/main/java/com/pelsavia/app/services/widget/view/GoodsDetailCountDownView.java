package com.pelsavia.app.services.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The time left of an offer as "[d] hh : mm : ss" in small boxes, counting down each second. The
 * day box shows only while a day or more is left. release stops the count (call it before a
 * view is reused or goes away); reset shows zeros.
 */
public class GoodsDetailCountDownView extends LinearLayout {

    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private final TextView tvDay;
    private final TextView tvHour;
    private final TextView tvMinute;
    private final TextView tvSecond;
    private final TextView[] separators = new TextView[2];
    private CountDownTimer timer;

    public GoodsDetailCountDownView(Context context) {
        this(context, null);
    }

    public GoodsDetailCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvDay = box();
        addView(tvDay);
        tvHour = box();
        addView(tvHour);
        separators[0] = separator();
        addView(separators[0]);
        tvMinute = box();
        addView(tvMinute);
        separators[1] = separator();
        addView(separators[1]);
        tvSecond = box();
        addView(tvSecond);
        reset();
    }

    private TextView box() {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        int padding = dp(3);
        textView.setPadding(padding, 0, padding, 0);
        textView.setMinWidth(dp(20));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#333333"));
        background.setCornerRadius(dp(3));
        textView.setBackground(background);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMarginEnd(dp(2));
        textView.setLayoutParams(params);
        return textView;
    }

    private TextView separator() {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setText(":");
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMarginEnd(dp(2));
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * Counts down from millisInFuture; reaching zero shows zeros.
     */
    public void startCountDown(long millisInFuture) {
        release();
        show(millisInFuture);
        if (millisInFuture <= 0) {
            return;
        }
        timer = new CountDownTimer(millisInFuture, SECOND) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
            }
        }.start();
    }

    public void reset() {
        release();
        show(0);
    }

    public void release() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The colour of the digits and separators.
     */
    public void setTextColor(int color) {
        tvDay.setTextColor(color);
        tvHour.setTextColor(color);
        tvMinute.setTextColor(color);
        tvSecond.setTextColor(color);
        for (TextView separator : separators) {
            separator.setTextColor(color);
        }
    }

    private void show(long millis) {
        millis = Math.max(0, millis);
        long days = millis / DAY;
        long hours = (millis % DAY) / HOUR;
        long minutes = (millis % HOUR) / MINUTE;
        long seconds = (millis % MINUTE) / SECOND;
        tvDay.setVisibility(days > 0 ? VISIBLE : GONE);
        tvDay.setText(days + "d");
        tvHour.setText(twoDigits(hours));
        tvMinute.setText(twoDigits(minutes));
        tvSecond.setText(twoDigits(seconds));
    }

    private static String twoDigits(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
