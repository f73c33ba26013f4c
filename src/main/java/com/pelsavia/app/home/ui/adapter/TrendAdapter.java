/*
 * Binds trend-page goods as grid cards, sending a wholesale-goods show event on each bind and a
 * click event when the card reports a tap. Each event carries the goods ID, the card's index and a
 * page_name built from the text given to setParentGoodsId. Only the grid item type has a layout
 * and a case in convert.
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

public class TrendAdapter extends BaseMultiItemQuickAdapter<SaleProductItem, BaseViewHolder> {
    public TrendAdapter(List<SaleProductItem> data) {
        super(data);
        types.add(SaleProductItem.HOME_GRID);
        addItemType(SaleProductItem.HOME_GRID, R.layout.holder_home_product);
    }

    //布局个数
    private int itemLayoutCounts = 0;
    /**
     * Holds the text from setParentGoodsId; it is used only to build page_name as "trends&" plus
     * this value, which reads "trends&null" if the setter was never called.
     */
    private String title;

    public void setParentGoodsId(String goodsId) {
        this.title = goodsId;
    }


    //不需要填充布局
    private List<Integer> types = new ArrayList<>();

    /**
     * 商品埋点
     *
     * @param analyse     分析对象
     * @param pos         下标
     * @param goodsOutput 商品实体
     */
    private void analyse(AnalyseSPMEnums analyse, int pos, GoodsListOutput goodsOutput) {
        // goods_id, index and page_name are always sent and extraInfo only when non-empty; the
        // params map goes under the key "params", and the event type comes from the caller so show
        // and click share this code.
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsOutput.getValue());
        params.put("index", pos);
        params.put("page_name", "trends&" + title);
        if (!TextUtils.isEmpty(goodsOutput.getExtra_info())) {
            params.put("extraInfo", goodsOutput.getExtra_info());
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, analyse, map);
    }

    @Override
    public void convert(BaseViewHolder helper, SaleProductItem item) {
        final int type = item.getItemType();
        isFullSpan(type, types, helper);
        switch (type) {
            case SaleProductItem.HOME_GRID:
                if (item.getData() != null) {
                    final GoodsListOutput goodsListOutput = (GoodsListOutput) item.getData();
                    final ProductItemRelativeLayout goodsContainer = (ProductItemRelativeLayout) helper.getView(ViewIds3.rl_home_goodsContainer);
                    // itemLayoutCounts has no setter here and stays 0, so the index equals the
                    // layout position; the clamp keeps it at 0 or above.
                    int tempPosition = helper.getLayoutPosition() - itemLayoutCounts;
                    if (tempPosition < 0) {
                        tempPosition = 0;
                    }
                    // Copied into a final local so the click listener can capture it; the click
                    // event then reports the same index as this bind's show event.
                    final int finalTempPosition = tempPosition;
                    // The listener is replaced on every bind, so a recycled card reports clicks
                    // for the goods it now shows.
                    goodsContainer.setGoodsClickListener(new StringInfoCallback() {
                        @Override
                        public void callback(String extraInfo) {
                            analyse(AnalyseSPMEnums.CLICK_WHOLESALE_GOODS, finalTempPosition, goodsListOutput);
                        }
                    });
                    goodsContainer.buildGoodsInfo(GoodsListPageEnum.WHOLESALE_GOODS, tempPosition, goodsListOutput);
                    analyse(AnalyseSPMEnums.SHOW_WHOLESALE_GOODS, tempPosition, goodsListOutput);
                }
                break;
        }
    }
}
