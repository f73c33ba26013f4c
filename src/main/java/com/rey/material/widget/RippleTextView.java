package com.rey.material.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The library's {@link TextView} (a TextView with the ripple touch effect) under the name the app uses for it.
 */
public class RippleTextView extends TextView {

    public RippleTextView(Context context) {
        super(context);
    }

    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
