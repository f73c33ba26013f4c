/*
 * Lists environment entries, one row each, with a radio icon whose selected state mirrors the
 * item's select status. The adapter starts with no data, and the caller supplies it later.
 */
package com.pelsavia.app.services.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.entity.EnvironmentInfo;

public class EnvironmentAdapter  extends BaseQuickAdapter<EnvironmentInfo, BaseViewHolder> {
    public EnvironmentAdapter() {
        super(R.layout.item_environment);
    }

    @Override
    public void convert(BaseViewHolder helper, EnvironmentInfo item) {
        TextView mTvTitle = helper.getView(R.id.tv_environment_title);
        ImageView mIvRadio = helper.getView(R.id.iv_radio);

        // For example, name Dev and domain d give the title "Dev: d".
        mTvTitle.setText(item.getItem().getEnvironmentName() +": " + item.getItem().getEnvironmentDomain());
        mIvRadio.setSelected(item.getSelectStatus());
    }
}
