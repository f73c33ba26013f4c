package com.pelsavia.app.services.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * The bottom tab bar of the main page: a horizontal RadioGroup of the tab buttons, one checked at
 * a time. A button may sit in a container with its badge; a click on such a nested button checks
 * it through the group like a direct one.
 */
public class HomeRadioGroup extends RadioGroup {

    public HomeRadioGroup(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public HomeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        joinNestedButtons(this);
    }

    private void joinNestedButtons(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof RadioButton && parent != this) {
                child.setOnClickListener(v -> check(v.getId()));
            } else if (child instanceof ViewGroup) {
                joinNestedButtons((ViewGroup) child);
            }
        }
    }
}
