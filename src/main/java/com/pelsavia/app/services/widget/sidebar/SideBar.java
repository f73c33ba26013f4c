/*
 * Draws a vertical column of letters and maps a touch's y coordinate to the row under it.
 * itemHeight and columnTop derive the row height and the column's top from the current view
 * height, padding, type and letter count. Drawing and hit testing both use these two methods, so
 * touches match the drawn rows. A gesture sets choose, which onDraw highlights, and lifting or
 * cancelling clears it.
 */
package com.pelsavia.app.services.widget.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The index column beside an alphabetical list. Touching or sliding over it picks the letter under
 * the finger and reports it once per change, with its position in the column.
 * <p>
 * Type 0 (the default) spreads the letters over the whole height; type 1 gives every letter a
 * fixed row height and centres the column, so a short list of letters stays compact.
 */
public class SideBar extends View {

    private static final String[] DEFAULT_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Copied from the default array into a growable list so reset can clear and refill it; reset
     * copies the caller's items in, so later changes to the caller's list do not show here.
     */
    private final List<String> letters = new ArrayList<>(Arrays.asList(DEFAULT_LETTERS));
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int normalColor = Color.parseColor("#666666");
    private final int selectedColor = Color.parseColor("#333333");
    private final float rowHeight;

    private int type;
    /**
     * Index of the highlighted letter, -1 for none.
     */
    private int choose = -1;
    private OnLetterChangedListener onLetterChangedListener;

    public interface OnLetterChangedListener {
        void onChange(int position, String letter);
    }

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        // Fixed row height used by type 1: 18dp converted to pixels.
        rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    /**
     * Shows these letters instead of the current ones and clears the picked one.
     */
    public void reset(List<String> newLetters) {
        letters.clear();
        if (newLetters != null) {
            letters.addAll(newLetters);
        }
        // The old index could point past a shorter list, so the highlight is dropped.
        choose = -1;
        requestLayout();
        invalidate();
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.onLetterChangedListener = listener;
    }

    private float itemHeight() {
        if (letters.isEmpty()) {
            return 0;
        }
        float available = getHeight() - getPaddingTop() - getPaddingBottom();
        float even = available / letters.size();
        // Example: with 600px available, 27 letters give 22.2px rows in type 0. In type 1 with a
        // 54px rowHeight, the same list still gets 22.2px rows, while 5 letters get 54px rows
        // instead of 120px.
        return type == 1 ? Math.min(rowHeight, even) : even;
    }

    private float columnTop() {
        float top = getPaddingTop();
        if (type == 1) {
            float available = getHeight() - getPaddingTop() - getPaddingBottom();
            // Centres the column: 5 rows of 54px in 600px start 165px below the top padding.
            top += (available - itemHeight() * letters.size()) / 2f;
        }
        return top;
    }

    /**
     * The index of the letter under y, or -1 when y is outside the column.
     */
    public int letterIndexAt(float y) {
        float height = itemHeight();
        if (height <= 0) {
            return -1;
        }
        float offset = y - columnTop();
        if (offset < 0) {
            return -1;
        }
        // Truncation picks the row that contains y. With the top at 165 and 54px rows, y 200 gives
        // offset 35 and index 0, and y 280 gives index 2.
        int index = (int) (offset / height);
        return index < letters.size() ? index : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = itemHeight();
        if (height <= 0) {
            return;
        }
        float top = columnTop();
        float x = getWidth() / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Baseline within a row that centres the font's box vertically; metrics.top is negative,
        // so subtracting it moves the baseline down from the row's top.
        float baselineOffset = (height - (metrics.bottom - metrics.top)) / 2f - metrics.top;
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? selectedColor : normalColor);
            paint.setFakeBoldText(i == choose);
            canvas.drawText(letters.get(i), x, top + height * i + baselineOffset, paint);
        }
    }

    /**
     * Handles every event itself without calling super; returning true keeps the rest of the
     * gesture coming to this view.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Lifting or cancelling clears the highlight without notifying the listener.
            choose = -1;
            invalidate();
            return true;
        }
        int index = letterIndexAt(event.getY());
        // A finger outside the column keeps the last letter. The listener fires only when the row
        // changes, so sliding within one row reports nothing more.
        if (index >= 0 && index != choose) {
            choose = index;
            if (onLetterChangedListener != null) {
                onLetterChangedListener.onChange(index, letters.get(index));
            }
            invalidate();
        }
        return true;
    }
}
