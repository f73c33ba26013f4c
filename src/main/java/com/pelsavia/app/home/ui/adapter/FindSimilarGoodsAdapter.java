/*
 * Binds each GoodsListOutput in a find-similar list to a ProductItemRelativeLayout and logs an
 * impression event for it. convert passes the row's layout position and the item to the widget,
 * then analyseGoods puts the index, goods id and optional extra info into a nested "params" map
 * and sends it through AnalyseManager.
 */
package com.pelsavia.app.home.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.ProductItemRelativeLayout;

import java.util.HashMap;

import unnamed.ViewIds3;

public class FindSimilarGoodsAdapter extends BaseQuickAdapter<GoodsListOutput, BaseViewHolder> {

    public FindSimilarGoodsAdapter() {
        super(R.layout.holder_find_similar);
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsListOutput item) {
        ProductItemRelativeLayout rl_home_goodsContainer = helper.getView(ViewIds3.rl_home_goodsContainer);
        // The same layout position is both the widget's position and the reported index, so the
        // card and its event agree for each row.
        int position = helper.getLayoutPosition();
        rl_home_goodsContainer.buildGoodsInfo(GoodsListPageEnum.FIND_SIMILAR_ACTIVITY, position, item);
        // Runs on every bind, so a row that scrolls off and back on is reported again.
        analyseGoods(AnalyseSPMEnums.SHOW_FIND_SIMILAR_GOODS, position, item.getGoodsId(), item.getExtra_info());
    }


    private void analyseGoods(AnalyseSPMEnums spmEnums, int position, String productId,String extraInfo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("index", position);
        params.put("goods_id", productId);
        // extraInfo is added only when StringUtils.isNotEmpty accepts it; otherwise the key is
        // left out of the map.
        if (StringUtils.isNotEmpty(extraInfo)){
            params.put("extraInfo",extraInfo);
        }
        // The fields sit under a single "params" key of an outer map, and that outer map is what
        // afAnalyse receives.
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, spmEnums, objectHashMap);
    }
}
