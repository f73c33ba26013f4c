package com.pelsavia.app.services.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The bubble of a popup: a rounded dark box with a small arrow on the side of the target view,
 * pointing at the target's centre. Direction 0 puts the arrow at the bottom (popup above the
 * target), 1 at the top (popup below it). Content views are added as children.
 */
public class ArrowPopupBgView extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF body = new RectF();
    private final int arrowHeight;
    private final int arrowHalfWidth;
    private final int radius;
    private final int[] location = new int[2];
    private final View targetView;
    private int arrowDirection;

    public ArrowPopupBgView(Context context) {
        this(context, null, null);
    }

    public ArrowPopupBgView(Context context, AttributeSet attrs) {
        this(context, attrs, null);
    }

    public ArrowPopupBgView(Context context, AttributeSet attrs, View targetView) {
        super(context, attrs);
        this.targetView = targetView;
        arrowHeight = dp(6);
        arrowHalfWidth = dp(6);
        radius = dp(6);
        paint.setColor(Color.parseColor("#E6333333"));
        setWillNotDraw(false);
        updatePadding();
    }

    /**
     * 0: arrow at the bottom, 1: arrow at the top.
     */
    public void setArrowDirection(int direction) {
        arrowDirection = direction;
        updatePadding();
        invalidate();
    }

    private void updatePadding() {
        int padding = dp(4);
        setPadding(padding, padding + (arrowDirection == 1 ? arrowHeight : 0),
                padding, padding + (arrowDirection == 0 ? arrowHeight : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float arrowX = width / 2f;
        if (targetView != null && targetView.getWindowToken() != null && getWindowToken() != null) {
            targetView.getLocationOnScreen(location);
            float targetCenter = location[0] + targetView.getWidth() / 2f;
            getLocationOnScreen(location);
            arrowX = targetCenter - location[0];
        }
        arrowX = Math.max(radius + arrowHalfWidth, Math.min(arrowX, width - radius - arrowHalfWidth));

        path.reset();
        if (arrowDirection == 0) {
            body.set(0, 0, width, height - arrowHeight);
            path.addRoundRect(body, radius, radius, Path.Direction.CW);
            path.moveTo(arrowX - arrowHalfWidth, height - arrowHeight);
            path.lineTo(arrowX, height);
            path.lineTo(arrowX + arrowHalfWidth, height - arrowHeight);
        } else {
            body.set(0, arrowHeight, width, height);
            path.addRoundRect(body, radius, radius, Path.Direction.CW);
            path.moveTo(arrowX - arrowHalfWidth, arrowHeight);
            path.lineTo(arrowX, 0);
            path.lineTo(arrowX + arrowHalfWidth, arrowHeight);
        }
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
