/*
 * Renders one product card from a GoodsListOutput and wires its analytics. The constructors
 * inflate item_product_one into this layout and cache its child views. buildGoodsInfo then fills
 * in the name, sold count, price, struck-through market price, discount badge, rounded image and
 * activity tag images, sets a click listener and logs a view event. A click navigates through
 * GoodsSkipManager and then sends three analytics events: a page-specific one via afAnalyse, a
 * list-goods event, and a product-click event with the same JSON fields as the view event.
 * buildGoodsInfo can be called again on the same instance, because it clears old tags and replaces
 * the listener each time.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rey.material.widget.RelativeLayout;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.TagListOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ProductItemOneRelativeLayout extends RelativeLayout {

    private Context mContext;
    private View oneGoodsContainer;
    private ImageView imageView;
    private TextView nameView;
    private TextView priceView;
    private TextView markPriceView;
    private TextView oneSoldCounts;
    private TextView tvDiscount;
    private View oneLikeView;
    private LinearLayout tagContainer;

    public ProductItemOneRelativeLayout(Context context) {
        this(context, null);
    }

    public ProductItemOneRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors chain here, so the context is stored and the child views are looked up once
     * per instance, before any buildGoodsInfo call can use them.
     */
    public ProductItemOneRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root attaches the layout's views to this layout, so the
        // findViewById calls below search them.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_product_one, this);
        oneGoodsContainer = inflate.findViewById(R.id.rl_one_goods_container);
        imageView = inflate.findViewById(R.id.iv_category_image);
        nameView = inflate.findViewById(R.id.tv_category_name);
        priceView = inflate.findViewById(R.id.tv_category_price);
        markPriceView = inflate.findViewById(R.id.tv_category_markPrice);
        oneSoldCounts = inflate.findViewById(R.id.tv_category_soldCounts);
        oneLikeView = inflate.findViewById(R.id.iv_goods_like);
        tagContainer = inflate.findViewById(R.id.ll_tagContainer);
        tvDiscount = inflate.findViewById(R.id.tv_discount);
    }

    /**
     * Binds goods to the card. pageEnumm and index are used only for navigation and analytics; a
     * null pageEnumm suppresses the page and product events but not the list-goods event.
     */
    public void buildGoodsInfo(GoodsListPageEnum pageEnumm, int index, GoodsListOutput goods) {
        oneLikeView.setSelected(goods.isWishGoods());
        nameView.setText(goods.getGoodsName());
        Integer sold = goods.getSold();
        // The sold text is shown only when StringUtils.isNotZero accepts the count; otherwise GONE
        // removes it from layout so it leaves no gap.
        if (StringUtils.isNotZero(sold)) {
            oneSoldCounts.setText(mContext.getString(R.string.goods_sold, sold));
            oneSoldCounts.setVisibility(VISIBLE);
        } else {
            oneSoldCounts.setVisibility(GONE);
        }
        BigDecimal marketPrice = goods.getMarketPrice();
        BigDecimal price = goods.getPrice();
        priceView.setText(PayUtils.getPrice(price));
        // The market price and discount badge appear together only when PayUtils.isShowMarketPrice
        // allows it; the else branch hides both, which also clears a badge left visible by an
        // earlier bind.
        if (PayUtils.isShowMarketPrice(price, marketPrice)) {
            markPriceView.setVisibility(VISIBLE);
            tvDiscount.setVisibility(VISIBLE);
            markPriceView.setText(PayUtils.getPrice(marketPrice));
            // setFlags replaces every paint flag with the strike-through flag alone, which is why
            // anti-aliasing has to be turned back on in the next line.
            markPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            markPriceView.getPaint().setAntiAlias(true);
            // A discount label from the goods takes precedence; only when it is empty is a
            // percentage computed from the two prices.
            if (StringUtils.isNotEmpty(goods.getDiscountLabel())) {
                tvDiscount.setText(goods.getDiscountLabel());
            } else {
                BigDecimal discount = PayUtils.getDiscount(price, marketPrice);
                if (discount != null) {
                    tvDiscount.setVisibility(VISIBLE);
                    // For example, a computed discount of 30 is shown as -30%; a null result from
                    // PayUtils.getDiscount hides the badge instead.
                    tvDiscount.setText("-" + discount.toString() + "%");
                } else {
                    tvDiscount.setVisibility(GONE);
                }
            }
        } else {
            markPriceView.setVisibility(GONE);
            tvDiscount.setVisibility(GONE);
        }
        GlideUtils.intoRounded(mContext, imageView, goods.getImgUrl());
        List<TagListOutput> tagInfoList = goods.getTagInfoList();
        // Old tag images are removed first; without this, each repeated bind would append more
        // tags to the container.
        tagContainer.removeAllViews();
        if (CollectionUtils.isNotEmpty(tagInfoList)) {
            int size = 0;
            // Tags with an empty image, and tags whose activity type is not 1, 2, 4, 5 or 6, are
            // skipped and not counted. Types 1 and 5 are 70dp wide, types 2 and 6 are 60dp, and
            // type 4 is 98dp; each has a 4dp left margin and the container's full height.
            for (TagListOutput tagListOutput : tagInfoList) {
                int activityType = tagListOutput.getActivityType();
                String labelImg = tagListOutput.getLabelImg();
                if (StringUtils.isEmpty(labelImg)) {
                    continue;
                }
                ImageView labelView = new ImageView(mContext);
                LinearLayout.LayoutParams params;
                if (activityType == 1) {
                    params = new LinearLayout.LayoutParams(SizeUtils.dp2px(70), ViewGroup.LayoutParams.MATCH_PARENT);
                    params.setMargins(SizeUtils.dp2px(4), 0, 0, 0);
                } else if (activityType == 2) {
                    params = new LinearLayout.LayoutParams(SizeUtils.dp2px(60), ViewGroup.LayoutParams.MATCH_PARENT);
                    params.setMargins(SizeUtils.dp2px(4), 0, 0, 0);
                } else if (activityType == 4) {
                    params = new LinearLayout.LayoutParams(SizeUtils.dp2px(98), ViewGroup.LayoutParams.MATCH_PARENT);
                    params.setMargins(SizeUtils.dp2px(4), 0, 0, 0);
                } else if (activityType == 6) {
                    params = new LinearLayout.LayoutParams(SizeUtils.dp2px(60), ViewGroup.LayoutParams.MATCH_PARENT);
                    params.setMargins(SizeUtils.dp2px(4), 0, 0, 0);
                } else if (activityType == 5) {
                    params = new LinearLayout.LayoutParams(SizeUtils.dp2px(70), ViewGroup.LayoutParams.MATCH_PARENT);
                    params.setMargins(SizeUtils.dp2px(4), 0, 0, 0);
                } else {
                    continue;
                }
                // size counts only the tags actually added, so a non-empty list whose tags are all
                // skipped still hides the container.
                size += 1;
                labelView.setLayoutParams(params);
                GlideUtils.intoFit(mContext, labelView, labelImg);
                tagContainer.addView(labelView);
            }
            if (size > 0) {
                tagContainer.setVisibility(VISIBLE);
            } else {
                tagContainer.setVisibility(GONE);
            }
        } else {
            tagContainer.setVisibility(GONE);
        }
        // Each bind sets a new listener in place of the previous one, so a click always uses the
        // goods and index from the latest call. Navigation runs before the three analytics calls.
        oneGoodsContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsSkipManager.skip(pageEnumm, goods.getGoodsName(), goods.getType(), goods.getValue(), goods.getExtra_info());
                analyse(pageEnumm, index, goods);
                analyseGoods(goods.getType(), goods.getValue());
                clickAnalyseThinking(pageEnumm, index, goods);
            }
        });
        // A view event is sent on every bind, so binding the same card again reports another view.
        showAnalyseThinking(pageEnumm, index, goods);
    }

    /**
     * Builds the product-click event. A null price or market price is sent as 0.0, and any
     * exception while building or sending is caught and printed instead of propagating out of the
     * click handler.
     */
    private void clickAnalyseThinking(GoodsListPageEnum pageEnum, int position, GoodsListOutput goodsInfo) {
        if (null != pageEnum) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("index", position);
                jsonObject.put("goods_id", goodsInfo.getGoodsId());
                jsonObject.put("goods_name", goodsInfo.getGoodsName());
                jsonObject.put("price", goodsInfo.getPrice() != null ? goodsInfo.getPrice().doubleValue() : 0.0);
                jsonObject.put("market_price", goodsInfo.getMarketPrice() != null ? goodsInfo.getMarketPrice().doubleValue() : 0.0);
                jsonObject.put("scene_name", pageEnum.getPreName());
                AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.PRODUCT_CLICK, jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps the fields under a params key. goods_id here comes from getValue, not getGoodsId, and
     * type and value are added only when non-empty. Only SALE_PAGE and STORE_PAGE send an event;
     * any other page falls through the switch without sending.
     */
    private void analyse(GoodsListPageEnum pageEnum, int index, GoodsListOutput bean) {
        if (pageEnum == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", bean.getValue());
        params.put("index", index);
        if (StringUtils.isNotEmpty(bean.getPageType())) {
            params.put("type", bean.getPageType());
        }
        if (StringUtils.isNotEmpty(bean.getPageValue())) {
            params.put("value", bean.getPageValue());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("params", params);
        switch (pageEnum) {
            case SALE_PAGE:
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_LIST_GOODS, map);
                break;
            case STORE_PAGE:
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_SELLER_GOODS, map);
                break;
            default:
                break;
        }
    }

    /**
     * Reports the goods type and value as custom_id and item_id. Unlike the other analytics
     * methods, it has no null check on the page enum, so it runs for every click.
     */
    private void analyseGoods(String type, String id) {
        Map<String, Object> goodsParams = new HashMap<>();
        goodsParams.put("custom_id", type);
        goodsParams.put("item_id", id);
        AnalyseManager.getInstance().analyse(mContext, AnalyseEventEnums.LIST_GOODS_EVENT, goodsParams);
    }

    /**
     * Sends the same payload as clickAnalyseThinking, but as PRODUCT_VIEW instead of
     * PRODUCT_CLICK.
     */
    private void showAnalyseThinking(GoodsListPageEnum pageEnum, int position, GoodsListOutput goodsInfo) {
        if (null != pageEnum) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("index", position);
                jsonObject.put("goods_id", goodsInfo.getGoodsId());
                jsonObject.put("goods_name", goodsInfo.getGoodsName());
                jsonObject.put("price", goodsInfo.getPrice() != null ? goodsInfo.getPrice().doubleValue() : 0.0);
                jsonObject.put("market_price", goodsInfo.getMarketPrice() != null ? goodsInfo.getMarketPrice().doubleValue() : 0.0);
                jsonObject.put("scene_name", pageEnum.getPreName());
                AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.PRODUCT_VIEW, jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
