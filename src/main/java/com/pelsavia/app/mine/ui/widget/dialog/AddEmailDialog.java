/*
 * Bottom-anchored dialog where the user enters or edits an email address, prefilled with the
 * address passed in. The constructor stores the address, and initView binds the close button, text
 * field and save button and wires their clicks. Save passes the trimmed, non-empty text to the
 * callback set through setSaveSuccessCallback.
 */
package com.pelsavia.app.mine.ui.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsavia.app.R;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.callback.StringInfoCallback;

import unnamed.StringResources2;
import unnamed.ViewIds5;

/**
 * 输入邮箱
 *
 */
public class AddEmailDialog extends BaseDialog {

    private String email;
    private View close;
    private EditText textEmail;
    private TextView save;
    private StringInfoCallback callback;

    public AddEmailDialog(Activity activity, String email) {
        super(activity, Gravity.BOTTOM);
        this.email = email;
        // initData runs here as well as in initView because email is only assigned after super
        // returns; if the base constructor inflates the layout and calls initView, that first pass
        // sees a null email and leaves the field blank.
        initData();
    }

    private void initData() {
        if (StringUtils.isNotEmpty(email)) {
            textEmail.setText(email);
        }
    }

    private void initEvent() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = textEmail.getText().toString().trim();
                // Whitespace-only input trims to an empty string, so it is rejected like blank
                // input: the toast shows and the callback is not called.
                if (StringUtils.isEmpty(email)) {
                    ToastUtils.showLong(StringResources2.input_email_address);
                    return;
                }
                ToastUtils.showLong("点击了保存,调用接口");
                // Nothing in this listener dismisses the dialog, so it stays open after a save.
                if (callback != null) {
                    callback.callback(email);
                }
            }
        });

    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_input_email;
    }

    @Override
    public void initView(View view) {
        close = view.findViewById(ViewIds5.iv_input_close);
        textEmail = view.findViewById(ViewIds5.et_dialog_textEmail);
        save = view.findViewById(ViewIds5.tv_input_save);
        initData();
        initEvent();
    }

    public void setSaveSuccessCallback(StringInfoCallback callback) {
        this.callback = callback;
    }

}
