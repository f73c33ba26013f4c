/*
 * Binds GroupOutput items to rows inflated from holder_order. convert writes nothing, so each row
 * shows its layout unchanged.
 */
package com.pelsavia.app.order.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GroupOutput;

import java.util.List;


public class GroupAdapter extends BaseQuickAdapter<GroupOutput, BaseViewHolder> {
    public GroupAdapter(List<GroupOutput> datas) {
        super(R.layout.holder_order, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, GroupOutput item) {
    }
}
