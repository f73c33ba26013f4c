/*
 * Draws two circles into an offscreen layer, and paints the front circle's overlap with the back
 * one in a third colour. A repeating ValueAnimator drives fraction from 0 to 1, moving the circles
 * past each other. Each repeat flips swapped so the colours trade places and the motion looks
 * continuous. started records whether start or stop was called last; attaching, detaching and
 * visibility changes run or cancel the animator to match it.
 */
package com.pelsavia.app.services.widget.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * The short-video loading mark: two balls that keep swapping places side by side, where they
 * overlap drawn in a third colour. setColors gives the two ball colours and the overlap colour.
 */
public class DYLoadingView extends View {

    /**
     * One crossing of the two balls takes 350 ms.
     */
    private static final long DURATION = 350;

    private final Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mixPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private ValueAnimator animator;
    /**
     * Progress of the current crossing, from 0 (ball of the first paint on the left) to 1 (on the
     * right).
     */
    private float fraction;
    /**
     * At fraction 1 the first paint sits on the right and the second on the left. Flipping the
     * paints on repeat puts the second paint on the left at the next fraction 0, so no colour
     * jumps.
     */
    private boolean swapped;
    /**
     * Set by start and cleared by stop; while set, the balls move whenever the view is shown.
     */
    private boolean started;

    public DYLoadingView(Context context) {
        this(context, null);
    }

    public DYLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DYLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        setColors(0xFF00EEEE, 0xFFFF4040, 0xFF000000);
        // SRC_ATOP draws the mix colour only where the layer already has pixels, here over the
        // front ball inside the clip.
        mixPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    public void setColors(int color1, int color2, int mixColor) {
        paint1.setColor(color1);
        paint2.setColor(color2);
        mixPaint.setColor(mixColor);
        invalidate();
    }

    public void start() {
        started = true;
        runAnimation();
    }

    private void runAnimation() {
        // Cancelling first means that start, reattaching or becoming visible never leave two
        // animators running.
        cancelAnimation();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                swapped = !swapped;
            }
        });
        animator.start();
    }

    public void stop() {
        started = false;
        cancelAnimation();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for two diameters and the gap. For example, at density 2.0, radius 12 and gap 4
        // give 52 px plus padding.
        int width = (int) (radius * 4 + gap + getPaddingLeft() + getPaddingRight());
        int height = (int) (radius * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        // Centre distance is one diameter plus the gap, so at fraction 0 and 1 the balls are gap
        // apart, and at 0.5 both sit at the centre.
        float distance = radius * 2 + gap;
        float left = getWidth() / 2f - distance / 2f;
        float right = left + distance;
        float x1 = left + distance * fraction;
        float x2 = right - distance * fraction;
        Paint first = swapped ? paint2 : paint1;
        Paint second = swapped ? paint1 : paint2;
        // The separate layer makes SRC_ATOP compose against only these two circles, not against
        // whatever is behind the view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        // The ball at x1 is drawn last, so it is the one in front.
        canvas.drawCircle(x2, cy, radius, second);
        canvas.drawCircle(x1, cy, radius, first);
        // The part of the front ball over the back ball is painted in the mix colour.
        int save = canvas.save();
        android.graphics.Path clip = new android.graphics.Path();
        clip.addCircle(x2, cy, radius, android.graphics.Path.Direction.CW);
        canvas.clipPath(clip);
        canvas.drawCircle(x1, cy, radius, mixPaint);
        canvas.restoreToCount(save);
        canvas.restoreToCount(layer);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After reattaching, the animation resumes only if start was called without stop and the
        // view is visible on screen.
        if (started && isShown()) {
            runAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimation();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (!started) {
            return;
        }
        if (isShown()) {
            // Visibility callbacks can repeat, so a new animator is made only when none is
            // running.
            if (animator == null) {
                runAnimation();
            }
        } else {
            cancelAnimation();
        }
    }
}
