/*
 * Two-type list for the invite page, where title rows use the cart title layout and goods rows use
 * the home product card. Only goods rows are bound here, each rendered by
 * ProductItemRelativeLayout under TEAM_BUY_PAGE with its computed index. For each goods row,
 * analyseGoods assembles the index, goods id and extra info. Title rows receive no binding in
 * convert.
 */
package com.pelsavia.app.category.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.item.InviteItem;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.widget.ProductItemRelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ViewIds;

public class InviteRecommendAdapter extends BaseMultiItemQuickAdapter<InviteItem, BaseViewHolder> {

    public InviteRecommendAdapter(List<InviteItem> data) {
        super(data);
        addItemType(InviteItem.INVITE_GOODS_TITLE, R.layout.holder_cart_title);
        addItemType(InviteItem.INVITE_GOODS, R.layout.holder_home_product);
    }

    /**
     * @param index     商品下标
     * @param goodsId   商品ID
     * @param extraInfo 商品扩展信息
     */
    private void analyseGoods(int index, String goodsId, String extraInfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("index", index);
        map.put("goods_id", goodsId);
        map.put("extraInfo", extraInfo);
        Map<String, Object> infoMap = new HashMap<>();
        infoMap.put("params", map);
    }

    @Override
    public void convert(BaseViewHolder holder, InviteItem inviteItem) {
        final int itemViewType = holder.getItemViewType();
        isFullSpan(itemViewType, InviteItem.INVITE_GOODS, holder);
        switch (itemViewType) {
            case InviteItem.INVITE_GOODS:
                if (inviteItem.getData() != null) {
                    ProductItemRelativeLayout rl_home_goodsContainer = holder.getView(ViewIds.rl_home_goodsContainer);
                    GoodsListOutput goodsOutput = (GoodsListOutput) inviteItem.getData();
                    // The index is offset by 2 from the layout position: layout position 2 gives
                    // index 0 and position 5 gives index 3. Layout positions below 2 would give
                    // negative indexes.
                    int position = holder.getLayoutPosition() - 2;
                    rl_home_goodsContainer.buildGoodsInfo(GoodsListPageEnum.TEAM_BUY_PAGE, position, goodsOutput);
                    analyseGoods(position, goodsOutput.getValue(), goodsOutput.getExtra_info());
                }
                break;
        }
    }
}
