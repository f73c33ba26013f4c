/*
 * Builds a rounded, horizontal row of an icon and a label in code, and animates the label's width
 * open and shut on a timer. start clears any pending tasks and posts expandTask. expandTask
 * animates the label open and posts collapseTask, which animates it shut. Both runnables and the
 * single animator field are shared by these steps. Detaching from the window cancels all three.
 */
package com.pelsavia.app.services.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavia.app.services.R;

/**
 * The floating customer-service button: a round icon that, when start is called, slides out its
 * "Customer service" label after the given delay, keeps it out for a few seconds and folds it
 * back. Calling start again (e.g. each time a list stops scrolling) plays it again.
 */
public class CustomerServiceView extends LinearLayout {

    /**
     * Measured from when the expand animation begins, so the label is fully open for about 2750 ms
     * of these 3000 ms (3000 minus ANIMATION_DURATION).
     */
    private static final long SHOW_DURATION = 3000;
    private static final long ANIMATION_DURATION = 250;

    private final ImageView ivIcon;
    private final TextView tvLabel;
    private ValueAnimator animator;

    /**
     * Any earlier queued collapse is removed before posting, so only one collapse is ever pending.
     * Without this, an older collapse could fold the label early.
     */
    private final Runnable expandTask = new Runnable() {
        @Override
        public void run() {
            animateLabel(true);
            removeCallbacks(collapseTask);
            postDelayed(collapseTask, SHOW_DURATION);
        }
    };

    private final Runnable collapseTask = new Runnable() {
        @Override
        public void run() {
            animateLabel(false);
        }
    };

    public CustomerServiceView(Context context) {
        this(context, null);
    }

    public CustomerServiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(6);
        setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(24));
        background.setStroke(dp(1), Color.parseColor("#EEEEEE"));
        setBackground(background);
        setClickable(true);

        ivIcon = new ImageView(context);
        ivIcon.setImageResource(R.drawable.ic_customer_service);
        addView(ivIcon, new LayoutParams(dp(28), dp(28)));

        tvLabel = new TextView(context);
        tvLabel.setText(R.string.customer_service);
        tvLabel.setTextColor(Color.parseColor("#333333"));
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvLabel.setSingleLine(true);
        tvLabel.setPadding(dp(6), 0, dp(4), 0);
        tvLabel.setVisibility(GONE);
        addView(tvLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the label after delay milliseconds, then folds it away again.
     */
    public void start(long delay) {
        // Clearing both tasks makes a repeated start restart the timer rather than stack runs. For
        // example, start(1000) called twice 500 ms apart shows the label 1000 ms after the second
        // call.
        removeCallbacks(expandTask);
        removeCallbacks(collapseTask);
        postDelayed(expandTask, Math.max(0, delay));
    }

    private void animateLabel(final boolean expand) {
        // Cancelling a running ValueAnimator also fires its onAnimationEnd. So the old animation's
        // reset to WRAP_CONTENT and its final visibility are applied before from is read below; a
        // cancelled collapse leaves the label GONE, and it then reopens from 0.
        if (animator != null) {
            animator.cancel();
        }
        // Measuring unconstrained gives the text's natural width even while the label is GONE or
        // squeezed by an earlier animation frame.
        tvLabel.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        final int fullWidth = tvLabel.getMeasuredWidth();
        // A visible label starts from its last laid-out width, so an interrupted expand carries on
        // from where it was instead of jumping.
        int from = tvLabel.getVisibility() == VISIBLE ? tvLabel.getWidth() : 0;
        int to = expand ? fullWidth : 0;
        // The label must be visible during a collapse too, or the shrinking width would not be
        // seen; it becomes GONE only in the end listener.
        tvLabel.setVisibility(VISIBLE);
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                LayoutParams params = (LayoutParams) tvLabel.getLayoutParams();
                // Each frame sets an exact pixel width and re-applies the params, which requests a
                // layout so the white background resizes with the label.
                params.width = (int) animation.getAnimatedValue();
                tvLabel.setLayoutParams(params);
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                LayoutParams params = (LayoutParams) tvLabel.getLayoutParams();
                // Restoring WRAP_CONTENT afterwards lets the label follow later text or font-size
                // changes instead of keeping the last animated pixel width.
                params.width = LayoutParams.WRAP_CONTENT;
                tvLabel.setLayoutParams(params);
                tvLabel.setVisibility(expand ? VISIBLE : GONE);
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // No queued expand or collapse may start an animation after the view has left the window.
        removeCallbacks(expandTask);
        removeCallbacks(collapseTask);
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Converts dp to pixels with truncation; for example, 6 dp at density 2.0 gives 12 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
