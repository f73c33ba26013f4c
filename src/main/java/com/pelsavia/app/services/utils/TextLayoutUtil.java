package com.pelsavia.app.services.utils;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * Text weight between regular and bold, drawn by stroking the glyphs thinly.
 */
public class TextLayoutUtil {

    private static final float MIDDLE_BOLD_STROKE_WIDTH = 0.8f;

    public static void setTextMiddleBold(TextView textView) {
        if (textView == null) {
            return;
        }
        Paint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(MIDDLE_BOLD_STROKE_WIDTH);
        textView.invalidate();
    }
}
