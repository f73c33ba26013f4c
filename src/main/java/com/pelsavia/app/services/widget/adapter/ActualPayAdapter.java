/*
 * Lists price reminder lines, each row showing an item name beside its price formatted by
 * PayUtils.getPrice.
 */
package com.pelsavia.app.services.widget.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.PriceReminderInfo;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;

public class ActualPayAdapter extends BaseQuickAdapter<PriceReminderInfo, BaseViewHolder> {
    public ActualPayAdapter() {
        super(R.layout.holder_actual_pay);
    }

    /**
     * Runs on every bind and writes both texts each time, so a recycled row never keeps the
     * previous item's name or price.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, PriceReminderInfo paymentDetailInfoOutput) {
        TextView tvName = baseViewHolder.getView(R.id.tv_pay_name);
        TextView tvPrice = baseViewHolder.getView(R.id.tv_pay_price);
        String name = paymentDetailInfoOutput.getName();
        BigDecimal price = paymentDetailInfoOutput.getPrice();

        tvName.setText(name);
        tvPrice.setText(PayUtils.getPrice(price));
    }

}
