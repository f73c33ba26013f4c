/*
 * Binds each goods entry into item_zoomies_venue_goods, loading its image URL as a rounded,
 * centre-cropped picture and showing its price as text.
 */
package com.pelsavia.app.services.ui.adapter.zoomies;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

public class ZoomiesVenueGoodsAdapter extends BaseQuickAdapter<GoodsListOutput, BaseViewHolder> {

    public ZoomiesVenueGoodsAdapter() {
        super(R.layout.item_zoomies_venue_goods);
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsListOutput item) {
        ImageView ivImage = helper.getView(R.id.iv_goods_image);
        TextView tvProductPrice = helper.getView(R.id.tv_product_price);

        String image = item.getImgUrl();
        GlideUtils.intoRoundedWithCropCenter(mContext, ivImage, image);

        // The raw price is passed through unchanged; its display form depends entirely on
        // PayUtils.getPrice.
        tvProductPrice.setText(PayUtils.getPrice(item.getPrice()));
    }
}
