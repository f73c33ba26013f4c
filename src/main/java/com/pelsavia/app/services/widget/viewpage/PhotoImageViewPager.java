package com.pelsavia.app.services.widget.viewpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the photo previews. A zoomable photo page takes multi-touch gestures the pager
 * itself cannot follow; ViewPager then throws "pointerIndex out of range", which is ignored here
 * instead of ending the app.
 */
public class PhotoImageViewPager extends ViewPager {

    public PhotoImageViewPager(Context context) {
        super(context);
    }

    public PhotoImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
