package com.pelsavia.app.services.widget.recycler;

import android.view.ViewGroup;

/**
 * ConsecutiveScrollerLayout stacks its children by their measured heights; a negative top or
 * bottom margin would make children overlap, so it is cleared.
 */
public class LayoutParamsUtils {

    public static void invalidTopAndBottomMargin(ViewGroup.MarginLayoutParams lp) {
        if (lp == null) {
            return;
        }
        if (lp.topMargin < 0) {
            lp.topMargin = 0;
        }
        if (lp.bottomMargin < 0) {
            lp.bottomMargin = 0;
        }
    }
}
