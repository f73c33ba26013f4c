/*
 * Edit text with a switchable error look: setShouldShowError swaps the text color and bottom line
 * drawable between error and normal forms. An EditTextWatcher added at construction clears the
 * error look after every edit and forwards the text to textChangeListener. errorMessage is only
 * stored and returned; nothing here draws it.
 */
package com.selvito.checkout.frames.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import unnamed.R;

public class PacypayEditInput extends AppCompatEditText {
    public ColorStateList defaultTextColors;
    public Integer errorColor;
    public int defaultErrorColor;
    public String errorMessage;

    public ErrorListener errorMessageListener;
    public TextChangeListener textChangeListener;

    public PacypayEditInput(@NonNull Context context) {
        this(context, null);
    }

    public PacypayEditInput(@NonNull Context context, AttributeSet attrs) {
        // Passes R.attr.editTextStyle as the default style attribute, so XML inflation styles it
        // like a normal edit text.
        this(context, attrs, R.attr.editTextStyle);
    }

    public PacypayEditInput(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public final void init() {
        addTextChangedListener(new EditTextWatcher(this));

        // These colors, captured at construction, are what setShouldShowError(false) restores, so
        // a text color set later is lost at the next toggle.
        defaultTextColors = getTextColors();
        defaultTextColors.getDefaultColor();
        defaultErrorColor = ContextCompat.getColor(getContext(), R.color.error_text_color);
        this.defaultTextColors = getTextColors();
    }

    /**
     * A color from setErrorColor takes precedence over the error_text_color resource read in init.
     */
    private int getErrorColor() {
        if (this.errorColor != null) {
            return this.errorColor;
        }
        return defaultErrorColor;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setAfterTextChangedListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public void setErrorColor(int color) {
        this.errorColor = color;
    }

    public void setErrorMessage(String errMsg) {
        this.errorMessage = errMsg;
    }

    public void setErrorMessageListener(ErrorListener listener) {
        this.errorMessageListener = listener;
    }

    public void setShouldShowError(boolean shouldShow) {
        if (shouldShow) {
            setTextColor(getErrorColor());
            Drawable d = getResources().getDrawable(R.drawable.pacypay_error_line);
            // setCompoundDrawables draws nothing without bounds, so they are taken from the
            // drawable's minimum size.
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());

            setCompoundDrawables(null, null, null, d);
        } else {
            setTextColor(defaultTextColors);
            Drawable d = getResources().getDrawable(R.drawable.pacypay_line);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());

            setCompoundDrawables(null, null, null, d);
        }
        refreshDrawableState();
        // Runs for both true and false, and since every edit calls this with false, it also runs
        // after each edit.
        if (errorMessageListener != null) {
            errorMessageListener.onErrorShown();
        }
    }
    public interface ErrorListener
    {
        void onErrorShown();
    }

    public interface TextChangeListener
    {
        public void onTextChange(String s);
    }
}
