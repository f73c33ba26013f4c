/*
 * Provides an AppCompatImageView that adds no behaviour of its own. Measuring is passed straight
 * to the parent class, and the shorter constructors chain to the three-argument one, so creation
 * from code and from XML behave alike.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GlideImageView extends AppCompatImageView {

    public GlideImageView(Context context) {
        this(context, null);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
