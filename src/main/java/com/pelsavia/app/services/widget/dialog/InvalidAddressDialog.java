/*
 * Explains why a saved address is invalid by showing its first address line and the reason under
 * labelled titles, and offers to change it. The address must be non-null, because initData reads
 * it right after the base constructor has bound the views in initView. Change hands the same
 * address to ActivityManager.addAddress with fixed arguments and closes; cancel only closes.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.manager.ActivityManager;

public class InvalidAddressDialog extends BaseDialog {

    private TextView tvCancel;
    private TextView tvChange;
    private TextView tvContentTitle;
    private TextView tvContent;
    private TextView tvReasonTitle;
    private TextView tvReason;
    private AddressOutput addressData;

    public InvalidAddressDialog(Activity context, AddressOutput addressData) {
        // Calls the base constructor without a gravity argument, unlike the other dialogs here, so
        // placement is left to the base class.
        super(context);
        this.addressData = addressData;
        setFullWidthScreen();
        initData();
        initEvent();
    }

    private void initData() {
        // Each title is its localized string with a colon appended.
        tvContentTitle.setText(context.getString(R.string.address2) + ":");
        tvReasonTitle.setText(context.getString(R.string.reason) + ":");
        tvContent.setText(addressData.getAddress1());
        tvReason.setText(addressData.getInvalidAddressReason());
    }

    private void initEvent() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.addAddress(7, addressData, 2, 1, false, null);
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_invalid_address;
    }

    @Override
    public void initView(View v) {
        tvCancel = v.findViewById(R.id.tv_cancel);
        tvChange = v.findViewById(R.id.tv_change);
        tvContentTitle = v.findViewById(R.id.tv_content_title);
        tvContent = v.findViewById(R.id.tv_content);
        tvReasonTitle = v.findViewById(R.id.tv_error_title);
        tvReason = v.findViewById(R.id.tv_error_tips);
    }
}
