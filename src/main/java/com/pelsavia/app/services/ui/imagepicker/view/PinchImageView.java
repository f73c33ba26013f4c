/*
 * Draws through a product of two matrices: baseMatrix fits the drawable into the view, and
 * zoomMatrix adds the user's zoom and pan in view coordinates. Gestures change only zoomMatrix and
 * then call applyMatrix, which clamps it to the view edges and installs the product. A zoom above
 * 1.01 counts as zoomed.
 */
package com.pelsavia.app.services.ui.imagepicker.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture that fits the view and can be zoomed: pinch to zoom (1x to 4x), drag to move a zoomed
 * picture, double tap to zoom in or back. A drag of an unzoomed picture, or one past the picture's
 * edge, is left to the parent (a pager), so pages still turn. reset goes back to the fitted picture.
 */
public class PinchImageView extends AppCompatImageView {

    /**
     * Both scales are relative to the fitted size, so 4 means four times the fitted picture.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setImageMatrix only takes effect with the MATRIX scale type.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = getZoom();
                float factor = detector.getScaleFactor();
                // Clamps the new zoom and turns it back into a factor: at zoom 3.5 with a gesture
                // factor of 1.5 the target is min(5.25, 4) = 4, so the applied factor is 4 / 3.5 ≈
                // 1.14.
                float target = Math.max(1f, Math.min(current * factor, MAX_SCALE));
                factor = target / current;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A zoomed picture goes back to fitted, while a fitted one scales to 2.5x about
                // the tapped point.
                if (getZoom() > 1.01f) {
                    zoomMatrix.reset();
                } else {
                    zoomMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getZoom() <= 1.01f) {
                    return false;
                }
                // distanceX and distanceY are the previous position minus the current one, so
                // negating them moves the picture with the finger.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * Back to the whole picture fitted in the view.
     */
    public void reset() {
        zoomMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The superclass constructor can call this before the final fields are assigned, so
        // zoomMatrix may still be null here.
        if (zoomMatrix == null) {
            return;
        }
        zoomMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so it is rebuilt here while zoomMatrix is kept.
        updateBaseMatrix();
    }

    private float getZoom() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        // zoomMatrix only ever gets uniform scales and translations, so MSCALE_X alone gives the
        // zoom.
        return values[Matrix.MSCALE_X];
    }

    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        // Without a drawable, a laid-out view or a positive intrinsic size, baseMatrix stays the
        // identity.
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF target = new RectF(0, 0, getWidth(), getHeight());
            // A 2000x1000 picture in a 1000x1000 view gets scale 0.5 and a top offset of 250.
            baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * Keeps the zoomed picture covering the view where it is larger than it, centred where not.
     */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = 0;
            float dy = 0;
            // A picture narrower than the view is centred; a wider one has any gap at its left or
            // right edge closed.
            if (rect.width() <= getWidth()) {
                dx = (getWidth() - rect.width()) / 2f - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < getWidth()) {
                dx = getWidth() - rect.right;
            }
            if (rect.height() <= getHeight()) {
                dy = (getHeight() - rect.height()) / 2f - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom;
            }
            if (dx != 0 || dy != 0) {
                // Folding the correction into zoomMatrix makes the next gesture start from the
                // clamped position.
                zoomMatrix.postTranslate(dx, dy);
                drawMatrix.set(baseMatrix);
                drawMatrix.postConcat(zoomMatrix);
            }
        }
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        Drawable drawable = getDrawable();
        if (drawable == null || getZoom() <= 1.01f) {
            return false;
        }
        rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        // The 1 px slack stops rounding from holding back the pager once the picture's edge is
        // reached.
        return direction > 0 ? rect.right > getWidth() + 1 : rect.left < -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean zoomed = getZoom() > 1.01f;
        if (getParent() != null) {
            // While zoomed, or during a multi-finger touch, the parent is asked not to intercept
            // the gesture.
            getParent().requestDisallowInterceptTouchEvent(zoomed || event.getPointerCount() > 1);
        }
        // Both detectors see every event, and returning true keeps the rest of the gesture coming
        // to this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
