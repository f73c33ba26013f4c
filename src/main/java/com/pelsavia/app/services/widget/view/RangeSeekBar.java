/*
 * Draws a horizontal two-thumb range picker and lets the user drag either thumb to move a value
 * window within minValue..maxValue. onDraw and onTouchEvent share one linear mapping between
 * values and x pixels, valueToPixel and pixelToValue, measured on a track inset by trackPadding
 * from each side. A down event picks a thumb by hit test, move events rewrite that thumb's value
 * while keeping a one-unit gap, and up or cancel clears the pressed state. The listener is told at
 * each of these three stages. Setters change state and invalidate, so the next onDraw picks up the
 * change.
 */
package com.pelsavia.app.services.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelsavia.app.base.util.SizeUtils;

public class RangeSeekBar extends View {
    private float  minValue = 0f;
    private float  maxValue = 100f;
    private float  leftThumbValue = 0f;
    private float  rightThumbValue = 100f;
    private float  trackHeight = SizeUtils.dp2px(3);
    private float  thumbRadius = SizeUtils.dp2px(10);
    /**
     * Inset of the track from each view edge, kept equal to thumbRadius plus shadowRadius so that
     * a thumb centred on a track end still fits inside the view with its shadow; every setter that
     * changes either radius recomputes it.
     */
    private float  trackPadding;
    private float  shadowRadius = 4f;
    private float  thumbWidth;
    private float  thumbHeight;
    private Paint trackPaint;
    private Paint rangePaint;
    private Paint thumbPaint;
    private Paint shadowPaint;

    /**
     * At most one of these is true during a gesture; a down event sets one, and up or cancel
     * clears both.
     */
    private boolean leftThumbPressed = false;
    private boolean rightThumbPressed = false;

    private OnRangeChangeListener listener;

    private void drawThumb(Canvas canvas, Bitmap thumb, float x, float y) {
        if (thumb != null) {
            // 确保坐标不超出 View 边界
            float left = Math.max(0, x - (thumbWidth / 2));
            left = Math.min(left, getWidth() - thumbWidth);
            float top = Math.max(0, y - (thumbHeight / 2));
            top = Math.min(top, getHeight() - thumbHeight);
            canvas.drawBitmap(thumb, left, top, thumbPaint);
        }
    }
    /**
     * The shadow is drawn first and shifted down by a third of shadowRadius, so the thumb covers
     * its top and the blur shows mostly below.
     */
    private void drawThumbWithShadow(Canvas canvas, float cx, float cy) {
        // 绘制阴影
        canvas.drawCircle(cx, cy + shadowRadius / 3, thumbRadius, shadowPaint);
        // 绘制滑块
        canvas.drawCircle(cx, cy, thumbRadius, thumbPaint);
    }

    private void init() {
        // Replaces the field's raw default with a dp-converted blur radius; it must run before the
        // BlurMaskFilter and trackPadding below, which both read it.
        shadowRadius = SizeUtils.dp2px(2);
        trackPaint = new Paint();
        trackPaint.setColor(Color.parseColor("#e3e3e3"));
        trackPaint.setAntiAlias(true);

        rangePaint = new Paint();
        rangePaint.setColor(Color.parseColor("#000000"));
        rangePaint.setAntiAlias(true);

        //滑块
        thumbPaint = new Paint();
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setAntiAlias(true);

        shadowPaint = new Paint();
        shadowPaint.setColor(Color.parseColor("#80000000"));
        shadowPaint.setAntiAlias(true);
        shadowPaint.setMaskFilter(new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.NORMAL));

        trackPadding = thumbRadius + shadowRadius;
    }

    /**
     * Inverse of valueToPixel. Example: width 330 and trackPadding 30 give a 270-pixel track, so x
     * 165 on a 0..100 range maps to 0 + 135 / 270 * 100 = 50. The result is not clamped here;
     * onTouchEvent clamps x beforehand.
     */
    private float pixelToValue(float pixelX) {
        float trackStart = trackPadding;
        float trackEnd = getWidth() - trackPadding;
        float trackLength = trackEnd - trackStart;
        return minValue + (pixelX - trackStart) / trackLength * (maxValue - minValue);
    }

    /**
     * Maps a value linearly onto the inset track, so minValue lands at trackPadding and maxValue
     * at width minus trackPadding; values outside the range land outside the track.
     */
    private float valueToPixel(float value) {
        float trackStart = trackPadding;
        float trackEnd = getWidth() - trackPadding;
        float trackLength = trackEnd - trackStart;
        return trackStart + (value - minValue) / (maxValue - minValue) * trackLength;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth();
        float height = getHeight();
        float centerY = height / 2;
        float trackTop = centerY - trackHeight / 2;
        float trackBottom = trackTop + trackHeight;

        // Draw order sets the overlap: grey full-length track, then the black selected segment
        // between the two thumb centres, then both thumbs on top.
        canvas.drawRect(trackPadding, trackTop, width - trackPadding, trackBottom, trackPaint);

        float leftPixel = valueToPixel(leftThumbValue);
        float rightPixel = valueToPixel(rightThumbValue);

        canvas.drawRect(leftPixel, trackTop, rightPixel, trackBottom, rangePaint);

        drawThumbWithShadow(canvas, leftPixel, centerY);
        drawThumbWithShadow(canvas, rightPixel, centerY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Clamps the touch x to the track ends before anything else, so the hit test and the value
        // mapping both see a point on the track, and a drag past an end pins the thumb there.
        x = Math.max(trackPadding, Math.min(x, getWidth() - trackPadding));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float leftPixel = valueToPixel(leftThumbValue);
                float rightPixel = valueToPixel(rightThumbValue);
                // getHeight() is an int, so this is integer division and the centre rounds down
                // for odd heights.
                float centerY = getHeight() / 2;
                float thumbSum = thumbRadius + shadowRadius;
                // The hit radius includes the shadow, matching trackPadding. When the thumbs
                // overlap, the left one wins because it is tested first.
                if (isPointInCircle(x, y, leftPixel, centerY, thumbSum)) {
                    leftThumbPressed = true;
                } else if (isPointInCircle(x, y, rightPixel, centerY, thumbSum)) {
                    rightThumbPressed = true;
                }
                // Fires only when a thumb was hit, and the flag tells the listener which one.
                if (listener != null && (leftThumbPressed || rightThumbPressed)) {
                    listener.onStartTrackingTouch(leftThumbPressed);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (leftThumbPressed) {
                    leftThumbValue = pixelToValue(x);
                    // Keeps the left thumb at least one unit below the right, then floors it at
                    // minValue. Example: with the right thumb at 40, a drag to 55 gives 39.
                    if (leftThumbValue > rightThumbValue - 1f) {
                        leftThumbValue = rightThumbValue - 1f;
                    }
                    if (leftThumbValue < minValue) {
                        leftThumbValue = minValue;
                    }
                } else if (rightThumbPressed) {
                    rightThumbValue = pixelToValue(x);
                    // Mirror of the left case: at least one unit above the left thumb, then capped
                    // at maxValue, so with left at 99.5 on a 0..100 range the cap leaves right at
                    // 100, a gap under one.
                    if (rightThumbValue < leftThumbValue + 1f) {
                        rightThumbValue = leftThumbValue + 1f;
                    }
                    if (rightThumbValue > maxValue) {
                        rightThumbValue = maxValue;
                    }
                }
                // The redraw and onRangeChanged run on every move event, also when no thumb is
                // held; the values are then unchanged.
                invalidate();
                if (listener != null) {
                    listener.onRangeChanged(leftThumbValue, rightThumbValue);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (null != listener) {
                    // Passes true only if the left thumb was being dragged; false covers both the
                    // right thumb and no thumb.
                    listener.onStopTrackingTouch(leftThumbPressed);
                }
                leftThumbPressed = false;
                rightThumbPressed = false;
                break;
        }
        // Returning true for every action keeps this view receiving the rest of the gesture,
        // including moves that started away from a thumb.
        return true;
    }

    private boolean isPointInCircle(float x, float y, float centerX, float centerY, float radius) {
        float dx = x - centerX;
        float dy = y - centerY;
        return dx * dx + dy * dy <= radius * radius;
    }

    public interface OnRangeChangeListener {
        void onRangeChanged(float leftValue, float rightValue);

        void onStartTrackingTouch(boolean isLeft);

        void onStopTrackingTouch(boolean isLeft);
    }

    public void setOnRangeChangeListener(OnRangeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Only the bounds change; thumb values already set are kept as they are, even when they now
     * fall outside the new range.
     */
    public void setValueRange(float min, float max) {
        this.minValue = min;
        this.maxValue = max;
        invalidate();
    }

    public void setRange(float leftValue, float rightValue) {
        this.leftThumbValue = leftValue;
        this.rightThumbValue = rightValue;
        invalidate();
    }

    public void setTrackHeight(float height) {
        this.trackHeight = height;
        invalidate();
    }

    public void setThumbRadius(float radius) {
        this.thumbRadius = radius;
        trackPadding = thumbRadius + shadowRadius;
        invalidate();
    }

    /**
     * Unlike setThumbRadius, this takes dp and converts it; the blur filter is rebuilt because it
     * holds the radius it was created with.
     */
    public void setShadowRadius(float radius) {
        this.shadowRadius = SizeUtils.dp2px(radius);
        shadowPaint.setMaskFilter(new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.NORMAL));
        trackPadding = thumbRadius + shadowRadius;
        invalidate();
    }

    public void setShadowColor(int color) {
        shadowPaint.setColor(color);
        invalidate();
    }

    public void setThumbColor(int color) {
        thumbPaint.setColor(color);
        invalidate();
    }

    public RangeSeekBar(Context context) {
        super(context);
        init();
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
}
