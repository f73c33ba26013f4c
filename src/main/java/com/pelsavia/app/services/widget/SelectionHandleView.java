/*
 * Holds the position, drawing and drag state of one selection handle. It is not a View, so its
 * owner calls setPosition, draw and onTouchEvent itself. The handle is a filled circle centred 1.5
 * radii above the anchor point, with a smaller inner dot. A press inside the circle starts a drag,
 * each move shifts the anchor by the finger's travel, and up or cancel ends the drag.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

public class SelectionHandleView {
    // 句柄参数
    private static final int HANDLE_RADIUS = 20;  // 句柄半径
    private static final int HANDLE_HEIGHT = HANDLE_RADIUS * 3;  // 句柄高度

    private Paint handlePaint;
    private Paint circlePaint;
    private boolean isDragging = false;
    /**
     * Anchor point in the owner's view coordinates; the circle is drawn above it, not on it.
     */
    private float x, y;
    private boolean isStartHandle;
    private float lastTouchX, lastTouchY;

    public SelectionHandleView(Context context, boolean isStart) {
        this.isStartHandle = isStart;
        init();
    }

    private void init() {
        // 句柄画笔
        handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handlePaint.setColor(Color.BLUE);
        handlePaint.setStyle(Paint.Style.FILL);

        // 圆点画笔
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeWidth(2);
    }

    private boolean isInHandle(float touchX, float touchY) {
        // Hit test against the circle's centre. With radius 20 and anchor (100, 200) the centre is
        // (100, 170), and a touch at (110, 175) is about 11.2 away, so it hits.
        float handleY = y - HANDLE_RADIUS * 1.5f;
        float distance = (float) Math.sqrt(
                Math.pow(touchX - x, 2) +
                        Math.pow(touchY - handleY, 2)
        );
        return distance <= HANDLE_RADIUS;
    }

    public void draw(Canvas canvas) {
        // 绘制圆形头部
        canvas.drawCircle(x, y - HANDLE_RADIUS * 1.5f, HANDLE_RADIUS, handlePaint);

        // 绘制内部白色圆点
        canvas.drawCircle(x, y - HANDLE_RADIUS * 1.5f, HANDLE_RADIUS / 3f, circlePaint);
    }

    public float getX() { return x; }
    public float getY() { return y; }

    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 检查触摸点是否在句柄附近
                if (isInHandle(touchX, touchY)) {
                    isDragging = true;
                    lastTouchX = touchX;
                    lastTouchY = touchY;
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    float dx = touchX - lastTouchX;
                    float dy = touchY - lastTouchY;
                    // Moves by the change since the last event rather than jumping to the finger,
                    // so the grab point inside the circle is kept.
                    x += dx;
                    y += dy;
                    lastTouchX = touchX;
                    lastTouchY = touchY;
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Returns true even when no drag was active.
                isDragging = false;
                return true;
        }
        return false;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
