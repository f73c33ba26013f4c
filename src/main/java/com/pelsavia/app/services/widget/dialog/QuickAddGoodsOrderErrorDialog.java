/*
 * Shows a full-width error dialog with the given message and a single OK button. The message is
 * written into views already bound by initView, and OK runs the optional callback before
 * dismissing.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SuccessCallback;

public class QuickAddGoodsOrderErrorDialog extends BaseDialog {
    private TextView tvDesc;
    private TextView tvOk;
    private String errorTips;
    private SuccessCallback successCallback;

    public QuickAddGoodsOrderErrorDialog(Activity mActivity, String errorTips, SuccessCallback successCallback) {
        super(mActivity);
        this.errorTips = errorTips;
        this.successCallback = successCallback;
        // Back presses and outside touches do not close it, so the user closes it through OK.
        setCancelable(false);
        setFullWidthScreen();
        initData();
        initEvent();
    }

    private void initData() {
        tvDesc.setText(errorTips);
    }

    private void initEvent() {
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null callback, OK just closes the dialog.
                if (successCallback != null) {
                    successCallback.callback();
                }
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_quick_add_goods_order_error;
    }

    @Override
    public void initView(View v) {
        tvOk = v.findViewById(R.id.tv_ok);
        tvDesc = v.findViewById(R.id.tv_desc);
    }
}
