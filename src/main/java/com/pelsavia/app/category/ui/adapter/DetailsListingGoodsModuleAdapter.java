/*
 * Binds listing goods cards on the goods-detail page, each with an image rounded to 4dp corners,
 * the shop name and a formatted price, and can send an exposure event per bound card. Reporting is
 * off until setHasReported(true). After that, every convert call reports that card's goods id
 * together with the parent goods id given to the constructor, including rebinds when a card
 * scrolls back into view.
 */
package com.pelsavia.app.category.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ViewIds;

public class DetailsListingGoodsModuleAdapter extends BaseQuickAdapter<GoodsListOutput, BaseViewHolder> {
    /**
     * Goods id of the detail page hosting this list; it is added to events only when non-empty.
     */
    private String parentGoodsId;
    private boolean hasReported;

    public DetailsListingGoodsModuleAdapter(List<GoodsListOutput> mData, String parentGoodsId) {
        super(R.layout.holder_listing_single_product, mData);
        this.parentGoodsId = parentGoodsId;
    }

    /**
     * Builds the event params: goods_id always, parent_goods_id and extraInfo only when non-empty,
     * and gdVersion fixed at 2. All of them are nested under a single "params" key and sent as
     * SHOW_GD_LISTING_GOODS.
     */
    private void analyseGoods(String goodsId, String extraInfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", goodsId);
        if (!TextUtils.isEmpty(parentGoodsId)) {
            map.put("parent_goods_id", parentGoodsId);
        }
        if (!TextUtils.isEmpty(extraInfo)) {
            map.put("extraInfo", extraInfo);//扩展信息
        }
        map.put("gdVersion", 2);
        Map<String, Object> infoMap = new HashMap<>();
        infoMap.put("params", map);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_GD_LISTING_GOODS, infoMap);
    }

    /**
     * Affects only later binds; cards that are already bound are not reported retroactively.
     */
    public void setHasReported(boolean hasReported) {
        this.hasReported = hasReported;
    }

    @Override
    public void convert(BaseViewHolder holder, GoodsListOutput model) {
        ImageView iv_goods_image = holder.getView(ViewIds.iv_goods_image);
        TextView tv_sold_store = holder.getView(ViewIds.tv_sold_store);
        TextView tv_sold_price = holder.getView(ViewIds.tv_sold_price);
        GlideUtils.intoFitWithRadius(mContext, iv_goods_image, model.getImgUrl(), SizeUtils.dp2px(4));
        tv_sold_store.setText(model.getShopName());
        tv_sold_price.setText(PayUtils.getPrice(model.getPrice()));
        if (hasReported) {
            LogUtils.d("report Similar goods position = " + holder.getLayoutPosition());
            analyseGoods(model.getGoodsId(), model.getExtra_info());
        }
    }
}
