package com.pelsavia.app.services.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * The bottom tab bar of the main page: a horizontal RadioGroup of the tab buttons, one checked at
 * a time.
 */
public class HomeRadioGroup extends RadioGroup {

    public HomeRadioGroup(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public HomeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
