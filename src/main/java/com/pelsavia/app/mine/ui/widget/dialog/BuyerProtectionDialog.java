/*
 * Bottom-anchored, full-width dialog that shows buyer protection details. The service data given
 * to the constructor is passed on to a ProtectServiceView, and a close text dismisses the dialog.
 */
package com.pelsavia.app.mine.ui.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.pelsavia.app.R;
import com.pelsavia.app.api.output.DetailsServiceOutput;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.widget.view.ProtectServiceView;

import unnamed.ViewIds5;

/**
 * 购买者保护 弹窗
 *
 */
public class BuyerProtectionDialog extends BaseDialog {

    private DetailsServiceOutput serviceInfo;
    private ProtectServiceView serviceHintView;

    public BuyerProtectionDialog(Activity activity, DetailsServiceOutput serviceInfo) {
        super(activity, Gravity.BOTTOM);
        this.serviceInfo = serviceInfo;
        setFullWidthScreen();
        // initData dereferences serviceHintView, so initView must already have run by the time
        // super returns. serviceInfo is passed on without a null check.
        initData();
    }

    private void initData() {
        serviceHintView.initServiceHint(serviceInfo);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_buyer_protection;
    }

    @Override
    public void initView(View view) {
        serviceHintView = view.findViewById(ViewIds5.buyer_service_hint);
        view.findViewById(ViewIds5.tv_buyer_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
