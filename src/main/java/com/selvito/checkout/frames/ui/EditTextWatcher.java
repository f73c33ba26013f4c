/*
 * Clears a PacypayEditInput's error look after every text edit, then forwards the full new text to
 * the input's text change listener if one is set; the before and during callbacks do nothing.
 */
package com.selvito.checkout.frames.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class EditTextWatcher implements TextWatcher {
    public final PacypayEditInput input;

    public EditTextWatcher(PacypayEditInput input) {
        this.input = input;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        input.setShouldShowError(false);
        if (input.textChangeListener != null) {
            input.textChangeListener.onTextChange(s.toString());
        }
    }
}
