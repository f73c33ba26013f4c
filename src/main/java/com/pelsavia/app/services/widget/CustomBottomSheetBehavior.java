package com.pelsavia.app.services.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A bottom sheet that cannot be dragged away, and whose inner lists all scroll: a touch that
 * starts on a view able to scroll up is left to that view instead of dragging the sheet (the
 * plain behavior only knows the first scrolling child).
 */
public class CustomBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    private final int[] location = new int[2];

    public CustomBottomSheetBehavior() {
        super();
        setHideable(false);
    }

    public CustomBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHideable(false);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                && findScrollableAt(child, event.getRawX(), event.getRawY()) != null) {
            return false;
        }
        return super.onInterceptTouchEvent(parent, child, event);
    }

    /**
     * The deepest view under the screen point that can still scroll its content up, or null.
     */
    private View findScrollableAt(View view, float rawX, float rawY) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        view.getLocationOnScreen(location);
        if (rawX < location[0] || rawX >= location[0] + view.getWidth()
                || rawY < location[1] || rawY >= location[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findScrollableAt(group.getChildAt(i), rawX, rawY);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.canScrollVertically(-1) ? view : null;
    }
}
