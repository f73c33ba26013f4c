/*
 * Binds the goods rows of a post-detail dialog. Each row shows the image, name, bold price and
 * favorite state, plus a selected mark when the goods id already appears in the cart list held by
 * CartGoodsInfoManager. The add-to-cart icon and the favorite icon pass the item to two optional
 * SelectCallbacks set by the host. A tap on the row first logs a click event tagged with the post
 * id given to the constructor. It then opens the item's route URL or, when that is empty, the
 * goods page through GoodsSkipManager. The cart mark is worked out only while a row binds, so it
 * shows cart changes only after rows are rebound.
 */
package com.pelsavia.app.services.ui.adapter;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.CartGoodsOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.CartGoodsInfoManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostDetailDialogGoodsAdapter extends BaseQuickAdapter<GoodsListOutput, BaseViewHolder> {

    /**
     * Optional; while null, taps on the add-to-cart icon do nothing.
     */
    private SelectCallback<GoodsListOutput> selectNumberListener;

    /**
     * Optional; the favorite icon still flips its own selected state when this is null.
     */
    private SelectCallback<GoodsListOutput> selectFavoriteCallback;

    /**
     * Post id sent as post_id with every row-click analytics event; it is fixed at construction
     * and has no setter.
     */
    private String combosId;

    public PostDetailDialogGoodsAdapter(String combosId) {
        super(R.layout.holder_post_detail_dialog_goods);
        this.combosId = combosId;
    }

    public void setSelectFavoriteCallback(SelectCallback<GoodsListOutput> selectFavoriteCallback) {
        this.selectFavoriteCallback = selectFavoriteCallback;
    }

    public void setSelectListener(SelectCallback<GoodsListOutput> selectNumberListener) {
        this.selectNumberListener = selectNumberListener;
    }

    @Override
    public void convert(BaseViewHolder helper, final GoodsListOutput item) {
        ImageView ivGoodsImage = helper.getView(R.id.iv_goods_image);
        final ImageView ivAddCart = helper.getView(R.id.iv_add_cart);
        final ImageView ivSelected = helper.getView(R.id.iv_selected);
        ImageView ivFavorite = helper.getView(R.id.favorite_icon);
        ivFavorite.setSelected(item.isWishGoods());

        // Rescans the cart list on each bind; with no cart goods the mark is hidden.
        ivSelected.setVisibility(isContainGoods(item.getGoodsId()) ? View.VISIBLE : View.GONE);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvPrice = helper.getView(R.id.tv_price);
        tvGoodsName.setText(item.getGoodsName());
        GlideUtils.intoRoundedWithCropCenter(mContext, ivGoodsImage, item.getImgUrl());
        tvPrice.setText(PayUtils.getPrice(item.getPrice()));

        //添加粗体效果
        TextPaint paint = tvPrice.getPaint();
        // Stroking the glyph outlines as well as filling them, with a width of 1, thickens the
        // price text without changing the typeface.
        paint.setStrokeWidth(1f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        ivAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectNumberListener != null) {
                    selectNumberListener.select(item);
                }
            }
        });

        ivFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon flips before the callback runs, so the change shows at once;
                // item.isWishGoods() is not changed here, so a rebind shows whatever the item
                // holds after the callback.
                ivFavorite.setSelected(!ivFavorite.isSelected());
                if (selectFavoriteCallback != null) {
                    selectFavoriteCallback.select(item);
                }
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String routeUrl = item.getRouteUrl();

                // Logged before navigating, on both routes below.
                analyse(AnalyseSPMEnums.CLICK_POST_GOODS,item.getGoodsId(),item.getExtra_info());

                // A null or empty route URL falls back to the default goods page, opened with the
                // goods id and extra info.
                if (TextUtils.isEmpty(routeUrl)) {

                    GoodsSkipManager.skip(GoodsListPageEnum.PD_GOODS, null, "1", item.getGoodsId(), item.getExtra_info());

                } else {
                    SkipRouteUtils.skipRoute(routeUrl);
                }
            }
        });
    }

    /**
     * Nests goods_id and post_id in an inner map stored under the "params" key, the shape sent to
     * afAnalyse throughout these adapters.
     */
    private void analyse(AnalyseSPMEnums enums, String goodsId, String extraInfo) {
        Map<String,Object> params= new HashMap<>();
        params.put("goods_id",goodsId);
        params.put("post_id",combosId);

        Map<String,Object> map = new HashMap<>();
        map.put("params",params);

        AnalyseManager.getInstance().afAnalyse(mContext,enums,map);
    }

    /**
     * Linear scan comparing goods ids with TextUtils.equals, which also treats two nulls as equal;
     * returns false when CollectionUtils reports the cart list empty.
     */
    private boolean isContainGoods(String goodsId) {
        List<CartGoodsOutput> list = CartGoodsInfoManager.getInstance().getCartGoodsList();
        if (CollectionUtils.isEmpty(list))
            return false;

        for (CartGoodsOutput output : list) {
            if (TextUtils.equals(goodsId, output.getGoodsId())){
                return true;
            }
        }
        return false;
    }

}
