/*
 * Binds compared products to rows with an image, title, price and an "ID:" label, and sends a
 * comparison-result show event to AnalyseManager on each bind. The add-to-cart icon passes the
 * item and its layout position to the callback set by setAddCartListener.
 */
package com.pelsavia.app.services.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.SingleCardItemsOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectGoodsCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AskShopCompareProductsAdapter extends BaseQuickAdapter<SingleCardItemsOutput, BaseViewHolder> {

    private SelectGoodsCallback<SingleCardItemsOutput> selectCallback;

    public AskShopCompareProductsAdapter(List<SingleCardItemsOutput> data) {
        super(R.layout.holder_ask_shop_compare_single_item, data);
    }

    private void analyseGoods(AnalyseSPMEnums analyseSPMEnums, String goodsId, String extraInfo) {
        Map<String, Object> params = new HashMap<>();

        params.put("goods_id", goodsId);
        params.put("extraInfo", extraInfo);

        HashMap<String, Object> properties = new HashMap<>();
        properties.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, properties);
    }

    public void setAddCartListener(SelectGoodsCallback<SingleCardItemsOutput> selectCallback) {
        this.selectCallback = selectCallback;
    }

    @Override
    public void convert(BaseViewHolder helper, SingleCardItemsOutput item) {

        // A null item returns before any view is touched, so the row keeps whatever the recycled
        // holder showed before and no event is sent.
        if (item == null) {
            return;
        }

        ImageView ivGoodsImage = helper.getView(R.id.iv_goods_image);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvSold = helper.getView(R.id.tv_sold);
        ImageView ivAddCart = helper.getView(R.id.iv_add_cart);

        GlideUtils.intoRoundedWithCropCenter(mContext, ivGoodsImage, item.getMainImageUrl());
        tvGoodsName.setText(item.getItemTitle());
        tvPrice.setText(PayUtils.getPrice(item.getItemPrice()));

        // The sold text view is reused to show the item id, for example "ID:123" for item id
        // "123".
        tvSold.setText("ID:" + item.getItemId());

        ivAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectCallback != null) {
                    // The position is read when the icon is tapped, not when the row is bound, so
                    // it stays correct after rows move.
                    selectCallback.select(item, helper.getLayoutPosition());
                }
            }
        });

        // The event is sent after the click listener is set, and it fires again each time this row
        // is rebound.
        analyseGoods(AnalyseSPMEnums.SHOW_COMPARE_RESULT_GOODS, item.getItemId(), item.getExtraInfo());
    }
}
