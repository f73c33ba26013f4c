/*
 * Lists the "more options" for an order, where each item is an integer id mapped to a localized
 * title.
 */
package com.pelsavia.app.services.widget.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.services.R;

import java.util.List;

public class OrderMoreOptionAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public OrderMoreOptionAdapter(List<Integer> data) {
        super(R.layout.holder_order_more_option, data);
    }

    /**
     * Id 1 maps to the edit-address string and id 2 to customer service. Any other id gets an
     * empty title, so the row still shows but has no text.
     */
    private String getTitleString(int id) {
        switch (id) {
            case 1:
                return mContext.getString(R.string.order_edit_address);
            case 2:
                return mContext.getString(R.string.customer_service);
            default:
                return "";
        }
    }

    @Override
    public void convert(BaseViewHolder helper, Integer id) {
        TextView nameTv = helper.getView(R.id.tv_name);
        nameTv.setText(getTitleString(id));
    }
}
