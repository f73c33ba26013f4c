/*
 * Asks for a product quantity in a centered, full-width dialog prefilled with the given text and
 * returns the result as a string through StringInfoCallback. Confirm reports a value whenever a
 * callback is set and then closes; cancel closes without reporting.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.StringInfoCallback;

public class InputProductNumberDialog extends BaseDialog {
    private String numberStr;
    private String nameType;
    private EditText inputName;
    private com.rey.material.widget.TextView save;
    private TextView tvDialogTitle;
    private TextView confirmBtn;
    private TextView cancelBtn;
    private StringInfoCallback callback;
    private int stock;

    public InputProductNumberDialog(Activity context, String name, int stock) {
        super(context, Gravity.CENTER);
        numberStr = name;
        this.stock = stock;
        setFullWidthScreen();
        initData();
    }


    private void initData() {
        inputName.setText(numberStr);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_input_product_number;
    }


    @Override
    public void initView(View view) {
        tvDialogTitle = view.findViewById(R.id.tv_message_dialog_title);
        inputName = view.findViewById(R.id.et_input_Name);
        confirmBtn = view.findViewById(R.id.confirm_button);
        cancelBtn = view.findViewById(R.id.cancel_button);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is parsed and turned back into a string, so " 007 " becomes
                // "7". Anything that fails to parse, such as empty text, letters or a value beyond
                // int range like "99999999999", reports "0" instead. A negative entry such as "-3"
                // passes through unchanged.
                String name = inputName.getText().toString().trim();
                try {
                    int number = Integer.parseInt(name);
                    // Without a callback the value is dropped, but the dialog still closes.
                    if (callback != null) {
                        callback.callback("" + number);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.callback("0");
                    }
                }

                dismiss();
            }
        });
    }


    public void setStringInfoCallback(StringInfoCallback callback) {
        this.callback = callback;
    }
}
