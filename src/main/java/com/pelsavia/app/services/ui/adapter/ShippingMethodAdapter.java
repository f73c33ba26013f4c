/*
 * Binds return shipping method rows, each with the method name, a description and a select icon.
 * The icon only mirrors the select flag the item holds at bind time, because taps are not handled
 * here.
 */
package com.pelsavia.app.services.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.SingleReturnMethodOutput;
import com.pelsavia.app.services.R;

import java.util.List;

public class ShippingMethodAdapter extends BaseQuickAdapter<SingleReturnMethodOutput, BaseViewHolder> {
    public ShippingMethodAdapter(List<SingleReturnMethodOutput> list) {
        super(R.layout.holder_shipping_method,list);
    }

    @Override
    public void convert(BaseViewHolder holder, SingleReturnMethodOutput data) {
        ImageView ivSelect = holder.getView(R.id.iv_select);
        TextView tvShippingMethod = holder.getView(R.id.tv_shipping_method);
        TextView tvDesc = holder.getView(R.id.tv_desc);
        tvShippingMethod.setText(data.getItem());
        tvDesc.setText(data.getDescription());
        // setSelected runs on every bind, so a reused holder never keeps another row's check
        // state.
        ivSelect.setSelected(data.isSelect());
    }
}
