/*
 * Binds recently viewed products as a rounded image and a formatted price, and reports a
 * goods-view event with the row position and goods value each time a row is bound.
 */
package com.pelsavia.app.home.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.FeedDataOutput;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.ViewIds3;

public class HomeRecentlyViewAdapter extends BaseQuickAdapter<FeedDataOutput, BaseViewHolder> {

    /**
     * No list is passed here; items reach this adapter through the base adapter's data methods.
     */
    public HomeRecentlyViewAdapter() {
        super(R.layout.item_home_recently_view);
    }

    @Override
    public void convert(BaseViewHolder holder, FeedDataOutput freeInfo) {
        ImageView imageView = holder.getView(ViewIds3.home_recent_image);
        TextView textView = holder.getView(ViewIds3.tv_product_price);
        String imageUrl = freeInfo.getImgUrl();
        // Passes the view's current width and height as the size limit; both read 0 until the view
        // has been laid out.
        GlideUtils.intoRoundedLimitSize(mContext, imageView, imageUrl, imageView.getWidth(), imageView.getHeight());
        textView.setText(PayUtils.getPrice(freeInfo.getPrice()));

        Map<String, Object> spmMap = new HashMap<>();
        spmMap.put("index", holder.getLayoutPosition());
        spmMap.put("goods_id", freeInfo.getValue());
        Map<String, Object> map = new HashMap<>();
        map.put("params", spmMap);
        // The trailing "44" argument is passed through to AnalyseManager unchanged.
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.PAGE_MAIN_PAGE_GOODS, map, "44");
    }
}
