/*
 * Shows the seller card on a goods-detail page: avatar, optional label image, shop name, follower
 * count and shop rating. initViews inflates the layout and sets the click handler at construction.
 * bind() later stores the component data, pre and goodsId that the handler and the reporting
 * methods read. A tap follows the component's route URL when one is present, and otherwise opens
 * the store page. Either way it then reports a shop click and a seller-name event. The first
 * setHasReported call reports a shop show event.
 */
package com.pelsavia.app.category.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsDetailComponentsOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import unnamed.DrawableIds3;
import unnamed.ViewIds;

public class GoodsDetailShopView extends ExposureRelativeLayout {
    public RelativeLayout shopLayout;
    public TextView shopNameView;

    public ImageView shopLabelView;
    public ImageView shopImageView;
    public TextView followCountView;

    /**
     * Null until bind() runs. The click handler and reporting methods null-check it because a tap
     * can arrive before binding.
     */
    public GoodsDetailComponentsOutput detailComponents;
    public TextView rateView;
    public String goodsId;
    public String pre;

    public GoodsDetailShopView(Context context) {
        this(context, null);
    }

    public GoodsDetailShopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailShopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.view_goods_details_shop, this);
        shopLayout = view.findViewById(ViewIds.rl_store);
        shopNameView = view.findViewById(ViewIds.tv_store_name);
        shopLabelView = view.findViewById(ViewIds.iv_shop_label);
        shopImageView = view.findViewById(ViewIds.iv_store_img);
        followCountView = view.findViewById(ViewIds.tv_follow_count);
        rateView = view.findViewById(ViewIds.tv_store_rate);
        // Set once at construction, not in bind(), so it always reads the latest bound data
        // through the fields.
        shopLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailComponents == null) {
                    return;
                }
                String routeUrl = detailComponents.getRouteUrl();
                // Only the store-page path also sends the GOODS_DETAIL_CHECK_STORE event; a route
                // URL goes straight to SkipRouteUtils.
                if (TextUtils.isEmpty(routeUrl)) {
                    ActivityManager.store(detailComponents.getShopName(), String.valueOf(detailComponents.getShopId()));
                    trackCheckStore();
                } else {
                    SkipRouteUtils.skipRoute(routeUrl);
                }
                reportShopShow(AnalyseSPMEnums.CLICK_GD_PAGE_SHOP);
                // A position of -1 keeps the index key out of the seller-name event.
                reportShopEvent(AnalyseSPMEnums.GD_SELLER_NAME, -1, goodsId);
            }
        });
    }

    /**
     * Sends a plain analyse event carrying only gdVersion 2.
     */
    private void trackCheckStore() {
        Map<String, Object> trackMap = new HashMap<>();
        Map<String, Object> trackParams = new HashMap<>();
        trackParams.put("gdVersion",2);
        trackMap.put("params", trackParams);
        AnalyseManager.getInstance().analyse(getContext(), AnalyseEventEnums.GOODS_DETAIL_CHECK_STORE, trackMap);
    }

    /**
     * detailComponents must be non-null, because its getters are called immediately.
     */
    public void bind(GoodsDetailComponentsOutput detailComponents, String pre, String goodsId) {
        this.detailComponents = detailComponents;
        this.pre = pre;
        this.goodsId = goodsId;
        if (!TextUtils.isEmpty(detailComponents.getImage())) {
            GlideUtils.intoCircle(getContext(), shopImageView, detailComponents.getImage());
        } else {
            // Falls back to a bundled avatar drawable when no image string is given.
            shopImageView.setImageResource(DrawableIds3.icon_store_avatar);
        }
        if (!TextUtils.isEmpty(detailComponents.getShopLabel())) {
            shopLabelView.setVisibility(VISIBLE);
            // The label is scaled to a 16dp height while keeping its aspect ratio. For example, a
            // 120x40 label on a device where 16dp is 48px gets width 120*48/40 = 144. Multiplying
            // before the integer division keeps the result from truncating early.
            int width = ProductDetailImageUtils.getImageWidth(detailComponents.getShopLabel());
            int height = ProductDetailImageUtils.getImageHeight(detailComponents.getShopLabel());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) shopLabelView.getLayoutParams();
            int layoutHeight = SizeUtils.dp2px(16.0f);
            layoutParams.width = width * layoutHeight / height;
            layoutParams.height = layoutHeight;
            shopLabelView.setLayoutParams(layoutParams);
            GlideUtils.intoFit(getContext(), shopLabelView, detailComponents.getShopLabel());
        } else {
            shopLabelView.setVisibility(GONE);
        }
        shopNameView.setText(detailComponents.getShopName());
        String followersCountStr = String.valueOf(detailComponents.getFollowersCount());
        double shopCommentScore = detailComponents.getShopCommentScore();
        int length = followersCountStr.length();
        String follow = followersCountStr + " " + getContext().getString(R.string.title_followers);
        SpannableString spannableString = new SpannableString(follow);
        // Colours from the end of the number to the end of the string, which is the space plus the
        // followers label, in #666666. For 250 followers, characters from index 3 onward turn grey
        // and "250" keeps the view's own colour.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), length, follow.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        followCountView.setText(spannableString);
        // Zero or negative scores hide the rating. Positive scores round HALF_UP to one decimal,
        // for example 4.25 to "4.3" and 0.5 to "0.5", and get a dot-and-two-spaces prefix.
        if (shopCommentScore > 0.00d) {
            rateView.setVisibility(VISIBLE);
            DecimalFormat decimalFormat = new DecimalFormat("#0.0");
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            String follower = "·  "+decimalFormat.format(shopCommentScore);
            rateView.setText(follower);
        } else {
            rateView.setVisibility(GONE);
        }
    }

    /**
     * The guard makes the show event fire only on the first exposure.
     */
    @Override
    public void setHasReported(boolean hasReported) {
        if (isHasReported()) {
            return;
        }
        super.setHasReported(hasReported);
        reportShopShow(AnalyseSPMEnums.SHOW_GD_PAGE_SHOP);
    }

    /**
     * seller_id is added only once component data exists. pre is put even when empty or null.
     */
    private void reportShopShow(AnalyseSPMEnums analyseSPMEnums) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("pre", pre);
        if (detailComponents != null) {
            params.put("seller_id", String.valueOf(detailComponents.getShopId()));
        }
        params.put("gdVersion",2);
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(getContext(), analyseSPMEnums, objectMap);
    }

    /**
     * Unlike reportShopShow, this adds pre only when it is non-empty, and adds index only for
     * non-negative positions. The goodsId argument is used instead of the field.
     */
    public final void reportShopEvent(AnalyseSPMEnums analyseSPMEnums, int pos, String goodsId){
        Map<String, Object> params = new HashMap<>();
        if(pos >= 0){
            params.put("index", pos);
        }
        params.put("goods_id", goodsId);
        if (detailComponents != null) {
            params.put("seller_id", String.valueOf(detailComponents.getShopId()));
        }

        if(StringUtils.isNotEmpty(pre)){
            params.put("pre", pre);
        }
        params.put("gdVersion",2);
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(getContext(), analyseSPMEnums, objectMap);
    }
}
