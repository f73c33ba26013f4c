/*
 * Binds product grid rows for a sale page; only HOME_GRID items with non-null data are bound. Each
 * row fills its ProductItemRelativeLayout under GoodsListPageEnum.SALE_PAGE and passes it the
 * current activityId. It then sends a PAGE_LIST_GOODS event tagged with that same id.
 * setActivityId must run before rows bind for the id to reach the views and events; until then
 * null is passed.
 */
package com.pelsavia.app.home.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.item.SaleProductItem;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.ProductItemRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ViewIds3;

public class NewInGridProductAdapter extends BaseMultiItemQuickAdapter<SaleProductItem, BaseViewHolder> {

    private String activityId;

    private List<Integer> types = new ArrayList<>();

    public NewInGridProductAdapter(List<SaleProductItem> list) {
        super(list);
        types.add(SaleProductItem.HOME_GRID);
        addItemType(SaleProductItem.HOME_GRID, R.layout.holder_home_product);
    }

    /**
     * Adds type, value and extraInfo only when each is non-empty, so goods with none of them
     * report just goods_id and index. The event is tagged with the activityId held at bind time.
     */
    private void analyse(int index, GoodsListOutput goods) {
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", goods.getValue());
        map.put("index", index);
        if (StringUtils.isNotEmpty(goods.getPageType())) {
            map.put("type", goods.getPageType());
        }
        if (StringUtils.isNotEmpty(goods.getPageValue())) {
            map.put("value", goods.getPageValue());
        }
        if (!TextUtils.isEmpty(goods.getExtra_info())) {
            map.put("extraInfo", goods.getExtra_info());
        }

        HashMap<String, Object> analyseMap = new HashMap<>();
        analyseMap.put("params", map);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.PAGE_LIST_GOODS, analyseMap, activityId);
    }


    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }


    @Override
    public void convert(BaseViewHolder holder, SaleProductItem saleProductItem) {
        // Rows of another type, or rows with null data, stay as the layout inflated them.
        if (saleProductItem.getItemType() == SaleProductItem.HOME_GRID && saleProductItem.getData() != null) {
            ProductItemRelativeLayout goodsLl = holder.getView(ViewIds3.rl_home_goodsContainer);
            GoodsListOutput goods = (GoodsListOutput) saleProductItem.getData();
            // getLayoutPosition returns -1 while the holder has no laid-out position; that case is
            // reported as 0 to both the view and the event.
            int index = holder.getLayoutPosition() < 0 ? 0 : holder.getLayoutPosition();
            goodsLl.setActivityId(activityId);
            goodsLl.buildGoodsInfo(GoodsListPageEnum.SALE_PAGE, index, goods);
            analyse(index, goods);
        }
    }
}
