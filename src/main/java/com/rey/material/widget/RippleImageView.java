package com.rey.material.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The library's {@link ImageView} (an ImageView with the ripple touch effect) under the name the app uses for it.
 */
public class RippleImageView extends ImageView {

    public RippleImageView(Context context) {
        super(context);
    }

    public RippleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
