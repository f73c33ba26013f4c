/*
 * Expiry input that rewrites its text after each change into up to four digits, with a slash
 * before the third one. getValidDateFields turns the finished text into numbers. The formatting
 * flag keeps the watcher from handling its own rewrite.
 */
package com.selvito.checkout.frames.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import java.util.Calendar;

/**
 * Expiry date field shown as MM/YY: a first digit above 1 is taken as a one-digit month ("5"
 * gives "05"), and the slash is put in after the month.
 */
public class ExpiryDateEditText extends PacypayEditInput {

    private boolean formatting = false;

    public ExpiryDateEditText(@NonNull Context context) {
        this(context, null);
    }

    public ExpiryDateEditText(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setKeyListener(DigitsKeyListener.getInstance("0123456789/"));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String digits = s.toString().replaceAll("\\D", "");
                // The leading 0 makes the month two digits. Once the text starts with 0 this no
                // longer applies, so typing 5 then 2 gives "05" and then "05/2".
                if (!digits.isEmpty() && digits.charAt(0) > '1') {
                    digits = "0" + digits;
                }
                if (digits.length() > 4) {
                    digits = digits.substring(0, 4);
                }
                // The slash appears only with a third digit, so deleting the "2" from "05/2"
                // leaves "05" and drops the slash too.
                String formatted = digits.length() > 2 ? digits.substring(0, 2) + "/" + digits.substring(2) : digits;
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                    setSelection(s.length());
                }
            }
        });
    }

    /**
     * {month, four-digit year} of a complete date that has not passed, else null.
     */
    public int[] getValidDateFields() {
        String digits = getText() == null ? "" : getText().toString().replaceAll("\\D", "");
        if (digits.length() != 4) {
            return null;
        }
        int month = Integer.parseInt(digits.substring(0, 2));
        // YY is read as 20YY. Month values of 13 and up can be typed but are rejected below.
        int year = 2000 + Integer.parseInt(digits.substring(2));
        if (month < 1 || month > 12) {
            return null;
        }
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1. A date in the current month still passes.
        int thisMonth = now.get(Calendar.MONTH) + 1;
        if (year < thisYear || (year == thisYear && month < thisMonth)) {
            return null;
        }
        return new int[]{month, year};
    }
}
