/*
 * A PopupWindow that reads an overlapAnchor flag from its style when it is built; its drop-down
 * and update overrides pass their arguments straight to PopupWindow.
 */
package com.rey.material.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import com.rey.material.R;

public class RipplePopupWindow extends PopupWindow {
	private final boolean mOverlapAnchor;
	
    public RipplePopupWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // defStyle supplies defaults as a style attribute, and the array is recycled right after
        // the one value is read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PopupWindow, defStyle, 0);
        // False when the attribute is absent.
        mOverlapAnchor = typedArray.getBoolean(R.styleable.PopupWindow_overlapAnchor, false);
        typedArray.recycle();
    }
    
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
    	super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * The gravity overload exists only from API 19.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void update(View anchor, int xoff, int yoff, int width, int height) {
    	super.update(anchor, xoff, yoff, width, height);
    }
}
