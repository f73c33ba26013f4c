/*
 * Stand-in for CardScan (com.getbouncer.cardscan.base), Overlay: dims the camera area except for
 * a rounded cut-out where the card goes.
 */
package com.getbouncer.cardscan.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class Overlay extends View {

    /**
     * The card cut-out, null until set.
     */
    protected RectF rect;
    /**
     * Scratch rectangle for drawing.
     */
    protected final RectF oval = new RectF();
    /**
     * Clears what is under it (the cut-out).
     */
    protected final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    protected int radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Overlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Sets the cut-out (in this view's coordinates) and its corner radius.
     */
    public void setCircle(RectF rect, int radius) {
        this.rect = rect;
        this.radius = radius;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rect == null) {
            return;
        }
        paint.setXfermode(null);
        paint.setColor(0xC0000000);
        canvas.drawPaint(paint);
        paint.setXfermode(xfermode);
        oval.set(rect);
        canvas.drawRoundRect(oval, radius, radius, paint);
    }
}
