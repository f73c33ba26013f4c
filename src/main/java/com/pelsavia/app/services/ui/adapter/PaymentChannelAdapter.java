/*
 * Lists payment channels as rows with a logo, a name, a radio image and an optional benefit
 * banner, and tracks which channel is chosen. Each item's isDefault flag is the selection state:
 * convert draws the radio from it and records the flagged item in selectPaymentChannel, which
 * getSelectPaymentChannel returns. A row tap goes through setSelectPayment and checkSelect to move
 * the flag to the tapped item and redraw, then reports the item to the optional callback.
 */
package com.pelsavia.app.services.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.PaymentH5ChannelOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

/**
 * 支付方式适配器
 */

public class PaymentChannelAdapter extends BaseQuickAdapter<PaymentH5ChannelOutput, BaseViewHolder> {
    /**
     * Written both by convert, from a bound row with isDefault 1, and by a tap; it stays null
     * until one of those happens.
     */
    private PaymentH5ChannelOutput selectPaymentChannel;
    private SelectCallback<PaymentH5ChannelOutput> selectCallback;

    public PaymentChannelAdapter(List<PaymentH5ChannelOutput> data) {
        super(R.layout.item_payment, data);
    }


    /**
     * 选中的渠道
     *
     * @param payment radioButton
     * @param parseObject 渠道实体类
     */
    private void setSelectPayment(ImageView payment, PaymentH5ChannelOutput parseObject) {
        // Tapping an already selected row changes no flags and triggers no redraw, though the
        // click listener still calls the callback.
        if (payment.isSelected()) {
            return;
        }
        payment.setSelected(true);
        parseObject.setIsDefault(1);
        selectPaymentChannel = parseObject;
        // Only the tapped row keeps the default flag, even when other rows share its product type.
        checkSelect(selectPaymentChannel.getProductType());
    }

    public void addSelectCallback(SelectCallback<PaymentH5ChannelOutput> selectCallback) {
        this.selectCallback = selectCallback;
    }

    /**
     * 获取选择的支付渠道
     *
     * @return PaymentH5ChannelOutput
     */
    public PaymentH5ChannelOutput getSelectPaymentChannel() {
        return selectPaymentChannel;
    }

    @Override
    public void convert(BaseViewHolder holder, PaymentH5ChannelOutput item) {
        View rl_channelContainer = holder.getView(R.id.rl_channelContainer);
        ImageView iv_pay_ic = holder.getView(R.id.iv_pay_ic);
        TextView tv_pay_name = holder.getView(R.id.tv_pay_name);
        ImageView pay_pal_radio = holder.getView(R.id.pay_pal_radio);
        LinearLayout ll_benefit = holder.getView(R.id.ll_benefit);
        ImageView iv_benefit = holder.getView(R.id.iv_benefit);
        TextView tv_benefit = holder.getView(R.id.tv_benefit);

        String iconUrl = item.getLogo();
        String productName = item.getProductName();
        GlideUtils.into2(mContext, iv_pay_ic, iconUrl);
        // If several items carry isDefault 1, the one bound last becomes the selected channel.
        if (item.getIsDefault() == 1) {
            selectPaymentChannel = item;
        }
        tv_pay_name.setText(productName);
        pay_pal_radio.setSelected(item.getIsDefault() == 1);


        // The benefit row is shown only for a non-empty benefit title, and its text and image are
        // set either way.
        if (!TextUtils.isEmpty(item.getBenefitTitle())) {
            ll_benefit.setVisibility(View.VISIBLE);
        } else {
            ll_benefit.setVisibility(View.GONE);
        }
        tv_benefit.setText(item.getBenefitTitle());
        GlideUtils.into2(mContext, iv_benefit, item.getBenefitImg());
        rl_channelContainer.setOnClickListener(view -> {
            setSelectPayment(pay_pal_radio, item);
            if (selectCallback != null) {
                selectCallback.select(item);
            }
        });
    }

    //重新选择支付方式时，保证只有一个被选中
    private void checkSelect(String productType) {
        List<PaymentH5ChannelOutput> paymentH5ChannelOutputList = getData();
        for (PaymentH5ChannelOutput output : paymentH5ChannelOutputList) {
            // A row keeps flag 1 only if it is the selected object itself and its product type
            // matches; a null product type sets every row, the tapped one included, to 0.
            if (productType == null || output != selectPaymentChannel || !productType.equals(output.getProductType())) {
                output.setIsDefault(0);
            } else {
                output.setIsDefault(1);
            }
        }
        notifyDataSetChanged();
    }
}
