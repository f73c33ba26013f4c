/*
 * Lists payment channels the current order cannot use, drawn like payment rows but always shown
 * unselected and covered by an overlay view. After layout, the overlay is stretched to the row's
 * measured size. A tap on it shows a toast saying the order does not support the method. During
 * binding, an item with isDefault 1 is recorded in selectPaymentChannel, which
 * getSelectPaymentChannel returns.
 */
package com.pelsavia.app.services.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.PaymentH5ChannelOutput;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

/**
 * 不支持的支付方式適配器
 */

public class PaymentUnSupportChannelAdapter extends BaseQuickAdapter<PaymentH5ChannelOutput, BaseViewHolder> {
    /**
     * Written during convert from the last bound item whose isDefault is 1, and null while none
     * has been bound.
     */
    private PaymentH5ChannelOutput selectPaymentChannel;
    private SelectCallback<PaymentH5ChannelOutput> selectCallback;

    public PaymentUnSupportChannelAdapter(List<PaymentH5ChannelOutput> data) {
        super(R.layout.item_unsupport_payment, data);
    }


    /**
     * 选中的渠道
     *
     * @param payment radioButton
     * @param parseObject 渠道实体类
     */
    private void setSelectPayment(ImageView payment, PaymentH5ChannelOutput parseObject) {
        if (payment.isSelected()) {
            return;
        }
        payment.setSelected(true);
        parseObject.setIsDefault(1);
        selectPaymentChannel = parseObject;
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
    public void convert(BaseViewHolder helper, PaymentH5ChannelOutput item) {
        View rl_channelContainer = helper.getView(R.id.rl_channelContainer);
        ImageView iv_pay_ic = helper.getView(R.id.iv_pay_ic);
        TextView tv_pay_name = helper.getView(R.id.tv_pay_name);
        ImageView pay_pal_radio = helper.getView(R.id.pay_pal_radio);
        LinearLayout ll_benefit = helper.getView(R.id.ll_benefit);
        ImageView iv_benefit = helper.getView(R.id.iv_benefit);
        TextView tv_benefit = helper.getView(R.id.tv_benefit);

        View ivCover = helper.getView(R.id.iv_cover);
        // Posting defers the sizing until the row has been laid out, when itemView reports its
        // real width and height; read directly in convert they could still be zero.
        helper.itemView.post(() -> {
            //cover铺满整个条目
            int width = helper.itemView.getWidth();
            int height = helper.itemView.getHeight();
            // The cast requires the cover's parent in item_unsupport_payment to be a
            // RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCover.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            // Copying the row's size onto the cover makes its click area match the whole row.
            ivCover.setLayoutParams(layoutParams);
        });


        String iconUrl = item.getLogo();
        String productName = item.getProductName();
        GlideUtils.into2(mContext, iv_pay_ic, iconUrl);
        if (item.getIsDefault() == 1) {
            selectPaymentChannel = item;
        }
        tv_pay_name.setText(productName);
        // The radio is forced off regardless of isDefault, so even the recorded channel is drawn
        // unselected.
        pay_pal_radio.setSelected(false);
        // The benefit image and its row are hidden for every channel here, while the title text
        // and picture are still bound.
        iv_benefit.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(item.getBenefitTitle())) {
            ll_benefit.setVisibility(View.GONE);
        } else {
            ll_benefit.setVisibility(View.GONE);
        }
        tv_benefit.setText(item.getBenefitTitle());
        GlideUtils.into2(mContext, iv_benefit, item.getBenefitImg());

        // Taps handled here only produce the toast; no selection change or callback follows.
        ivCover.setOnClickListener(v -> {
            ToastUtils.showCustomToast(mContext.getString(R.string.this_order_not_support_this_method));
        });
    }

    //重新选择支付方式时，保证只有一个被选中
    private void checkSelect(String productType) {
        List<PaymentH5ChannelOutput> paymentH5ChannelOutputList = getData();
        for (PaymentH5ChannelOutput output : paymentH5ChannelOutputList) {
            if (productType == null || !productType.equals(output.getProductType())) {
                output.setIsDefault(0);
            } else {
                output.setIsDefault(1);
            }
        }
        notifyDataSetChanged();
    }
}
