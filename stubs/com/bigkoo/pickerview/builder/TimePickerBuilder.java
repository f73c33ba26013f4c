/*
 * Stand-in for Android-PickerView's TimePickerBuilder (com.bigkoo.pickerview.builder, library
 * com.contrarywind:Android-PickerView, not on the class path).
 * Only the members the app calls: new TimePickerBuilder(context, listener).setSubmitColor(c)
 * .setCancelColor(c).setOutSideCancelable(b).build().show().
 * Like the library's default (year, month and day shown), it picks a day: build() makes the
 * framework's DatePickerDialog, opened on today, limited to 1900..2100 as the library's default
 * range is. Confirm tells the listener the picked day (midnight local time); cancel and a touch
 * outside (when allowed) close it without a call.
 */
package com.bigkoo.pickerview.builder;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private Integer submitColor;
    private Integer cancelColor;
    private boolean outSideCancelable = true;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setSubmitColor(int textColorConfirm) {
        this.submitColor = textColorConfirm;
        return this;
    }

    public TimePickerBuilder setCancelColor(int textColorCancel) {
        this.cancelColor = textColorCancel;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    /**
     * The picker, not shown yet.
     */
    public Dialog build() {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            if (listener == null) {
                return;
            }
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, dayOfMonth);
            listener.onTimeSelect(picked.getTime(), null);
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));

        Calendar min = Calendar.getInstance();
        min.clear();
        min.set(1900, Calendar.JANUARY, 1);
        Calendar max = Calendar.getInstance();
        max.clear();
        max.set(2100, Calendar.DECEMBER, 31);
        dialog.getDatePicker().setMinDate(min.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        // The buttons exist only once the dialog is shown.
        dialog.setOnShowListener(d -> {
            Button submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (submit != null && submitColor != null) {
                submit.setTextColor(submitColor);
            }
            Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (cancel != null && cancelColor != null) {
                cancel.setTextColor(cancelColor);
            }
        });
        return dialog;
    }
}
