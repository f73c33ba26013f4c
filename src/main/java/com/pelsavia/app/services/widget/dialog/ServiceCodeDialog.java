/*
 * Dialog for entering a five-digit service code and submitting it to the server. Opening logs a
 * show event. Confirm validates the text locally, logs the code, then submits it; only a
 * successful response posts an UPDATE_SERVICE_CODE event and closes the dialog. Local and
 * server-side problems share one error line, which clears on each edit.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.MineEvent;
import com.pelsavia.app.api.input.ServiceCodeInput;
import com.pelsavia.app.api.output.ServiceCodeOutput;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 输入服务码
 *
 */
public class ServiceCodeDialog extends BaseDialog {
    private EditText etCode;
    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvErrorTips;

    /**
     * initData logs the show event, and initEvent wires listeners onto the views bound by
     * initView.
     */
    public ServiceCodeDialog(Activity context) {
        super(context);
        setFullWidthScreen();
        initData();
        initEvent();
    }

    /**
     * Sends the entered code under vip_code, nested inside a "params" map.
     */
    private void analyse(String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vip_code", code);
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_VIP_SERVICE_CONFIRM, map);
    }

    private void initData() {
        AnalyseManager.getInstance().afAnalyse(context,AnalyseSPMEnums.SHOW_VIP_SERVICE_WINDOW, new HashMap<>());
    }

    private void initEvent() {

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit clears the error line so an old message does not stay beside new input.
                tvErrorTips.setText("");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty, length not 5, then any non-digit; the first failure
                // shows its message and stops, for example "12a45" passes the length check but
                // fails at 'a'.
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    tvErrorTips.setText(R.string.service_code_is_empty);
                    return;
                }
                if (code.length() != 5) {
                    tvErrorTips.setText(R.string.please_input_5_digits);
                    return;
                }
                for (int i = 0; i < code.length(); i++) {
                    char c = code.charAt(i);
                    if (c < '0' || c > '9') {
                        tvErrorTips.setText(R.string.input_number);
                        return;
                    }
                }
                // The click is logged before the request is sent, so submissions the server
                // rejects are logged too.
                analyse(code);
                updateServiceCode(code);

            }
        });
    }


    /**
     * The confirm checks guarantee five ASCII digits, so parseInt cannot overflow; leading zeros
     * are dropped, for example "00123" is sent as 123.
     */
    private void updateServiceCode(String code) {
        try {
            ServiceCodeInput serviceCodeInput = new ServiceCodeInput();
            serviceCodeInput.setOperate(1);
            serviceCodeInput.setServiceCode(Integer.parseInt(code));
            API.submitServiceCode(context, serviceCodeInput, true, new ResponseListener<JsonResponse<ServiceCodeOutput>>() {
                @Override
                public void onError(HError error) {
                    // Every error response shows the same not-exist message and keeps the dialog
                    // open for another try.
                    tvErrorTips.setText(R.string.service_code_not_exist);
                }

                @Override
                public void onSuccess(JsonResponse<ServiceCodeOutput> responses) {
                    // MineEvent subscribers get the update signal before the dialog closes.
                    EventBus.getDefault().post(new MineEvent(MineEvent.UPDATE_SERVICE_CODE));
                    dismiss();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public int getLayoutResource() {
        return R.layout.dialog_service_code;
    }

    @Override
    public void initView(View rootView) {
        etCode = rootView.findViewById(R.id.et_service_code);
        tvCancel = rootView.findViewById(R.id.tv_back);
        // Confirm is the tv_stay_here view and cancel is tv_back.
        tvConfirm = rootView.findViewById(R.id.tv_stay_here);
        tvErrorTips = rootView.findViewById(R.id.tv_error_tips);
    }
}
