/*
 * Draws its own content. onDraw never calls super, so the EditText's text and caret are not drawn;
 * instead each character is painted centred in a rounded box, and while focused the box to be
 * filled next gets a darker outline. A TextWatcher keeps the selection at the end, informs the
 * listener and triggers a redraw, while a LengthFilter stops input at maxLength. onMeasure makes
 * the height match one square box.
 */
package com.pelsavia.app.services.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

import com.pelsavia.app.services.R;

/**
 * A one-time-code input drawn as a row of boxes, one character per box. It takes at most
 * set_maxLength characters (6 by default); the listener hears of every change and, once all boxes
 * are filled, of the completed code.
 */
public class SplitEditText extends AppCompatEditText {

    /**
     * Both callbacks are called from afterTextChanged, on any change, including text set in code.
     */
    public interface OnTextInputListener {
        void onTextInputChanged(String text, int length);

        void onTextInputCompleted(String text);
    }

    /**
     * The number of boxes and of characters allowed. The attribute value is clamped to at least 1,
     * so the divisions by it during measuring and drawing never divide by zero.
     */
    private int maxLength = 6;
    private final float boxSpacing;
    private final float boxRadius;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private int borderColor = Color.parseColor("#DDDDDD");
    private int focusBorderColor = Color.parseColor("#333333");
    private OnTextInputListener onTextInputListener;

    public SplitEditText(Context context) {
        this(context, null);
    }

    public SplitEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SplitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SplitEditText);
            maxLength = Math.max(1, a.getInt(R.styleable.SplitEditText_set_maxLength, maxLength));
            a.recycle();
        }
        boxSpacing = dp(8);
        boxRadius = dp(4);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp(1));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        textPaint.setColor(Color.parseColor("#333333"));

        // Turns off the background, the caret, long-click and text selection, leaving only the
        // boxes visible.
        setBackground(null);
        setCursorVisible(false);
        setGravity(Gravity.CENTER);
        setLongClickable(false);
        setTextIsSelectable(false);
        // A plain-text input type, with or without the multi-line flag, becomes a numeric one; any
        // other type set in the layout is kept.
        if (getInputType() == InputType.TYPE_CLASS_TEXT || getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Keeps the cursor after the last character, so typing appends to the end and
                // deleting removes the last character.
                setSelection(text.length());
                if (onTextInputListener != null) {
                    onTextInputListener.onTextInputChanged(text, text.length());
                    // The completed callback fires on every change that leaves exactly maxLength
                    // characters, not only the first time that happens.
                    if (text.length() == maxLength) {
                        onTextInputListener.onTextInputCompleted(text);
                    }
                }
                invalidate();
            }
        });
    }

    public void setOnTextInputListener(OnTextInputListener listener) {
        this.onTextInputListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // One box's width. For example, with width 320px, no padding, 16px spacing and 6 boxes:
        // (320 - 16 × 5) / 6 = 40, so the wanted height is 40px plus the vertical padding.
        float boxSize = (width - getPaddingLeft() - getPaddingRight() - boxSpacing * (maxLength - 1)) / maxLength;
        int wanted = (int) (boxSize + getPaddingTop() + getPaddingBottom());
        // An exact height from the parent is kept. If the width is too narrow for the spacing, the
        // box size is zero or less, and super's height is kept as well.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && wanted > 0) {
            setMeasuredDimension(width, wanted);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The boxes stand still in the view: a single-line field centred on its (very wide) line
        // is scrolled far to the side, and the canvas comes shifted by that scroll.
        canvas.translate(getScrollX(), getScrollY());
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float boxWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - boxSpacing * (maxLength - 1)) / maxLength;
        CharSequence text = getText() == null ? "" : getText();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Centres the text vertically: ascent is negative, so subtracting the mean of ascent and
        // descent places the baseline half a glyph height below the middle.
        float baseline = top + height / 2f - (metrics.ascent + metrics.descent) / 2f;
        // Each box is inset by half the stroke width, so its outline stays inside the box's
        // bounds.
        float half = borderPaint.getStrokeWidth() / 2f;
        for (int i = 0; i < maxLength; i++) {
            float boxLeft = left + i * (boxWidth + boxSpacing);
            box.set(boxLeft + half, top + half, boxLeft + boxWidth - half, top + height - half);
            // The highlighted box is the next one to fill, or the last one when all are full: with
            // 2 of 6 characters it is index 2, and with 6 it is index 5.
            borderPaint.setColor(isFocused() && i == Math.min(text.length(), maxLength - 1) ? focusBorderColor : borderColor);
            canvas.drawRoundRect(box, boxRadius, boxRadius, borderPaint);
            if (i < text.length()) {
                canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(), baseline, textPaint);
            }
        }
    }

    /**
     * Returns the pixel value as a float, without truncation.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
