/*
 * Puts a drawn clear icon in the end compound-drawable slot and keeps it in step with focus and
 * text. The text watcher and onFocusChanged both call updateClearIcon, which shows the icon only
 * while the field is focused and not empty. onTouchEvent treats a finger lifted over the icon's
 * area as a tap on it and clears the text. Through the watcher, clearing the text hides the icon
 * again. Start, top and bottom compound drawables set elsewhere are kept.
 */
package com.pelsavia.app.services.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText with a clear button (a small round "x") at its end, shown while it has focus and
 * text; tapping the button empties the field.
 */
public class ClearEditText extends AppCompatEditText {

    private final Drawable clearDrawable;
    /**
     * Mirrors focus as last reported to onFocusChanged; the constructor seeds it from hasFocus().
     */
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        clearDrawable = new ClearDrawable(size);
        // setCompoundDrawablesRelative uses a drawable's bounds as they are, so the bounds must be
        // set here or the icon would have no size.
        clearDrawable.setBounds(0, 0, size, size);
        hasFocus = hasFocus();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Applies the initial state, so a field with text from XML but no focus shows no icon.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        hasFocus = focused;
        updateClearIcon();
    }

    private void updateClearIcon() {
        // clearDrawable is still unassigned for any call that comes before the constructor sets
        // it, such as one from the superclass constructor.
        if (clearDrawable == null) {
            return;
        }
        boolean visible = hasFocus && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Reads the current drawables and replaces only the end slot, so the start, top and bottom
        // drawables stay.
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        // Only the up event is tested; down and move events go to super, so the field still takes
        // focus and moves its cursor.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            // The hit zone is the icon's width, measured inward from the end padding. Example:
            // with width 300, paddingRight 20 and a 32px icon, any x from 248 up clears in
            // left-to-right layout. In right-to-left layout the end slot is on the left, so the
            // test is mirrored.
            boolean onIcon = rtl
                    ? x <= getPaddingLeft() + end.getBounds().width()
                    : x >= getWidth() - getPaddingRight() - end.getBounds().width();
            if (onIcon) {
                setText("");
                // The event is consumed here, so super never sees this up event.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * A grey circle with a white cross.
     */
    private static final class ClearDrawable extends Drawable {

        private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        ClearDrawable(int size) {
            this.size = size;
            circlePaint.setColor(Color.parseColor("#C0C0C0"));
            crossPaint.setColor(Color.WHITE);
            crossPaint.setStrokeWidth(Math.max(2f, size / 10f));
            crossPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect bounds = getBounds();
            float cx = bounds.exactCenterX();
            float cy = bounds.exactCenterY();
            // Fits the circle to the shorter side of the bounds. Example: a 32px square gives
            // radius 16, cross arms reaching 6.4px from the centre, and a stroke of max(2, 3.2) =
            // 3.2px set in the constructor.
            float radius = Math.min(bounds.width(), bounds.height()) / 2f;
            canvas.drawCircle(cx, cy, radius, circlePaint);
            float arm = radius * 0.4f;
            canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, crossPaint);
            canvas.drawLine(cx - arm, cy + arm, cx + arm, cy - arm, crossPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            circlePaint.setAlpha(alpha);
            crossPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            circlePaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the circle stay transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
