/*
 * Binds goods items into a horizontal row layout (holder_trend_horizontal_goods), one row per
 * GoodsListOutput. Each bind checks whether the goods is already in the cart held by
 * CartGoodsInfoManager, and fills in the price, the image and the selection outline. It also
 * reports a show event tagged with the post id given at construction. Tapping the image container
 * or the outline reports a click and opens the goods. Tapping the cart area is handed to the
 * TrendClickCallback set by the host.
 */
package com.pelsavia.app.home.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.CartGoodsOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.base.util.CollectionUtils;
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

import unnamed.ViewIds3;

public class TrendHorizontalGoodsAdapter extends BaseQuickAdapter<GoodsListOutput, BaseViewHolder> {

    /**
     * Optional; while it is null, cart taps do nothing.
     */
    private TrendClickCallback trendClickCallback;

    /**
     * Sent as post_id with every analytics event this adapter reports.
     */
    private String combosId;

    public interface TrendClickCallback {
        /**
         * position is the layout position captured when the row was last bound, not one read at
         * tap time.
         */
        void onClickCart(int position, String goodsId);
    }

    public void setTrendClickCallback(TrendClickCallback trendClickCallback) {
        this.trendClickCallback = trendClickCallback;
    }

    public TrendHorizontalGoodsAdapter(List<GoodsListOutput> listData, String combosId) {
        super(R.layout.holder_trend_horizontal_goods, listData);
        this.combosId = combosId;
    }

    /**
     * Puts post_id, goods_id and extraInfo in an inner map stored under the key "params". Show
     * events and click events both send this same shape to afAnalyse.
     */
    private void analyseGoods(AnalyseSPMEnums enums, String goodsId, String extraInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", combosId);
        params.put("goods_id", goodsId);
        params.put("extraInfo", extraInfo);
        HashMap map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, enums, map);
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsListOutput goodsDataVO) {
        View rl_cart_goodsContainer = helper.getView(ViewIds3.rl_cart_goodsContainer);
        ImageView iv_cart_image = helper.getView(ViewIds3.iv_cart_image);
        LinearLayout ll_cart = helper.getView(ViewIds3.ll_cart);

        TextView tv_price = helper.getView(ViewIds3.tv_price);
        TextView tv_strokeBg = helper.getView(ViewIds3.tv_stroke_bg);
        ImageView iv_selected = helper.getView(ViewIds3.iv_selected);

        // The check icon shows only when this goods id matches a cart entry. The cart is rescanned
        // on every bind, so the icon reflects the cart as it was at the last bind.
        iv_selected.setVisibility(isContainGoods(goodsDataVO.getGoodsId()) ? View.VISIBLE : View.GONE);
        String url = goodsDataVO.getImgUrl();
        tv_price.setText(PayUtils.getPrice(goodsDataVO.getPrice()));
        GlideUtils.intoRoundedWithCropCenter(mContext, iv_cart_image, url);
        // isSelect drives the outline on its own, whatever the cart holds.
        tv_strokeBg.setVisibility(goodsDataVO.isSelect() ? View.VISIBLE : View.GONE);
        // Runs on every bind, so a row that scrolls off and back reports the show event again.
        analyseGoods(AnalyseSPMEnums.SHOW_POST_LIST_LIKE_GOODS, goodsDataVO.getGoodsId(), goodsDataVO.getExtra_info());
        // Captured once here and used by the cart listener below.
        final int layoutPosition = helper.getLayoutPosition();
        rl_cart_goodsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyseGoods(AnalyseSPMEnums.CLICK_POST_LIST_LIKE_GOODS, goodsDataVO.getGoodsId(), goodsDataVO.getExtra_info());
                final String routeUrl = goodsDataVO.getRouteUrl();
                // A null or empty route URL falls back to the goods page through GoodsSkipManager
                // with page type TC_GOODS. Otherwise the route URL alone decides where the tap
                // goes.
                if (TextUtils.isEmpty(routeUrl)) {
                    GoodsSkipManager.skip(GoodsListPageEnum.TC_GOODS, null, "1",
                            goodsDataVO.getGoodsId(), goodsDataVO.getExtra_info());
                } else {
                    SkipRouteUtils.skipRoute(routeUrl);
                }
            }
        });

        // Sends the same event and takes the same route as the container tap, so both views behave
        // alike.
        tv_strokeBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyseGoods(AnalyseSPMEnums.CLICK_POST_LIST_LIKE_GOODS, goodsDataVO.getGoodsId(), goodsDataVO.getExtra_info());

                final String routeUrl = goodsDataVO.getRouteUrl();
                if (TextUtils.isEmpty(routeUrl)) {
                    GoodsSkipManager.skip(GoodsListPageEnum.TC_GOODS, null, "1",
                            goodsDataVO.getGoodsId(), goodsDataVO.getExtra_info());
                } else {
                    SkipRouteUtils.skipRoute(routeUrl);
                }
            }
        });

        ll_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (trendClickCallback != null) {
                    trendClickCallback.onClickCart(layoutPosition, goodsDataVO.getGoodsId());
                }
            }
        });
    }

    /**
     * Scans the cart list in order. It returns false on an empty list, and true at the first entry
     * whose goods id matches under TextUtils.equals, which also counts two nulls as equal.
     */
    private boolean isContainGoods(String goodsId) {
        List<CartGoodsOutput> cartGoodsInfoList = CartGoodsInfoManager.getInstance().getCartGoodsList();
        if (CollectionUtils.isEmpty(cartGoodsInfoList)) {
            return false;
        }
        for (CartGoodsOutput cartGoodsOutput : cartGoodsInfoList) {
            String cartGoodsId = cartGoodsOutput.getGoodsId();
            if (TextUtils.equals(goodsId, cartGoodsId)) {
                return true;
            }
        }
        return false;
    }
}
