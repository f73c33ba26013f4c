/*
 * Shows a full-screen popup with a server-supplied title and text and two buttons, cancel and
 * contact, logged under the popup name cartNumLimit. The constructor logs the show event and fills
 * the texts. Contact closes the popup and opens the customer-service link from
 * CustomerServiceItemOutput, or sends a logged-out user to login first. Each button tap is logged
 * with that link as location_param.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.api.output.PopUpOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;

import java.util.HashMap;
import java.util.Map;

public class WholesaleMaxLimitDialog extends BaseDialog {
    private TextView tvCancel;
    private TextView tvContact;
    private TextView tvTitle;
    private TextView tvContent;
    private PopUpOutput popUpOutput;
    private CustomerServiceItemOutput customerServiceOutput;
    private String goodsId;

    public WholesaleMaxLimitDialog(Activity activity, String goodsId, PopUpOutput popUpOutput,
                                   CustomerServiceItemOutput customerServiceOutput) {
        super(activity);
        this.popUpOutput = popUpOutput;
        this.customerServiceOutput = customerServiceOutput;
        this.goodsId = goodsId;

        setFullScreen();
        initData();
        initEvent();
    }

    /**
     * Without customer-service data, no click event is logged.
     */
    private void analyseButtonClick(String btnName) {
        if (customerServiceOutput == null) {
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("location_param", customerServiceOutput.getUrl());
        paramsMap.put("btn_name", btnName);
        paramsMap.put("popup_name", "cartNumLimit");
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", paramsMap);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_UNIVERSAL_POPUP, params);
    }

    /**
     * Unlike clicks, the show event is always logged; location_param is simply left out when there
     * is no customer-service data.
     */
    private void analyseShow() {
        Map<String, Object> paramsMap = new HashMap<>();
        if (customerServiceOutput != null) {
            paramsMap.put("location_param", customerServiceOutput.getUrl());
        }
        paramsMap.put("popup_name", "cartNumLimit");
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", paramsMap);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SHOW_UNIVERSAL_POPUP, params);
    }

    private void initData() {
        // Logged before the null check, so even a popup with no texts counts as shown.
        analyseShow();
        if (popUpOutput == null) {
            return;
        }
        tvTitle.setText(popUpOutput.getTextTitle());
        tvContent.setText(popUpOutput.getTextContent());
    }

    private void initEvent() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                analyseButtonClick("cancel");
            }
        });

        tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes first, then navigates, then logs. The click is logged even when
                // showCustomerData does nothing.
                dismiss();
                showCustomerData();
                analyseButtonClick("contact");
            }
        });
    }

    private void showCustomerData() {
        // A null output or an empty link makes contact act as a plain close.
        if (customerServiceOutput != null && !TextUtils.isEmpty(customerServiceOutput.getUrl())) {
            if (App.getInstance().getUser_2().getIsLogin()) {
                // Links starting with http: or https: open in the in-app web view with the service
                // title. Any other link is handed to the scheme router on the top activity, and a
                // failure there is printed and swallowed, so the tap does nothing.
                if (customerServiceOutput.getUrl().startsWith("http:") || customerServiceOutput.getUrl().startsWith("https:")) {
                    ActivityManager.bridgeWebView(customerServiceOutput.getUrl(), customerServiceOutput.getTitle());
                } else {
                    try {
                        ActivityManager.pageSkipByScheme(ActivityUtils.getTopActivity(),customerServiceOutput.getUrl());
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            } else {
                // Logged-out users go to login instead, and this code does not open the link
                // afterwards.
                ActivityManager.login(2);
            }
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_wholesale_max_limit;
    }

    @Override
    public void initView(View rootView) {
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        tvContact = rootView.findViewById(R.id.tv_contact);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvContent = rootView.findViewById(R.id.tv_desc);
    }
}
