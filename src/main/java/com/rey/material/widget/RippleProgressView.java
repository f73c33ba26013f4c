package com.rey.material.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The library's {@link ProgressView} (the material progress view (circular or linear, determinate or not)) under the name the app uses for it.
 */
public class RippleProgressView extends ProgressView {

    public RippleProgressView(Context context) {
        super(context);
    }

    public RippleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
