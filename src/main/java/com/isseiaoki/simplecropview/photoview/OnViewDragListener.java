package com.isseiaoki.simplecropview.photoview;

/**
 * Same signature as OnGestureListener.onDrag, but public so it can be used outside the package.
 */
public interface OnViewDragListener {

    /** Callback for when the photo is experiencing a drag event. */
    public void onDrag(float dx, float dy);
}
