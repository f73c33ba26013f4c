/*
 * Shows one image per FeedDataOutput. A tap navigates through GoodsSkipManager with no title, the
 * fixed type code "47" and the item's value, and a tap on an item with an empty value is ignored.
 */
package com.pelsavia.app.home.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.FeedDataOutput;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.utils.GlideUtils;

import unnamed.ViewIds3;

public class HangActivityItemAdapter extends BaseQuickAdapter<FeedDataOutput, BaseViewHolder> {
    public HangActivityItemAdapter() {
        super(R.layout.holder_hang_activity_view);
    }

    @Override
    public void convert(BaseViewHolder helper, final FeedDataOutput item) {
        ImageView mActivityView = helper.getView(ViewIds3.iv_hang_activity);
        GlideUtils.intoNormal(mContext, mActivityView, item.getImgUrl());
        // Each bind sets a new listener that captures the current item, so a recycled view always
        // acts on the item it now shows.
        mActivityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(item.getValue())) return;
                GoodsSkipManager.skip(null, "47", String.valueOf(item.getValue()));
            }
        });
    }
}
