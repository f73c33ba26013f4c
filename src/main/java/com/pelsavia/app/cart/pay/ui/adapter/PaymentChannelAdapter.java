/*
 * Shows payment channels as rows and moves the default flag to whichever row is tapped. convert
 * fills each row from its PaymentH5ChannelOutput, sets the radio from isDefault, and shows the
 * benefit strip only when a benefit title exists. A tap goes through selectItem, which flags the
 * item and stores it in selectedOutput. It then has checkSelect zero every other row before a full
 * rebind, and only after that is the registered SelectCallback told.
 */
package com.pelsavia.app.cart.pay.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.PaymentH5ChannelOutput;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

import unnamed.ViewIds;

public class PaymentChannelAdapter extends BaseQuickAdapter<PaymentH5ChannelOutput, BaseViewHolder> {

    /**
     * Set through setSelectCallback and may stay null, in which case a tap only changes the
     * selection.
     */
    public SelectCallback selectCallback;
    /**
     * Set by selectItem, and also by convert whenever it binds a row whose isDefault is 1, so it
     * follows rows as they are bound rather than scanning the whole list.
     */
    public PaymentH5ChannelOutput selectedOutput;

    public PaymentChannelAdapter(List<PaymentH5ChannelOutput> data) {
        super(R.layout.item_payment, data);
    }

    public void setSelectCallback(SelectCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

    @Override
    public void convert(BaseViewHolder holder, PaymentH5ChannelOutput output) {

        View channelContainer = holder.getView(ViewIds.rl_channelContainer);
        ImageView ivIc = holder.getView(ViewIds.iv_pay_ic);
        TextView tvPayName = holder.getView(ViewIds.tv_pay_name);
        ImageView payPalRadio = holder.getView(ViewIds.pay_pal_radio);
        LinearLayout llPayMethodView = holder.getView(ViewIds.ll_benefit);
        ImageView ivBenefit = holder.getView(ViewIds.iv_benefit);
        TextView tvBenefit = holder.getView(ViewIds.tv_benefit);

        String logo = output.getLogo();
        String productName = output.getProductName();
        GlideUtils.into2(mContext, ivIc, logo);

        if (output.getIsDefault() == 1) {
            selectedOutput = output;
        }

        tvPayName.setText(productName);
        // Radio state is read from the data on every bind, so a recycled view never keeps a
        // previous row's selection.
        payPalRadio.setSelected(output.getIsDefault() == 1);
        if (!TextUtils.isEmpty(output.getBenefitTitle())) {
            llPayMethodView.setVisibility(View.VISIBLE);
        } else {
            llPayMethodView.setVisibility(View.GONE);
        }
        tvBenefit.setText(output.getBenefitTitle());
        GlideUtils.into2(mContext, ivBenefit, output.getBenefitImg());

        // The callback fires on every tap, even on a row that is already selected, because
        // selectItem's early return only skips the state change.
        channelContainer.setOnClickListener(v -> {
            selectItem(payPalRadio, output);
            if (this.selectCallback != null) {
                this.selectCallback.select(output);
            }
        });

    }

    /**
     * A null check clears every row. Only selectedOutput, when its productType matches, gets 1. The full rebind
     * then redraws every radio.
     */
    private void checkSelect(String check) {
        for (PaymentH5ChannelOutput strsBean : getData()) {
            if (check != null && strsBean == selectedOutput && check.equals(strsBean.getProductType())) {
                strsBean.setIsDefault(1);
            } else {
                strsBean.setIsDefault(0);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Works on the tapped row's own radio view. If the item's productType is null, checkSelect
     * writes 0 to every row, this one included.
     */
    public final void selectItem(ImageView payPalRadio, PaymentH5ChannelOutput item) {
        if (payPalRadio.isSelected()) {
            return;
        }
        payPalRadio.setSelected(true);
        item.setIsDefault(1);
        selectedOutput = item;
        checkSelect(item.getProductType());
    }
}
