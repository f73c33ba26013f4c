/*
 * Sizes itself to the full width offered by the parent and a height that keeps the current
 * drawable's aspect ratio, so a picture fills the width without distortion. Without a drawable it
 * measures like a plain image view.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelsavia.app.base.util.LogUtils;

public class GlideOldImageView extends AppCompatImageView {

    public GlideOldImageView(Context context) {
        this(context, null);
    }

    public GlideOldImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlideOldImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable d = this.getDrawable();
        if (d != null) {
            // The spec size is used whatever the measure mode is. For width 1080 and an 800×600
            // drawable, the height is ceil(1080 × 600 / 800) = 810.
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // height follows the drawable's aspect ratio, rounded up
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            this.setMeasuredDimension(width, height);
            LogUtils.d("test i =  height = " + height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
