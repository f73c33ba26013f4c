/*
 * Binds recently viewed goods into small cards with a rounded image and a price, and sends a
 * recently-viewed exposure event every time a card is bound. The component object given to the
 * constructor supplies page and position fields for the event. It may be null; in that case those
 * fields are left out and the page key falls back to "0".
 */
package com.pelsavia.app.home.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.HomeComponentOutput;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.ViewIds3;

/**
 * 历史浏览商品
 */
public class HomeComponentHistoryAdapter extends BaseQuickAdapter<GoodsListOutput, BaseViewHolder> {

    /**
     * Optional, kept for the adapter's life and read on every bind, only to build analytics
     * params.
     */
    private HomeComponentOutput homeComponentOutput;

    public HomeComponentHistoryAdapter(HomeComponentOutput homeComponentOutput) {
        // No initial data list is passed, so items must be supplied later through the base
        // adapter.
        super(R.layout.item_home_recently_view);
        this.homeComponentOutput = homeComponentOutput;
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsListOutput item) {
        ImageView imageView = helper.getView(ViewIds3.home_recent_image);
        TextView price = helper.getView(ViewIds3.tv_product_price);
        String img = item.getImgUrl();
        //加载图片
        GlideUtils.intoRoundedLimitSize(mContext, imageView, img, imageView.getWidth(), imageView.getHeight());
        price.setText(PayUtils.getPrice(item.getPrice()));
        //最近浏览商品曝光
        Map<String, Object> params = new HashMap<>();
        params.put("com_pos", helper.getLayoutPosition());
        params.put("goods_id", item.getGoodsId());
        // Page fields are added only when the component exists, so the params may hold just
        // com_pos, goods_id and extraInfo.
        if (homeComponentOutput != null) {
            params.put("page_id", homeComponentOutput.getPageId());
            params.put("page_index", homeComponentOutput.getPageIndex());
            params.put("index", homeComponentOutput.getIndex());
        }
        params.put("extraInfo", item.getExtra_info());
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("params", params);
        // With no component the page key becomes "0"; with page id 12 it becomes "12".
        int pageId = 0;
        if (homeComponentOutput != null) {
            pageId = homeComponentOutput.getPageId();
        }
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_RECENTLY_VIEW_GOODS, requestMap, String.valueOf(pageId));
    }
}
