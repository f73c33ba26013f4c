/*
 * Supplies image tiles to a flow layout of discounted goods. For each position it inflates a tile
 * and loads that goods' image URL into it through GlideUtils.
 */
package com.pelsavia.app.cart.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.pelsavia.app.R;
import com.pelsavia.app.api.output.DiscountGoodsOutput;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.tag.FlowLayout;
import com.pelsavia.app.services.widget.tag.TagAdapter;

import java.util.List;

import unnamed.ViewResourceIds;

/**
 * 打折商品图片Adapter
 */

public class DiscountGoodsImageAdapter extends TagAdapter<DiscountGoodsOutput> {

    /**
     * Context kept for inflating tiles and loading images in getView.
     */
    private Context context;

    public DiscountGoodsImageAdapter(Context context, List<DiscountGoodsOutput> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, DiscountGoodsOutput discountGoodsOutput) {
        // The tile is inflated against the parent with attachToRoot false. Layout params therefore
        // come from the flow layout, which adds the returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_discount_goods_image, parent,false);
        ImageView imageView = view.findViewById(ViewResourceIds.iv_goods_image);
        GlideUtils.intoNormal(context, imageView, discountGoodsOutput.getImgUrl());
        return view;
    }
}
