/*
 * Bottom sheet shown when a delivery address fails validation. It shows the server's title and
 * description, the address the user entered and a list of recommended corrections, and it logs
 * analytics when shown and when either button is tapped. Both buttons only log and notify the
 * caller through AddressInvalidCallback, so closing the dialog is left to the caller. updateData
 * swaps in new validation data and redraws through the same initData path. The cancelable flag
 * given at construction decides whether back press or an outside touch can close it.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.output.RecommendModifyAddressComponent;
import com.pelsavia.app.api.output.RecommendModifyAddressOutput;
import com.pelsavia.app.api.output.ValidAddressResultOutput;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.adapter.InvalidAddressReasonAdapter;

import java.util.HashMap;
import java.util.List;

public class DeliveryAddressInvalidDialog extends BaseDialog {

    private TextView tvTitle;
    private TextView tvTips;
    private RelativeLayout rlEnter;
    private TextView tvEdit;
    private TextView tvEnterTitle;
    private TextView tvEnterAddress;
    private RelativeLayout rlRecommend;
    private TextView tvRecommendTitle;
    private RecyclerView invalidRecyclerView;
    private TextView tvConfirm;
    private ValidAddressResultOutput validAddressResultOutput;
    private AddressInvalidCallback addressInvalidCallback;
    /**
     * Page key from the caller, sent as page_id with every analytics event.
     */
    private String pageId;

    public DeliveryAddressInvalidDialog(Activity activity, ValidAddressResultOutput validAddressResultOutput, String pageKey, boolean cancelable) {
        super(activity, Gravity.BOTTOM);
        this.validAddressResultOutput = validAddressResultOutput;
        this.pageId = pageKey;
        setFullWidthScreen();
        setCancelable(cancelable);
        // One flag controls both ways of cancelling, so the two always agree.
        setCanceledOnTouchOutside(cancelable);
        initData();
        // initData and initEvent use views that initView binds, so both rely on the base
        // constructor having called initView first.
        initEvent();
    }

    /**
     * Nests fixed parameters under a params key. For example, page key p1 yields {params:
     * {is_recomAddr: 0, page_id: p1}}, and is_recomAddr is always 0.
     */
    private void analyse(AnalyseSPMEnums analyseSPMEnums) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("is_recomAddr", 0);
        params.put("page_id", pageId);
        HashMap<String, Object> goodsDataMap = new HashMap<>();
        goodsDataMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, analyseSPMEnums, goodsDataMap);
    }

    private void initData() {
        // Without recommendation data nothing is shown or logged, and the views keep whatever they
        // showed before.
        if (validAddressResultOutput == null || validAddressResultOutput.getRecommendModifyAddress() == null) {
            return;
        }

        // Logged on every run that gets this far, so each updateData call with recommendation data
        // counts as another show.
        analyse(AnalyseSPMEnums.SHOW_ADDRESS_POPUP);
        RecommendModifyAddressOutput recommendModifyAddressOutput = validAddressResultOutput.getRecommendModifyAddress();
        tvTitle.setText(recommendModifyAddressOutput.getTitle());
        tvTips.setText(recommendModifyAddressOutput.getDescription());
        tvEnterTitle.setText(recommendModifyAddressOutput.getUserAddressTitle());
        tvEnterAddress.setText(recommendModifyAddressOutput.getUserAddress());
        tvRecommendTitle.setText(recommendModifyAddressOutput.getRecommendAddressTitle());

        List<RecommendModifyAddressComponent> recommendModifyAddressComponentList = recommendModifyAddressOutput.getRecommendModifyAddressComponents();
        // Each run makes a new adapter that replaces the previous list instead of merging with it.
        InvalidAddressReasonAdapter invalidAddressReasonAdapter = new InvalidAddressReasonAdapter(recommendModifyAddressComponentList);
        invalidRecyclerView.setAdapter(invalidAddressReasonAdapter);
    }

    private void initEvent() {
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs before notifying, so the click is recorded even when no callback is set.
                analyse(AnalyseSPMEnums.CLICK_ADDRESS_POPUP_EDIT);
                if (addressInvalidCallback != null) {
                    addressInvalidCallback.onEdit();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyse(AnalyseSPMEnums.CLICK_ADDRESS_POPUP_ENTER);
                if (addressInvalidCallback != null) {
                    addressInvalidCallback.onConfirm();
                }
            }
        });
    }


    @Override
    public void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvTips = view.findViewById(R.id.tv_tips);
        rlEnter = view.findViewById(R.id.rl_your_enter);
        tvEdit = view.findViewById(R.id.tv_edit);
        tvEnterTitle = view.findViewById(R.id.tv_enter_title);
        tvEnterAddress = view.findViewById(R.id.tv_enter_address);
        rlRecommend = view.findViewById(R.id.rl_recommend_address);
        tvRecommendTitle = view.findViewById(R.id.tv_recommend_title);
        invalidRecyclerView = view.findViewById(R.id.invalid_recycler_view);
        invalidRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        tvConfirm = view.findViewById(R.id.tv_confirm);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_delivery_address_not_verify;
    }

    /**
     * 修改地址回调
     */
    public interface AddressInvalidCallback {
        /**
         * Called when the edit button is tapped, after the click is logged.
         */
        void onEdit();

        /**
         * Called when the confirm button is tapped, after the click is logged.
         */
        void onConfirm();
    }

    /**
     * Can be set after construction, because the click listeners read this field at click time.
     */
    public void setAddressInvalidCallback(AddressInvalidCallback addressInvalidCallback) {
        this.addressInvalidCallback = addressInvalidCallback;
    }

    /**
     * 修改数据
     */

    public void updateData(ValidAddressResultOutput data) {
        // Stores the data even when it is null; initData then returns early and the earlier
        // content stays on screen.
        validAddressResultOutput = data;
        initData();
    }


}
