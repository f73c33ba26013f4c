/*
 * Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener, library
 * com.contrarywind:Android-PickerView, not on the class path).
 * Told the picked date when the picker's confirm button is pressed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /**
     * @param date the picked day, at midnight local time
     * @param v    the view the picker was shown for; null, as the app shows it without one
     */
    void onTimeSelect(Date date, View v);
}
