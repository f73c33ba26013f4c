/*
 * Edits one of the user's names in a centered, full-width dialog and submits it through
 * UserInfoManager. The type string chooses the hint, the title and the UserInfoInput field that
 * are used, and the current name, if any, is prefilled. Confirm trims the text, ignores empty
 * input, closes the dialog and then sends the update.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsavia.app.api.input.UserInfoInput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.StringInfoCallback;
import com.pelsavia.app.services.manager.UserInfoManager;

public class InputNameDialog extends BaseDialog {
    /**
     * Initial text for the field; may be null or empty.
     */
    private String nameStr;
    private String nameType;
    private EditText inputName;
    private com.rey.material.widget.TextView save;
    private TextView tvDialogTitle;
    private TextView confirmBtn;
    private TextView cancelBtn;
    private StringInfoCallback callback;

    public InputNameDialog(Activity context, String name, String type) {
        super(context, Gravity.CENTER);
        nameStr = name;
        nameType = type;
        setFullWidthScreen();
        initData();
    }


    private void initData() {
        // Handles only "nickName", "firstName" and "lastName"; any other type leaves the layout's
        // hint and title.
        if ("nickName".equals(nameType)) {
            inputName.setHint(R.string.please_enter_nick);
            tvDialogTitle.setText(R.string.change_last_title);
        } else if ("firstName".equals(nameType)) {
            inputName.setHint(R.string.please_enter_first);
            tvDialogTitle.setText(R.string.change_fist_title);
        } else if ("lastName".equals(nameType)) {
            inputName.setHint(R.string.please_enter_last);
            tvDialogTitle.setText(R.string.change_nick_title);
        }
        // Otherwise the field keeps the layout's text so the hint shows.
        if (StringUtils.isNotEmpty(nameStr)) {
            inputName.setText(nameStr);
        }


    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_input_name;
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
                String name = inputName.getText().toString().trim();
                // Blank or whitespace-only input returns early and keeps the dialog open.
                if (StringUtils.isEmpty(name))
                    return;

                // With any other type no setter runs, so the input is sent with no name field set.
                UserInfoInput input = new UserInfoInput();
                if ("nickName".equals(nameType)) {
                    input.setNickName(name);
                } else if ("firstName".equals(nameType)) {
                    input.setFirstName(name);
                } else if ("lastName".equals(nameType)) {
                    input.setLastName(name);
                }
                // Closes first; the update is then sent with the activity held by the base class
                // and does not use this dialog.
                dismiss();
                UserInfoManager.modifyUserInfo(context, input);
            }
        });
    }


    public void setStringInfoCallback(StringInfoCallback callback) {
        this.callback = callback;
    }
}
