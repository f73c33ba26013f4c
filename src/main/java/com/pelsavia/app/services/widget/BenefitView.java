/*
 * Shows a promotional entry banner built from a PopUpOutput: an icon, a background image or
 * fallback background, a title and, for type 4 entries with a positive end time, a
 * day/hour/minute/second countdown. A show method must be called before the banner is tapped,
 * because the click handler reads the stored popUpOutput. A tap follows the entry's route URL when
 * it has one and the context is an Activity; otherwise it opens a notice dialog with the entry's
 * text. The countdown runs on a TimeCountDownManager with one-second ticks. It is cancelled on
 * detach and rebuilt on reattach from the stored callback and entry.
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

import com.pelsavia.app.api.output.PopUpOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.DayTimeCountDownCallback;
import com.pelsavia.app.services.manager.TimeCountDownManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.ServiceTimeUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.dialog.NoticeCommonDialog;

//region 公告view
public class BenefitView extends LinearLayout {
    private ConstraintLayout flNoticeLayout;
    private ImageView ivNoticeIcon;
    private TextView tvNoticeTitle;
    private ImageView ivBg;
    private Context context;
    private LinearLayout timerLayout;
    private TextView tvDay, tvD, tvHour, tvMinute, tvSecond;
    /**
     * Active countdown. It is null until a type 4 entry is shown and again after detach, which is
     * how onAttachedToWindow knows to restart it.
     */
    private TimeCountDownManager downManager;
    /**
     * Kept after detach so the same display logic can be attached to a new manager in
     * onAttachedToWindow.
     */
    private DayTimeCountDownCallback countDownCallback;
    /**
     * Entry last passed to a show method, read by the click handler and on reattach.
     */
    private PopUpOutput popUpOutput;

    public BenefitView(Context context) {
        this(context, null);
    }

    public BenefitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BenefitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        initView();
        initEvent();
    }

    private void initEvent() {
        flNoticeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty route means the entry's text is shown in a dialog. A non-empty route is
                // followed only when the view sits in an Activity; otherwise the tap does nothing.
                if (TextUtils.isEmpty(popUpOutput.getRouteUrl())) {
                    showNoticeDialog(popUpOutput);

                } else {
                    if (context instanceof Activity) {
                        SkipRouteUtils.skipRoute(popUpOutput.getRouteUrl());
                    }
                }
            }
        });
    }

    private void initView() {
        // Inflating with this as root attaches benefit_view's children directly to this
        // LinearLayout, so the lookups below search that inflated tree.
        View rootView = LayoutInflater.from(context).inflate(R.layout.benefit_view, this);
        flNoticeLayout = rootView.findViewById(R.id.fl_notify_container);
        ivNoticeIcon = rootView.findViewById(R.id.iv_notify_icon);
        ivBg = rootView.findViewById(R.id.iv_bg);
        tvNoticeTitle = rootView.findViewById(R.id.tv_notify_content);


        timerLayout = rootView.findViewById(R.id.ll_timer);
        tvDay = rootView.findViewById(R.id.tv_day);
        tvD = rootView.findViewById(R.id.tv_d);
        tvHour = rootView.findViewById(R.id.tv_hour);
        tvMinute = rootView.findViewById(R.id.tv_minute);
        tvSecond = rootView.findViewById(R.id.tv_second);
    }

    private void showNoticeDialog(PopUpOutput info) {
        // The dialog needs an Activity, so nothing is shown from any other context. A missing
        // title leaves the dialog's own title, and the dialog is shown only when the content text
        // is non-empty.
        if (context instanceof Activity) {
            NoticeCommonDialog noticeCommonDialog = new NoticeCommonDialog((Activity) context);
            if (info != null) {
                if (!TextUtils.isEmpty(info.getTextTitle())) {
                    noticeCommonDialog.setTitle(info.getTextTitle());
                }
                if (!TextUtils.isEmpty(info.getTextContent())) {
                    noticeCommonDialog.setContent(info.getTextContent());
                    noticeCommonDialog.show();
                }
            }
        }


    }

    /**
     * Same as showBenefitView(entry, false): the background image has no 4dp corners and there is
     * no fallback drawable.
     */
    public void showBenefitView(PopUpOutput popUpOutput) {
        showBenefitView(popUpOutput, false);
    }

    /**
     * Binds the entry and may be called again with a new one; each call cancels any running
     * countdown before deciding whether to start another. With hasRadius, the background image
     * gets 4dp corners on every side, and with no image the container falls back to a 4dp-corner
     * drawable. Without hasRadius and with no image, the container background is left as it was.
     */
    public void showBenefitView(PopUpOutput popUpOutput, boolean hasRadius) {
        setVisibility(VISIBLE);
        this.popUpOutput = popUpOutput;
        if (!TextUtils.isEmpty(popUpOutput.getIconImg())) {
            GlideUtils.intoNormal(context, ivNoticeIcon, popUpOutput.getIconImg());
        }
        if (!TextUtils.isEmpty(popUpOutput.getBackgroundImg())) {
            if (hasRadius) {
                GlideUtils.intoRounded4RadiusWithCropCenter(context, ivBg, popUpOutput.getBackgroundImg(), SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4));
            } else {
                GlideUtils.intoRoundedWithCropCenter(context, ivBg, popUpOutput.getBackgroundImg());
            }
        } else {
            if (hasRadius)
                flNoticeLayout.setBackgroundResource(R.drawable.corner_ffffff_4);
        }
        tvNoticeTitle.setText(popUpOutput.getEntryTitle());
        // Only a positive result on a type 4 entry starts the timer. Any other entry hides the
        // timer row and resets the digits to 00.
        long endTime = ServiceTimeUtils.getUTCTimeMillis(popUpOutput.getEndTime());
        if (downManager != null) {
            // Stops the previous entry's ticks so two managers never write to the same text views.
            downManager.cancel();
        }
        if (endTime > 0 && popUpOutput.getType() == 4) {
            timerLayout.setVisibility(View.VISIBLE);
            downManager = new TimeCountDownManager();
            countDownCallback = new DayTimeCountDownCallback() {
                @Override
                public void onTick(String day, String hour, String mi, String se) {
                    // An isShowDay of 0 hides both the day number and its unit label, leaving
                    // hours, minutes and seconds.
                    tvDay.setVisibility(popUpOutput.getIsShowDay() == 0 ? GONE : VISIBLE);
                    tvD.setVisibility(popUpOutput.getIsShowDay() == 0 ? GONE : VISIBLE);
                    tvDay.setText(day);
                    tvHour.setText(hour);
                    tvMinute.setText(mi);
                    tvSecond.setText(se);
                }

                // When the countdown ends, the digits read 00 and the whole timer row is hidden,
                // while the rest of the banner stays visible.
                @Override
                public void onFinish() {
                    tvDay.setText("00");
                    tvHour.setText("00");
                    tvMinute.setText("00");
                    tvSecond.setText("00");
                    timerLayout.setVisibility(View.GONE);
                }
            };
            // Ticks every 1000 ms toward endTime, handing the callback the day, hour, minute and
            // second strings.
            downManager.timeDayCountDown(endTime, 1000, countDownCallback);
        } else {
            timerLayout.setVisibility(View.GONE);
            tvDay.setText("00");
            tvHour.setText("00");
            tvMinute.setText("00");
            tvSecond.setText("00");
        }

    }

    /**
     * Variant without rounded corners: the background image loads plainly, and with no background
     * image the container is filled with color_fddab0. Title and countdown handling match
     * showBenefitView.
     */
    public void showBenefitViewWithNoRadius(PopUpOutput popUpOutput) {
        setVisibility(VISIBLE);
        this.popUpOutput = popUpOutput;
        if (!TextUtils.isEmpty(popUpOutput.getIconImg())) {
            GlideUtils.intoNormal(context, ivNoticeIcon, popUpOutput.getIconImg());
        }
        if (!TextUtils.isEmpty(popUpOutput.getBackgroundImg())) {
            GlideUtils.intoNormal(context, ivBg, popUpOutput.getBackgroundImg());
        } else {
            flNoticeLayout.setBackgroundColor(getResources().getColor(R.color.color_fddab0));
        }
        tvNoticeTitle.setText(popUpOutput.getEntryTitle());
        long endTime = ServiceTimeUtils.getUTCTimeMillis(popUpOutput.getEndTime());
        if (downManager != null) {
            downManager.cancel();
        }
        if (endTime > 0 && popUpOutput.getType() == 4) {
            timerLayout.setVisibility(View.VISIBLE);
            downManager = new TimeCountDownManager();
            countDownCallback = new DayTimeCountDownCallback() {
                @Override
                public void onTick(String day, String hour, String mi, String se) {
                    tvDay.setVisibility(popUpOutput.getIsShowDay() == 0 ? GONE : VISIBLE);
                    tvD.setVisibility(popUpOutput.getIsShowDay() == 0 ? GONE : VISIBLE);
                    tvDay.setText(day);
                    tvHour.setText(hour);
                    tvMinute.setText(mi);
                    tvSecond.setText(se);
                }

                @Override
                public void onFinish() {
                    tvDay.setText("00");
                    tvHour.setText("00");
                    tvMinute.setText("00");
                    tvSecond.setText("00");
                    timerLayout.setVisibility(View.GONE);
                }
            };
            downManager.timeDayCountDown(endTime, 1000, countDownCallback);
        } else {
            timerLayout.setVisibility(View.GONE);
            tvDay.setText("00");
            tvHour.setText("00");
            tvMinute.setText("00");
            tvSecond.setText("00");
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only when a countdown was running before detach, that is, when downManager was
        // nulled on detach while the callback and a type 4 entry remain. The end time is
        // recomputed here rather than reused from the earlier show call.
        if (downManager == null && countDownCallback != null && popUpOutput != null && popUpOutput.getType() == 4) {
            long endTime = ServiceTimeUtils.getUTCTimeMillis(popUpOutput.getEndTime());
            if (endTime > 0) {
                downManager = new TimeCountDownManager();
                downManager.timeDayCountDown(endTime, 1000, countDownCallback);
            } else {
                // The end passed while detached, so the timer finishes as it would have.
                countDownCallback.onFinish();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling and nulling the manager stops ticks into a detached view and marks the timer
        // for restart on the next attach.
        if (downManager != null) {
            downManager.cancel();
            downManager = null;
        }
    }
}
//endregion
