/*
 * Lists payment channels that cannot be used for the current order, using the same row fields as
 * the selectable list but never letting a row be chosen. convert fills the name and icons, forces
 * the radio off and hides the benefit views. It then stretches a cover view over the laid-out row.
 * Tapping that cover only shows a toast saying the order does not support this method.
 */
package com.pelsavia.app.cart.pay.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.PaymentH5ChannelOutput;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

import unnamed.StringIds;
import unnamed.ViewIds;

public class PaymentUnSupportChannelAdapter extends BaseQuickAdapter<PaymentH5ChannelOutput, BaseViewHolder> {

    public PaymentH5ChannelOutput selectedOutput;

    public PaymentUnSupportChannelAdapter(List<PaymentH5ChannelOutput> data) {
        super(R.layout.item_unsupport_payment, data);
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


        View ivCover = holder.getView(ViewIds.iv_cover);
        // Stretch the cover over the whole item once it has been laid out
        holder.itemView.post(new Runnable() {
            @Override
            public void run() {
                // Runs from post so the item has already been measured; before layout, getWidth
                // and getHeight would return 0. The cast needs the cover's parent to be a
                // RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCover.getLayoutParams();
                layoutParams.width = holder.itemView.getWidth();
                layoutParams.height = holder.itemView.getHeight();
                ivCover.setLayoutParams(layoutParams);
            }
        });

        String logo = output.getLogo();
        String productName = output.getProductName();
        GlideUtils.into2(mContext, ivIc, logo);

        if (output.getIsDefault() == 1) {
            selectedOutput = output;
        }

        tvPayName.setText(productName);
        // Selection and benefits are switched off whatever the data says, yet the benefit title
        // and image are still loaded into those views.
        payPalRadio.setSelected(false);
        ivBenefit.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(output.getBenefitTitle())) {
            llPayMethodView.setVisibility(View.GONE);
        } else {
            llPayMethodView.setVisibility(View.GONE);
        }
        tvBenefit.setText(output.getBenefitTitle());
        GlideUtils.into2(mContext, ivBenefit, output.getBenefitImg());

        // No selection state changes here and this adapter takes no callback, so the toast is the
        // only feedback.
        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showCustomToast(mContext.getString(StringIds.this_order_not_support_this_method));
            }
        });
    }
}
