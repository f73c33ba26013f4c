/*
 * Fills the product detail screen's basic-info block from one GoodsBaseDetailOutput and wires up
 * its taps. The data-taking constructor inflates the layout, stores the detail and the source page
 * name, runs bindGoodsDetail and then attaches the fixed listeners; updateData later swaps the
 * detail and rebinds. bindGoodsDetail caches goodsInfo and couponInfos in fields, then calls the
 * bind/show methods in turn, and bindSoldAndTags also drives updatePriceViews. Listeners read
 * those fields when tapped, so they see the latest bind. Taps open SKU, coupon or pricing dialogs,
 * follow routes, copy the product id and send analytics events.
 */
package com.pelsavia.app.category.widget.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.QueryCouponInput;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.api.output.GoodsBaseDetailOutput;
import com.pelsavia.app.api.output.GoodsBaseInfoOutput;
import com.pelsavia.app.api.output.GoodsPriceOutput;
import com.pelsavia.app.api.output.GradientPriceOutput;
import com.pelsavia.app.api.output.PricingInfoOutput;
import com.pelsavia.app.api.output.ProductAllInfo;
import com.pelsavia.app.api.output.ProductTagOutput;
import com.pelsavia.app.api.output.PropertyChildOutput;
import com.pelsavia.app.api.output.SinglePropertyOutput;
import com.pelsavia.app.api.output.TagOutput;
import com.pelsavia.app.api.output.UserCouponListOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.category.ui.activity.ProductDetailsActivity;
import com.pelsavia.app.category.ui.adapter.ColorSizeAdapter;
import com.pelsavia.app.category.ui.adapter.DetailBaseCouponAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.DataCallback;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.CommonUtils;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.NumberUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.adapter.PriceUnitAdapter;
import com.pelsavia.app.services.widget.adapter.TrendTagAdapter;
import com.pelsavia.app.services.widget.dialog.BigProductQuickSettleDialog;
import com.pelsavia.app.services.widget.dialog.BigProductSkuSelectDialog;
import com.pelsavia.app.services.widget.dialog.ProductWholesaleSkuSelectDialog;
import com.pelsavia.app.services.widget.dialog.StoreCouponDialog;
import com.pelsavia.app.services.widget.dialog.WholesalePriceTipsDialog;
import com.pelsavia.app.services.widget.ratingbar.MaterialRatingBar;
import com.pelsavia.app.services.widget.tag.FlowLayout;
import com.pelsavia.app.services.widget.tag.TagFlowLayout;
import com.pelsavia.app.services.widget.view.GoodsDetailCountDownView;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DrawableIds2;
import unnamed.ViewIds;

/**
 * 商品详情-基本信息Layout
 *
 */
public class GoodsDetailBaseInfoView extends RelativeLayout {

    /**
     * Goods part of detailOutput, refreshed on every bind; most bind methods and all click
     * listeners read it rather than detailOutput.
     */
    GoodsBaseInfoOutput goodsInfo;
    /**
     * Whole detail response; set by the data constructor or updateData, and passed as a whole to
     * the SKU dialogs through ProductAllInfo.
     */
    GoodsBaseDetailOutput detailOutput;
    /**
     * Store coupons from the detail's coupon block, not the pricing-info coupons that
     * updatePriceViews reads; bindGoodsDetail resets it on each bind, so it is null when the
     * coupon block is absent.
     */
    List<CouponOutput> couponInfos;
    /**
     * Row for the "P30" tag: background colour, optional full-width banner image, small tag image
     * and title.
     */
    private LinearLayout tagOneLayout;
    private ImageView tagBgImage;
    private TextView tagOneText;
    private ImageView tagOneImage;
    private TextView goodsNameText;
    /**
     * Badge for the "P31" tag; its measured width sets how far the first line of the goods name is
     * indented.
     */
    private TextView tagTwoText;
    /**
     * Expander shown when the goods name wraps; tapping it grows the name to its full height and
     * hides itself.
     */
    private LinearLayout descMoreLayout;
    /**
     * Sold area
     */
    private ConstraintLayout soldLayout;
    /**
     * Sales count text; shown only when the sold value is positive.
     */
    private TextView soldText;
    /**
     * Badge for the "P32" tag inside the sold row.
     */
    private TextView brandText;
    private MaterialRatingBar ratingBar;
    private TextView scoreText;
    /**
     * Normal price
     */
    private ConstraintLayout normalPriceLayout;
    /**
     * Current price in the normal, non-presale layout.
     */
    private TextView goodsPriceText;
    private TextView marketPriceText;
    private TextView discountText;
    /**
     * Countdown for the normal layout; updatePriceViews releases it on every bind before it starts
     * or resets it.
     */
    private GoodsDetailCountDownView timer;
    /**
     * Pre-sale pricing
     */
    private ConstraintLayout preSalePriceLayout;
    /**
     * Price shown when the goods price info is flagged as presale.
     */
    private TextView preSalePriceText;
    private TextView preSaleMarketPriceText;
    private TextView preSaleSaveText;
    private GoodsDetailCountDownView preSaleTimer;
    /**
     * 有优惠券后价格
     */
    private ConstraintLayout hasCouponPriceLayout;
    /**
     * Price after the exclusive coupon, used only when priceType is 2.
     */
    private TextView hasCouponPriceText;
    private TextView hasCouponMarketPriceText;
    private TextView hasCouponSaveText;
    /**
     * Benefits line, with text, colours and bold/italic style taken from the pricing info.
     */
    private TextView firstOrderText;
    /**
     * "More" entry of the exclusive price; shown only when the pricing info has coupons.
     */
    private LinearLayout collectMoreLayout;
    /**
     * Holds the exclusive-price block; its background switches between top-only and all-round
     * corners depending on whether the coupon row shows below it.
     */
    private ConstraintLayout hasCouponBgLayout;
    private TextView fullToReduceText;
    /**
     * Collect button for the first pricing coupon; hidden once that coupon is claimed or after a
     * tap.
     */
    private TextView collectText;
    private GoodsDetailCountDownView hasCouponTimer;
    /**
     * Container rebuilt from the "P8" tag on every bind: one icon plus one text view.
     */
    private RelativeLayout payTagLayout;
    /**
     * Store coupon strip; visible only when couponInfos is not empty.
     */
    private RelativeLayout couponLayout;
    private RecyclerView couponRecyclerView;
    private TextView shippingCountryText;
    private LinearLayout copyIdLayout;
    private TextView productIdText;
    /**
     * Flow of custom trend tags, each opening its own route.
     */
    private TagFlowLayout trendTagView;
    /**
     * Colour/size row; a tap on it, its title or any chip opens the SKU dialog.
     */
    private LinearLayout colorSizeLayout;
    private TextView colorSizeText;
    private RecyclerView sizeRecyclerView;
    /**
     * Outer row for the "P9" label; its inner content is rebuilt on each bind.
     */
    private RelativeLayout tagThreeLayout;
    private RelativeLayout tagThreeContent;
    /**
     * Tiered wholesale price strip, only for productType 3.
     */
    private LinearLayout wholesalePriceLayout;
    private RecyclerView priceRecyclerView;
    /**
     * Reward points row; a tap follows the reward route when one is set.
     */
    private LinearLayout vipReturnCreditLayout;
    private ImageView vipReturnCreditIcon;
    private TextView vipReturnCreditText;
    /**
     * Source page name, sent as "pre" in analytics and passed into ProductAllInfo for the SKU
     * dialogs.
     */
    private String preName;

    /**
     * Only inflates and looks up views; no data is bound here.
     */
    public GoodsDetailBaseInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Constructor used for layout inflation; it binds nothing and does not attach the
     * setClickListeners listeners, so a view built this way shows the layout's defaults until
     * updateData is called.
     */
    public GoodsDetailBaseInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Delegating first makes sure every view field is looked up before binding; the fields must be
     * set before bindGoodsDetail because each bind method reads them.
     */
    public GoodsDetailBaseInfoView(Context context, GoodsBaseDetailOutput detailOutput, String preName) {
        this(context, null);
        this.detailOutput = detailOutput;
        this.preName = preName;
        bindGoodsDetail();
        setClickListeners();
    }

    /**
     * Inflates into this view, so root is this RelativeLayout; each cast must match the view type
     * in the layout or findViewById casting throws ClassCastException at construction.
     */
    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View root = inflater.inflate(R.layout.view_goods_detail_base_info, this);
        tagOneLayout = (LinearLayout) root.findViewById(ViewIds.ll_tag_one);
        tagBgImage = (ImageView) root.findViewById(ViewIds.iv_tag_bg_one);
        tagOneText = (TextView) root.findViewById(ViewIds.tv_tag_one);
        tagOneImage = (ImageView) root.findViewById(ViewIds.iv_tag_one);
        goodsNameText = (TextView) root.findViewById(ViewIds.tv_goods_name);
        tagTwoText = (TextView) root.findViewById(ViewIds.tv_tag_two);
        descMoreLayout = (LinearLayout) root.findViewById(ViewIds.ll_des_more);
        soldLayout = (ConstraintLayout) root.findViewById(ViewIds.cl_sold);
        soldText = (TextView) root.findViewById(ViewIds.tv_sold);
        brandText = (TextView) root.findViewById(ViewIds.tv_brand);
        ratingBar = (MaterialRatingBar) root.findViewById(ViewIds.tv_detail_rating);
        scoreText = (TextView) root.findViewById(ViewIds.tv_detail_score);
        normalPriceLayout = (ConstraintLayout) root.findViewById(ViewIds.cl_normal_price);
        goodsPriceText = (TextView) root.findViewById(ViewIds.tv_goods_price);
        marketPriceText = (TextView) root.findViewById(ViewIds.tv_goods_market_price);
        discountText = (TextView) root.findViewById(ViewIds.tv_details_discount);
        timer = (GoodsDetailCountDownView) root.findViewById(ViewIds.gd_timer);
        preSalePriceLayout = (ConstraintLayout) root.findViewById(ViewIds.cl_pre_sale_price);
        preSalePriceText = (TextView) root.findViewById(ViewIds.tv_pre_sale_goods_price);
        preSaleMarketPriceText = (TextView) root.findViewById(ViewIds.tv_pre_sale_goods_market_price);
        preSaleSaveText = (TextView) root.findViewById(ViewIds.tv_pre_sale_save_price);
        preSaleTimer = (GoodsDetailCountDownView) root.findViewById(ViewIds.gd_pre_sale_timer);
        hasCouponPriceLayout = (ConstraintLayout) root.findViewById(ViewIds.cl_has_coupon_discount_price);
        hasCouponPriceText = (TextView) root.findViewById(ViewIds.tv_has_coupon_discount_price);
        hasCouponMarketPriceText = (TextView) root.findViewById(ViewIds.tv_has_coupon_discount_market_price);
        hasCouponSaveText = (TextView) root.findViewById(ViewIds.tv_has_coupon_discount_save_price);
        firstOrderText = (TextView) root.findViewById(ViewIds.tv_first_order);
        collectMoreLayout = (LinearLayout) root.findViewById(ViewIds.ll_collect_more);
        hasCouponBgLayout = (ConstraintLayout) root.findViewById(ViewIds.cl_has_coupon_bg);
        fullToReduceText = (TextView) root.findViewById(ViewIds.tv_full_to_reduce);
        collectText = (TextView) root.findViewById(ViewIds.tv_collect);
        hasCouponTimer = (GoodsDetailCountDownView) root.findViewById(ViewIds.gd_has_coupon_discount_timer);
        payTagLayout = (RelativeLayout) root.findViewById(ViewIds.ll_pay_tag);
        couponLayout = (RelativeLayout) root.findViewById(ViewIds.layout_coupon);
        couponRecyclerView = (RecyclerView) root.findViewById(ViewIds.coupon_recycler_view);
        shippingCountryText = (TextView) root.findViewById(ViewIds.tv_shipping_country);
        copyIdLayout = (LinearLayout) root.findViewById(ViewIds.ll_copy_id);
        productIdText = (TextView) root.findViewById(ViewIds.tv_product_id);
        trendTagView = (TagFlowLayout) root.findViewById(ViewIds.trend_tag_view);
        colorSizeLayout = (LinearLayout) root.findViewById(ViewIds.tv_detail_colorSize);
        colorSizeText = (TextView) root.findViewById(ViewIds.tv_color_size);
        sizeRecyclerView = (RecyclerView) root.findViewById(ViewIds.tv_size_recycler);
        // The chip and tier lists get their horizontal managers once here, while bindCouponList
        // sets a new manager on each bind.
        sizeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tagThreeLayout = (RelativeLayout) root.findViewById(ViewIds.rl_tag_three_layout);
        tagThreeContent = (RelativeLayout) root.findViewById(ViewIds.rl_tag_three);
        wholesalePriceLayout = (LinearLayout) root.findViewById(ViewIds.rl_whole_sale_price);
        priceRecyclerView = (RecyclerView) root.findViewById(ViewIds.price_recycler_view);
        priceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        vipReturnCreditLayout = (LinearLayout) root.findViewById(ViewIds.ll_vip_return_credit);
        vipReturnCreditIcon = (ImageView) root.findViewById(ViewIds.iv_vip_return_credit);
        vipReturnCreditText = (TextView) root.findViewById(ViewIds.tv_vip_return_credit);
    }

    /**
     * 绑定商品详情数据
     */
    private void bindGoodsDetail() {
        // Reading goodsInfo first matters: every bind method below and the tracking helpers
        // dereference it.
        goodsInfo = detailOutput.getGoodsInfo();
        // Cleared first so a response without a coupon block hides the coupon strip instead of
        // keeping the old list.
        couponInfos = null;
        if (detailOutput.getCouponInfo() != null) {
            couponInfos = detailOutput.getCouponInfo().getCouponInfos();
        }
        // Each bind method sets visibility in both branches for its own views, so a rebind hides
        // sections that the new data no longer has.
        bindTagOneLabel();
        bindSoldAndTags();
        bindPayTagImages();
        bindCouponList();
        bindPropertyList();
        showLabelTag();
        showWholesaleSection();
        //商品详情-Sku-显示
        trackStyleEvent(AnalyseSPMEnums.SHOW_GD_STYLE_SELECT);
    }

    /**
     * 设置各个view的点击事件
     */
    private void setClickListeners() {
        // The row and its title text both open the same SKU dialog, so a tap on either behaves
        // alike.
        colorSizeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSkuSelectDialog();
            }
        });
        colorSizeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSkuSelectDialog();
            }
        });
        // The event is logged before the null check, and the shop id is passed as a string with an
        // empty first argument.
        shippingCountryText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //商品详情-商家所在国
                trackGoodsEvent(AnalyseSPMEnums.CLICK_GD_SELLER_COUNTRY);
                if (goodsInfo == null) {
                    return;
                }
                ActivityManager.store("", String.valueOf(goodsInfo.getShopId()));
            }
        });
        // Both a goods info and a non-empty reward route are needed; otherwise the tap does
        // nothing.
        vipReturnCreditLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsInfo != null && !TextUtils.isEmpty(goodsInfo.getRewardPointsRouteUrl())) {
                    SkipRouteUtils.skipRoute(goodsInfo.getRewardPointsRouteUrl());
                }
            }
        });
        // Logs the tap, sends a guest on an exclusive price (priceType 2) to auto-login without
        // the register API, else opens the pricing detail with the first coupon attached.
        collectText.setOnClickListener((v) -> {
            AnalyseManager.getInstance().afAnalyse(getContext(), AnalyseSPMEnums.CLICK_GD_ABP_COLLECT, new HashMap<>());
            // The login gate applies only to priceType 2, so guests on other price types go
            // straight to the pricing detail.
            if (!App.getInstance().getUser_2().getIsLogin() && detailOutput != null && detailOutput.getGoodsInfo() != null && detailOutput.getGoodsInfo().getPriceType() == 2) {
                //没有登录，先自动注册登录
                CommonUtils.autoRegisterLogin(CommonUtils.AutoLoginBuilderRequest.builder(new WeakReference<Activity>((Activity) getContext()))
                        .needAutoLoginRegisterApi(false).build());
                return;
            }
            openPricingDetail(true);
            // Hidden at once on this device; the next bind sets it again from the coupon's claimed
            // flag.
            collectText.setVisibility(GONE);
        });

        // Same login gate as collect, but the pricing detail opens without a coupon and nothing is
        // hidden.
        collectMoreLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(getContext(), AnalyseSPMEnums.CLICK_GD_ABP_MORE, new HashMap<>());
                if (!App.getInstance().getUser_2().getIsLogin() && detailOutput != null && detailOutput.getGoodsInfo() != null && detailOutput.getGoodsInfo().getPriceType() == 2) {
                    //没有登录，先自动注册登录
                    CommonUtils.autoRegisterLogin(CommonUtils.AutoLoginBuilderRequest.builder(new WeakReference<Activity>((Activity) getContext()))
                            .needAutoLoginRegisterApi(false).build());
                    return;
                }
                openPricingDetail(false);
            }
        });

        //专属优惠/Exclusive deals 点击事件
        hasCouponPriceLayout.setOnClickListener((v) -> {
            // Claimed state of the first pricing coupon; it stays false when there is no pricing
            // info or no coupons.
            boolean isClaimed = false;
            if (detailOutput != null && detailOutput.getGoodsInfo() != null && detailOutput.getGoodsInfo().getPricingInfo() != null && CollectionUtils.isNotEmpty(detailOutput.getGoodsInfo().getPricingInfo().getCouponInfos())) {
                isClaimed = detailOutput.getGoodsInfo().getPricingInfo().getCouponInfos().get(0).getClaimed();
            }
            // Logged before the login gate, so guests' taps are counted too.
            trackCollectEvent(AnalyseSPMEnums.CLICK_GD_ABP, isClaimed);
            if (!App.getInstance().getUser_2().getIsLogin() && detailOutput != null && detailOutput.getGoodsInfo() != null && detailOutput.getGoodsInfo().getPriceType() == 2) {
                //没有登录，先自动注册登录
                CommonUtils.autoRegisterLogin(CommonUtils.AutoLoginBuilderRequest.builder(new WeakReference<Activity>((Activity) getContext()))
                        .needAutoLoginRegisterApi(false).build());
                return;
            }
            // Opens the pricing detail without the coupon payload, as the "more" entry does.
            openPricingDetail(false);
        });
    }

    /**
     * 绑定P30标签
     */
    private void bindTagOneLabel() {
        // Looks up the "P30" tag and hides the row when goods has no tag info or no such entry;
        // with goodsInfo null the row keeps its previous state.
        if (null != goodsInfo) {
            TagOutput tagOutput = goodsInfo.getTagInfo();
            ProductTagOutput singleTag = null;
            if (null != tagOutput && null != tagOutput.getTagInfoMap()) {
                singleTag = tagOutput.getTagInfoMap().get("P30");
            }
            if (null == tagOutput || null == singleTag) {
                tagOneLayout.setVisibility(GONE);
                return;
            }
            tagOneLayout.setVisibility(VISIBLE);

            // Any exception in here, such as an unparseable colour string, hides the whole row
            // instead of showing it half-styled.
            try {
                if (!TextUtils.isEmpty(singleTag.getPreColor())) {
                    // Color.parseColor throws IllegalArgumentException on a malformed value, which
                    // the catch below turns into a hidden row.
                    tagOneLayout.setBackgroundColor(Color.parseColor(singleTag.getPreColor()));
                }

                //屏幕宽度
                int screenWidth = ScreenUtils.getScreenWidth();
                // Default banner height of 24dp, also the floor of the clamp below.
                int contentHeight = SizeUtils.dp2px(24);
                if (!TextUtils.isEmpty(singleTag.getLabelImg())) {
                    // Width and height come from the image URL through ProductDetailImageUtils,
                    // with screen width and default height passed as the fallbacks.
                    int imgWidth = ProductDetailImageUtils.getCommonImageWidth(singleTag.getLabelImg(), screenWidth);
                    int imgHeight = ProductDetailImageUtils.getCommonImageHeight(singleTag.getLabelImg(), contentHeight);
                    // 计算展示图片真正的高度（需要按图片真实宽高比来计算，否则图片展示会失真）
                    imgHeight = imgHeight * screenWidth / imgWidth;

                    //设置图片动态高度，最高为两倍默认高度
                    if (imgHeight >= contentHeight) {
                        contentHeight *= 2;
                        if (imgHeight < contentHeight) {
                            contentHeight = imgHeight;
                        }
                    }
                    // The cast requires tagBgImage's parent to be a LinearLayout, as the layout
                    // defines it.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tagBgImage.getLayoutParams();
                    layoutParams.height = contentHeight;
                    layoutParams.width = screenWidth;
                    tagBgImage.setLayoutParams(layoutParams);
                    GlideUtils.intoNormal(getContext(), tagBgImage, singleTag.getLabelImg());
                    tagBgImage.setVisibility(VISIBLE);
                } else {
                    tagBgImage.setVisibility(GONE);
                }

                //标签
                if (!TextUtils.isEmpty(singleTag.getTagImg())) {
                    // Tag image is shown 16dp tall with its width kept to ratio: a 120x40 image at
                    // 16dp = 48px gives 120*48/40 = 144px.
                    int imgWidth = ProductDetailImageUtils.getImageWidth(singleTag.getTagImg());
                    int imgHeight = ProductDetailImageUtils.getImageHeight(singleTag.getTagImg());
                    int tagHeight = SizeUtils.dp2px(16);
                    // Multiplying before dividing keeps precision in integer arithmetic; the
                    // result is truncated toward zero.
                    int tagWidth = imgWidth * tagHeight / imgHeight;

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tagOneImage.getLayoutParams();
                    layoutParams.height = tagHeight;
                    layoutParams.width = tagWidth;
                    tagOneImage.setLayoutParams(layoutParams);
                    GlideUtils.intoFit(getContext(), tagOneImage, singleTag.getTagImg());
                    tagOneImage.setVisibility(VISIBLE);
                } else {
                    tagOneImage.setVisibility(GONE);
                }

                // Title visibility is set on each bind so an empty title hides the text left from
                // an earlier bind.
                if (!TextUtils.isEmpty(singleTag.getTagTitle())) {
                    tagOneText.setVisibility(VISIBLE);
                    tagOneText.setText(singleTag.getTagTitle());
                } else {
                    tagOneText.setVisibility(GONE);
                }
                // Stroke of 1px with FILL_AND_STROKE thickens the glyphs, giving a bold look
                // without changing the typeface.
                if (!TextUtils.isEmpty(singleTag.getTextColor())) {
                    tagOneText.setTextColor(Color.parseColor(singleTag.getTextColor()));
                    tagOneText.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
                    tagOneText.getPaint().setStrokeWidth(1);
                }
            } catch (Exception e) {
                // Only the P30 row is hidden; the other sections bound later still run.
                e.printStackTrace();
                tagOneLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * 绑定销量标签
     */
    private void bindSoldAndTags() {
        // Binds the "P31" badge and name indent, the sold/rating row, prices, reward points,
        // shipping source, product id and trend tags, in that order.
        if (null != goodsInfo) {
            TagOutput tagInfo = goodsInfo.getTagInfo();
            ProductTagOutput labelTag = null;
            if (null != tagInfo && null != tagInfo.getTagInfoMap()) {
                labelTag = tagInfo.getTagInfoMap().get("P31");
            }
            // The badge needs a non-empty title; a tag with only colours is hidden.
            if (null != tagInfo && null != labelTag && !TextUtils.isEmpty(labelTag.getTagTitle())) {
                tagTwoText.setVisibility(VISIBLE);
                try {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setCornerRadius(SizeUtils.dp2px(2));
                    // With a preColor the badge is filled; without one it gets a 1dp outline in
                    // the text colour, and an empty text colour makes parseColor throw and hides
                    // the badge.
                    if (!TextUtils.isEmpty(labelTag.getPreColor())) {
                        drawable.setColor(Color.parseColor(labelTag.getPreColor()));
                    } else {
                        drawable.setStroke(SizeUtils.dp2px(1), Color.parseColor(labelTag.getTextColor()));
                    }
                    tagTwoText.setBackground(drawable);
                    tagTwoText.setTextColor(Color.parseColor(labelTag.getTextColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                    tagTwoText.setVisibility(GONE);
                }
                // Text is set even when the catch hid the badge, so a later rebind that shows it
                // starts with the right title.
                tagTwoText.setText(labelTag.getTagTitle());
            } else {
                tagTwoText.setVisibility(GONE);
            }
            // Posted so the badge has been laid out; a GONE badge measures 0 and the name then
            // gets no indent.
            tagTwoText.post(new Runnable() {
                @Override
                public void run() {
                    int width = tagTwoText.getWidth();
                    adjustGoodsNameIndent(width);
                }
            });

            // Expands the name to lineCount × lineHeight; e.g. 3 lines of 48px give 144px.
            descMoreLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //整个title的展示
                    descMoreLayout.setVisibility(GONE);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) goodsNameText.getLayoutParams();
                    int newHeight = goodsNameText.getLineCount() * goodsNameText.getLineHeight();
                    layoutParams.height = newHeight;
                    goodsNameText.setLayoutParams(layoutParams);
                }
            });
            // Sold-row badge comes from the "P32" tag.
            ProductTagOutput soldTag = null;
            if (null != tagInfo) {
                if (null != tagInfo.getTagInfoMap()) {
                    soldTag = tagInfo.getTagInfoMap().get("P32");
                }
            }
            // The sold row hides only when sales are zero or below, there is no P32 title, and the
            // score is not above zero; any one of the three keeps it shown.
            if (goodsInfo.getSold() <= 0 && (null == tagInfo || null == soldTag || TextUtils.isEmpty(soldTag.getTagTitle()))
                    && !(goodsInfo.getScore() > 0)) {
                soldLayout.setVisibility(GONE);
            } else {
                soldLayout.setVisibility(VISIBLE);

                if (goodsInfo.getSold() > 0) {
                    soldText.setVisibility(VISIBLE);
                    // Sold count is cast to int before StringUtils formats it into the title_sold
                    // string.
                    soldText.setText(getContext().getString(R.string.title_sold, StringUtils.getSoldString((int) goodsInfo.getSold())));
                } else {
                    soldText.setVisibility(GONE);
                }

                if (null != tagInfo && null != soldTag && !TextUtils.isEmpty(soldTag.getTagTitle())) {
                    brandText.setVisibility(VISIBLE);
                    try {
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setCornerRadius(SizeUtils.dp2px(2));
                        // preColor is parsed with no empty check, so an empty or malformed value
                        // throws here and hides the badge.
                        drawable.setColor(Color.parseColor(soldTag.getPreColor()));
                        brandText.setBackground(drawable);
                        brandText.setText(soldTag.getTagTitle());
                        brandText.setTextColor(Color.parseColor(soldTag.getTextColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        brandText.setVisibility(GONE);
                    }
                } else {
                    brandText.setVisibility(GONE);
                }
                // Rating bar and numeric score show together only for a positive score.
                if (goodsInfo.getScore() > 0) {
                    ratingBar.setVisibility(VISIBLE);
                    scoreText.setVisibility(VISIBLE);
                    // The bar gets the value NumberUtils.getNewComment returns, while the text
                    // keeps the raw score.
                    ratingBar.setRating(NumberUtils.getNewComment(goodsInfo.getScore()));
                    // Rounds half up to one decimal: 4.25 shows "4.3", 4.24 shows "4.2".
                    scoreText.setText(BigDecimal.valueOf(goodsInfo.getScore()).setScale(1, BigDecimal.ROUND_HALF_UP).toString());
                } else {
                    ratingBar.setVisibility(GONE);
                    scoreText.setVisibility(GONE);
                }
            }
            //价格展示
            updatePriceViews();

            // With no goods price info the reward row keeps its visibility from the previous bind.
            GoodsPriceOutput priceInfo = goodsInfo.getGoodsPriceInfo();
            if (null != priceInfo) {
                //会员返积分
                if (!TextUtils.isEmpty(priceInfo.getRewardPointsText()) && goodsInfo.getProductType() != 3) {
                    vipReturnCreditLayout.setVisibility(VISIBLE);
                    vipReturnCreditText.setText(priceInfo.getRewardPointsText());
                    // The icon is optional; the text still shows without it.
                    if (TextUtils.isEmpty(goodsInfo.getRewardPointsIcon())) {
                        vipReturnCreditIcon.setVisibility(GONE);
                    } else {
                        vipReturnCreditIcon.setVisibility(VISIBLE);
                        GlideUtils.intoNormal(getContext(), vipReturnCreditIcon, goodsInfo.getRewardPointsIcon());
                    }
                } else {
                    vipReturnCreditLayout.setVisibility(GONE);
                }
            }

            //商家所在国
            String shippingCountry = goodsInfo.getGoodsSource();
            // The source string is rendered with Html.fromHtml, so markup in it is formatted
            // rather than shown literally.
            if (TextUtils.isEmpty(shippingCountry)) {
                shippingCountryText.setVisibility(GONE);
            } else {
                //商品详情-商家所在国-显示
                trackGoodsEvent(AnalyseSPMEnums.SHOW_GD_SELLER_COUNTRY);
                shippingCountryText.setVisibility(VISIBLE);
                shippingCountryText.setText(Html.fromHtml(shippingCountry));
            }

            //goodsid
            long goodsid = goodsInfo.getGoodsId();
            // Only positive ids show the copy row.
            if (goodsid > 0) {
                copyIdLayout.setVisibility(VISIBLE);
                productIdText.setText(String.valueOf(goodsid));
            } else {
                copyIdLayout.setVisibility(GONE);
            }

            // Re-registered on each bind; the listener holds this bind's goodsid, so a later
            // rebind's listener copies the new id.
            copyIdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // Plain-text clip with a null label holding the decimal id.
                    ClipData clip = ClipData.newPlainText(null, String.valueOf(goodsid));
                    clipboard.setPrimaryClip(clip);
                    ToastUtils.showLong(R.string.copy_product_id);
                    //商品详情-复制商品id
                    trackCopyProductId();
                }
            });

            //trend tag
            if (null != tagInfo && CollectionUtils.isNotEmpty(tagInfo.getCustomTags())) {
                trendTagView.setVisibility(VISIBLE);
                // The adapter gets the goods id as a string and the literal true.
                TrendTagAdapter trendTagAdapter = new TrendTagAdapter(getContext(), tagInfo.getCustomTags(), String.valueOf(goodsid), true);
                trendTagView.setAdapter(trendTagAdapter);
                trendTagView.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // The position indexes the same custom tag list handed to the adapter, so
                        // route and tag name match the tapped tag.
                        SkipRouteUtils.skipRoute(tagInfo.getCustomTags().get(position).getRouteUrl());

                        // Event params are nested under "params", the shape all the tracking
                        // helpers here use.
                        Map<String, Object> pms = new HashMap<>();
                        pms.put("goods_id", goodsid);
                        pms.put("tag", tagInfo.getCustomTags().get(position).getTagName());
                        pms.put("gdVersion", 2);
                        Map<String, Object> data = new HashMap<>();
                        data.put("params", pms);
                        AnalyseManager.getInstance().afAnalyse(getContext(), AnalyseSPMEnums.CLICK_GD_TAG, data);
                        return false;
                    }
                });
            } else {
                trendTagView.setVisibility(GONE);
            }
        }
    }

    /**
     * 更新金额
     */
    private void updatePriceViews() {
        //是否有专属优惠券价格
        if (goodsInfo.getPriceType() == 2) {
            //专属优惠券展示
            PricingInfoOutput priceInfo = goodsInfo.getPricingInfo();
            //普通不打折价格
            normalPriceLayout.setVisibility(GONE);
            //预售价格
            preSalePriceLayout.setVisibility(GONE);
            // 有优惠券折扣价格
            hasCouponPriceLayout.setVisibility(VISIBLE);
            // The layout is already made visible, so with no pricing info it shows the texts and
            // timer left from the last bind.
            if (priceInfo == null) return;
            // 有券后价格
            hasCouponPriceText.setText(PayUtils.getPrice(priceInfo.getPayAmountWithoutShippingFee()));
            // 市场价格
            hasCouponMarketPriceText.setText(PayUtils.getPrice(priceInfo.getTotalAmountWithoutShippingFee()));
            // setFlags replaces all paint flags, so anti-aliasing is turned back on right after.
            hasCouponMarketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            hasCouponMarketPriceText.getPaint().setAntiAlias(true);
            // 省钱金额
            hasCouponSaveText.setText(getContext().getString(R.string.save2) + " " + PayUtils.getPrice(priceInfo.getSaveAmount()));
            // 首单优惠
            if (priceInfo.getBenefitsText() != null && !TextUtils.isEmpty(priceInfo.getBenefitsText().getText())) {
                // The benefits line shows only when its text is non-empty; colours and style are
                // applied only when given.
                firstOrderText.setText(priceInfo.getBenefitsText().getText());
                //设置字体颜色
                if (!TextUtils.isEmpty(priceInfo.getBenefitsText().getTextColor())) {
                    // Text colour is changed only when one is given, so an earlier colour can stay
                    // across rebinds.
                    firstOrderText.setTextColor(Color.parseColor(priceInfo.getBenefitsText().getTextColor()));
                }
                //设置背景颜色数据
                if (!TextUtils.isEmpty(priceInfo.getBenefitsText().getBackground())) {
                    firstOrderText.setBackgroundColor(Color.parseColor(priceInfo.getBenefitsText().getBackground()));
                }
                //设置字体是否加粗，是否倾斜
                CommonUtils.setTextBoldStyle(firstOrderText, priceInfo.getBenefitsText().getBold(), priceInfo.getBenefitsText().getItalic());
                firstOrderText.setVisibility(VISIBLE);
            } else {
                firstOrderText.setVisibility(GONE);
            }
            // 优惠状态
            if (priceInfo.getCouponInfos() != null && !priceInfo.getCouponInfos().isEmpty()) {
                // 有优惠券
                collectMoreLayout.setVisibility(VISIBLE);
                // Top-only corners here because the "more" row sits right under this block.
                hasCouponBgLayout.setBackgroundResource(DrawableIds2.corner_ffd0d3_top_radius_8);
                //设置满减文案
                BigDecimal cashCondition = priceInfo.getCouponInfos().get(0).getCashCondition();
                BigDecimal reductionPrice = priceInfo.getCouponInfos().get(0).getReduceAmount();
                // When the condition or reduce amount is missing, the old reduce text stays in the
                // view.
                if (cashCondition != null && reductionPrice != null) {
                    // Format arguments are reduce amount first, then condition: reduce 5 on
                    // condition 50 fills the string with 5 then 50.
                    String fullToReduce = getContext().getString(R.string.str_full_to_reduce, PayUtils.getPrice(reductionPrice), PayUtils.getPrice(cashCondition));
                    fullToReduceText.setText(fullToReduce);
                }
                // Collect shows only while the first coupon is unclaimed.
                collectText.setVisibility(priceInfo.getCouponInfos().get(0).getClaimed() ? GONE : VISIBLE);
            } else {
                //没有优惠券
                collectText.setVisibility(GONE);
                collectMoreLayout.setVisibility(GONE);
                // All-round corners when there is no coupon row beneath.
                hasCouponBgLayout.setBackgroundResource(DrawableIds2.corner_ffd0d3_radius_8);
            }
            //倒计时
            long countDown = priceInfo.getLessTime() > 0 ? priceInfo.getLessTime() : 0;
            // A negative remaining time clamps to 0 and hides the timer; release runs before both
            // start and reset.
            hasCouponTimer.setVisibility(countDown > 0 ? VISIBLE : GONE);
            hasCouponTimer.release();
            if (countDown > 0) {
                hasCouponTimer.startCountDown(countDown);
            } else {
                hasCouponTimer.reset();
            }

            // Same claimed flag the exclusive-price tap sends, so exposure and click events agree.
            boolean isClaimed = false;
            if (CollectionUtils.isNotEmpty(priceInfo.getCouponInfos())) {
                isClaimed = priceInfo.getCouponInfos().get(0).getClaimed();
            }
            //收藏展示
            trackCollectEvent(AnalyseSPMEnums.SHOW_GD_ABP, isClaimed);
        } else {
            // Hides the exclusive layout before the normal and presale layouts below take over.
            hasCouponPriceLayout.setVisibility(GONE);
            //普通价格展示
            GoodsPriceOutput priceInfo = goodsInfo.getGoodsPriceInfo();
            // Without goods price info both layouts keep their previous visibility and only the
            // timers below are handled.
            if (priceInfo != null) {
                // The same price value fills the normal price or the presale price, depending on
                // the presale flag.
                BigDecimal goodsPrice = priceInfo.getPrice();// 商品折扣价
                // isPresale decides which of the two layouts shows; the other is hidden.
                if (!priceInfo.isPresale()) {
                    normalPriceLayout.setVisibility(VISIBLE);
                    preSalePriceLayout.setVisibility(GONE);
                    // 商品折扣价格标签
                    String discountTag = priceInfo.getDiscountRatioText();
                    // Discount label shows only when the ratio text is non-empty.
                    if (!TextUtils.isEmpty(discountTag)) {
                        discountText.setVisibility(VISIBLE);
                        discountText.setText(discountTag);
                    } else {
                        discountText.setVisibility(GONE);
                    }
                    // PayUtils.isShowMarketPrice decides from price and market price whether the
                    // struck-through market price shows.
                    if (PayUtils.isShowMarketPrice(goodsPrice, priceInfo.getMarketPrice())) {
                        // 显示市场价格
                        marketPriceText.setVisibility(VISIBLE);
                        marketPriceText.setText(PayUtils.getPrice(priceInfo.getMarketPrice()));
                        marketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        marketPriceText.getPaint().setAntiAlias(true);
                    } else {
                        marketPriceText.setVisibility(GONE);
                    }
                    goodsPriceText.setText(PayUtils.getPrice(goodsPrice));
                } else {
                    normalPriceLayout.setVisibility(GONE);
                    preSalePriceLayout.setVisibility(VISIBLE);
                    // 预售价格
                    preSalePriceText.setText(PayUtils.getPrice(goodsPrice));
                    if (PayUtils.isShowMarketPrice(goodsPrice, priceInfo.getMarketPrice())) {
                        //显示市场价格
                        preSaleMarketPriceText.setVisibility(VISIBLE);
                        preSaleMarketPriceText.setText(PayUtils.getPrice(priceInfo.getMarketPrice()));
                        preSaleMarketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        preSaleMarketPriceText.getPaint().setAntiAlias(true);
                    } else {
                        preSaleMarketPriceText.setVisibility(GONE);
                    }
                    //商品省钱金额
                    if (priceInfo.getSavedPrice() != null && priceInfo.getSavedPrice().compareTo(new BigDecimal(0)) > 0) {
                        preSaleSaveText.setVisibility(VISIBLE);
                        preSaleSaveText.setText(getContext().getString(R.string.save2) + " " + PayUtils.getPrice(priceInfo.getSavedPrice()));
                    } else {
                        preSaleSaveText.setVisibility(GONE);
                    }
                }
            }
            //倒计时
            long lessTime = 0;
            // Remaining time stays 0 without price info, and negative values clamp to 0.
            if (priceInfo != null) {
                lessTime = priceInfo.getLessTime() > 0 ? priceInfo.getLessTime() : 0;
            }

            // Both timers are released first so only the one chosen below runs.
            timer.release();
            preSaleTimer.release();

            if (lessTime > 0) {
                // When lessTime is positive priceInfo is never null, since lessTime can only be
                // set from it.
                if (priceInfo != null && priceInfo.isPresale()) {
                    //预售
                    preSaleTimer.setVisibility(VISIBLE);
                    timer.setVisibility(GONE);
                    preSaleTimer.startCountDown(lessTime);
                } else {
                    preSaleTimer.setVisibility(GONE);
                    timer.setVisibility(VISIBLE);
                    timer.startCountDown(lessTime);
                }
            } else {
                // With no time left both timers are hidden and reset.
                preSaleTimer.setVisibility(GONE);
                preSaleTimer.reset();

                timer.setVisibility(GONE);
                timer.reset();
            }
        }
    }

    /**
     * 付款标志小图标
     */
    private void bindPayTagImages() {
        // Builds the "P8" payment row from a tag image and optional title; the tag must have an
        // image or the row is hidden.
        if (goodsInfo != null) {
            TagOutput tagInfo = goodsInfo.getTagInfo();
            ProductTagOutput labelTag = null;
            if (null != tagInfo && null != tagInfo.getTagInfoMap()) {
                labelTag = tagInfo.getTagInfoMap().get("P8");
            }
            if (labelTag == null || TextUtils.isEmpty(labelTag.getTagImg())) {
                payTagLayout.setVisibility(GONE);
                return;
            }
            payTagLayout.setVisibility(VISIBLE);
            // Children are cleared first so each rebind does not add duplicate icon and text
            // views.
            payTagLayout.removeAllViews();
            int tagWidth = 0;
            String tagImg = labelTag.getTagImg();
            // Always true here, because an empty image already returned above.
            if (!TextUtils.isEmpty(tagImg)) {
                // Image size comes from the URL, with 40x14dp fallbacks; the width is then
                // rescaled to a 14dp height.
                int originWidth = ProductDetailImageUtils.getCommonImageWidth(tagImg, SizeUtils.dp2px(40));
                int originHeight = ProductDetailImageUtils.getCommonImageHeight(tagImg, SizeUtils.dp2px(14));
                int tagHeight = SizeUtils.dp2px(14);
                // 按图片宽高比计算展示宽度
                tagWidth = originWidth * tagHeight / originHeight;
                ImageView image = new ImageView(getContext());
                // Both children go into a RelativeLayout with no position rules, so they overlap
                // at the top-left.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(tagWidth, tagHeight);
                layoutParams.topMargin = SizeUtils.dp2px(2);
                layoutParams.rightMargin = SizeUtils.dp2px(6);
                image.setLayoutParams(layoutParams);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtils.intoFit(getContext(), image, tagImg);
                payTagLayout.addView(image);
            }

            //拼装标签title
            String singleLabel = labelTag.getTagTitle();
            if (!TextUtils.isEmpty(singleLabel)) {
                TextView text = new TextView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                text.setLayoutParams(layoutParams);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                // At most two lines, the second ending in an ellipsis.
                text.setMaxLines(2);
                text.setEllipsize(TextUtils.TruncateAt.END);

                SpannableStringBuilder tagSpan = new SpannableStringBuilder(singleLabel);
                // Indents only the first line by icon width + 5dp so it clears the overlapping
                // icon; a wrapped second line starts at the left edge, below the icon.
                LeadingMarginSpan.Standard marginSpan = new LeadingMarginSpan.Standard(tagWidth + SizeUtils.dp2px(5), 0);
                tagSpan.setSpan(marginSpan, 0, tagSpan.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setText(tagSpan);
                payTagLayout.addView(text);
            }
        }
    }

    /**
     * 绑定优惠券
     */
    private void bindCouponList() {
        // An empty or null coupon list hides the strip.
        if (CollectionUtils.isEmpty(couponInfos)) {
            couponLayout.setVisibility(GONE);
        } else {
            couponLayout.setVisibility(VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            couponRecyclerView.setLayoutManager(linearLayoutManager);
            // The decoration is added once, since this RecyclerView is reused across rebinds and
            // each extra decoration would add another gap.
            if (couponRecyclerView.getItemDecorationCount() < 1) {
                couponRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Every item except the first gets a 6dp left gap, so there is no leading
                        // space.
                        if (parent.getChildAdapterPosition(view) != 0) {
                            outRect.left = SizeUtils.dp2px(6);
                        }
                    }
                });
            }
            // A new adapter is built each bind, so the strip always reflects the current
            // couponInfos.
            DetailBaseCouponAdapter couponAdapter = new DetailBaseCouponAdapter(couponInfos);
            couponRecyclerView.setAdapter(couponAdapter);
            couponLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A missing goods info or a zero goods or shop id makes the tap do nothing.
                    if (null == goodsInfo || goodsInfo.getGoodsId() == 0 || goodsInfo.getShopId() == 0) {
                        return;
                    }
                    trackCouponClick();
                    showStoreCoupons(String.valueOf(goodsInfo.getGoodsId()), String.valueOf(goodsInfo.getShopId()));
                }
            });
            // A tap on a coupon item does the same as a tap on the strip itself.
            couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (null == goodsInfo || goodsInfo.getGoodsId() == 0 || goodsInfo.getShopId() == 0) {
                        return;
                    }
                    trackCouponClick();
                    showStoreCoupons(String.valueOf(goodsInfo.getGoodsId()), String.valueOf(goodsInfo.getShopId()));
                }
            });
        }
    }

    /**
     * 绑定颜色、尺寸
     */
    private void bindPropertyList() {
        // Only the first property (for example colour) is shown as chips; later properties are
        // left to the SKU dialog.
        List<SinglePropertyOutput> propertyInfos = goodsInfo == null ? null : goodsInfo.getPropertyInfos();
        // With no properties the title and adapter keep what the previous bind set.
        if (!CollectionUtils.isEmpty(propertyInfos)) {
            //颜色尺寸处理
            SinglePropertyOutput firstProperty = propertyInfos.get(0);
            if (null != firstProperty) {
                String PropertyName = firstProperty.getName();
                colorSizeText.setText(PropertyName);
                // The second argument tells the adapter whether every chip can use an image.
                ColorSizeAdapter colorSizeAdapter = new ColorSizeAdapter(firstProperty.getPropertyDetailInfos(), allPropertyHaveImages(firstProperty));
                colorSizeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        showSkuSelectDialog();
                    }
                });
                sizeRecyclerView.setAdapter(colorSizeAdapter);
            }
        }
    }

    /**
     * True only when the first property has details and every detail has at least one image; with
     * three colours where one has none, it is false.
     */
    private boolean allPropertyHaveImages(SinglePropertyOutput firstProperty) {
        List<PropertyChildOutput> detailList = firstProperty.getPropertyDetailInfos();
        if (CollectionUtils.isEmpty(detailList)) return false;
        for (PropertyChildOutput bean : detailList) {
            if (CollectionUtils.isEmpty(bean.getImages())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the "P9" label row: tinted background, an icon, an optional coloured prefix chip and
     * the title; it hides when the title is empty.
     */
    private void showLabelTag() {
        if (null != goodsInfo) {
            TagOutput tagOutput = goodsInfo.getTagInfo();
            ProductTagOutput singleTag = null;
            if (null != tagOutput) {
                if (null != tagOutput.getTagInfoMap()) {
                    singleTag = tagOutput.getTagInfoMap().get("P9");
                }
            }

            if (null == tagOutput || null == singleTag || TextUtils.isEmpty(singleTag.getTagTitle())) {
                tagThreeLayout.setVisibility(GONE);
            } else {
                tagThreeLayout.setVisibility(VISIBLE);
                //首屏标签曝光
                trackLabelEvent(AnalyseSPMEnums.SHOW_GD_GOODS_LABEL, singleTag.getRouteUrl(), singleTag.getTagTitle());
                try {
                    // Always true here because the branch requires a title.
                    if (!TextUtils.isEmpty(singleTag.getTagTitle())) {
                        // Fill uses the prefix colour at alpha 102 of 255, about 40% opacity, so
                        // the row is a lighter tint of the prefix chip.
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setCornerRadius(SizeUtils.dp2px(4));
                        //使用图片透明度
                        int color = Color.argb(102, Color.red(Color.parseColor(singleTag.getPreColor())),
                                Color.green(Color.parseColor(singleTag.getPreColor())),
                                Color.blue(Color.parseColor(singleTag.getPreColor())));
                        drawable.setColor(color);
                        tagThreeContent.setBackground(drawable);
                    }

                    // Icon is scaled to 16dp tall with its width kept to the image's ratio, as in
                    // the P30 tag.
                    int imgWidth = ProductDetailImageUtils.getImageWidth(singleTag.getTagImg());
                    int imgHeight = ProductDetailImageUtils.getImageHeight(singleTag.getTagImg());
                    int tagHeight = SizeUtils.dp2px(16);
                    int tagWidth = imgWidth * tagHeight / imgHeight;

                    ImageView image = new ImageView(getContext());
                    image.setLayoutParams(new LinearLayout.LayoutParams(tagWidth, tagHeight));
                    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    GlideUtils.intoFit(getContext(), image, singleTag.getTagImg());

                    //创建一个包裹图片和标识的父容器
                    LinearLayout parentLL = new LinearLayout(getContext());
                    // A fixed id lets the title below be placed with a RIGHT_OF rule against this
                    // container.
                    parentLL.setId(R.id.layout_left);
                    LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    parentLL.setLayoutParams(llParams);
                    parentLL.addView(image);

                    //添加文案前缀
                    String titlePrefix = singleTag.getPreTitle();
                    if (!TextUtils.isEmpty(titlePrefix)) {
                        GradientDrawable drawable = new GradientDrawable();
                        //设置四个角的半径[左上(x,y),右上(x,y),右下(x,y),左下(x,y)]
                        drawable.setCornerRadii(new float[]{SizeUtils.dp2px(4), SizeUtils.dp2px(4),
                                SizeUtils.dp2px(4), SizeUtils.dp2px(16), 0, 0,
                                SizeUtils.dp2px(4), SizeUtils.dp2px(4)});
                        // Only the bottom-right corner is square, and the top-right corner's
                        // vertical radius is 16dp.
                        drawable.setGradientType(GradientDrawable.RECTANGLE);
                        drawable.setColor(Color.parseColor(singleTag.getPreColor()));
                        parentLL.setBackground(drawable);

                        // Prefix is bold, single-line, 10sp and centred vertically, in the tag's
                        // text colour.
                        TextView preTitle = new TextView(getContext());
                        preTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        preTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                        preTitle.setSingleLine(true);
                        preTitle.setPadding(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5), 0);
                        preTitle.setEllipsize(TextUtils.TruncateAt.END);
                        preTitle.setTextColor(Color.parseColor(singleTag.getTextColor()));
                        preTitle.setText(titlePrefix);
                        preTitle.setGravity(Gravity.CENTER_VERTICAL);
                        preTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        // Posted, so the prefix joins the container after the icon once the
                        // current layout pass has run.
                        image.post(new Runnable() {
                            @Override
                            public void run() {
                                // Width cap is screen width minus 65dp; on a 1080px screen at 3x
                                // that is 1080 - 150 - 45 = 885px.
                                int maxWidth = ScreenUtils.getScreenWidth()
                                        - SizeUtils.dp2px(50)
                                        - SizeUtils.dp2px(15);
                                preTitle.setMaxWidth(maxWidth);

                                //添加已有标题内容
                                parentLL.addView(preTitle);
                            }
                        });
                    }

                    //添加多语言名称
                    TextView tagTitle = new TextView(getContext());
                    // RelativeLayout params because the title's parent, tagThreeContent, is a
                    // RelativeLayout.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.leftMargin = SizeUtils.dp2px(5);
                    layoutParams.rightMargin = SizeUtils.dp2px(5);
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, parentLL.getId());
                    tagTitle.setLayoutParams(layoutParams);
                    // Hidden by default and shown only when the title is non-empty.
                    tagTitle.setVisibility(GONE);

                    if (!TextUtils.isEmpty(singleTag.getTagTitle())) {
                        tagTitle.setText(singleTag.getTagTitle());
                        tagTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                        tagTitle.setSingleLine(true);
                        tagTitle.setEllipsize(TextUtils.TruncateAt.END);
                        tagTitle.setGravity(Gravity.CENTER_VERTICAL);
                        tagTitle.setVisibility(VISIBLE);
                        tagTitle.setTextColor(Color.parseColor(singleTag.getTextColor()));
                    }
                    // Content is cleared before adding so rebinds do not stack old icons and
                    // titles.
                    tagThreeContent.removeAllViews();
                    tagThreeContent.addView(parentLL);
                    tagThreeContent.addView(tagTitle);

                    // Captured for the listener so it uses this bind's route and title.
                    final ProductTagOutput clickTag = singleTag;
                    tagThreeLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //商品详情-首屏标签点击
                            trackLabelEvent(AnalyseSPMEnums.CLICK_GD_GOODS_LABEL, clickTag.getRouteUrl(), clickTag.getTagTitle());
                            SkipRouteUtils.skipRoute(clickTag.getRouteUrl());
                        }
                    });

                } catch (Exception e) {
                    // Any failure, such as a bad colour string, hides the whole label row.
                    e.printStackTrace();
                    tagThreeLayout.setVisibility(GONE);
                }
            }
        }
    }

    private void showWholesaleSection() {
        // Wholesale tiers apply only to productType 3; every other type hides the strip.
        if (null != goodsInfo && goodsInfo.getProductType() == 3) {
            // Needs goods price info with at least one gradient price.
            if (null == goodsInfo.getGoodsPriceInfo()
                    || CollectionUtils.isEmpty(goodsInfo.getGoodsPriceInfo().getGradientPrices())) {
                wholesalePriceLayout.setVisibility(GONE);
            } else {
                wholesalePriceLayout.setVisibility(VISIBLE);
                List<GradientPriceOutput> gradientPrices = goodsInfo.getGoodsPriceInfo().getGradientPrices();
                // A new adapter over the tier list is set on each bind.
                PriceUnitAdapter priceUnitAdapter = new PriceUnitAdapter(gradientPrices);
                priceRecyclerView.setAdapter(priceUnitAdapter);
                wholesalePriceLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Logs the wholesale tap, then opens the tips dialog with an FAQ page
                            // picked by language.
                            trackGoodsEvent(AnalyseSPMEnums.CLICK_WS_DETAIL);
                            // The user's language code picks the FAQ page; an empty code falls
                            // back to the English page.
                            String locale = App.getInstance().getUser_2().getLanguage();
                            String fqaUrl = "https://help.shop.example/faq/" + "en.html";
                            if (!TextUtils.isEmpty(locale)) {
                                fqaUrl = "https://help.shop.example/faq/" + locale + ".html";
                            }
                            // The context is cast to Activity; a failure there or in the dialog is
                            // caught and printed.
                            new WholesalePriceTipsDialog((Activity) getContext(), fqaUrl).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else {
            wholesalePriceLayout.setVisibility(GONE);
        }
    }

    /**
     * Shows the sold-out toast only for these two error codes; every other add-to-cart error shows
     * nothing.
     */
    private void showSoldOutTips(HError error) {
        String errCode = error.getErrorCode();
        if ("1103006".equals(errCode) || "1103007".equals(errCode)) {
            ToastUtils.showLong(R.string.sold_out_tips);
        }
    }

    /**
     * 跳转价格明细
     */
    private void openPricingDetail(boolean needCoupon) {
        // Does nothing without pricing info; the route target comes from the "openUrl" query
        // parameter of moreInfoUrl.
        if (goodsInfo != null && goodsInfo.getPricingInfo() != null) {
            try {
                PricingInfoOutput priceInfo = goodsInfo.getPricingInfo();
                Uri uri = Uri.parse(priceInfo.getMoreInfoUrl());
                String openUrl = uri.getQueryParameter("openUrl");
                // Route payload: goods id, the first coupon as JSON when needCoupon is set, and
                // moreInfoMap as JSON, then all serialised into one JSON string.
                Map<String, Object> params = new HashMap<>();
                params.put("goodsId", goodsInfo.getGoodsId());
                if (needCoupon) {
                    // With needCoupon and an empty coupon list, get(0) throws; the empty catch
                    // then leaves the tap with no effect.
                    params.put("couponInfo", new Gson().toJson(priceInfo.getCouponInfos().get(0)));
                }
                params.put("moreInfoMap", new Gson().toJson(priceInfo.getMoreInfoMap()));
                SkipRouteUtils.skipRoute(openUrl, false, new Gson().toJson(params));
            } catch (Exception e) {
            }
        }
    }

    //显示门店里面优惠券
    private void showStoreCoupons(String goodsId, String shopId) {
        // The query sends shop id, goods id and location type 0.
        QueryCouponInput input = new QueryCouponInput();
        input.setShopId(shopId);
        input.setGoodsId(goodsId);
        input.setLocationType(0);
        API.queryCouponByGoodsId(getContext(), input, new ResponseListener<JsonResponse<UserCouponListOutput>>() {
            @Override
            public void onSuccess(JsonResponse<UserCouponListOutput> response) {
                // The dialog opens only for a non-empty coupon list; an empty or failed response
                // shows nothing.
                if (response != null && response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getAllCoupon())) {
                    List<CouponOutput> infoList = response.getData().getAllCoupon();
                    // The context must be an Activity for the dialog; goods and shop ids are
                    // passed through.
                    StoreCouponDialog dialog = new StoreCouponDialog((Activity) getContext(), infoList, goodsId, shopId,null, 0, null);
                    dialog.show();
                }
            }
        }, true);
    }

    /**
     * Public entry to SKU selection: guests with optionType 3 or 4 go to auto-login with the
     * register API on; others get a dialog chosen by optionType.
     */
    public void showSkuSelectDialog() {
        if (!App.getInstance().getUser_2().getIsLogin()) {
            // Guests with other option types skip the login step and see the dialog directly.
            if (goodsInfo.getOptionType() == 3 || goodsInfo.getOptionType() == 4) {
                //没有登录，先自动注册登录
                CommonUtils.autoRegisterLogin(CommonUtils.AutoLoginBuilderRequest.builder(new WeakReference<Activity>((Activity) getContext()))
                        .needAutoLoginRegisterApi(true).build());
                return;
            }
        }
        // The select event is logged before the dialog opens.
        trackStyleEvent(AnalyseSPMEnums.GD_STYLE_SELECT);
        ProductAllInfo productAllInfo = new ProductAllInfo();
        productAllInfo.setPreName(preName);
        productAllInfo.setGoodsBaseDetailOutput(detailOutput);
        // Source fixed to 1 for dialogs opened from this view.
        productAllInfo.setSourceFrom(1);

        // optionType 2 opens the wholesale dialog, 4 the quick-settle dialog, and any other value
        // the standard SKU dialog.
        if (goodsInfo.getOptionType() == 2) {
            ProductWholesaleSkuSelectDialog dialog = new ProductWholesaleSkuSelectDialog((Activity) getContext(), productAllInfo);
            dialog.show();
        } else if (goodsInfo.getOptionType() == 4) {
            boolean isGooglePayReady = false;
            // Google Pay readiness is read only when the host is ProductDetailsActivity; any other
            // host passes false.
            if (getContext() instanceof ProductDetailsActivity) {
                isGooglePayReady = ((ProductDetailsActivity) getContext()).isGooglePayReady;
            }
            //商品详情-快速结算弹框-展示
            trackSettlePopup();
            BigProductQuickSettleDialog dialog = new BigProductQuickSettleDialog((Activity) getContext(), productAllInfo, isGooglePayReady);
            dialog.show();
        } else {
            BigProductSkuSelectDialog dialog = new BigProductSkuSelectDialog((Activity) getContext(), productAllInfo, false);
            // Add-to-cart errors are routed to showSoldOutTips, which toasts only for the two
            // sold-out codes.
            dialog.addAddCartErrorCallback(new DataCallback<HError>() {
                @Override
                public void callback(HError error) {
                    showSoldOutTips(error);
                }
            });
            dialog.show();
        }
    }

    /**
     * 更新ui
     */
    public void updateData(GoodsBaseDetailOutput result) {
        // Rebinds every section but does not call setClickListeners again; those listeners read
        // the fields when tapped, so they act on the new data.
        this.detailOutput = result;
        bindGoodsDetail();
    }

    /**
     * Indent is the badge width plus 5dp, or 0 when the badge is hidden; a 120px badge at 3x gives
     * 135px.
     */
    private void adjustGoodsNameIndent(int width) {
        // The expander is hidden first, and shown again below only if the name wraps.
        descMoreLayout.setVisibility(GONE);
        int offsetWidth = width;
        if (offsetWidth > 0) {
            offsetWidth = width + SizeUtils.dp2px(5);
        }
        final int indentPx = offsetWidth;

        // Posted so the name is set and measured after the indent is known.
        goodsNameText.post(new Runnable() {
            @Override
            public void run() {
                //设置标题缩进宽度
                SpannableStringBuilder nameSpan = new SpannableStringBuilder(goodsInfo.getGoodsName());
                LeadingMarginSpan.Standard marginSpan = new LeadingMarginSpan.Standard(indentPx, 0);
                nameSpan.setSpan(marginSpan, 0, nameSpan.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                goodsNameText.setText(nameSpan);

                // Same 1px FILL_AND_STROKE faux-bold as the P30 title.
                goodsNameText.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
                goodsNameText.getPaint().setStrokeWidth(1);
                int count = goodsNameText.getLineCount();
                int lineHeight = goodsNameText.getLineHeight();
                // Both branches set the height to one line + 2dp (e.g. 48 + 6 = 54px); a wrapped
                // name is thus cut to one line and shows the expander, whose tap restores
                // lineCount × lineHeight.
                if (count <= 1) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) goodsNameText.getLayoutParams();
                    int newHeight = lineHeight + SizeUtils.dp2px(2);
                    layoutParams.height = newHeight;
                    goodsNameText.setLayoutParams(layoutParams);
                } else {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) goodsNameText.getLayoutParams();
                    int newHeight = lineHeight + SizeUtils.dp2px(2);
                    layoutParams.height = newHeight;
                    goodsNameText.setLayoutParams(layoutParams);

                    descMoreLayout.setVisibility(VISIBLE);
                }
            }
        });
    }

    /**
     * Sends goods id, the label's route, its title and gdVersion 2, nested under "params".
     */
    private void trackLabelEvent(AnalyseSPMEnums event, String url, String title) {
        Map<String, Object> pms = new HashMap<>();
        pms.put("goods_id", goodsInfo.getGoodsId());
        pms.put("url", url);
        pms.put("label_info", title);
        pms.put("gdVersion", 2);

        Map<String, Object> data = new HashMap<>();
        data.put("params", pms);
        AnalyseManager.getInstance().afAnalyse(getContext(), event, data);
    }

    //商品详情埋点
    private void trackGoodsEvent(AnalyseSPMEnums event) {
        // Shared event helper that sends only goods id and gdVersion 2; it dereferences goodsInfo.
        HashMap<String, Object> pms = new HashMap<>();
        pms.put("goods_id", goodsInfo.getGoodsId());
        pms.put("gdVersion", 2);
        Map<String, Object> data = new HashMap<>();
        data.put("params", pms);
        AnalyseManager.getInstance().afAnalyse(getContext(), event, data);
    }

    //商品详情-abp收藏
    private void trackCollectEvent(AnalyseSPMEnums event, boolean isCollect) {
        // is_collect is 0 when the coupon is claimed and 1 when it is not.
        HashMap<String, Object> pms = new HashMap<>();
        pms.put("goods_id", goodsInfo.getGoodsId());
        pms.put("is_collect", isCollect ? 0 : 1);
        Map<String, Object> data = new HashMap<>();
        data.put("params", pms);
        AnalyseManager.getInstance().afAnalyse(getContext(), event, data);
    }

    //商品详情-优惠券
    private void trackCouponClick() {
        // Exceptions, such as a null goodsInfo, are caught so a failed log never blocks the coupon
        // dialog.
        try {
            Map<String, Object> data = new HashMap<>();
            HashMap<String, Object> pms = new HashMap<>();
            pms.put("goods_id", goodsInfo.getGoodsId());
            pms.put("pre", preName);
            pms.put("gdVersion", 2);
            data.put("params", pms);
            AnalyseManager.getInstance().afAnalyse(getContext(), AnalyseSPMEnums.CLICK_GD_COUPON, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds extraInfo parsed from the invokeChain JSON, and maps optionType to promotion_type: 3 is
     * "pod", 4 is "abp", anything else "none".
     */
    private void trackStyleEvent(AnalyseSPMEnums event) {
        try {
            Map<String, Object> data = new HashMap<>();
            HashMap<String, Object> pms = new HashMap<>();
            pms.put("goods_id", goodsInfo.getGoodsId());
            pms.put("pre", preName);
            pms.put("gdVersion", 2);

            if (detailOutput != null && !TextUtils.isEmpty(detailOutput.getInvokeChain())) {
                String infoStr = detailOutput.getInvokeChain();
                if (!TextUtils.isEmpty(infoStr)) {
                    // Malformed JSON throws here; the catch then drops the whole event, not just
                    // extraInfo.
                    PrePageInfo info = new Gson().fromJson(infoStr, PrePageInfo.class);
                    if (info != null) {
                        pms.put("extraInfo", info.getExtraInfo());
                    }
                }
            }
            String promotion_type = "none";
            // Defaults to 1 when goods info is missing, which maps to "none".
            int type = 1;
            if (detailOutput != null && detailOutput.getGoodsInfo() != null) {
                type = detailOutput.getGoodsInfo().getOptionType();
            }
            if (type == 3) {
                promotion_type = "pod";
            } else if (type == 4) {
                promotion_type = "abp";
            }
            pms.put("promotion_type", promotion_type);

            data.put("params", pms);
            AnalyseManager.getInstance().afAnalyse(getContext(), event, data);
            // The select event is also sent once more through analyse, with empty params.
            if (event == AnalyseSPMEnums.GD_STYLE_SELECT) {
                AnalyseManager.getInstance().analyse(getContext(), AnalyseEventEnums.GOODS_DETAIL_SELECT_STYLE, new HashMap<>());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a copy of the id with goods id and gdVersion 2; it dereferences goodsInfo.
     */
    private void trackCopyProductId() {
        Map<String, Object> pms = new HashMap<>();
        pms.put("goods_id", goodsInfo.getGoodsId());
        pms.put("gdVersion", 2);
        Map<String, Object> data = new HashMap<>();
        data.put("params", pms);
        AnalyseManager.getInstance().afAnalyse(getContext(), AnalyseSPMEnums.CLICK_GD_COPY_PRODUCT_ID, data);
    }

    //商品详情-快速结算弹框-展示
    private void trackSettlePopup() {
        // The goods id is left out when the detail has no goods info; source is fixed to 2.
        HashMap<String, Object> data = new HashMap<>();
        if (detailOutput != null && detailOutput.getGoodsInfo() != null) {
            data.put("goods_id", detailOutput.getGoodsInfo().getGoodsId());
        }
        //来源：商详
        data.put("source", 2);
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", data);
        AnalyseManager.getInstance().afAnalyse(getContext(), AnalyseSPMEnums.SHOW_GD_SETTLE_POPUP, params);
    }

}
