/*
 * Non-cancelable, full-width dialog that shows an error message for adding goods to an order. A
 * single OK button runs an optional callback and then closes the dialog.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SuccessCallback;

public class AddGoodsOrderErrorDialog extends BaseDialog {

    private String errorTips;
    private TextView tvOk;
    private TextView tvDesc;
    private SuccessCallback successCallback;
    public AddGoodsOrderErrorDialog(Activity context, String errorTips, SuccessCallback successCallback) {
        super(context);
        this.errorTips = errorTips;
        this.successCallback = successCallback;
        // Back press and outside taps cannot close the dialog, so OK is the only way out and the
        // callback always gets its chance to run.
        setCancelable(false);
        setFullWidthScreen();
        initData();
        initEvent();
    }

    /**
     * Shows errorTips as given. It relies on tvDesc already being bound by initView.
     */
    private void initData(){
        tvDesc.setText(errorTips);
    }

    private void initEvent(){
        tvOk.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The callback runs before dismiss. A null callback only closes the dialog.
                if(successCallback!=null){
                    successCallback.callback();
                }
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_add_goods_order_error;
    }

    @Override
    public void initView(android.view.View contentView) {
        tvOk = contentView.findViewById(R.id.tv_ok);
        tvDesc = contentView.findViewById(R.id.tv_desc);
    }


}
