/*
 * Shows a grid of products for the new-in page, and binds only SaleProductItem.HOME_GRID rows.
 * Each such row fills a ProductItemRelativeLayout with its goods data and sends a
 * SHOW_NEW_IN_PAGE_GOODS event. The loading flag lives here and is read through the overridden
 * isLoading.
 */
package com.pelsavia.app.home.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.item.SaleProductItem;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.ProductItemRelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ViewIds3;

public class NewInAdapter extends BaseMultiItemQuickAdapter<SaleProductItem, BaseViewHolder> {
    /**
     * Set only by callers through setLoading; nothing in this adapter changes it.
     */
    private boolean isLoading = false;

    @Override
    public boolean isLoading() {
        // Returns this local flag instead of the base class's own state.
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public NewInAdapter(List<SaleProductItem> list) {
        super(list);
        addItemType(SaleProductItem.HOME_GRID, R.layout.holder_home_product);
    }

    /**
     * Drops the event when goods is null. extraInfo is added only when non-empty, so events for
     * goods without it carry just index and goods_id.
     */
    private void analyseGoods(AnalyseSPMEnums analyseSPMEnums, int index, GoodsListOutput goodsListOutput) {
        if (goodsListOutput == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("index", index);
        map.put("goods_id", goodsListOutput.getValue());
        if (!TextUtils.isEmpty(goodsListOutput.getExtra_info())) {
            map.put("extraInfo", goodsListOutput.getExtra_info());
        }

        HashMap<String, Object> analyseMap = new HashMap<>();
        analyseMap.put("params", map);
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, analyseMap);
    }


    @Override
    public void convert(BaseViewHolder holder, SaleProductItem saleProductItem) {
        switch (saleProductItem.getItemType()) {
            case SaleProductItem.HOME_GRID:
                ProductItemRelativeLayout goodsLl = holder.getView(ViewIds3.rl_home_goodsContainer);
                GoodsListOutput goods = (GoodsListOutput) saleProductItem.getData();
                // The same position feeds both the view build and the event, so both report one
                // index.
                int index=holder.getLayoutPosition();
                goodsLl.buildGoodsInfo(GoodsListPageEnum.HOME_NEW_IN_VIEW_PAGE,index,goods);
                analyseGoods(AnalyseSPMEnums.SHOW_NEW_IN_PAGE_GOODS,holder.getLayoutPosition(),goods);
                break;
            // Any other item type is left unbound.
            default:
                return;
        }

    }
}
