/*
 * Keeps a float progress between min and max and draws it as a track with a round thumb, plus
 * optional ticks and their value texts. Every change goes through setProgressInternal, which
 * clamps to the range, snaps to the nearest tick when there are two or more, redraws, and calls
 * onSeeking only if the value changed. fromUser is true only for touches. Touch maps x on the
 * track to a value through seekTo. The setters for min, max and tick count run the current
 * progress through the same path, so it stays in range and on a tick. Track ends are inset by the
 * touch radius so the thumb fits at both ends.
 */
package com.pelsavia.app.services.widget.tickseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * A seek bar drawn by itself: a track, the part up to the thumb in the progress colour and a round
 * thumb. The range is min..max (floats). With a tick count of 2 or more the progress snaps to the
 * ticks, which are drawn as marks (TickMarkType) with their values as texts (TextPosition); a
 * ColorCollector may colour the track sections between ticks. Dragging reports to the
 * OnSeekChangeListener: onStartTrackingTouch, onSeeking for every change, onStopTrackingTouch.
 */
public class TickSeekBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float min = 0;
    private float max = 100;
    /**
     * Once set through setProgressInternal, this stays within min..max and, with ticks, on a tick
     * value.
     */
    private float progress = 0;
    private int tickCount = 0;
    private int tickMarksType = TickMarkType.NONE;
    private int tickTextsPosition = TextPosition.NONE;
    /**
     * Per-section colours chosen by a ColorCollector; null means the plain progress colour is
     * drawn up to the thumb.
     */
    private int[] sectionTrackColors;

    private final float trackSize;
    private final float thumbRadius;
    /**
     * Thumb radius while dragging. It is also the inset at each track end and the vertical room
     * above and below the track.
     */
    private final float thumbTouchRadius;
    private final float tickSize;
    private final float textGap;
    /**
     * True between a down event and the matching up or cancel; it enlarges the thumb.
     */
    private boolean dragging;
    private OnSeekChangeListener onSeekChangeListener;

    public TickSeekBar(Context context) {
        this(context, null);
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TickSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackSize = dp(2);
        thumbRadius = dp(6);
        thumbTouchRadius = dp(8);
        tickSize = dp(6);
        textGap = dp(4);
        trackPaint.setColor(Color.parseColor("#66FFFFFF"));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(trackSize);
        progressPaint.setColor(Color.WHITE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(trackSize);
        sectionPaint.setStrokeCap(Paint.Cap.ROUND);
        sectionPaint.setStrokeWidth(trackSize);
        thumbPaint.setColor(Color.WHITE);
        tickPaint.setColor(Color.parseColor("#CCFFFFFF"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    // ---------------------------------------------------------------- values

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.onSeekChangeListener = listener;
    }

    public synchronized void setMax(float max) {
        // Never below min. Re-applying the progress may pull it down to the new max and report
        // that through onSeeking with fromUser false.
        this.max = Math.max(min, max);
        setProgressInternal(progress, false);
    }

    public float getMax() {
        return max;
    }

    public synchronized void setMin(float min) {
        // Never above max; the progress is re-applied the same way as in setMax.
        this.min = Math.min(min, max);
        setProgressInternal(progress, false);
    }

    public float getMin() {
        return min;
    }

    public synchronized void setProgress(float progress) {
        setProgressInternal(progress, false);
    }

    public int getProgress() {
        // Rounds half up: 33.5 gives 34, and 33.4 gives 33.
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    /**
     * Snaps the progress to this many evenly spaced ticks (0 or 1: no ticks, continuous).
     */
    public void setTickCount(int tickCount) {
        // A count of 1 is treated like 0, since a single tick leaves no step to snap to.
        this.tickCount = tickCount < 2 ? 0 : tickCount;
        setProgressInternal(progress, false);
    }

    public int getTickCount() {
        return tickCount;
    }

    public void setTickMarksType(int tickMarksType) {
        this.tickMarksType = tickMarksType;
        invalidate();
    }

    public void setTickTextsPosition(int textPosition) {
        this.tickTextsPosition = textPosition;
        // Tick texts change the measured height and, when placed above, where the track sits, so a
        // new layout is needed.
        requestLayout();
        invalidate();
    }

    public void setProgressTrackColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setBackgroundTrackColor(int color) {
        trackPaint.setColor(color);
        invalidate();
    }

    public void setThumbColor(int color) {
        thumbPaint.setColor(color);
        invalidate();
    }

    /**
     * Lets the collector colour each section between two ticks; without ticks there is one
     * section. Returning false keeps the plain colours.
     */
    public void customSectionTrackColor(ColorCollector collector) {
        // The array length is fixed here from the current tick count. Changing the tick count
        // later keeps the old number of sections until this method is called again.
        int sections = tickCount >= 2 ? tickCount - 1 : 1;
        int[] colors = new int[sections];
        for (int i = 0; i < sections; i++) {
            // Every section starts as the progress colour, so the collector only overwrites the
            // entries it wants, filling the array in place.
            colors[i] = progressPaint.getColor();
        }
        sectionTrackColors = collector != null && collector.collectSectionTrackColor(colors) ? colors : null;
        invalidate();
    }

    private void setProgressInternal(float value, boolean fromUser) {
        float clamped = Math.max(min, Math.min(value, max));
        // Example: 0..100 with 5 ticks gives a step of 25. A value of 60 becomes round(2.4) = 2,
        // so 50; 63 becomes round(2.52) = 3, so 75. The max > min check avoids a zero step.
        if (tickCount >= 2 && max > min) {
            float step = (max - min) / (tickCount - 1);
            clamped = min + Math.round((clamped - min) / step) * step;
        }
        // Exact float comparison; a drag that stays within one tick's snapping zone sends no
        // onSeeking.
        boolean changed = clamped != progress;
        progress = clamped;
        // Redraws even when the value did not change, because setMin and setMax route through here
        // and a new range moves the thumb.
        invalidate();
        if (changed && onSeekChangeListener != null) {
            onSeekChangeListener.onSeeking(buildParams(fromUser));
        }
    }

    private SeekParams buildParams(boolean fromUser) {
        SeekParams params = new SeekParams(this);
        params.progress = getProgress();
        params.progressFloat = progress;
        params.fromUser = fromUser;
        // thumbPosition is the index of the tick the thumb sits on, and tickText is that tick's
        // label; without ticks they are 0 and null.
        params.thumbPosition = tickCount >= 2 ? currentTick() : 0;
        params.tickText = tickCount >= 2 ? tickText(params.thumbPosition) : null;
        return params;
    }

    private int currentTick() {
        if (tickCount < 2 || max <= min) {
            return 0;
        }
        // Uses the same step as snapping: progress 75 in 0..100 with 5 ticks gives 75 / 25 = 3.
        return Math.round((progress - min) / ((max - min) / (tickCount - 1)));
    }

    private String tickText(int tick) {
        float value = min + tick * (max - min) / (tickCount - 1);
        // Whole values print without decimals. In 0..10 with 3 ticks, tick 1 is 5.0 and prints as
        // 5; with 4 ticks it is 3.3333333 and prints as that float.
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.valueOf(value);
    }

    // ---------------------------------------------------------------- drawing

    private float trackLeft() {
        // Inset by the touch radius so the enlarged thumb at min is not clipped at the padding
        // edge.
        return getPaddingLeft() + thumbTouchRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbTouchRadius;
    }

    private float trackY() {
        float top = getPaddingTop() + thumbTouchRadius;
        // Adds room for one text row above the thumb area; texts below need no shift because they
        // sit under the track.
        if (tickTextsPosition == TextPosition.ABOVE && tickCount >= 2) {
            top += textPaint.getTextSize() + textGap;
        }
        return top;
    }

    private float xFor(float value) {
        float range = max - min;
        float ratio = range <= 0 ? 0 : (value - min) / range;
        // Example: width 200 with no padding and a 16px touch radius gives a track from 16 to 184,
        // so 50 in 0..100 maps to 16 + 168 * 0.5 = 100. An empty range puts the thumb at the left
        // end.
        return trackLeft() + (trackRight() - trackLeft()) * ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the thumb's touch diameter plus padding, plus one text row when tick texts
        // show. Width asks for 120dp plus padding, which the parent's spec can override through
        // resolveSize.
        float height = thumbTouchRadius * 2 + getPaddingTop() + getPaddingBottom();
        if (tickTextsPosition != TextPosition.NONE && tickCount >= 2) {
            height += textPaint.getTextSize() + textGap;
        }
        int width = (int) (dp(120) + getPaddingLeft() + getPaddingRight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) Math.ceil(height), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = trackY();
        float left = trackLeft();
        float right = trackRight();
        float thumbX = xFor(progress);
        // The full track is drawn first; the progress part is drawn over it up to the thumb.
        canvas.drawLine(left, y, right, y, trackPaint);
        if (sectionTrackColors != null && sectionTrackColors.length > 0) {
            int sections = sectionTrackColors.length;
            float sectionWidth = (right - left) / sections;
            for (int i = 0; i < sections; i++) {
                float start = left + i * sectionWidth;
                // Each section stops at the thumb, and the loop ends at the first section that
                // starts at or past it. Example: 4 sections on a 160px track with the thumb 100px
                // in: 0-40 and 40-80 are full, 80-100 is partial, and the section from 120 is not
                // drawn.
                float end = Math.min(start + sectionWidth, thumbX);
                if (end <= start) {
                    break;
                }
                sectionPaint.setColor(sectionTrackColors[i]);
                canvas.drawLine(start, y, end, y, sectionPaint);
            }
        } else {
            canvas.drawLine(left, y, thumbX, y, progressPaint);
        }
        if (tickCount >= 2) {
            for (int i = 0; i < tickCount; i++) {
                // Ticks are evenly spaced, with the first at the track's left end and the last at
                // its right end, matching xFor for the tick values.
                float x = left + (right - left) * i / (tickCount - 1);
                if (tickMarksType == TickMarkType.OVAL) {
                    canvas.drawCircle(x, y, tickSize / 2f, tickPaint);
                } else if (tickMarksType == TickMarkType.SQUARE) {
                    canvas.drawRect(x - tickSize / 2f, y - tickSize / 2f, x + tickSize / 2f, y + tickSize / 2f, tickPaint);
                } else if (tickMarksType == TickMarkType.DIVIDER) {
                    // A bar 1dp wide and twice tickSize tall, drawn across the track.
                    canvas.drawRect(x - dp(1) / 2f, y - tickSize, x + dp(1) / 2f, y + tickSize, tickPaint);
                }
                if (tickTextsPosition == TextPosition.BELOW) {
                    // The baseline sits one text size below the bottom of the thumb area plus the
                    // gap, inside the extra row onMeasure added.
                    canvas.drawText(tickText(i), x, y + thumbTouchRadius + textGap + textPaint.getTextSize(), textPaint);
                } else if (tickTextsPosition == TextPosition.ABOVE) {
                    // The baseline sits a gap above the thumb area, in the row trackY reserved.
                    canvas.drawText(tickText(i), x, y - thumbTouchRadius - textGap, textPaint);
                }
            }
        }
        canvas.drawCircle(thumbX, y, dragging ? thumbTouchRadius : thumbRadius, thumbPaint);
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false leaves the gesture unconsumed, so a disabled bar neither moves nor
            // reports.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                dragging = true;
                ViewParent parent = getParent();
                if (parent != null) {
                    // Stops a scrolling parent from taking over the gesture while the thumb is
                    // dragged.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (onSeekChangeListener != null) {
                    // Start is reported before the first onSeeking, since the seek to the touch
                    // point comes next.
                    onSeekChangeListener.onStartTrackingTouch(this);
                }
                seekTo(event.getX());
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // This check reports stop once per gesture, and only after a down event on this
                // view began it.
                if (dragging) {
                    dragging = false;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                    if (onSeekChangeListener != null) {
                        onSeekChangeListener.onStopTrackingTouch(this);
                    }
                    invalidate();
                }
                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }

    private void seekTo(float x) {
        float left = trackLeft();
        float right = trackRight();
        // Example: on a track from 16 to 184, x 100 gives 0.5. Touches beyond the ends clamp to 0
        // or 1, and snapping happens later in setProgressInternal.
        float ratio = right > left ? (x - left) / (right - left) : 0;
        ratio = Math.max(0, Math.min(ratio, 1));
        setProgressInternal(min + ratio * (max - min), true);
    }

    private float dp(float value) {
        // Converts dp to pixels for the current screen density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
