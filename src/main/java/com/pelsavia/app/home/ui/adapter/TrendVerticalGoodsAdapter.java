/*
 * Renders goods cards for a post, sizing each card from the list length, marking cards whose goods
 * are already in the cart, and reporting show and click analytics. Every bind reads the shared
 * cart list from CartGoodsInfoManager, loads the image and formatted price, and logs a
 * SHOW_POST_GOODS event, so the event repeats each time a card is rebound. Tapping the card logs a
 * click and then navigates. Tapping the cart icon hands the bound position, goods id and sku id to
 * the callback set through setTrendClickCallback. The combosId given to the constructor is sent as
 * post_id with every analytics event.
 */
package com.pelsavia.app.home.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.CartGoodsOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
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

import unnamed.ViewIds;

public class TrendVerticalGoodsAdapter extends BaseQuickAdapter<GoodsListOutput, BaseViewHolder> {

    /**
     * Sent as "post_id" in every analytics payload built by analyse.
     */
    private String combosId;
    /**
     * Optional; while it is null, taps on the cart icon do nothing.
     */
    private TrendClickCallback trendClickCallback;

    public TrendVerticalGoodsAdapter(String combosId) {
        super(R.layout.holder_post_detail_goods_item);

        this.combosId = combosId;
    }

    public void setTrendClickCallback(TrendClickCallback trendClickCallback) {
        this.trendClickCallback = trendClickCallback;
    }

    @Override
    public void convert(BaseViewHolder helper, final GoodsListOutput goodsDataVO) {
        LinearLayout ll_goods = helper.getView(ViewIds.ll_goods_bg);
        ViewGroup.LayoutParams layoutParams = ll_goods.getLayoutParams();
        // Height is fixed at 50dp. The width depends on the list size at bind time, so cards bound
        // earlier keep their old width until they are rebound.
        layoutParams.height = SizeUtils.dp2px(50);
        // Example at 1080px width and density 3: one item gives 1080 - 54 = 1026px; otherwise
        // (1080 - 63) / 2 = 508px, because integer division drops the half pixel.
        if (getData().size() == 1) {
            layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18);
        } else {
            layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(21)) / 2;
        }
        ll_goods.setLayoutParams(layoutParams);

        final ImageView ivProducts = helper.getView(ViewIds.iv_product);
        final ImageView ivAddCart = helper.getView(ViewIds.iv_add_cart);
        TextView tvProductName = helper.getView(ViewIds.tv_product_name);
        TextView tvPrice = helper.getView(ViewIds.tv_price);

        //是否显示选择框
        ImageView iv_selected = helper.getView(ViewIds.iv_selected);
        // Does a linear scan of the cart list on every bind, so the mark follows the cart state at
        // the moment of binding.
        boolean isSelected = isContainGoods(goodsDataVO.getGoodsId());
        iv_selected.setVisibility(isSelected ? View.VISIBLE : View.GONE);

        tvProductName.setText(goodsDataVO.getGoodsName());
        String backImgUrl = goodsDataVO.getImgUrl();
        tvPrice.setText(PayUtils.getPrice(goodsDataVO.getPrice()));

        GlideUtils.intoRoundedWithCropCenter(mContext, ivProducts, backImgUrl);

        //spm
        analyse(AnalyseSPMEnums.SHOW_POST_GOODS, goodsDataVO.getGoodsId(), goodsDataVO.getExtra_info());
        // Captured at bind time; the cart callback receives this value even if items move later
        // without a rebind.
        final int layoutPosition = helper.getLayoutPosition();
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String routeUrl = goodsDataVO.getRouteUrl();

                //spm
                analyse(AnalyseSPMEnums.CLICK_POST_GOODS, goodsDataVO.getGoodsId(), goodsDataVO.getExtra_info());

                // A null or empty routeUrl falls back to the product-detail skip with page enum
                // PD_GOODS; any other value is handed unchanged to the route dispatcher.
                if (TextUtils.isEmpty(routeUrl)) {
                    GoodsSkipManager.skip(GoodsListPageEnum.PD_GOODS, null, "1", goodsDataVO.getGoodsId(), goodsDataVO.getExtra_info());
                } else {
                    SkipRouteUtils.skipRoute(routeUrl);
                }
            }
        });

        ivAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trendClickCallback != null) {
                    trendClickCallback.onClickCart(layoutPosition, goodsDataVO.getGoodsId(), goodsDataVO.getSkuId());
                }
            }
        });
    }

    /**
     * Builds the nested payload {"params": {"goods_id": goodsId, "post_id": combosId}} and passes
     * it with the event type to the shared AnalyseManager.
     */
    private void analyse(AnalyseSPMEnums analyseSPMEnums, String goodsId, String extra_info) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goods_id", goodsId);
        map.put("post_id", combosId);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("params", map);
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, params);
    }

    /**
     * Returns false when CollectionUtils reports the cart list empty. TextUtils.equals counts two
     * nulls as equal, so a null goodsId matches a cart entry whose id is also null.
     */
    private boolean isContainGoods(String goodsId) {
        boolean isContain = false;
        List<CartGoodsOutput> goodsList = CartGoodsInfoManager.getInstance().getCartGoodsList();
        if (CollectionUtils.isEmpty(goodsList)) return isContain;
        for (CartGoodsOutput goods : goodsList) {
            if (TextUtils.equals(goodsId, goods.getGoodsId())) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    /**
     * Implemented by the host to act on a cart-icon tap, given the adapter position captured at
     * bind and the goods and sku ids.
     */
    public interface TrendClickCallback {
        void onClickCart(int position, String id, long skuId);
    }
}
