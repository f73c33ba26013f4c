/*
 * Binds each warehouse shipping option to a row that shows its selection state, its freight price,
 * its channel name and a delivery-time sentence built from a string resource. The adapter only
 * renders the select flag stored on each item and sets no click handling. To change the selection,
 * the caller must update the items and refresh the list.
 */
package com.pelsavia.app.cart.pay.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.WarehouseShipConfigOutput;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;
import java.util.List;

import unnamed.StringResources;
import unnamed.ViewResourceIds;

public class DeliveryShippingAdapter extends BaseQuickAdapter<WarehouseShipConfigOutput, BaseViewHolder> {

    public DeliveryShippingAdapter(List<WarehouseShipConfigOutput> data) {
        super(R.layout.holder_delivery_shipping, data);
    }

    @Override
    public void convert(BaseViewHolder holder, WarehouseShipConfigOutput item) {
        ImageView selected = holder.getView(ViewResourceIds.iv_select);
        TextView price = holder.getView(ViewResourceIds.tv_price);
        TextView shipping_channel = holder.getView(ViewResourceIds.tv_shipping_channel);
        TextView standard_delivery = holder.getView(ViewResourceIds.tv_standard_delivery);
        BigDecimal shippingFeight = item.getShippingFeight();
        String channel = item.getChannel();
        String time = item.getTime();
        // Both branches set the state because a recycled row view keeps the previous row's
        // selection.
        if (item.isSelect()) {
            selected.setSelected(true);
        } else {
            selected.setSelected(false);
        }
        // PayUtils turns the freight BigDecimal into the displayed price text.
        price.setText(PayUtils.getPrice(shippingFeight));
        shipping_channel.setText(channel);
        standard_delivery.setText(mContext.getString(StringResources.delivery_business,time));
    }


}
