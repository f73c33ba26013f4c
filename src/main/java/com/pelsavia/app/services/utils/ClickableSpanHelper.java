/*
 * A ClickableSpan that forwards clicks to an optional listener and draws the spanned text with a
 * given colour and underline choice.
 */
package com.pelsavia.app.services.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 文本部分可点击
 */
public class ClickableSpanHelper extends ClickableSpan {
    private int color;
    private View.OnClickListener onClickListener;
    private boolean isUnderLine;

    public ClickableSpanHelper(boolean isUnderLine, int color, View.OnClickListener onClickListener) {
        this.color = color;
        this.isUnderLine = isUnderLine;
        this.onClickListener = onClickListener;
    }


    @Override
    public void onClick(@NonNull View widget) {
        if (onClickListener != null) {
            onClickListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // A colour of 0 keeps the link colour set by super.updateDrawState; the underline flag
        // always overrides the default.
        if (color != 0) {
            ds.setColor(color);
        }
        ds.setUnderlineText(isUnderLine);
    }
}
