/*
 * Stand-in for the PhotoView of SimpleCropView (com.isseiaoki.simplecropview.photoview): an
 * ImageView whose picture can be zoomed (pinch, double tap), dragged and flung; a single tap
 * is a click (OnClickListener). The picture is fitted to the view first (fit center).
 */
package com.isseiaoki.simplecropview.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.OverScroller;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3.0f;

    /**
     * Fits the picture into the view; suppMatrix holds the user's zoom and drag on top of it.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] matrixValues = new float[9];

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private OverScroller scroller;
    private OnGestureListener gestureListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        // Only this constructor sets the matrix scale type, and setScaleType is not overridden, so
        // a later call to it takes effect and the gesture matrix no longer applies, unlike
        // PhotoView, which keeps the view in matrix mode itself.
        super.setScaleType(ScaleType.MATRIX);
        init(context);
    }

    private void init(Context context) {
        scroller = new OverScroller(context);
        gestureListener = new OnGestureListener() {
            @Override
            public void onDrag(float dx, float dy) {
                if (scaleDetector.isInProgress()) {
                    return;
                }
                suppMatrix.postTranslate(dx, dy);
                checkAndDisplayMatrix();
                // While zoomed the drag stays with the picture; at its edges (or unzoomed) the
                // parent (e.g. a ViewPager) may take the gesture.
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE && !atHorizontalEdge(dx));
                }
            }

            @Override
            public void onFling(float startX, float startY, float velocityX, float velocityY) {
                RectF rect = getDisplayRect();
                if (rect == null) {
                    return;
                }
                int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
                final int startLeft = Math.round(-rect.left);
                final int startTop = Math.round(-rect.top);
                int maxX = Math.max(0, Math.round(rect.width() - viewWidth));
                int maxY = Math.max(0, Math.round(rect.height() - viewHeight));
                if (maxX == 0 && maxY == 0) {
                    return;
                }
                scroller.fling(startLeft, startTop, Math.round(-velocityX), Math.round(-velocityY), 0, maxX, 0, maxY);
                postOnAnimation(new Runnable() {
                    private int lastX = startLeft;
                    private int lastY = startTop;

                    @Override
                    public void run() {
                        if (scroller.isFinished() || !scroller.computeScrollOffset()) {
                            return;
                        }
                        int x = scroller.getCurrX();
                        int y = scroller.getCurrY();
                        suppMatrix.postTranslate(lastX - x, lastY - y);
                        checkAndDisplayMatrix();
                        lastX = x;
                        lastY = y;
                        postOnAnimation(this);
                    }
                });
            }

            @Override
            public void onScale(float scaleFactor, float focusX, float focusY) {
                float scale = getScale();
                if ((scale < MAX_SCALE || scaleFactor < 1f) && (scale > MIN_SCALE || scaleFactor > 1f)) {
                    suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
                    checkAndDisplayMatrix();
                }
            }
        };
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                    return false;
                }
                gestureListener.onScale(factor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                gestureListener.onDrag(-distanceX, -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                gestureListener.onFling(e2.getX(), e2.getY(), velocityX, velocityY);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                float target;
                if (scale < MID_SCALE) {
                    target = MID_SCALE;
                } else if (scale < MAX_SCALE) {
                    target = MAX_SCALE;
                } else {
                    target = MIN_SCALE;
                }
                // The zoom jumps straight to the next step, for example from 1 to 1.75, then to 3,
                // then back to 1, while PhotoView animates this change.
                suppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                checkAndDisplayMatrix();
                return true;
            }
        });
    }

    /**
     * The user's zoom (1 = fitted).
     */
    private float getScale() {
        // Private here, whereas PhotoView offers getScale and setScale to callers.
        suppMatrix.getValues(matrixValues);
        return (float) Math.sqrt(Math.pow(matrixValues[Matrix.MSCALE_X], 2) + Math.pow(matrixValues[Matrix.MSKEW_Y], 2));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // The snap back to fitted is instant and also drops any drag offset, while PhotoView
        // animates back to its minimum scale.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && getScale() < MIN_SCALE) {
            suppMatrix.reset();
            checkAndDisplayMatrix();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Also called by the ImageView constructor (android:src), before this view's fields exist.
        if (baseMatrix != null) {
            updateBaseMatrix();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            updateBaseMatrix();
        }
        return changed;
    }

    /**
     * Fits the drawable into the view (fit center) and drops the user's zoom.
     */
    private void updateBaseMatrix() {
        suppMatrix.reset();
        baseMatrix.reset();
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            setImageMatrix(baseMatrix);
            return;
        }
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, viewWidth, viewHeight);
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        checkAndDisplayMatrix();
    }

    private RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    private boolean atHorizontalEdge(float dx) {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return true;
        }
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        return (dx > 0 && rect.left >= -0.5f) || (dx < 0 && rect.right <= viewWidth + 0.5f);
    }

    /**
     * Keeps the picture on screen: centred where it is smaller than the view, no gap at the edges
     * where it is larger; then shows the result.
     */
    private void checkAndDisplayMatrix() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float deltaX = 0;
        float deltaY = 0;
        if (rect.height() <= viewHeight) {
            deltaY = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }
        if (rect.width() <= viewWidth) {
            deltaX = (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
        }
        suppMatrix.postTranslate(deltaX, deltaY);
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }
}
