/*
 * Shows the find-similar goods grid for a goods-detail page and reports exposure and click
 * analytics for each card. Only HOME_GRID items are registered and bound. convert computes each
 * card's index and hands the goods to ProductItemRelativeLayout to render. It then sends a SHOW
 * event on every bind and wires a CLICK event into the card's click callback. setParentGoodsId and
 * setSortValue supply the context that analyse and the card rendering read, so they need to be set
 * before items bind.
 */
package com.pelsavia.app.category.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.item.SaleProductItem;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.callback.SaleProductCallback;
import com.pelsavia.app.services.callback.StringInfoCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.ProductItemRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ViewIds;

public class GDFindSimilarAdapter extends BaseMultiItemQuickAdapter<SaleProductItem, BaseViewHolder> {

    private String parentGoodsId;
    private String activityId;
    private String sortValue;
    private String spm;
    /**
     * 对应此模块item占用总列表数量
     */
    private int itemLayoutCounts = 0;

    /**
     * Item types passed to isFullSpan; the constructor adds only HOME_GRID.
     */
    private List<Integer> types = new ArrayList<>();

    private SaleProductCallback callback;

    public GDFindSimilarAdapter(List<SaleProductItem> data) {
        super(data);
        types.add(SaleProductItem.HOME_GRID);
        addItemType(SaleProductItem.HOME_GRID, R.layout.holder_home_product);
    }

    /**
     * Event params are goods_id (from getValue), index and parent_goods_id, which may be null.
     * type, value, extraInfo and sort_value are added only when non-empty. Everything is wrapped
     * under "params" and sent with the given SPM.
     */
    private void analyse(AnalyseSPMEnums spmEnums, int position, GoodsListOutput goodsOutput) {
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", goodsOutput.getValue());
        map.put("index", position);
        map.put("parent_goods_id", parentGoodsId);
        if (StringUtils.isNotEmpty(goodsOutput.getPageType())) {
            map.put("type", goodsOutput.getPageType());
        }
        if (StringUtils.isNotEmpty(goodsOutput.getPageValue())) {
            map.put("value", goodsOutput.getPageValue());
        }
        if (!TextUtils.isEmpty(goodsOutput.getExtra_info())) {
            map.put("extraInfo", goodsOutput.getExtra_info());//扩展信息
        }
        if (!TextUtils.isEmpty(sortValue)) {
            map.put("sort_value", sortValue);
        }
        Map<String, Object> infoMap = new HashMap<>();
        infoMap.put("params", map);
        AnalyseManager.getInstance().afAnalyse(mContext, spmEnums, infoMap);
    }

    /**
     * activityId is only stored, while spm is passed on to each card's buildGoodsInfo.
     */
    public void setParentGoodsId(String parentGoodsId, String activityId, String spm) {
        this.parentGoodsId = parentGoodsId;
        this.activityId = activityId;
        this.spm = spm;
    }

    public void setSortValue(String sortValue) {
        this.sortValue = sortValue;
    }

    @Override
    public void convert(BaseViewHolder holder, final SaleProductItem saleProductItem) {
        final int itemViewType = saleProductItem.getItemType();
        isFullSpan(itemViewType, types, holder);
        if (itemViewType == SaleProductItem.HOME_GRID) {
            // Items without data render nothing and send no event.
            if (saleProductItem.getData() != null) {
                ProductItemRelativeLayout rl_home_goodsContainer = holder.getView(ViewIds.rl_home_goodsContainer);
                final GoodsListOutput goodsListOutput = (GoodsListOutput) saleProductItem.getData();
                final int tempPosition;
                // Index within this module is the layout position minus itemLayoutCounts, clamped
                // at 0. That count starts at 0 and nothing in this class changes it, so layout
                // position 5 gives index 5.
                int position = holder.getLayoutPosition() - itemLayoutCounts;
                if (position < 0) position = 0;
                // Final copy so the anonymous click callback can capture the index.
                tempPosition = position;
                rl_home_goodsContainer.setGoodsClickListener(new StringInfoCallback() {
                    @Override
                    public void callback(String data) {
                        analyse(AnalyseSPMEnums.CLICK_PAGE_FIND_SIMILAR_GOODS, tempPosition, goodsListOutput);
                    }
                });
                rl_home_goodsContainer.buildGoodsInfo(GoodsListPageEnum.RECOMMEND_SIMILAR_GOODS, position, goodsListOutput, spm);
                // Sent on every bind, so a card that scrolls off and back is reported again.
                analyse(AnalyseSPMEnums.SHOW_PAGE_FIND_SIMILAR_GOODS, position, goodsListOutput);
            }

        }
    }
}
