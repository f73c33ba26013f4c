/*
 * Renders one home notice component: an icon, a background image, a title and an optional
 * day/hour/minute/second countdown, all filled from a HomeComponentOutput passed to
 * showBenefitView. That call stores the component and logs a show event. When the end time yields
 * a positive value, it also starts a TimeCountDownManager whose callback writes the timer views.
 * Tapping the card logs a click, notifies the listener from setTouchListener, then opens the
 * component's route or, without one, a notice dialog. Detaching cancels and drops the timer;
 * reattaching rebuilds it from the stored end time with the last callback.
 */
package com.pelsavia.app.services.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsavia.app.api.output.HomeComponentOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.DayTimeCountDownCallback;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.TimeCountDownManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.ServiceTimeUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.dialog.NoticeCommonDialog;

import java.util.HashMap;

/**
 * 首页 面部按钮组件
 */
public class HomeTouchPointView extends LinearLayout {
    private Context context;
    private ConstraintLayout flNoticeLayout;
    private ImageView ivNoticeIcon;
    private ImageView ivBg;
    private TextView tvNoticeTitle;
    private LinearLayout timerLayout;

    /**
     * The last component passed to showBenefitView, possibly null. The click handler and
     * onAttachedToWindow both read it.
     */
    private HomeComponentOutput homeComponentOutput;

    private SuccessCallback touchListener;

    private TextView tvDay;
    private TextView tvD;
    private TextView tvHour;
    private TextView tvMinute;
    private TextView tvSecond;

    /**
     * Non-null only while a countdown runs. onDetachedFromWindow sets it to null, which tells
     * onAttachedToWindow to restart.
     */
    private TimeCountDownManager downManager;

    /**
     * Kept after detach so the countdown can restart with the same callback. It stays null until
     * the first showBenefitView with a positive time.
     */
    private DayTimeCountDownCallback countDownCallback;

    public HomeTouchPointView(Context context) {
        this(context, null);
    }

    public HomeTouchPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTouchPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        initEvent();
    }

    private void initEvent() {
        flNoticeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click is logged and the listener notified even when no component has been
                // set; only the routing below needs one.
                analyseComponent(AnalyseSPMEnums.CLICK_NOTICE_TAG, homeComponentOutput);
                if (touchListener != null) {
                    touchListener.callback();
                }
                if (homeComponentOutput == null) return;
                if (TextUtils.isEmpty(homeComponentOutput.getRouteUrl())) {
                    showNoticeDialog(homeComponentOutput);
                } else {
                    SkipRouteUtils.skipRoute(homeComponentOutput.getRouteUrl());
                }
            }
        });
    }

    /**
     * 展示公告广告弹框
     *
     * @param homeComponentOutput
     */
    private void showNoticeDialog(HomeComponentOutput homeComponentOutput) {
        // Outside an Activity context the tap does nothing. The dialog is shown only when the
        // content is non-empty; a title alone is not enough.
        if (context instanceof Activity) {
            NoticeCommonDialog commonDialog = new NoticeCommonDialog(((Activity) context));
            if (homeComponentOutput != null) {
                if (!TextUtils.isEmpty(homeComponentOutput.getTextTitle())) {
                    commonDialog.setTitle(homeComponentOutput.getTextTitle());
                }
                if (!TextUtils.isEmpty(homeComponentOutput.getTextContent())) {
                    commonDialog.setContent(homeComponentOutput.getTextContent());
                    commonDialog.show();

                }
            }
        }
    }

    private void initView() {
        // Inflating with this as root attaches the layout to this view, so view is this and the
        // lookups search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.home_touch_point_view, this);
        flNoticeLayout = view.findViewById(R.id.fl_notify_container);
        ivNoticeIcon = view.findViewById(R.id.iv_notify_icon);
        ivBg = view.findViewById(R.id.iv_bg);
        tvNoticeTitle = view.findViewById(R.id.tv_notify_content);

        timerLayout = view.findViewById(R.id.ll_timer);
        tvDay = view.findViewById(R.id.tv_day);
        tvD = view.findViewById(R.id.tv_d);
        tvHour = view.findViewById(R.id.tv_hour);
        tvMinute = view.findViewById(R.id.tv_minute);
        tvSecond = view.findViewById(R.id.tv_second);
    }

    public void setTouchListener(SuccessCallback touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * 展示福利组件
     *
     * @param homeComponentOutput
     */
    public void showBenefitView(HomeComponentOutput homeComponentOutput) {

        // With a null component the view still becomes visible, and the earlier texts and images
        // stay in place because of the early return below.
        setVisibility(VISIBLE);
        this.homeComponentOutput = homeComponentOutput;
        // The 10dp top margin applies from index 2 up and is never reset, so a later call with a
        // lower index keeps it. The cast requires the container's layout params to be
        // LinearLayout.LayoutParams.
        if (homeComponentOutput != null && homeComponentOutput.getIndex() >= 2) {
            ((LinearLayout.LayoutParams) flNoticeLayout.getLayoutParams()).topMargin = SizeUtils.dp2px(10);
        }

        //埋点
        analyseComponent(AnalyseSPMEnums.SHOW_NOTICE_TAG, homeComponentOutput);
        if (homeComponentOutput == null) return;

        if (!TextUtils.isEmpty(homeComponentOutput.getIconImg())) {
            GlideUtils.intoNormal(context, ivNoticeIcon, homeComponentOutput.getIconImg());
        }
        if (!TextUtils.isEmpty(homeComponentOutput.getBackgroundImg())) {
            GlideUtils.intoRoundedWithCropCenter(context, ivBg, homeComponentOutput.getBackgroundImg());
        }
        tvNoticeTitle.setText(homeComponentOutput.getEntryTitle());

        // A non-positive value hides the timer and zeroes the digits. A positive one is passed to
        // timeDayCountDown with a 1000 ms interval.
        long time = ServiceTimeUtils.getUTCTimeMillis(homeComponentOutput.getEndTime());
        if (time > 0) {
            timerLayout.setVisibility(VISIBLE);
            // Any earlier timer is cancelled first, so two timers never write to the same digit
            // views.
            if (downManager != null) {
                downManager.cancel();
            }
            downManager = new TimeCountDownManager();
            countDownCallback = new DayTimeCountDownCallback() {

                @Override
                public void onFinish() {
                    tvDay.setText("00");
                    tvHour.setText("00");
                    tvMinute.setText("00");
                    tvSecond.setText("00");
                    timerLayout.setVisibility(GONE);
                }

                @Override
                public void onTick(String day, String hour, String minute, String second) {
                    // The day digits and their label are hidden when isShowDay is 0. This reads
                    // the component captured when the callback was created.
                    tvDay.setVisibility(homeComponentOutput.getIsShowDay() == 0 ? GONE : VISIBLE);
                    tvD.setVisibility(homeComponentOutput.getIsShowDay() == 0 ? GONE : VISIBLE);
                    tvDay.setText(day);
                    tvHour.setText(hour);
                    tvMinute.setText(minute);
                    tvSecond.setText(second);
                }
            };
            downManager.timeDayCountDown(time, 1000, countDownCallback);
        } else {
            timerLayout.setVisibility(GONE);

            tvDay.setText("00");
            tvHour.setText("00");
            tvMinute.setText("00");
            tvSecond.setText("00");
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only after a detach has dropped the timer and a callback exists, so a first
        // attach before showBenefitView starts nothing. The value is recomputed from the end time,
        // not resumed from the last tick.
        if (downManager == null && countDownCallback != null && homeComponentOutput != null) {
            long time = ServiceTimeUtils.getUTCTimeMillis(homeComponentOutput.getEndTime());
            if (time > 0) {
                downManager = new TimeCountDownManager();
                downManager.timeDayCountDown(time, 1000, countDownCallback);
            } else {
                // The end passed while detached, so the timer finishes as it would have.
                countDownCallback.onFinish();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (downManager != null) {
            downManager.cancel();
            downManager = null;
        }
    }

    /**
     * A null component still logs the event, with an empty params map; com_pos is always 0.
     */
    private void analyseComponent(AnalyseSPMEnums analyseSPMEnums, HomeComponentOutput homeComponentOutput) {
        HashMap<String, Object> params = new HashMap<>();
        if (homeComponentOutput != null) {
            params.put("page_id", homeComponentOutput.getPageId());
            params.put("page_index", homeComponentOutput.getPageIndex());
            params.put("index", homeComponentOutput.getIndex());
            params.put("com_pos", 0);
            params.put("type", homeComponentOutput.getType());
        }

        HashMap<String, Object> extendMap = new HashMap<>();
        extendMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, analyseSPMEnums, extendMap);
    }
}
