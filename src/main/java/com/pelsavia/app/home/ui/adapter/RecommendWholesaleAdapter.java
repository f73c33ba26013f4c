/*
 * Shows wholesale products as holder_home_product cells and builds each card through
 * ProductItemRelativeLayout. Each bind reports a show event, and the card's listener reports a
 * click event. Both events go through analyse, which tags them with a page_name built from the
 * title stored by setTitle. Only HOME_GRID items are registered and bound.
 */
package com.pelsavia.app.home.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.item.SaleProductItem;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.services.callback.StringInfoCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.ProductItemRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ViewIds3;

public class RecommendWholesaleAdapter extends BaseMultiItemQuickAdapter<SaleProductItem, BaseViewHolder> {
    /**
     * This offset is subtracted from the layout position, and it stays 0, so the reported index
     * equals the layout position.
     */
    private int itemLayoutCounts = 0;

    private List<Integer> types = new ArrayList<>();

    private String title;

    public RecommendWholesaleAdapter(List<SaleProductItem> typeList) {
        super(typeList);
        types.add(SaleProductItem.HOME_GRID);
        addItemType(SaleProductItem.HOME_GRID, R.layout.holder_home_product);
    }

    private void analyse(AnalyseSPMEnums analyseSPMEnums, int index, GoodsListOutput goods) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", goods.getValue());
        params.put("index", index);
        // The title is read when the event fires. If setTitle was never called, string
        // concatenation makes page_name "wholesale&null".
        params.put("page_name", "wholesale&" + title);
        if (!TextUtils.isEmpty(goods.getExtra_info())) {
            params.put("extraInfo", goods.getExtra_info());
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        // No spm is involved here, so events always go through the three-argument call.
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, map);
    }

    /**
     * Stores the title used in page_name.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void convert(BaseViewHolder helper, SaleProductItem item) {
        int Type = item.getItemType();
        isFullSpan(Type, types, helper);
        switch (Type) {
            case SaleProductItem.HOME_GRID:
                if (item.getData() != null) {
                    ProductItemRelativeLayout rlHomeGoodsContainer = helper.getView(ViewIds3.rl_home_goodsContainer);
                    GoodsListOutput data = (GoodsListOutput) item.getData();
                    // The clamp covers a layout position of -1 for an unattached holder. Position
                    // 2 gives index 2, and -1 gives 0.
                    int tempPosition = helper.getLayoutPosition() - itemLayoutCounts;
                    if (tempPosition < 0) {
                        tempPosition = 0;
                    }
                    // This is an effectively final copy for the anonymous callback, capturing the
                    // index at bind time.
                    final int finalTempPosition = tempPosition;
                    rlHomeGoodsContainer.setGoodsClickListener(new StringInfoCallback() {
                        @Override
                        public void callback(String s) {
                            analyse(AnalyseSPMEnums.CLICK_WHOLESALE_GOODS, finalTempPosition, data);
                        }
                    });
                    // Unlike the similar-goods adapter, buildGoodsInfo is called here without an
                    // spm argument.
                    rlHomeGoodsContainer.buildGoodsInfo(GoodsListPageEnum.WHOLESALE_GOODS, tempPosition, data);
                    // This fires on every bind, so a rebound cell reports its item again.
                    analyse(AnalyseSPMEnums.SHOW_WHOLESALE_GOODS, tempPosition, data);
                }
                break;
            default:
                break;
        }
    }
}
