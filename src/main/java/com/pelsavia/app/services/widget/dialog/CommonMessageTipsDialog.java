/*
 * Shows the outcome of a "remind seller to ship" request for one order and logs each view and
 * click with that order id. The isRemindSuccess flag chooses between two layouts. Success shows an
 * icon with OK and Contact Us buttons. Failure shows a single OK button. In both cases errorTips
 * is the description. The dialog can't be cancelled, so one of the buttons must be pressed to
 * close it. Only Contact Us calls the SuccessCallback.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;

import java.util.HashMap;

public class CommonMessageTipsDialog extends BaseDialog {

    private LinearLayout llTwoButton;
    private LinearLayout llSingleButton;
    private TextView tvOk;
    private TextView tvContactUs;
    private TextView tvSingleOk;
    private TextView tvDesc;
    private ImageView ivIcon;

    private String errorTips;
    private SuccessCallback successCallback;
    private boolean isRemindSuccess;
    private String showOrderId;

    public CommonMessageTipsDialog(Activity context,String showOrderId, boolean isRemindSuccess, String errorTips, SuccessCallback successCallback) {
        super(context);
        this.errorTips = errorTips;
        this.successCallback = successCallback;
        this.isRemindSuccess = isRemindSuccess;
        this.showOrderId = showOrderId;
        // Back press and outside touches won't close it; only the buttons call dismiss.
        setCancelable(false);
        setFullWidthScreen();

        initData();
        initEvent();
    }

    /**
     * Wraps the order id two levels deep, as {"params": {"order_id": showOrderId}}, before sending
     * the event. A null order id is still put into the map.
     */
    private void analyse(AnalyseSPMEnums key){
        HashMap params = new HashMap();
        params.put("order_id", showOrderId);
        HashMap<String, Object> values = new HashMap<>();
        values.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, key, values);
    }

    private void initData() {
        // For example, with isRemindSuccess true it logs SHOW_SELLER_REMIND_POPUP and shows the
        // icon and the two-button row. The single-button row is hidden. With false, the opposite
        // row is visible and SHOW_REMIND_TO_SHIP_POPUP is logged.
        if(isRemindSuccess){
            analyse(AnalyseSPMEnums.SHOW_SELLER_REMIND_POPUP);
        } else {
            analyse(AnalyseSPMEnums.SHOW_REMIND_TO_SHIP_POPUP);
        }
        ivIcon.setVisibility(isRemindSuccess ? View.VISIBLE : View.GONE);
        llTwoButton.setVisibility(isRemindSuccess ? View.VISIBLE : View.GONE);
        llSingleButton.setVisibility(isRemindSuccess ? View.GONE : View.VISIBLE);
        tvDesc.setText(errorTips);
    }

    private void initEvent() {
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyse(AnalyseSPMEnums.CLICK_SELLER_REMIND_POPUP_OK);
                dismiss();
            }
        });

        tvContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyse(AnalyseSPMEnums.CLICK_SELLER_REMIND_POPUP_CONTACT_US);
                // Callback runs before dismiss, and only for the Contact Us button.
                if (successCallback != null) {
                    successCallback.callback();
                }
                dismiss();
            }
        });

        tvSingleOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reachable in the failure layout, where this single button is the sole one
                // visible.
                analyse(AnalyseSPMEnums.CLICK_REMIND_TO_SHIP_POPUP_OK);
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_common_message_tips;
    }

    @Override
    public void initView(View contentView) {
        llTwoButton = contentView.findViewById(R.id.ll_two_button);
        llSingleButton = contentView.findViewById(R.id.ll_single_button);
        tvOk = contentView.findViewById(R.id.tv_ok);
        tvContactUs = contentView.findViewById(R.id.tv_contact_us);
        tvSingleOk = contentView.findViewById(R.id.tv_single_ok);
        tvDesc = contentView.findViewById(R.id.tv_desc);
        ivIcon = contentView.findViewById(R.id.iv_icon);
    }
}
