/*
 * Displays one image per ComponentItemOutput through GlideUtils.intoCommonActivity, passing a 4dp
 * size converted to pixels; this adapter has no click handling or analytics.
 */
package com.pelsavia.app.home.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.ComponentItemOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

import unnamed.ViewIds3;

public class HomeBenefitItemAdapter extends BaseQuickAdapter<ComponentItemOutput, BaseViewHolder> {

    public HomeBenefitItemAdapter(List<ComponentItemOutput> data) {
        super(R.layout.item_home_benefit_image, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ComponentItemOutput item) {
        ImageView mView = helper.getView(ViewIds3.iv_benefit);
        // dp2px turns 4dp into pixels for the screen density, for example 12px at density 3.
        GlideUtils.intoCommonActivity(mContext, mView,
                item.getImage(),
                SizeUtils.dp2px(4f));
    }
}
