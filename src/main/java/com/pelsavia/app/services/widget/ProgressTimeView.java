/*
 * Shows a price with a countdown bar and a time text that count down to an end value.
 * setProgressInfo sets the price, cancels any earlier countdown and starts a TimeCountDownManager
 * with a 1000 tick interval. Each tick lowers the bar by one step and rewrites the text, and when
 * the countdown finishes the callback stored by addTimeFinishCallback runs.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.callback.TimeCountDownCallback;
import com.pelsavia.app.services.manager.TimeCountDownManager;

public class ProgressTimeView extends RelativeLayout {
    private Context mContext;
    private ProgressBar detailProgress;
    private TextView discountsTime;
    private TextView discountsPrice;

    private SuccessCallback successCallback;
    private TimeCountDownManager downManager;

    public ProgressTimeView(Context context) {
        this(context, null);
    }

    public ProgressTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_progress_time, this);
        detailProgress = root.findViewById(R.id.pd_detailProgress);
        discountsTime = root.findViewById(R.id.tv_discounts_time);
        discountsPrice = root.findViewById(R.id.tv_discounts_price);
    }


    /**
     * Only one finish callback is kept, and a later call replaces it. It is read when the
     * countdown finishes, so it can be set after setProgressInfo.
     */
    public void addTimeFinishCallback(SuccessCallback successCallback) {
        this.successCallback = successCallback;
    }


    public void cancelCountDown() {
        if (downManager != null) {
            downManager.cancel();
        }
    }

    public void setProgressInfo(String price, long endTime) {
        discountsPrice.setText(price);
        // Any running countdown is cancelled before a new manager replaces the reference, so
        // only the latest one runs.
        cancelCountDown();
        downManager = new TimeCountDownManager();
        if (endTime > 0L) {
            // The bar's maximum is endTime divided by 1000 and truncated, so 90500 gives 90 steps,
            // and the bar starts full.
            int i = (int) (endTime / 1000);
            detailProgress.setMax(i);
            detailProgress.setProgress(i);
            downManager.timeCountDown(endTime, 1000L, new TimeCountDownCallback() {
                @Override
                public void onFinish() {
                    if (successCallback != null) {
                        successCallback.callback();
                    }
                }

                @Override
                public void onTick(String h, String m, String s) {
                    // Each tick removes one step; ProgressBar clamps values to its range, so the
                    // bar never goes below zero.
                    int p = detailProgress.getProgress();
                    detailProgress.setProgress(p - 1);
                    discountsTime.setText(h + ":" + m + ":" + s);
                }
            });
        } else {
            // A zero or negative endTime shows an empty bar and a fixed time text; no countdown
            // runs, so the finish callback is never called.
            discountsTime.setText("00:00");
            detailProgress.setMax(100);
            detailProgress.setProgress(0);
        }
    }


}
