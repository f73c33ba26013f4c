/*
 * Shows recommended similar products as holder_home_product cells and reports a show event and a
 * click event for each. The host calls setParentGoodsId so that events carry the parent goods id
 * and, when spm is non-empty, go through the spm overload. convert builds each card through
 * ProductItemRelativeLayout and attaches a click listener that uses the same analyse path as the
 * show event. Only HOME_GRID is registered, and other item types fall through with nothing bound.
 */
package com.pelsavia.app.home.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.item.SaleProductItem;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.base.util.LogUtils;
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

import unnamed.ViewIds3;

public class RecommendSimilarAdapter extends BaseMultiItemQuickAdapter<SaleProductItem, BaseViewHolder> {

    /**
     * This offset is subtracted from the layout position to get the reported index. It stays 0
     * here, so the index equals the layout position.
     */
    private int itemLayoutCounts = 0;

    /**
     * This is the type list passed to isFullSpan, and it only ever holds HOME_GRID.
     */
    private List<Integer> types = new ArrayList<>();

    private String parentGoodsId;

    private String activityId;

    private String spm;

    private SaleProductCallback callback;

    public RecommendSimilarAdapter(List<SaleProductItem> typeList) {
        super(typeList);
        types.add(SaleProductItem.HOME_GRID);
        addItemType(SaleProductItem.HOME_GRID, R.layout.holder_home_product);
    }

    /**
     * Builds a "params" map nested inside an outer map. type, value and extraInfo are added only
     * when non-empty, so missing data shows up as an absent key rather than an empty string.
     */
    private void analyse(AnalyseSPMEnums analyseSPMEnums, int index, GoodsListOutput goods) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", goods.getValue());
        params.put("index", index);
        params.put("parent_goods_id", parentGoodsId);
        if (StringUtils.isNotEmpty(goods.getPageType())) {
            params.put("type", goods.getPageType());
        }
        if (StringUtils.isNotEmpty(goods.getPageValue())) {
            params.put("value", goods.getPageValue());
        }
        if (!TextUtils.isEmpty(goods.getExtra_info())) {
            params.put("extraInfo", goods.getExtra_info());
        }
        LogUtils.d("RecommendSimilarAdapter = " + index);
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        // A null or empty spm selects the three-argument afAnalyse call; otherwise spm is passed
        // as the fourth argument.
        if (TextUtils.isEmpty(spm)) {
            AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, map);
        } else {
            AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, map, spm);
        }
    }

    /**
     * The fields are read when each event fires. The show event and buildGoodsInfo therefore use
     * whatever was set at bind time, while clicks use the values current at click time.
     */
    public void setParentGoodsId(String parentGoodsId, String activityId, String spm) {
        this.parentGoodsId = parentGoodsId;
        this.activityId = activityId;
        this.spm = spm;
    }

    @Override
    public void convert(BaseViewHolder helper, SaleProductItem item) {
        int Type = item.getItemType();
        isFullSpan(Type, types, helper);
        switch (Type) {
            case SaleProductItem.HOME_GRID:
                // Items whose data is null are skipped, and no listener or goods info is set for
                // them.
                if (item.getData() != null) {
                    ProductItemRelativeLayout rlHomeGoodsContainer = helper.getView(ViewIds3.rl_home_goodsContainer);
                    GoodsListOutput data = (GoodsListOutput) item.getData();
                    // getLayoutPosition can return -1 while the holder is not laid out, and the
                    // clamp keeps the index non-negative. For example, position 4 minus 0 gives 4,
                    // and -1 becomes 0.
                    int tempPosition = helper.getLayoutPosition() - itemLayoutCounts;
                    if (tempPosition < 0) {
                        tempPosition = 0;
                    }
                    // The anonymous callback needs an effectively final copy, which fixes the
                    // index that was captured at bind time.
                    final int finalTempPosition = tempPosition;
                    rlHomeGoodsContainer.setGoodsClickListener(new StringInfoCallback() {
                        @Override
                        public void callback(String s) {
                            analyse(AnalyseSPMEnums.CLICK_RECOMMEND_SIMILAR_GOODS, finalTempPosition, data);
                        }
                    });
                    rlHomeGoodsContainer.buildGoodsInfo(GoodsListPageEnum.RECOMMEND_SIMILAR_GOODS, tempPosition, data, spm);
                    // This fires on every bind, so a cell that is rebound after scrolling reports
                    // its item again.
                    analyse(AnalyseSPMEnums.SHOW_RECOMMEND_SIMILAR_GOODS, tempPosition, data);
                }
                break;
            default:
                break;
        }
    }
}
