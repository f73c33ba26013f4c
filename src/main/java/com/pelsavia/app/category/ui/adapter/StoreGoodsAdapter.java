/*
 * Binds a store's row of recommended goods, where each cell is either a goods card or a trailing
 * "more" cell, and reports analytics for them. The constructor maps each item type to a layout and
 * stores the shop's id, name and position. convert fills each cell and attaches its click handler.
 * analyse sends shop-level events through afAnalyse, and the two JSON helpers send product view
 * and click events through thinkingAnalyse. Every event carries this store's position and id, so
 * one adapter instance serves exactly one store.
 */
package com.pelsavia.app.category.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.item.StoreGoodsItem;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import unnamed.ViewIds;

public class StoreGoodsAdapter extends BaseMultiItemQuickAdapter<StoreGoodsItem, BaseViewHolder> {
    private String shopName;
    private long shopId;
    /**
     * Position of this store in the enclosing list; it is sent as shop_index on every analyse
     * event, while the goods position inside the store goes in index.
     */
    private int storePosition;

    /**
     * Registers the two item types, each with its own layout, so BaseMultiItemQuickAdapter picks
     * the layout from item.getItemType(). shopId and shopName are kept for the "more" navigation
     * and for analytics.
     */
    public StoreGoodsAdapter(List<StoreGoodsItem> data, int storePosition,long shopId,String shopName) {
        super(data);
        this.storePosition = storePosition;
        this.shopId = shopId;
        this.shopName = shopName;
        addItemType(StoreGoodsItem.STORE_GOODS, R.layout.holder_store_goods);
        addItemType(StoreGoodsItem.STORE_MORE, R.layout.holder_store_goods_more);
    }

    /**
     * Runs on every bind, so the exposure events below fire again each time a cell is rebound, for
     * example when it scrolls back into view.
     */
    @Override
    public void convert(BaseViewHolder holder, StoreGoodsItem item) {
        switch (item.getItemType()) {
            case StoreGoodsItem.STORE_GOODS:
                if (item.getData() == null) return;
                // Goods cells are bound only when the payload is a GoodsListOutput; for any other
                // payload the cell gets no data and no click handler here.
                if (item.getData() instanceof GoodsListOutput) {
                    ImageView goodsImg = holder.getView(ViewIds.iv_store_goodsImg);
                    TextView goodsDiscount = holder.getView(ViewIds.tv_store_goodsDiscount);
                    TextView goodsPrice = holder.getView(ViewIds.tv_store_goodsPrice);
                    GoodsListOutput goods = (GoodsListOutput) item.getData();
                    String img = goods.getImgUrl();
                    BigDecimal price = goods.getPrice();
                    String discountLabel = goods.getDiscountLabel();
                    String goodsId = goods.getGoodsId();
                    // An empty discount label hides the badge with GONE, so it takes no layout
                    // space instead of leaving a blank gap.
                    if (StringUtils.isNotEmpty(discountLabel)) {
                        goodsDiscount.setVisibility(View.VISIBLE);
                        goodsDiscount.setText(discountLabel);
                    } else {
                        goodsDiscount.setVisibility(View.GONE);
                    }
                    GlideUtils.intoRounded(mContext, goodsImg, img);
                    goodsPrice.setText(PayUtils.getPrice(price));
                    // The layout position is read once at bind time and captured by the click
                    // lambda, so the click events report the same index as the exposure events.
                    int position = holder.getLayoutPosition();
                    analyse(AnalyseSPMEnums.SHOW_RECOM_SHOP_GOODS, position, goodsId);
                    showAnalyseThinking(GoodsListPageEnum.QUALITY_STORE_PAGE, position, goods);
                    holder.itemView.setOnClickListener(v -> {
                        //埋点 跳转商品详情
                        GoodsListPageEnum glpe=GoodsListPageEnum.QUALITY_STORE_PAGE;
                        // The detail page is opened with the same page enum that is passed to
                        // clickAnalyseThinking, so navigation and tracking name the same scene.
                        GoodsSkipManager.skip(glpe, null, "1", goodsId,goods.getExtra_info());
                        analyse(AnalyseSPMEnums.CLICK_RECOM_SHOP_GOODS, position, goodsId);
                        clickAnalyseThinking(glpe, position, goods);

                    });
                }
                break;
            case StoreGoodsItem.STORE_MORE:
                // The "more" cell opens the full store. shopId becomes a string by concatenation,
                // so 42 is passed as "42".
                holder.itemView.setOnClickListener(v -> {
                    //跳转更多
                    ActivityManager.store(shopName, shopId+"");
                    // Passing -1 and null keeps both "index" and "goods_id" out of the event,
                    // because analyse adds each of them only when it is present.
                    analyse(AnalyseSPMEnums.RECOM_SHOP_MORE, -1, null);
                });
                break;
        }

    }

    /**
     * Wraps the fields in an outer map under "params". For a store at position 3 with id 42, goods
     * cell 5 and goods "g1", it sends {params: {shop_index: 3, shop_id: 42, index: 5, goods_id:
     * "g1"}}.
     */
    private void analyse(AnalyseSPMEnums rs, int index, String goodsId) {
        HashMap<String, Object> p = new HashMap<>();
        p.put("shop_index", storePosition);
        p.put("shop_id", shopId);
        if (index >= 0) {
            p.put("index", index);
        }
        if (StringUtils.isNotEmpty(goodsId)) {
            p.put("goods_id", goodsId);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", p);
        AnalyseManager.getInstance().afAnalyse(mContext, rs, params);
    }

    /**
     * Builds the PRODUCT_VIEW payload. A null price or market price is sent as 0, and any
     * exception while building or sending is printed and swallowed, so a tracking failure never
     * interrupts binding.
     */
    private void showAnalyseThinking(GoodsListPageEnum goodsListPageEnum, int position, GoodsListOutput item) {
        if (goodsListPageEnum == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("index", position);
            jsonObject.put("goods_id", item.getGoodsId());
            jsonObject.put("goods_name", item.getGoodsName());
            // The BigDecimal is converted with doubleValue, so 19.90 is sent as 19.9.
            jsonObject.put("price", item.getPrice() != null ? item.getPrice().doubleValue() : 0);
            jsonObject.put("market_price", item.getMarketPrice() != null ? item.getMarketPrice().doubleValue() : 0);
            jsonObject.put("scene_name", goodsListPageEnum.getPreName());
            AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.PRODUCT_VIEW, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same fields as showAnalyseThinking under PRODUCT_CLICK, so both payloads must
     * change together.
     */
    private void clickAnalyseThinking(GoodsListPageEnum goodsListPageEnum, int position, GoodsListOutput item) {
        if (goodsListPageEnum == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("index", position);
            jsonObject.put("goods_id", item.getGoodsId());
            jsonObject.put("goods_name", item.getGoodsName());
            jsonObject.put("price", item.getPrice() != null ? item.getPrice().doubleValue() : 0);
            jsonObject.put("market_price", item.getMarketPrice() != null ? item.getMarketPrice().doubleValue() : 0);
            jsonObject.put("scene_name", goodsListPageEnum.getPreName());
            AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.PRODUCT_CLICK, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
