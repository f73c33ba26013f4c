/*
 * Lists payment channels as rows with a logo, a name and a radio indicator, and tracks which
 * channel is selected. Binding a row records the channel if it is already flagged as selected.
 * Tapping a row's container flags that channel and clears the flag on every channel with a
 * different payment code through checkSelect. The list is then redrawn and the optional callback
 * is notified. The selection state lives on the channel objects, and selectedChannel caches the
 * last channel chosen.
 */
package com.pelsavia.app.cart.pay.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.PaymentChannelOutput;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

import unnamed.ViewResourceIds;

public class CashierAdapter extends BaseQuickAdapter<PaymentChannelOutput, BaseViewHolder> {

    public SelectCallback selectCallback;
    /**
     * Set during binding or by a tap. It stays null until a channel is selected, and checkSelect
     * never resets it.
     */
    public PaymentChannelOutput selectedChannel;

    public CashierAdapter(List<PaymentChannelOutput> data) {
        super(R.layout.item_payment, data);
    }

    public void addSelectCallback(SelectCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

    @Override
    public void convert(BaseViewHolder holder, PaymentChannelOutput channel) {

        View paymentChannelContainer = holder.getView(ViewResourceIds.rl_channelContainer);
        ImageView payPic = holder.getView(ViewResourceIds.iv_pay_ic);
        TextView paymentName = holder.getView(ViewResourceIds.tv_pay_name);
        ImageView payPalRadio = holder.getView(ViewResourceIds.pay_pal_radio);

        String logo = channel.getLogo();
        String name = channel.getPaymentName();
        channel.getPaymentDesc();
        GlideUtils.into2(mContext, payPic, logo);
        // A preselected channel is recorded only after its row has been bound.
        if (channel.isSelect())
            selectedChannel = channel;
        paymentName.setText(name);
        payPalRadio.setSelected(channel.isSelect());
        paymentChannelContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection runs first, so the callback receives a channel that is already flagged
                // and cached.
                selectChannel(payPalRadio, channel);
                if (selectCallback != null)
                    selectCallback.select(channel);
            }
        });
    }

    public final void selectChannel(ImageView payPalRadio, PaymentChannelOutput channel) {
        // Tapping the row that is already selected changes nothing, but onClick still fires the
        // callback afterwards.
        if (payPalRadio.isSelected()) {
            return;
        }
        payPalRadio.setSelected(true);
        channel.setSelect(true);
        selectedChannel = channel;
        checkSelect(channel.getPayment());
    }

    public final void checkSelect(String payment) {
        // Channels are matched by payment code, so every channel that shares the code is flagged.
        // A null code clears all flags, including the one just set on the tapped channel.
        for (PaymentChannelOutput bean : getData()) {
            if (payment != null && payment.equals(bean.getPayment())) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    public PaymentChannelOutput getSelectedChannel() {
        return selectedChannel;
    }
}
