/*
 * Lists refund methods as rows with a name and a selector icon whose selected state follows the
 * item's select flag. The adapter has no click handling, so selection must be changed on the items
 * and then rebound.
 */
package com.pelsavia.app.services.widget.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.RefundMethodOutput;
import com.pelsavia.app.services.R;

public class RefundMethodAdapter extends BaseQuickAdapter<RefundMethodOutput, BaseViewHolder> {

    public RefundMethodAdapter() {
        super(R.layout.holder_refund_method);
    }

    @Override
    public void convert(BaseViewHolder helper, RefundMethodOutput item) {
        ImageView ivSelectMethod = helper.getView(R.id.iv_select_method);
        TextView tvMethod = helper.getView(R.id.tv_method);
        ivSelectMethod.setSelected(item.isSelect());
        tvMethod.setText(item.getMethod());
    }
}
