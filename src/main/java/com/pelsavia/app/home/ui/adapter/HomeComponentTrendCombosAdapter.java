/*
 * Binds trend-combo cards by loading each item's image and sending an exposure event keyed by the
 * combo id each time a card is bound. The constructor flag chooses between the home-page event and
 * the activity-page event.
 */
package com.pelsavia.app.home.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.ComponentItemOutput;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.ViewIds3;

/**
 * 趋势套餐
 */
public class HomeComponentTrendCombosAdapter extends BaseQuickAdapter<ComponentItemOutput, BaseViewHolder> {

    private boolean isFromHome;

    /**
     * Pass true when the list sits on the home page; false routes exposures to the activity
     * trend-combos event instead.
     */
    public HomeComponentTrendCombosAdapter(boolean isFromHome) {
        super(R.layout.item_home_trend_combos_view);
        this.isFromHome = isFromHome;
    }

    @Override
    public void convert(BaseViewHolder helper, ComponentItemOutput item) {
        ImageView imageView = helper.getView(ViewIds3.home_recent_image);
        String img = item.getImage();
        //加载图片
        GlideUtils.intoRoundedLimitSize(mContext, imageView, img, imageView.getWidth(), imageView.getHeight());
        //趋势套餐曝光
        Map<String, Object> params = new HashMap<>();
        // Only the combo id is sent: no position, no page fields, and no page key argument to
        // afAnalyse.
        params.put("post_id", item.getCombosId());
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("params", params);
        AnalyseSPMEnums eventKey = AnalyseSPMEnums.SHOW_HOME_TREND_COMBOS;
        if (!isFromHome) {
            eventKey = AnalyseSPMEnums.SHOW_ACTIVITY_TREND_COMBOS;
        }
        AnalyseManager.getInstance().afAnalyse(mContext, eventKey, requestMap);
    }
}
