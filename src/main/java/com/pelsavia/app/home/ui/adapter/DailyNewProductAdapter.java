/*
 * Shows each daily new product's image through a rounded, center-cropped load and reports a show
 * event on every bind, so a product scrolled back into view is logged again.
 */
package com.pelsavia.app.home.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.FeedDataOutput;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.ViewIds3;

public class DailyNewProductAdapter extends BaseQuickAdapter<FeedDataOutput, BaseViewHolder> {
    public DailyNewProductAdapter() {
        super(R.layout.item_daily_new_view);
    }

    @Override
    public void convert(BaseViewHolder helper, FeedDataOutput item) {
        ImageView iv_goods_image = helper.getView(ViewIds3.iv_goods_image);

        String url = item.getImgUrl();
        GlideUtils.intoRoundedWithCropCenter(mContext, iv_goods_image, url);

        // The event carries the adapter position and goods id, nested under the single "params"
        // key handed to AnalyseManager.
        Map<String, Object> eventParameter = new HashMap<>();
        eventParameter.put("index", helper.getLayoutPosition());
        eventParameter.put("goods_id", item.getValue());

        HashMap<String, Object> param = new HashMap<>();
        param.put("params", eventParameter);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_NEW_IN_PAGE_DAILY_NEW_GOODS, param);
    }
}
