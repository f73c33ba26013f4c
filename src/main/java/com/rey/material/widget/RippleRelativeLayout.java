package com.rey.material.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The library's {@link RelativeLayout} (a RelativeLayout with the ripple touch effect) under the name the app uses for it.
 */
public class RippleRelativeLayout extends RelativeLayout {

    public RippleRelativeLayout(Context context) {
        super(context);
    }

    public RippleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
