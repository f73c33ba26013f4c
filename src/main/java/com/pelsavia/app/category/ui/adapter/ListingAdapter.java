/*
 * Binds each product in a listing to a row showing its image, shop name and formatted price, and
 * sends a listing-goods show event for that product. Both happen inside convert, so the event is
 * sent whenever a row is bound, including when a row scrolls back into view.
 */
package com.pelsavia.app.category.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ViewIds;

public class ListingAdapter extends BaseQuickAdapter<GoodsListOutput, BaseViewHolder> {

    public ListingAdapter(List<GoodsListOutput> data) {
        super(R.layout.holder_listing_single_product, data);
    }


    /**
     * Wraps goods_id and extra_info in an inner map under the "params" key, which is the shape the
     * other adapters here also pass to afAnalyse. extra_info is put in even when it is empty.
     */
    private void analyse(GoodsListOutput item) {
        Map<String, Object> fieldsMap = new HashMap<>();
        fieldsMap.put("goods_id", item.getGoodsId());
        fieldsMap.put("extraInfo", item.getExtra_info());

        HashMap<String, Object> map = new HashMap<>();
        map.put("params", fieldsMap);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_GD_LISTING_GOODS, map);
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsListOutput item) {
        ImageView ivGoodsImage = helper.getView(ViewIds.iv_goods_image);
        TextView tvSoldStore = helper.getView(ViewIds.tv_sold_store);
        TextView tvSoldPrice = helper.getView(ViewIds.tv_sold_price);

        // The last argument is 4dp converted to pixels by SizeUtils, so the value scales with
        // screen density.
        GlideUtils.intoCommonActivity(mContext, ivGoodsImage,
                item.getImgUrl(),
                SizeUtils.dp2px(4));
        tvSoldStore.setText(item.getShopName());
        // PayUtils.getPrice turns the raw price into the display string.
        tvSoldPrice.setText(PayUtils.getPrice(item.getPrice()));
        analyse(item);
    }
}
