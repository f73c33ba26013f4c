/*
 * One labelled row of the billing form, showing either a free-text PacypayEditInput or a
 * PacypaySelectView as chosen by setType. getValue, setValue and validate all follow the current
 * type, so setType has to come before setValue. Both inner widgets report changes through the
 * single changeListener.
 */
package com.selvito.checkout.frames.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.Map;

import unnamed.R;
import unnamed.StringUtil;
import unnamed.ValueChangeListener;

public final class FormItemView extends LinearLayoutCompat {
    public TextView title;
    public TextView optionalLabel;
    public TextView errorText;
    public PacypayEditInput input;
    public PacypaySelectView selectView;
    /**
     * One listener shared by both widgets; setting it again replaces the previous one.
     */
    public ValueChangeListener<String> changeListener;

    /**
     * Rows start as text inputs until setType(SELECT) is called.
     */
    public ItemType type = ItemType.INPUT;
    public boolean required = false;

    public FormItemView(@NonNull Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.pacypay_form_item, this, true);
        initViews();
    }

    public final void initViews() {
        title = (TextView)findViewById(R.id.tv_form_item_title);
        optionalLabel = (TextView)findViewById(R.id.tv_form_item_optional);
        errorText = (TextView)findViewById(R.id.tv_error);

        input = (PacypayEditInput)findViewById(R.id.et_form_item);
        input.setAfterTextChangedListener(new PacypayEditInput.TextChangeListener() {
            @Override
            public void onTextChange(String s) {
                // Typing revalidates before notifying, so the required error appears or clears
                // while the user edits.
                validate();
                if (changeListener != null) {
                    changeListener.onValueChanged(s);
                }
            }
        });

        selectView = (PacypaySelectView)findViewById(R.id.sl_form_item);
        selectView.setChangeListener(new ValueChangeListener<String>() {
            @Override
            public void onValueChanged(String s) {
                // Selections are forwarded without validating; a select row's error only changes
                // when validate is called, as validateFields does on save.
                if (changeListener != null) {
                    changeListener.onValueChanged(s);
                }
            }
        });
    }

    public final boolean validate() {
        boolean success = true;
        // The only rule is the required check: a blank value fails only when required, and any
        // non-blank value passes.
        if (StringUtil.isBlank(getValue())) {
            if (required) {
                success = false;
            }
        }

        if (!success) {
            errorText.setVisibility(VISIBLE);
            errorText.setText(R.string.pacypay_field_required);
        } else {
            errorText.setVisibility(GONE);
        }

        return success;
    }

    public void setChangeListener(ValueChangeListener<String> changeListener) {
        this.changeListener = changeListener;
    }

    public void setTitle(int titleRes) {
        title.setText(titleRes);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public String getValue() {
        if (type == ItemType.SELECT) {
            // The select returns null while its placeholder or nothing is chosen.
            return selectView.getValue();
        } else {
            // Text is trimmed, so values saved through validateFields carry no surrounding spaces.
            return input.getText().toString().trim();
        }
    }

    public void setRequired(boolean required) {
        this.required = required;
        // The optional marker is shown exactly for rows that are not required.
        optionalLabel.setVisibility(required ? GONE : VISIBLE);
    }

    public void setSelectionOptions(Map<String, String> options) {
        selectView.setOptions(options);
    }

    public void setType(ItemType type) {
        this.type = type;
        if (type == ItemType.SELECT) {
            // The hidden widget keeps its contents, but getValue and setValue ignore it.
            input.setVisibility(GONE);
            selectView.setVisibility(VISIBLE);
        } else {
            input.setVisibility(VISIBLE);
            selectView.setVisibility(GONE);
        }
    }

    public void setValue(String value) {
        if (type == ItemType.SELECT) {
            selectView.setValue(value);
        } else {
            input.setText(value);
        }
    }

    public enum ItemType {
        INPUT,
        SELECT;

        ItemType() {
        }
    }
}
