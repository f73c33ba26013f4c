/*
 * Draws a TextView on a rounded-rectangle background with an optional border and a white highlight
 * arc, and routes touches and clicks through a RippleManager for ripple feedback. Corner radii,
 * colors, border and the highlight flag come from styled attributes. The inner RoundRectDrawable
 * reads them each time it draws, so the color setters only need to invalidate. The drawable
 * reports itself stateful, and its first state change marks it visible. Unless disabled, that
 * change runs a one-second animation that reschedules itself every 16 ms while a circle grows from
 * the center; after that only the static shape is drawn.
 */
package com.pelsavia.app.services.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.rey.material.widget.RippleManager;
import com.pelsavia.app.services.R;

/**
 * 圆角边框矩形
 */
public class RoundRectTextView extends AppCompatTextView {

    public final static int AUTO = 1;
    /**
     * Corner radii in pixels; 0 means onBoundsChange derives them from the bounds.
     */
    private int mXRadius, mYRadius;
    private int mRectColor;
    private int mBorderWidth, mBorderColor;
    /**
     * When true, drawRect adds two short white arcs near the right end.
     */
    private boolean lightEffect = false;
    private RoundRectDrawable mRoundRectDrawable;
    /**
     * Initialized with the field, so it exists before the constructor calls onCreate and before
     * any setOnClickListener.
     */
    private RippleManager     mRippleManager      = new RippleManager();
    public final static int    NONE           = 0;


    public RoundRectTextView(Context context) {
        this(context, null);
    }

    public RoundRectTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RoundRectTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundRectTextView, defStyleAttr, defStyleRes);
        mXRadius = typedArray.getDimensionPixelSize(R.styleable.RoundRectTextView_xRadius, 0);
        mYRadius = typedArray.getDimensionPixelSize(R.styleable.RoundRectTextView_yRadius, 0);
        mRectColor = typedArray.getColor(R.styleable.RoundRectTextView_rectColor, Color.BLACK);
        mBorderWidth = typedArray.getDimensionPixelSize(R.styleable.RoundRectTextView_borderWidth, 0);
        mBorderColor = typedArray.getColor(R.styleable.RoundRectTextView_borderColor, Color.BLACK);
        lightEffect = typedArray.getBoolean(R.styleable.RoundRectTextView_lightEffect, false);

        // Taken from the layout's android:gravity, centered when absent.
        int initGravity = typedArray.getInteger(R.styleable.RoundRectTextView_android_gravity, Gravity.CENTER);

        typedArray.recycle();

        setGravity(initGravity);

        // Ripple setup comes before the background is assigned. If a RippleDrawable background is
        // already present, the override below nests the round-rect drawable inside it instead of
        // replacing it.
        mRippleManager.onCreate(this, context, attrs, defStyleAttr, defStyleRes);

        mRoundRectDrawable = new RoundRectDrawable();
        setBackgroundDrawable(mRoundRectDrawable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The TextView handles the event first, then the ripple manager; the event counts as
        // consumed if either handled it.
        boolean b = super.onTouchEvent(event);
        return mRippleManager.onTouchEvent(this, event) || b;
    }

    @Override
    public void setBackgroundDrawable(Drawable d) {
        // A non-ripple drawable is redirected into the current background only when that
        // background is a RippleDrawable. Every other case, including a call with no background
        // yet, goes to the normal setter.
        boolean flag = false;
        Drawable drawable = getBackground();
        if (drawable instanceof com.rey.material.drawable.RippleDrawable) {
            com.rey.material.drawable.RippleDrawable rippleDrawable = (com.rey.material.drawable.RippleDrawable) drawable;

            if (!(d instanceof com.rey.material.drawable.RippleDrawable)) {
                flag = true;
                rippleDrawable.setBackgroundDrawable(d);
            }
        }

        if (!flag)
            super.setBackgroundDrawable(d);
    }

    /**
     * The drawable reads the color at draw time, so invalidating the view is enough to repaint the
     * border.
     */
    public void setBorderColor(int color) {
        this.mBorderColor = color;
        invalidate();
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Each outside listener is stored in the ripple manager, which is then registered as the
        // real listener; the recursive call lands in this branch and stops.
        if (l == mRippleManager) {
            super.setOnClickListener(l);
            return;
        }

        mRippleManager.setOnClickListener(l);
        setOnClickListener(mRippleManager);
    }

    public void setRectColor(int color) {
        this.mRectColor = color;
        invalidate();
    }

    /**
     * Background drawable for the enclosing view; it reads radii, colors, border width and the
     * highlight flag directly from the outer fields.
     */
    public class RoundRectDrawable extends Drawable implements Animatable {

        private Rect           mBounds;
        private PaintFlagsDrawFilter mPFDF;
        private Paint mPaint;
        private float          mRadius;
        /**
         * Corner radii passed to drawRoundRect, derived in onBoundsChange.
         */
        private float          mX, mY;

        //动画属性
        private boolean    mRunning            = false;
        private int        mAnimDuration       = 1000;
        private long       mStartTime;
        /**
         * Animation progress from 0 to 1, recomputed from elapsed time on each update.
         */
        private float      mAnimProgress;
        private Interpolator mInInterpolator     = new DecelerateInterpolator();
        private Interpolator mOutInterpolator    = new DecelerateInterpolator();
        /**
         * Starts false and is set true only by onStateChange; until then draw paints nothing.
         */
        private boolean    mVisible;
        private boolean    mInEditMode         = false;
        private boolean    mAnimEnable         = true;
        /**
         * One Runnable instance, so unscheduleSelf in stop removes the same callback that
         * scheduleSelf posted.
         */
        private final Runnable mUpdater            = new Runnable() {
            @Override
            public void run() {
                update();
            }
        };

        public RoundRectDrawable() {
            mPFDF = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setAntiAlias(true);
        }

        @Override
        public boolean isStateful() {
            // Returning true makes the host call onStateChange, which triggers the first-show
            // animation.
            return true;
        }

        @Override
        public boolean onStateChange(int[] state) {
            // Acts once: the first state change sets visible, starts the animation if allowed and
            // reports a change; later calls return false.
            if (mVisible == false) {
                mVisible = true;

                if (mInEditMode == false && mAnimEnable)
                    start();

                return true;
            }
            return false;
        }

        @Override
        public void start() {
            resetAnimation();
            // Posts the first frame about 16 ms ahead; the scheduleSelf override also sets
            // mRunning.
            scheduleSelf(mUpdater, SystemClock.uptimeMillis() + 16);
            invalidateSelf();
        }

        @Override
        public void stop() {
            mRunning = false;
            unscheduleSelf(mUpdater);
            invalidateSelf();
        }

        @Override
        public boolean isRunning() {
            return mRunning;
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            mBounds = bounds;

            // Without attributes the radii fall back to the bounds' center coordinates. For bounds
            // 0,0,200,60 this gives mY=30, mX=30 (mX takes mY because it is positive) and
            // mRadius=30, a pill shape.
            mY = mYRadius > 0 ? mYRadius : bounds.exactCenterY();
            mX = mXRadius > 0 ? mXRadius : (mY > 0 ? mY : bounds.exactCenterX());
            mRadius = Math.min(bounds.width(), bounds.height()) / 2.0f;
        }

        public void setAnimDuration(int duration) {
            mAnimDuration = duration;
        }

        /**
         * The in interpolator grows the circle while visible; the out one shrinks it while not
         * visible.
         */
        public void setInterpolator(Interpolator inIterpolator, Interpolator outInterpolator) {
            mInInterpolator = inIterpolator;
            mOutInterpolator = outInterpolator;
        }

        @Override
        public void scheduleSelf(Runnable what, long when) {
            // Marks the drawable as running on every scheduling, so start and each repeated update
            // keep isRunning true until update clears it.
            mRunning = true;
            super.scheduleSelf(what, when);
        }

        private void resetAnimation() {
            mStartTime = SystemClock.uptimeMillis();
            mAnimProgress = 0.0f;
        }

        private void update() {
            // Elapsed time over duration, capped at 1: 500 ms into a 1000 ms run gives 0.5. At 1
            // the flag clears and nothing more is posted, but the final invalidate still draws the
            // last frame.
            mAnimProgress = Math.min(1, (float) (SystemClock.uptimeMillis() - mStartTime) / mAnimDuration);

            if (mAnimProgress == 1.0f)
                mRunning = false;

            if (isRunning()) {
                scheduleSelf(mUpdater, SystemClock.uptimeMillis() + 16);
            }

            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and color filter go to the shared paint, so they affect fill, circle and
            // border but not the highlight arcs, which use their own paint.
            mPaint.setAlpha(alpha);

        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            mPaint.setColorFilter(cf);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.setDrawFilter(mPFDF);

            // Outside an animation the static shape is drawn only once the drawable is visible.
            if (mRunning == false) {
                if (mVisible) {
                    drawRect(canvas);
                    drawBorder(canvas);
                }

                return;
            }

            // With mRadius 30 and an interpolated progress of 0.75, the circle's radius is 22.5.
            float currentRadius;
            if (mVisible)
                currentRadius = mRadius * mInInterpolator.getInterpolation(mAnimProgress);
            else
                currentRadius = mRadius * (1 - mOutInterpolator.getInterpolation(mAnimProgress));

            drawRect(canvas);

            // The circle uses the fill style and rect color that drawRect just left on the shared
            // paint.
            if (mBounds != null)
                canvas.drawCircle(mBounds.exactCenterX(), mBounds.exactCenterY(), currentRadius, mPaint);

            // The border is drawn last so it sits above the fill and the circle.
            drawBorder(canvas);
        }

        private void drawRect(Canvas canvas) {
            // Style and color are reset on every call because drawBorder leaves the shared paint
            // in stroke mode with the border color.
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mRectColor);

            canvas.drawRoundRect(new RectF(mBounds), mX, mY, mPaint);

            /**
             * 绘制自加的带亮光效果
             */
            if (lightEffect) {
                Paint arcPaint = new Paint();
                arcPaint.setAntiAlias(true);
                arcPaint.setColor(Color.WHITE);
                // Sizes scale with mY. For mY=30 the stroke is 3.75 px, and the arc box is inset 6
                // px top and bottom and runs from 54 px to 6 px left of the right edge.
                arcPaint.setStrokeWidth(mY / 4 / 2);
                arcPaint.setStrokeCap(Paint.Cap.ROUND);
                arcPaint.setStyle(Paint.Style.STROKE);
                RectF arcRectF = new RectF();
                arcRectF.left = mBounds.right - 2 * mY + mY / 5;
                arcRectF.top = mBounds.top + mY / 5;
                arcRectF.right = mBounds.right - mY / 5;
                arcRectF.bottom = mBounds.bottom - mY / 5;

                // Angles run clockwise from the 3 o'clock direction: a 30° stroke from 295° and a
                // 4° dot at 345°, both in the upper right of the box.
                canvas.drawArc(arcRectF, 295, 30, false, arcPaint);
                canvas.drawArc(arcRectF, 345, 4, false, arcPaint);
            }
        }

        private void drawBorder(Canvas canvas) {
            // Skipped when the width is zero; the stroke is centered on the bounds edge, so half
            // of it lies outside the bounds.
            if (mBorderWidth > 0) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(mBorderColor);
                mPaint.setStrokeWidth(mBorderWidth);
                canvas.drawRoundRect(new RectF(mBounds.left, mBounds.top, mBounds.right, mBounds.bottom), mX, mY, mPaint);
            }
        }

        /**
         * This flag and the next one are read only in onStateChange, so they must be set before
         * the first state change to take effect.
         */
        public void setInEditMode(boolean b) {
            mInEditMode = b;
        }

        public void setAnimEnable(boolean enable) {
            mAnimEnable = enable;
        }
    }
}
