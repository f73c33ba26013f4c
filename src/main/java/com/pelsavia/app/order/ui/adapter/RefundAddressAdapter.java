/*
 * Shows each refund address field as a "key：value" row, hiding the key label when the key is
 * empty.
 */
package com.pelsavia.app.order.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.RefundAddressOutput;

import java.util.List;

import unnamed.ViewIds6;

public class RefundAddressAdapter extends BaseQuickAdapter<RefundAddressOutput, BaseViewHolder> {
    public RefundAddressAdapter(List<RefundAddressOutput> data) {
        super(R.layout.holder_refund_address, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RefundAddressOutput item) {

        TextView tv_title = helper.getView(ViewIds6.tv_title);
        TextView tv_content = helper.getView(ViewIds6.tv_content);

        final String key = item.getKey();
        final String value = item.getValue();

        // The title text is still set below when hidden, so the row content stays consistent on
        // rebinding.
        tv_title.setVisibility(TextUtils.isEmpty(key) ? View.GONE : View.VISIBLE);

        tv_title.setText(key + "：");
        tv_content.setText(value);
    }
}
