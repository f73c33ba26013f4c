/*
 * Shows a mixed list of a section title and recommended goods tiles, registering one layout per
 * item type. For a goods row, convert hands the GoodsListOutput to the tile view for rendering and
 * logs an impression event, both with the same index derived from the row position. Title rows get
 * no data bound here.
 */
package com.pelsavia.app.mine.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.item.MineItem;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.ProductItemRelativeLayout;

import java.util.HashMap;
import java.util.List;

import unnamed.ViewIds5;

public class MineAdapter extends BaseMultiItemQuickAdapter<MineItem, BaseViewHolder> {

    public MineAdapter(List<MineItem> data) {
        super(data);
        addItemType(MineItem.MINE_GOODS_TITLE, R.layout.holder_cart_title);
        addItemType(MineItem.MINE_GOODS, R.layout.holder_home_product);
    }

    @Override
    public void convert(BaseViewHolder helper, MineItem item) {
        int itemViewType = helper.getItemViewType();
        isFullSpan(itemViewType, MineItem.MINE_GOODS, helper);
        if (itemViewType == MineItem.MINE_GOODS) {
            if (item.getData() != null) {
                ProductItemRelativeLayout productItemRelativeLayout = helper.getView(ViewIds5.rl_home_goodsContainer);
                GoodsListOutput goodsOutput = (GoodsListOutput) item.getData();
                // The layout position less two is the index given to both the tile and the
                // analytics event, so position 5 is sent as 3 and only position 2 reports index 0.
                int viewPosition = helper.getLayoutPosition();

                productItemRelativeLayout.buildGoodsInfo(GoodsListPageEnum.ME_PAGE, viewPosition - 2, goodsOutput);
                analyseGoods(viewPosition - 2, goodsOutput.getValue());
            }
        }
    }

    /**
     * Sends the index and goods id nested under a "params" key. It fires on each bind, so a goods
     * row scrolled back into view is logged again.
     */
    private void analyseGoods(int position, String goodsId) {
        HashMap<String, Object> params = new HashMap();
        params.put("index", position);
        params.put("goods_id", goodsId);
        HashMap<String, Object> attributes = new HashMap();
        attributes.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.PAGE_ME_RECOM_GOODS, attributes);
    }
}
