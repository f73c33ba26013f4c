/*
 * Stand-in for enviews (moe.codeest.enviews), ENPlayView: a round play button whose sign fades
 * between play (not playing) and pause (playing).
 */
package moe.codeest.enviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {

    public static final int STATE_PLAY = 0;
    public static final int STATE_PAUSE = 1;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint signPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int duration = 1200;
    private int currentState = STATE_PAUSE;
    /**
     * 0 = play sign, 1 = pause sign.
     */
    private float fraction = 0f;
    private ValueAnimator animator;

    public ENPlayView(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to View here: unlike enviews, whose ENPlayView reads its line colours and
     * widths from XML attributes, this stub ignores them and always draws in white.
     */
    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.WHITE);
        signPaint.setStyle(Paint.Style.FILL);
        signPaint.setColor(Color.WHITE);
    }

    /**
     * Length of the change between the signs, in milliseconds.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Shows the pause sign (the video plays).
     */
    public void play() {
        if (currentState == STATE_PLAY) {
            return;
        }
        currentState = STATE_PLAY;
        animateTo(1f);
    }

    /**
     * Shows the play sign (the video does not play).
     */
    public void pause() {
        if (currentState == STATE_PAUSE) {
            return;
        }
        currentState = STATE_PAUSE;
        animateTo(0f);
    }

    public int getCurrentState() {
        return currentState;
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(fraction, target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f;
        circlePaint.setStrokeWidth(size / 24f);
        canvas.drawCircle(cx, cy, radius - circlePaint.getStrokeWidth(), circlePaint);
        float half = radius * 0.4f;
        // The play sign fades into the pause sign as fraction goes from 0 to 1.
        path.reset();
        path.moveTo(cx - half * 0.7f, cy - half);
        path.lineTo(cx + half, cy);
        path.lineTo(cx - half * 0.7f, cy + half);
        path.close();
        // Unlike enviews, which morphs a single path between the play and pause signs, this stub
        // cross-fades two separate shapes by their alpha.
        signPaint.setAlpha(Math.round(255 * (1f - fraction)));
        canvas.drawPath(path, signPaint);
        signPaint.setAlpha(Math.round(255 * fraction));
        float barWidth = half * 0.55f;
        canvas.drawRect(cx - half * 0.8f, cy - half, cx - half * 0.8f + barWidth, cy + half, signPaint);
        canvas.drawRect(cx + half * 0.8f - barWidth, cy - half, cx + half * 0.8f, cy + half, signPaint);
    }
}
