/*
 * Full-width dialog where the user types an invitation code and submits it to the server. Submit
 * trims the input, rejects blank codes with a toast, and calls API.modifyUserInvite. On success it
 * shows a confirmation, logs an analytics event, passes the code to the callback from
 * addInviteCodeSuccessCallback and dismisses. The close icon only dismisses.
 */
package com.pelsavia.app.mine.ui.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.DataCallback;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.manager.AnalyseManager;

import java.util.HashMap;

import unnamed.StringResources2;
import unnamed.ViewIds5;

/**
 * 输入邀请码
 *
 */
public class EnterReferralCodeDialog extends BaseDialog {

    private View close;
    private EditText inputCode;
    private TextView submit;
    private DataCallback<String> callback;

    public EnterReferralCodeDialog(Activity activity) {
        // No gravity is passed here, unlike the bottom-anchored dialogs, so the base class's
        // default placement applies.
        super(activity);
        setFullWidthScreen();
    }

    private void initEvent() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = inputCode.getText().toString().trim();
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showLong(StringResources2.please_invitation);
                    return;
                }
                // The request completes asynchronously, and the dialog stays open until onSuccess,
                // so the user can still edit the code or close the dialog meanwhile.
                API.modifyUserInvite(context, code, new ResponseListener<JsonResponse<Boolean>>() {
                    @Override
                    public void onError(HError e) {
                        // Errors go to the base listener's handling only; the dialog stays open
                        // and the callback is not called, so the user can submit again.
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(JsonResponse<Boolean> response) {
                        ToastUtils.showLong(StringResources2.invitation_success);
                        //邀请码处理回显
                        AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.SETTING_REFERRAL_ENTER_SUCCESS, new HashMap<>());

                        // The callback receives the trimmed code that was sent, not anything read
                        // from the response, and it runs before dismiss.
                        if (callback != null) callback.callback(code);
                        dismiss();
                    }
                });

            }
        });
    }

    public void addInviteCodeSuccessCallback(DataCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_enter_referral;
    }

    @Override
    public void initView(View view) {
        close = view.findViewById(ViewIds5.iv_enter_close);
        inputCode = view.findViewById(ViewIds5.et_input_code);
        submit = view.findViewById(ViewIds5.tv_referral_submit);
        initEvent();
    }

}
