/*
 * Binds each trend combo to a single image, loaded rounded and limited to the image view's size.
 */
package com.pelsavia.app.home.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.TrendCombosOutput;
import com.pelsavia.app.services.utils.GlideUtils;

import unnamed.ViewIds3;

public class TrendCombosAdapter extends BaseQuickAdapter<TrendCombosOutput, BaseViewHolder> {
    public TrendCombosAdapter() {
        super(R.layout.item_home_trend_combos_view);
    }

    @Override
    public void convert(BaseViewHolder holder, TrendCombosOutput item) {
        final ImageView image = holder.getView(ViewIds3.home_recent_image);
        String url = item.getImage();
        // getWidth and getHeight return the view's laid-out size, which is 0 before the first
        // layout pass.
        GlideUtils.intoRoundedLimitSize(mContext, image, url, image.getWidth(), image.getHeight());
    }
}
