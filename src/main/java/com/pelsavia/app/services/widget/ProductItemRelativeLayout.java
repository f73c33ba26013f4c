/*
 * Renders one product card in a two-column goods grid and wires its clicks, quick add-to-cart and
 * analytics events. buildGoodsInfo is the entry point: it stores the page type, position, home
 * component, label and mode in fields, clears and rebuilds the tag rows, and fills the name,
 * price, rating, sold count and image. It shows the similar-goods and feedback overlays when the
 * data carries them, and replaces the card's click listeners with ones that capture that call's
 * data. The add-to-cart confirmation callback and the feedback handlers read the stored fields
 * later, so they report the most recent bind. Callbacks and activityId are read only when a click
 * happens, so they need to be set before the user taps, not before binding.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.HomeComponentOutput;
import com.pelsavia.app.api.output.ProductTagOutput;
import com.pelsavia.app.api.output.RecommendSearchCardOutput;
import com.pelsavia.app.api.output.UserFeedbackReasonOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.callback.ProductClickAnalyseCallback;
import com.pelsavia.app.services.callback.ProductClickCloseCallback;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.callback.StringInfoCallback;
import com.pelsavia.app.services.callback.UserFeedbackCallback;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;
import com.pelsavia.app.services.utils.QuickAddToCartUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.adapter.GridSearchCardAdapter;
import com.pelsavia.app.services.widget.decoration.GridSpaceItemDecoration;
import com.pelsavia.app.services.widget.ratingbar.MaterialRatingBar;
import com.pelsavia.app.services.widget.video.HomeCoverVideo;
import com.pelsavia.app.services.widget.view.BlurUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import androidx.core.view.ViewCompat;

/**
 * 商品场景间模版
 */
public class ProductItemRelativeLayout extends RelativeLayout {

    /**
     * Product image. Each bind sets its height from the image type and gives it a transition name
     * built from the goods id, and card clicks pass it to GoodsSkipManager.skip.
     */
    public ImageView gridImage;
    /**
     * Rows five to seven are RelativeLayouts because their children are placed with RelativeLayout
     * rules (centering, RIGHT_OF, LEFT_OF). The other tag rows are LinearLayouts that stack
     * children in order.
     */
    private RelativeLayout fiveTagLayout;
    private RelativeLayout sixTagLayout;
    private RelativeLayout sevenTagLayout;
    /**
     * Visible only when the product type equals 5; it is hidden for every other type on each bind.
     */
    public TextView tvTagCustomized;
    private TextView tvStarCount, goodsNameView, gridPrice, markPrice, soldCounts;
    private View cartView, viewSpace;
    private MaterialRatingBar ratingBar;
    private LinearLayout firstTagLayout, secondTagLayout, thirdTagLayout, fourthTagLayout, llComment;
    /**
     * Nothing in this class makes the player visible. buildGoodsInfo only hides it for goods
     * without a video URL, and setThumbCoverBg only loads its cover image.
     */
    private HomeCoverVideo gsyVideoPlayer;
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;

    /**
     * Receives data.getValue() at the end of a handled card click, in both the route branch and
     * the goods-detail branch. Goods with a video URL return before it is reached.
     */
    private StringInfoCallback goodsInfoCallback;
    /**
     * labelValue holds the label of the last bind and is joined into the pre string of add-to-cart
     * confirmation events. activityId is set separately and used on NEW_STOCK and SALE_PAGE
     * clicks, both as the page-value argument of the skip and as the extra argument of the click
     * event.
     */
    private String labelValue, activityId;
    /**
     * comPos is the position passed to the last bind and is sent as index or com_pos by label and
     * add-to-cart events. source is the mode argument and goes into every pre string built in this
     * class.
     */
    private int comPos, source;

    /**
     * Page type, page value and home component of the last bind. addCartConfirmAnalyse runs from a
     * callback with no arguments for these, so it reads them here.
     */
    private GoodsListPageEnum pageEnum;
    private String curPageValue;
    private HomeComponentOutput homeComponentOutput;
    private ProductClickAnalyseCallback productClickAnalyseCallback;
    private ProductClickCloseCallback recommendCardCloseListener;
    private Context mContext;

    /**
     * The feedback panel is sized to the card height minus the similar-goods grid whenever that
     * grid is visible, so the two overlays do not overlap.
     */
    private RelativeLayout rlGridSearchView, rlFeedbackView;

    private TextView tvDiscount;
    // 推荐相似商品
    private RecyclerView gridSearchRecyclerView;
    /**
     * Starts empty. Each bind that carries recommend cards replaces its list through setNewData.
     */
    private GridSearchCardAdapter gridSearchCardAdapter;
    // 不喜欢
    private LinearLayout feedbackFirstLayout, llFindSimilar, feedbackSecondLayout, llSecondBack;
    private ImageView ivCloseFeedback;
    /**
     * Receives the selected reason and the goods id of the last bind when a feedback row is
     * chosen. While it is null, selections are only logged.
     */
    private UserFeedbackCallback userFeedbackCallback;

    /**
     * Goods of the last bind. The feedback analytics and feedback selections read its goods id,
     * and showAllProductTag's parameter of the same name shadows it.
     */
    private GoodsListOutput goodsListOutput;

    /**
     * One instance is created per view and handed to every quick add-to-cart call. Goods, sku and
     * price come from the GoodsOrderInfoOutput it receives. The page context comes from the fields
     * of the latest bind, so a confirmation that arrives after a rebind reports the new bind's
     * page context.
     */
    private AddCartConfirmCallback addCartConfirmCallback = new AddCartConfirmCallback() {
        @Override
        public void onConfirmFinish(GoodsOrderInfoOutput goodsOrderInfoOutput, int quantity) {
            //加购买
            addCartConfirmAnalyse(AnalyseSPMEnums.CLICK_CONFIRM_ALL_GOODS_QUICK_ADD_CART, goodsOrderInfoOutput, quantity);
        }
    };

    /**
     * Constructor for use from code. Like the two-argument form, it chains to the three-argument
     * constructor, so init runs for every construction path.
     */
    public ProductItemRelativeLayout(Context context) {
        this(context, null);
    }

    public ProductItemRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Keeps the context for inflation, resources and analytics, then inflates and caches the child
     * views once. Nothing is shown from data until buildGoodsInfo runs.
     */
    public ProductItemRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(context);
    }

    private void init(Context context) {
        // Passing this view as the root attaches the inflated layout as children of the card, so
        // the findViewById calls below search that layout.
        LayoutInflater.from(context).inflate(R.layout.item_product, this);

        gridImage = findViewById(R.id.iv_goods_image);
        tvTagCustomized = findViewById(R.id.tv_tag_customized);
        goodsNameView = findViewById(R.id.tv_goods_name);
        gridPrice = findViewById(R.id.tv_goods_price);
        markPrice = findViewById(R.id.tv_goods_markPrice);
        soldCounts = findViewById(R.id.tv_goods_sold);
        cartView = findViewById(R.id.iv_goods_like);
        tvDiscount = findViewById(R.id.tv_discount);
        gsyVideoPlayer = findViewById(R.id.video_item_player);

        // 评分信息
        llComment = findViewById(R.id.ll_comment);
        // The progress, secondary-progress and background tints below all use the same colour, so
        // filled and unfilled stars share one tint.
        ratingBar = findViewById(R.id.tv_goods_rating);
        // 设置选中图标颜色
        ratingBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_f3b847)));
        // 设置第二进度图标颜色
        ratingBar.setSecondaryProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_f3b847)));
        // 设置未选中背景色
        ratingBar.setProgressBackgroundTintList((ColorStateList.valueOf((ContextCompat.getColor(getContext(), R.color.color_f3b847)))));
        // Holds the numeric score next to the stars; buildGoodsInfo fills it.
        tvStarCount = findViewById(R.id.tv_star_count);

        //标签信息
        firstTagLayout = findViewById(R.id.ll_first_tag);
        secondTagLayout = findViewById(R.id.ll_second_tag);
        thirdTagLayout = findViewById(R.id.ll_third_tag);
        fourthTagLayout = findViewById(R.id.ll_fourth_tag);
        fiveTagLayout = findViewById(R.id.ll_five_tag);
        sixTagLayout = findViewById(R.id.ll_six_tag);
        sevenTagLayout = findViewById(R.id.ll_seven_tag);
        //空白view
        viewSpace = findViewById(R.id.view_space);

        //不喜欢
        rlFeedbackView = findViewById(R.id.rl_feedback_view);
        feedbackFirstLayout = findViewById(R.id.feedback_first_layout);
        ivCloseFeedback = findViewById(R.id.iv_close_feedback);
        llFindSimilar = findViewById(R.id.ll_find_similar);
        feedbackSecondLayout = findViewById(R.id.feedback_second_layout);
        llSecondBack = findViewById(R.id.ll_second_back);

        //相似商品
        rlGridSearchView = findViewById(R.id.rl_grid_search_view);
        gridSearchRecyclerView = findViewById(R.id.grid_search_recycler_view);
        // Two-column grid with 8 dp gaps. The count check keeps the list at a single spacing
        // decoration.
        gridSearchRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        if (gridSearchRecyclerView.getItemDecorationCount() < 1) {
            gridSearchRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2, SizeUtils.dp2px(8), 0));
        }
        gridSearchCardAdapter = new GridSearchCardAdapter();
        gridSearchRecyclerView.setAdapter(gridSearchCardAdapter);

    }

    /**
     * The callback is invoked with the bound position on each card click, before navigation.
     * Clicks on goods with a video URL skip it.
     */
    public void setProductClickAnalyseListener(ProductClickAnalyseCallback productClickAnalyseCallback) {
        this.productClickAnalyseCallback = productClickAnalyseCallback;
    }

    public void setRecommendCardCloseListener(ProductClickCloseCallback closeListener) {
        this.recommendCardCloseListener = closeListener;
    }

    public void setGoodsClickListener(StringInfoCallback callback) {
        this.goodsInfoCallback = callback;
    }

    /**
     * Short form for lists without a page value, home component or label; mode 0 becomes source.
     */
    public void buildGoodsInfo(GoodsListPageEnum pageType, int curPos, GoodsListOutput data) {
        buildGoodsInfo(pageType, curPos, data, null, null, null, 0);
    }

    public void buildGoodsInfo(GoodsListPageEnum pageType, int curPos, GoodsListOutput data, String curPageValue) {
        buildGoodsInfo(pageType, curPos, data, curPageValue, null, null, 0);
    }

    /**
     * @param pageType   页面类型
     * @param curPos     当前item的位置
     * @param data       商品数据
     * @param LabelValue 首页楼层label标记
     */
    public void buildGoodsInfo(GoodsListPageEnum pageType, int curPos, GoodsListOutput data, HomeComponentOutput homeComponentOutput, String LabelValue, int mode) {
        // Home-floor form. It passes no page value, so curPageValue becomes null for the clicks of
        // this bind.
        buildGoodsInfo(pageType, curPos, data, null, homeComponentOutput, LabelValue, mode);
    }

    /**
     * Runs on the main thread, since it changes views, and may run again on the same instance.
     * data must be non-null because it is dereferenced straight away. Each call overwrites the
     * bind fields and replaces the listeners below, so earlier listeners and their captured data
     * are dropped.
     */
    public void buildGoodsInfo(GoodsListPageEnum pageType, int curPos, GoodsListOutput data, String pageValue, HomeComponentOutput homeComponentOutput, String LabelValue, int mode) {
        pageEnum = pageType;
        this.homeComponentOutput = homeComponentOutput;
        labelValue = LabelValue;
        source = mode;
        comPos = curPos;
        curPageValue = pageValue;
        goodsListOutput = data;
        // Runs before the tag map is read so that rows left by a previous bind are cleared. The
        // spacer view is not reset here.
        initTagView();
        // Cart button flow: analyseAddCart logs the page-specific event first. Then home and
        // similar-entry pages log through homePageAnalyse and every other page through
        // quickAddCartAnalyse. Finally the quick-add helper receives addCartConfirmCallback, so
        // the confirmation is logged later by addCartConfirmAnalyse.
        if (data.isShowCart()) {
            cartView.setVisibility(View.VISIBLE);
            cartView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    analyseAddCart(pageType, curPos, data);
                    if (pageType == GoodsListPageEnum.HOME_PAGE || pageType == GoodsListPageEnum.RECOMMEND_SIMILAR_GOODS_ENTRY) {
                        homePageAnalyse(pageType, data, homeComponentOutput, LabelValue);
                    } else {
                        quickAddCartAnalyse(pageType, data, curPos);
                    }
                    QuickAddToCartUtils.quickAddToCart(mContext, true, data, 10, null, pageType.getPreName(), false, addCartConfirmCallback, null);
                }
            });
        } else {
            cartView.setVisibility(View.GONE);
        }
        goodsNameView.setVisibility(GONE);
        String goodsName = data.getGoodsName();
        if (StringUtils.isNotEmpty(goodsName)) {
            goodsNameView.setText(goodsName);
            goodsNameView.setVisibility(VISIBLE);
        } else {
            goodsNameView.setVisibility(GONE);
        }


        tvTagCustomized.setVisibility(data.getProductType() == 5 ? VISIBLE : GONE);

        // 评分
        double score = data.getScore();
        if (score > 0) {
            llComment.setVisibility(VISIBLE);

            tvStarCount.setText(String.valueOf(score));
        } else {
            llComment.setVisibility(GONE);
        }

        // 销量
        if (StringUtils.isNotZero(data.getSold())) {
            soldCounts.setText(mContext.getString(R.string.title_sold, StringUtils.getSoldString(data.getSold().intValue())));
            soldCounts.setVisibility(VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) soldCounts.getLayoutParams();
            if (score <= 0) {
                layoutParams.leftMargin = SizeUtils.dp2px(10);
            } else {
                layoutParams.leftMargin = 0;
            }
            soldCounts.setLayoutParams(layoutParams);
        } else {
            soldCounts.setVisibility(GONE);
        }

        BigDecimal marketPrice = data.getMarketPrice();
        BigDecimal realPrice = data.getPrice();
        // The selling price always shows. The market price and discount badge below appear only
        // when PayUtils.isShowMarketPrice accepts the pair.
        gridPrice.setText(PayUtils.getSmallCoinPrice(realPrice));

        // 全部类型
        showAllProductTag(data.getTagInfoMap(), data);

        if (PayUtils.isShowMarketPrice(realPrice, marketPrice)) {
            markPrice.setVisibility(VISIBLE);

            tvDiscount.setVisibility(VISIBLE);

            markPrice.setText(PayUtils.getPrice(marketPrice));

            // setFlags replaces all paint flags with strike-through only, so anti-aliasing is
            // switched back on right after.
            markPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            markPrice.getPaint().setAntiAlias(true);

            // A discount label from the data takes precedence. Otherwise the value from
            // PayUtils.getDiscount is shown as "-" + value + "%", so 30 gives "-30%". A null
            // result hides the badge, even though it was made visible above.
            if (StringUtils.isNotEmpty(data.getDiscountLabel())) {
                tvDiscount.setText(data.getDiscountLabel());
            } else {
                BigDecimal discountBigDecimal = PayUtils.getDiscount(realPrice, marketPrice);
                if (null != discountBigDecimal) {
                    tvDiscount.setVisibility(VISIBLE);
                    tvDiscount.setText("-" + discountBigDecimal.toString() + "%");
                } else {
                    tvDiscount.setVisibility(GONE);
                }
            }
        } else {
            markPrice.setVisibility(GONE);
            tvDiscount.setVisibility(GONE);
        }

        RelativeLayout.LayoutParams layoutParams = (LayoutParams) gridImage.getLayoutParams();
        // getImageType works from the image URL. Types 1 and 2 get a 3:4 portrait cell, while type
        // 3 and any other value get a square cell. Type 1 and the default load with intoWithFit
        // and radius 8; types 2 and 3 crop to center with four 8 dp corners.
        int type = ProductDetailImageUtils.getImageType(data.getImgUrl());
        if (type == 1) {
            // The column width is (screen width - 30 dp) / 2. On a 1080 px screen where 30 dp is
            // 90 px, that is 495 px, and * 4 / 3 gives 1980 / 3 = 660 px. Integer operations run
            // left to right, so the halving truncates first.
            layoutParams.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2 * 4 / 3;
            GlideUtils.intoWithFit(mContext, gridImage, data.getImgUrl(), 8);
        } else if (type == 2) {
            layoutParams.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2 * 4 / 3;
            GlideUtils.intoRounded4RadiusWithCropCenter(mContext, gridImage, data.getImgUrl(), SizeUtils.dp2px(8), SizeUtils.dp2px(8), SizeUtils.dp2px(8), SizeUtils.dp2px(8));
        } else if (type == 3) {
            layoutParams.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
            GlideUtils.intoRounded4RadiusWithCropCenter(mContext, gridImage, data.getImgUrl(), SizeUtils.dp2px(8), SizeUtils.dp2px(8), SizeUtils.dp2px(8), SizeUtils.dp2px(8));
        } else {
            layoutParams.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
            GlideUtils.intoWithFit(mContext, gridImage, data.getImgUrl(), 8);
        }
        gridImage.setLayoutParams(layoutParams);

        // The name is unique per goods id, which ties this image to a single goods for the
        // shared-element transition.
        ViewCompat.setTransitionName(gridImage, "goods_detail_" + data.getGoodsId());

        RecommendSearchCardOutput recommendSearchCardOutput = data.getRecommendSearchCardOutput();
        // The similar-goods grid shows only when the card list is non-null and non-empty;
        // otherwise it is hidden so a previous bind's grid does not remain.
        if (null != recommendSearchCardOutput
                && !CollectionUtils.isEmpty(recommendSearchCardOutput.getRecommendCardOutputList())) {
            rlGridSearchView.setVisibility(VISIBLE);
            gridSearchCardAdapter.setNewData(recommendSearchCardOutput.getRecommendCardOutputList());
        } else {
            rlGridSearchView.setVisibility(GONE);
        }

        List<UserFeedbackReasonOutput> feedbackReasonOutputs = data.getFeedbackReasonOutputList();
        if (CollectionUtils.isNotEmpty(feedbackReasonOutputs)) {
            rlFeedbackView.setVisibility(VISIBLE);

            // Logs the panel display once per bind that has reasons, including rebinds of the same
            // goods.
            analyseFeedback(feedbackReasonOutputs);

            // Both pages stay hidden until the posted task below sizes the panel and builds the
            // first page.
            feedbackFirstLayout.setVisibility(GONE);
            feedbackSecondLayout.setVisibility(GONE);
            // Posted because heights are only meaningful after layout, and a view that has not
            // been laid out reports 0. By the time the task runs, getHeight and the grid's height
            // reflect the laid-out card.
            post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams layoutParams = (LayoutParams) rlFeedbackView.getLayoutParams();
                    int height = getHeight();
                    if (rlGridSearchView.getVisibility() == VISIBLE) {
                        height = height - rlGridSearchView.getHeight();
                    }
                    layoutParams.height = height;
                    rlFeedbackView.setLayoutParams(layoutParams);
                    showFirstPageUI(feedbackReasonOutputs);
                }
            });
        } else {
            // Removing the rows matters when this instance previously showed feedback for other
            // goods; otherwise their reason views would stay in the layouts.
            rlFeedbackView.setVisibility(GONE);
            feedbackFirstLayout.setVisibility(GONE);
            feedbackSecondLayout.setVisibility(GONE);
            feedbackFirstLayout.removeAllViews();
            feedbackSecondLayout.removeAllViews();
        }

        // These empty listeners make both overlays clickable, so taps on them are consumed and do
        // not reach the card's own click listener underneath.
        rlFeedbackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        rlGridSearchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        llFindSimilar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is logged even when the goods id is empty; only the navigation to
                // similar goods needs the id.
                analyseFeedbackItemFindSimilar();
                if (TextUtils.isEmpty(data.getGoodsId())) {
                    return;
                }
                ActivityManager.pageGDFindSimilarGoods(data.getGoodsId());
            }
        });

        ivCloseFeedback.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                rlFeedbackView.setVisibility(GONE);
                feedbackFirstLayout.setVisibility(GONE);
                feedbackSecondLayout.setVisibility(GONE);
                // Clearing the list on the data object means a later bind of the same object skips
                // the overlay, because buildGoodsInfo shows it only for a non-empty list.
                data.setFeedbackReasonOutputList(null);
                feedbackFirstLayout.removeAllViews();
                feedbackSecondLayout.removeAllViews();
            }
        });
        llSecondBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns from the second page of reasons to the first and restores the
                // find-similar entry.
                skipFirstPage();
            }
        });

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goods with a video URL open the video feed and return at once. They fire no
                // click callback, no analytics and no goodsInfoCallback.
                if (!TextUtils.isEmpty(data.getVideoUrl())) {
                    ActivityManager.productVideoFeed(data.getGoodsId());
                    return;
                }
                // 点击商品
                if (productClickAnalyseCallback != null) {
                    productClickAnalyseCallback.onAnalyseClick(curPos);
                }
                // Similar-goods entries whose route does not contain "/goodsDetail" jump straight
                // to that route. This branch sends only analyse, not goodsAnalyse or the click
                // Thinking event. Routes containing "/goodsDetail", or an empty route, go through
                // GoodsSkipManager like a normal card.
                if ((pageType == GoodsListPageEnum.RECOMMEND_SIMILAR_GOODS_ENTRY || pageType == GoodsListPageEnum.RECOMMEND_CMS_SIMILAR_GOODS_ENTRY) && !TextUtils.isEmpty(data.getRouteUrl()) && !data.getRouteUrl().contains("/goodsDetail")) {
                    SkipRouteUtils.skipRoute(data.getRouteUrl());
                    analyse(pageType, curPos, data, homeComponentOutput, LabelValue);
                    if (goodsInfoCallback != null) {
                        goodsInfoCallback.callback(data.getValue());
                    }
                } else {
                    // The page-value argument of the skip depends on the page: activityId for
                    // NEW_STOCK and SALE_PAGE, a built label for HOME_PAGE, and curPageValue for
                    // every other page.
                    if (pageType == GoodsListPageEnum.NEW_STOCK || pageType == GoodsListPageEnum.SALE_PAGE) {
                        GoodsSkipManager.skip(gridImage, data.getImgUrl(), pageType, data.getGoodsName(), data.getType(), data.getValue(), activityId, data.getExtra_info());
                    } else if (pageType == GoodsListPageEnum.HOME_PAGE) {
                        // For example, page id "p1", mode 2 and an empty label give "p1_2_null".
                        // Without a home component the value is just "2_null".
                        String labelText = TextUtils.isEmpty(LabelValue) ? "null" : LabelValue;
                        String labelTex = source + "_" + labelText;
                        if (homeComponentOutput != null) {
                            labelTex = homeComponentOutput.getPageId() + "_" + labelTex;
                        }
                        GoodsSkipManager.skip(gridImage, data.getImgUrl(), pageType, data.getGoodsName(), data.getType(), data.getValue(), labelTex, data.getExtra_info());
                    } else {
                        GoodsSkipManager.skip(gridImage, data.getImgUrl(), pageType, data.getGoodsName(), data.getType(), data.getValue(), curPageValue, data.getExtra_info());
                    }
                    // All three events are sent after navigation starts: page-specific click,
                    // list-goods event and Thinking click. goodsInfoCallback comes last.
                    analyse(pageType, curPos, data, homeComponentOutput, LabelValue);

                    goodsAnalyse(data.getType(), data.getValue());

                    clickAnalyseThinking(pageType, curPos, data);

                    if (goodsInfoCallback != null) {
                        goodsInfoCallback.callback(data.getValue());
                    }
                }
            }
        });

        // Logs a product-view event on every bind, so a card bound twice reports two views.
        showAnalyseThinking(pageType, curPos, data);

        // 无视频时隐藏播放器
        if (TextUtils.isEmpty(data.getVideoUrl())) {
            gsyVideoPlayer.setVisibility(GONE);
            // When a video URL is present, neither the player nor the builder is touched here.
            gsyVideoOptionBuilder = null;
        }
    }

    /**
     * 初始化标签view
     */
    private void initTagView() {
        // Every row is hidden and emptied. showAllProductTag re-shows only rows whose keys have
        // data. Nothing in this class fills the first and fourth rows, so they stay hidden.
        firstTagLayout.setVisibility(GONE);
        firstTagLayout.removeAllViews();

        secondTagLayout.setVisibility(GONE);
        secondTagLayout.removeAllViews();

        thirdTagLayout.setVisibility(GONE);
        thirdTagLayout.removeAllViews();

        fourthTagLayout.setVisibility(GONE);
        fourthTagLayout.removeAllViews();

        fiveTagLayout.setVisibility(GONE);
        fiveTagLayout.removeAllViews();

        sixTagLayout.setVisibility(GONE);
        sixTagLayout.removeAllViews();

        sevenTagLayout.setVisibility(GONE);
        sevenTagLayout.removeAllViews();
    }

    /**
     * 全部标签动态
     */
    private void showAllProductTag(HashMap<String, List<ProductTagOutput>> tagMap, GoodsListOutput goodsListOutput) {
        // A null map leaves every row hidden, as initTagView set them, and leaves the spacer's
        // visibility from the previous bind.
        if (tagMap != null) {
            // 第二行
            List<ProductTagOutput> p2ProductTag = tagMap.get("P2");
            if (CollectionUtils.isNotEmpty(p2ProductTag)) {
                secondTagLayout.setVisibility(VISIBLE);
                secondTagLayout.removeAllViews();
                // At most the first two P2 tags are shown, each as an image 16 dp tall whose width
                // is scaled from the size ProductDetailImageUtils reports. Every image after the
                // first gets a 5 dp left gap.
                for (int i = 0; i < p2ProductTag.size() && i < 2; i++) {
                    int width = ProductDetailImageUtils.getImageWidth(p2ProductTag.get(i).getTagImg());
                    int height = ProductDetailImageUtils.getImageHeight(p2ProductTag.get(i).getTagImg());
                    int imageHeight = SizeUtils.dp2px(16);
                    // For example, a 120×40 image at 16 dp = 48 px tall becomes 120 * 48 / 40 =
                    // 144 px wide. Multiplying before dividing keeps the integer result from
                    // truncating early.
                    int imageWidth = width * imageHeight / height;
                    ImageView biImage = new ImageView(mContext);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                    if (i != 0) {
                        layoutParams1.leftMargin = SizeUtils.dp2px(5);
                    }
                    biImage.setLayoutParams(layoutParams1);
                    biImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    GlideUtils.intoFit(mContext, biImage, p2ProductTag.get(i).getTagImg());
                    secondTagLayout.addView(biImage);
                }
            }

            // 第三行
            List<ProductTagOutput> p3ProductTag = tagMap.get("P3");
            if (CollectionUtils.isNotEmpty(p3ProductTag)) {
                // Only the first P3 tag is used, and only when it has an image. Without one the
                // row stays hidden even though the list is non-empty.
                if (!TextUtils.isEmpty(p3ProductTag.get(0).getTagImg())) {
                    // 有图
                    thirdTagLayout.setVisibility(VISIBLE);
                    thirdTagLayout.removeAllViews();

                    int width = ProductDetailImageUtils.getImageWidth(p3ProductTag.get(0).getTagImg());
                    int height = ProductDetailImageUtils.getImageHeight(p3ProductTag.get(0).getTagImg());
                    int imageHeight = SizeUtils.dp2px(18);
                    int imageWidth = width * imageHeight / height;
                    ImageView biImage = new ImageView(mContext);
                    biImage.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
                    biImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    GlideUtils.intoFit(mContext, biImage, p3ProductTag.get(0).getTagImg());
                    thirdTagLayout.addView(biImage);

                    TextView textView = new TextView(mContext);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams1.leftMargin = SizeUtils.dp2px(5);
                    textView.setText(p3ProductTag.get(0).getTagTitle());
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    // A stroke width of 1 with FILL_AND_STROKE thickens the glyphs into a faux
                    // bold without changing the typeface.
                    TextPaint tp = textView.getPaint();
                    tp.setStrokeWidth(1);
                    tp.setStyle(Paint.Style.FILL_AND_STROKE);


                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    textView.setSingleLine(true);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setLayoutParams(layoutParams1);
                    thirdTagLayout.addView(textView);
                }
            }

            // 第四行（五）
            List<ProductTagOutput> p5ProductTag = tagMap.get("P5");
            if (CollectionUtils.isNotEmpty(p5ProductTag)) {
                ProductTagOutput productTagOutput = p5ProductTag.get(0);
                // A null first entry returns from the whole method. The P6, P7 and spacer steps
                // are then skipped for this bind; the same holds for the null checks in P6 and P7.
                if (productTagOutput == null) {
                    return;
                }
                fiveTagLayout.setVisibility(VISIBLE);
                fiveTagLayout.removeAllViews();
                ImageView imageView = new ImageView(mContext);
                // The image and the text both fill the row height. The image is stretched with
                // FIT_XY and is added first, so it draws behind the text.
                RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
                imageView.setLayoutParams(imageViewParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                fiveTagLayout.addView(imageView);
                TextView textView = new TextView(mContext);
                RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                textView.setLayoutParams(textViewParams);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
                fiveTagLayout.addView(textView);
                textView.setText(productTagOutput.getTagTitle());
                textView.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
                textView.setPadding(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(5), 0);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);

                // Posted so the text has been measured. The image is then given the text's width,
                // which includes its 10 dp and 5 dp padding, before the tag image loads into it.
                // The background therefore spans exactly the title.
                textView.post(() -> {
                    imageView.getLayoutParams().width = textView.getWidth();
                    GlideUtils.intoRoundedWithNoScale(mContext, imageView, productTagOutput.getTagImg(), 4, 4, 4, 4);
                });

            }

            // 第四行（六）
            List<ProductTagOutput> p6ProductTag = tagMap.get("P6");
            if (CollectionUtils.isNotEmpty(p6ProductTag)) {
                ProductTagOutput productTagOutput = p6ProductTag.get(0);
                if (productTagOutput == null) {
                    return;
                }
                sixTagLayout.setVisibility(VISIBLE);
                // Color.parseColor throws IllegalArgumentException on an unparsable colour string.
                // The catch logs any failure in this block and hides the row, so a bad tag drops
                // only this row, not the card.
                try {
                    ImageView sourceImageView = new ImageView(mContext);
                    // Row seven reuses the ids flag_image_view and layout_left. RelativeLayout
                    // resolves RIGHT_OF and LEFT_OF among the row's own children, so the two rows
                    // do not clash.
                    sourceImageView.setId(R.id.flag_image_view);
                    RelativeLayout.LayoutParams sourceParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            SizeUtils.dp2px(16));
                    sourceParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    sourceParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    sourceImageView.setLayoutParams(sourceParams);
                    sourceImageView.setImageResource(R.mipmap.icon_view_more);
                    sourceImageView.setPadding(0, SizeUtils.dp2px(4), 0, SizeUtils.dp2px(4));
                    // The arrow view itself stays hidden. Its drawable is reused below as the
                    // compound drawable at the end of the center text.
                    sourceImageView.setVisibility(GONE);

                    if (!TextUtils.isEmpty(productTagOutput.getTagTitle())) {
                        // 标签背景color
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setCornerRadius(SizeUtils.dp2px(4));
                        // With a title, the row gets a 4 dp rounded background in the pre colour
                        // at alpha 102 of 255, about 40% opacity.
                        gradientDrawable.setColor(Color.argb(102, //透明度
                                Color.red(Color.parseColor(productTagOutput.getPreColor())),
                                Color.green(Color.parseColor(productTagOutput.getPreColor())),
                                Color.blue(Color.parseColor(productTagOutput.getPreColor()))));
                        sourceImageView.setColorFilter(Color.parseColor(productTagOutput.getTextColor()));
                        sixTagLayout.setBackground(gradientDrawable);
                    }

                    int width = ProductDetailImageUtils.getImageWidth(productTagOutput.getTagImg());
                    int height = ProductDetailImageUtils.getImageHeight(productTagOutput.getTagImg());
                    int imageHeight = SizeUtils.dp2px(16);
                    int imageWidth = width * imageHeight / height;
                    ImageView leftImageView = new ImageView(mContext);
                    leftImageView.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
                    leftImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    GlideUtils.intoFit(mContext, leftImageView, productTagOutput.getTagImg());
                    LinearLayout leftLayout = new LinearLayout(mContext);
                    leftLayout.setId(R.id.layout_left);
                    leftLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    leftLayout.addView(leftImageView);
                    String preTitle = productTagOutput.getPreTitle();
                    // A pre title turns the left block into a solid badge in the pre colour. The
                    // radii come in pairs for top-left, top-right, bottom-right and bottom-left.
                    // That gives 4 dp corners except a 4×16 dp top-right corner and a square
                    // bottom-right corner.
                    if (!TextUtils.isEmpty(preTitle)) {
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setCornerRadii(new float[]{SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(16), 0, 0, SizeUtils.dp2px(4), SizeUtils.dp2px(4)});
                        drawable.setGradientType(GradientDrawable.RECTANGLE);
                        String preColor = productTagOutput.getPreColor();
                        drawable.setColor(Color.parseColor(preColor));
                        leftLayout.setBackground(drawable);
                        TextView preTitleView = new TextView(mContext);
                        preTitleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                        preTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                        preTitleView.setSingleLine(true);
                        preTitleView.setPadding(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5), 0);
                        preTitleView.setEllipsize(TextUtils.TruncateAt.END);
                        preTitleView.setTextColor(Color.parseColor(productTagOutput.getTextColor()));
                        preTitleView.setText(preTitle);
                        preTitleView.setGravity(Gravity.CENTER_VERTICAL);
                        preTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                        // The title view is added on a later main-thread pass. Its max width is
                        // capped at the screen width minus 65 dp so a long pre title ellipsizes.
                        leftImageView.post(new Runnable() {
                            @Override
                            public void run() {
                                preTitleView.setMaxWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50) - SizeUtils.dp2px(15));
                                leftLayout.addView(preTitleView);
                            }
                        });
                    }
                    TextView centerTextView = new TextView(mContext);
                    RelativeLayout.LayoutParams centerTextViewParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    centerTextViewParams.leftMargin = SizeUtils.dp2px(5);
                    centerTextViewParams.rightMargin = SizeUtils.dp2px(3);
                    // The center text sits between the left block and the arrow through their ids.
                    // It remains GONE when the tag has no title.
                    centerTextViewParams.addRule(RIGHT_OF, leftLayout.getId());
                    centerTextViewParams.addRule(LEFT_OF, sourceImageView.getId());
                    centerTextView.setLayoutParams(centerTextViewParams);
                    centerTextView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(productTagOutput.getTagTitle())) {
                        centerTextView.setText(productTagOutput.getTagTitle());
                        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                        centerTextView.setSingleLine(true);
                        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
                        centerTextView.setGravity(Gravity.CENTER_VERTICAL);
                        centerTextView.setVisibility(View.VISIBLE);
                        centerTextView.setTextColor(Color.parseColor(productTagOutput.getTextColor()));

                        sourceImageView.setColorFilter(Color.parseColor(productTagOutput.getTextColor()));

                        // getDrawable returns the icon set by setImageResource above. The 8×8 dp
                        // bounds are needed because setCompoundDrawables, unlike the
                        // WithIntrinsicBounds variant, draws with the drawable's existing bounds.
                        Drawable drawable = sourceImageView.getDrawable();
                        if (null != drawable) {
                            drawable.setBounds(0, 0, SizeUtils.dp2px(8), SizeUtils.dp2px(8));
                        }

                        centerTextView.setCompoundDrawables(null, null, drawable, null);

                        centerTextView.setCompoundDrawablePadding(SizeUtils.dp2px(4));
                    }
                    sixTagLayout.addView(leftLayout);
                    sixTagLayout.addView(centerTextView);
                    sixTagLayout.addView(sourceImageView);

                    // The show event is sent on every bind where the row builds without an
                    // exception. A click sends the same fields with the click event and then opens
                    // the tag's route.
                    labelAnalyse(AnalyseSPMEnums.SHOW_GOODS_LABEL, goodsListOutput.getGoodsId(), comPos, productTagOutput.getRouteUrl(), productTagOutput.getActivityName());


                    sixTagLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            labelAnalyse(AnalyseSPMEnums.CLICK_GOODS_LABEL, goodsListOutput.getGoodsId(), comPos, productTagOutput.getRouteUrl(), productTagOutput.getActivityName());
                            skipRoute(productTagOutput.getRouteUrl());
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    sixTagLayout.setVisibility(View.GONE);
                }
            }

            // 第四行（七）
            List<ProductTagOutput> p7ProductTag = tagMap.get("P7");
            // Builds the same structure as row six for the first P7 tag, with its own views,
            // try/catch, analytics and listener.
            if (CollectionUtils.isNotEmpty(p7ProductTag)) {
                ProductTagOutput productTagOutput = p7ProductTag.get(0);
                if (productTagOutput == null) {
                    return;
                }
                sevenTagLayout.setVisibility(VISIBLE);
                try {
                    ImageView sourceImageView = new ImageView(mContext);
                    sourceImageView.setId(R.id.flag_image_view);
                    RelativeLayout.LayoutParams sourceParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            SizeUtils.dp2px(16));
                    sourceParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    sourceParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    sourceImageView.setLayoutParams(sourceParams);
                    sourceImageView.setImageResource(R.mipmap.icon_view_more);
                    sourceImageView.setPadding(0, SizeUtils.dp2px(4), 0, SizeUtils.dp2px(4));
                    sourceImageView.setVisibility(GONE);

                    if (!TextUtils.isEmpty(productTagOutput.getTagTitle())) {
                        // 标签背景color
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setCornerRadius(SizeUtils.dp2px(4));
                        gradientDrawable.setColor(Color.argb(102, //透明度
                                Color.red(Color.parseColor(productTagOutput.getPreColor())),
                                Color.green(Color.parseColor(productTagOutput.getPreColor())),
                                Color.blue(Color.parseColor(productTagOutput.getPreColor()))));

                        sourceImageView.setColorFilter(Color.parseColor(productTagOutput.getTextColor()));
                        sevenTagLayout.setBackground(gradientDrawable);
                    }

                    int width = ProductDetailImageUtils.getImageWidth(productTagOutput.getTagImg());
                    int height = ProductDetailImageUtils.getImageHeight(productTagOutput.getTagImg());
                    int imageHeight = SizeUtils.dp2px(16);
                    int imageWidth = width * imageHeight / height;
                    ImageView leftImageView = new ImageView(mContext);
                    leftImageView.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
                    leftImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    GlideUtils.intoFit(mContext, leftImageView, productTagOutput.getTagImg());
                    LinearLayout leftLayout = new LinearLayout(mContext);
                    leftLayout.setId(R.id.layout_left);
                    leftLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    leftLayout.addView(leftImageView);
                    String preTitle = productTagOutput.getPreTitle();
                    // As in row six, a pre title turns the left block into a solid badge with a
                    // bold title added on a posted pass.
                    if (!TextUtils.isEmpty(preTitle)) {
                        // 第二种
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setCornerRadii(new float[]{SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(16), 0, 0, SizeUtils.dp2px(4), SizeUtils.dp2px(4)});
                        drawable.setGradientType(GradientDrawable.RECTANGLE);
                        String preColor = productTagOutput.getPreColor();
                        drawable.setColor(Color.parseColor(preColor));
                        leftLayout.setBackground(drawable);
                        TextView preTitleView = new TextView(mContext);
                        preTitleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                        preTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                        preTitleView.setSingleLine(true);
                        preTitleView.setPadding(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5), 0);
                        preTitleView.setEllipsize(TextUtils.TruncateAt.END);
                        preTitleView.setTextColor(Color.parseColor(productTagOutput.getTextColor()));
                        preTitleView.setText(preTitle);
                        preTitleView.setGravity(Gravity.CENTER_VERTICAL);
                        preTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                        leftImageView.post(new Runnable() {
                            @Override
                            public void run() {
                                preTitleView.setMaxWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50) - SizeUtils.dp2px(15));
                                leftLayout.addView(preTitleView);
                            }
                        });
                    }
                    TextView centerTextView = new TextView(mContext);
                    RelativeLayout.LayoutParams centerTextViewParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    centerTextViewParams.leftMargin = SizeUtils.dp2px(5);
                    centerTextViewParams.rightMargin = SizeUtils.dp2px(3);
                    centerTextViewParams.addRule(RIGHT_OF, leftLayout.getId());
                    centerTextViewParams.addRule(LEFT_OF, sourceImageView.getId());
                    centerTextView.setLayoutParams(centerTextViewParams);
                    centerTextView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(productTagOutput.getTagTitle())) {
                        centerTextView.setText(productTagOutput.getTagTitle());
                        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                        centerTextView.setSingleLine(true);
                        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
                        centerTextView.setGravity(Gravity.CENTER_VERTICAL);
                        centerTextView.setVisibility(View.VISIBLE);
                        centerTextView.setTextColor(Color.parseColor(productTagOutput.getTextColor()));

                        sourceImageView.setColorFilter(Color.parseColor(productTagOutput.getTextColor()));

                        Drawable drawable = sourceImageView.getDrawable();
                        if (null != drawable) {
                            drawable.setBounds(0, 0, SizeUtils.dp2px(8), SizeUtils.dp2px(8));
                        }

                        centerTextView.setCompoundDrawables(null, null, drawable, null);

                        centerTextView.setCompoundDrawablePadding(SizeUtils.dp2px(4));
                    }
                    sevenTagLayout.addView(leftLayout);
                    sevenTagLayout.addView(centerTextView);
                    sevenTagLayout.addView(sourceImageView);

                    // Logged per bind with the same fields as row six, using the shared comPos and
                    // the goods id of this bind.
                    labelAnalyse(AnalyseSPMEnums.SHOW_GOODS_LABEL, goodsListOutput.getGoodsId(), comPos, productTagOutput.getRouteUrl(), productTagOutput.getActivityName());

                    sevenTagLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            labelAnalyse(AnalyseSPMEnums.CLICK_GOODS_LABEL, goodsListOutput.getGoodsId(), comPos, productTagOutput.getRouteUrl(), productTagOutput.getActivityName());
                            skipRoute(productTagOutput.getRouteUrl());
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    sevenTagLayout.setVisibility(View.GONE);
                }
            }


            // The spacer shows only when the P3 list is non-empty (even if its row stayed hidden
            // for lack of an image) and the goods has neither a sold count nor a positive score.
            // For example, P3 present with sold 0 and score 0 shows it; any sold count hides it.
            if (goodsListOutput != null && (CollectionUtils.isEmpty(p3ProductTag) || StringUtils.isNotZero(goodsListOutput.getSold()) || goodsListOutput.getScore() > 0)) {
                viewSpace.setVisibility(GONE);
            } else {
                viewSpace.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Wraps goods id, position, tag route and activity name under a "params" key, the envelope
     * every afAnalyse call in this class uses.
     */
    private void labelAnalyse(AnalyseSPMEnums spmEnums, String goodsId, int pos, String skipPageValue, String appName) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("index", pos);
        params.put("url", skipPageValue);
        params.put("label_info", appName);
        Map<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, spmEnums, map);
    }

    private void addCartConfirmAnalyse(AnalyseSPMEnums spmEnums, GoodsOrderInfoOutput orderInfoOutput, int quantity) {
        // Without order info, nothing is logged for the confirmation.
        if (orderInfoOutput == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", orderInfoOutput.getGoodsId());
        params.put("sku_id", orderInfoOutput.getSkuId());
        params.put("is_preSale", orderInfoOutput.isPresale() ? 1 : 0);
        if (orderInfoOutput.getPrice() != null) {
            // amount is the quantity and total_amount is the price times quantity, for example
            // 12.50 × 3 = 37.50. Both are left out when the price is null.
            BigDecimal totalAmount = orderInfoOutput.getPrice().multiply(new BigDecimal(quantity));
            params.put("amount", quantity);
            params.put("total_amount", totalAmount);
            params.put("price", orderInfoOutput.getPrice().toString());
        }
        // On the home page with a component, pre becomes pageId_source_label_preName, for example
        // "p1_2_null_home" for an empty label. Without a component, and on other pages, pre is
        // just the page's pre name.
        if (pageEnum == GoodsListPageEnum.HOME_PAGE) {
            String pre = pageEnum.getPreName();
            if (homeComponentOutput != null) {
                String labelText = TextUtils.isEmpty(labelValue) ? "null" : labelValue;
                pre = homeComponentOutput.getPageId() + "_" + source + "_" + labelText + "_" + pre;
                params.put("page_index", homeComponentOutput.getPageIndex());
                params.put("index", homeComponentOutput.getIndex());
                params.put("com_pos", comPos);
            }
            params.put("pre", pre);
        } else {
            params.put("pre", pageEnum.getPreName());
        }
        if (pageEnum == GoodsListPageEnum.PRODUCT_DETAIL_PAGE_NEW) {
            params.put("gdVersion", 2);
        }
        // invokeChain is parsed as JSON into PrePageInfo, and only its extraInfo is forwarded.
        String invokeChain = orderInfoOutput.getInvokeChain();
        if (!TextUtils.isEmpty(invokeChain)) {
            PrePageInfo prePageInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);
            if (prePageInfo != null) {
                params.put("extraInfo", prePageInfo.getExtraInfo());
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, spmEnums, map);
        // The same map is also reported as an add-to-cart event through a second AnalyseManager
        // method.
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, map);
    }

    /**
     * Used for home and similar-entry quick adds. pre has the same pageId_source_label_preName
     * shape as in addCartConfirmAnalyse, but source and comPos come from fields while page type
     * and label come from arguments.
     */
    private void homePageAnalyse(GoodsListPageEnum pageType, GoodsListOutput data, HomeComponentOutput homeComponentOutput, String LabelValue) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", data.getGoodsId());

        String pre = pageType.getPreName();
        String labelText = TextUtils.isEmpty(LabelValue) ? "null" : LabelValue;
        if (homeComponentOutput != null) {
            pre = homeComponentOutput.getPageId() + "_" + source + "_" + labelText + "_" + pageType.getPreName();
            params.put("page_index", homeComponentOutput.getPageIndex());
            params.put("index", homeComponentOutput.getIndex());
            params.put("com_pos", comPos);
        }
        params.put("pre", pre);
        if (!TextUtils.isEmpty(data.getExtra_info())) {
            params.put("extraInfo", data.getExtra_info());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_ALL_GOODS_QUICK_ADD_CART, map);

    }

    /**
     * Logs the quick-add click for pages other than home and similar entry. A null page type only
     * drops the pre value and the extra switch.
     */
    private void quickAddCartAnalyse(GoodsListPageEnum pageType, GoodsListOutput data, int curPos) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", data.getGoodsId());
        if (pageType != null) {
            params.put("pre", pageType.getPreName());
        }
        if (!TextUtils.isEmpty(data.getExtra_info())) {
            params.put("extraInfo", data.getExtra_info());
        }
        if (pageType == GoodsListPageEnum.PRODUCT_DETAIL_PAGE_NEW) {
            params.put("gdVersion", 2);
        }
        params.put("index", curPos);
        Map<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_ALL_GOODS_QUICK_ADD_CART, map);
        if (pageType != null) {
            // The similar-goods page sends a second event with the same map, in addition to the
            // generic quick-add click.
            switch (pageType) {
                case FIND_SIMILAR_ACTIVITY: //找相似
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_FIND_SIMILAR_GOODS_ADD, map);
                    break;
            }
        }
    }

    // 设置背景图片
    public void setThumbCoverBg(String gsyVideoUrl) {
        // These options apply only to the second load: the blurred bitmap is center-cropped,
        // rounded to 8 dp, and shows ic_image as placeholder and on error. skipMemoryCache(false)
        // keeps the memory cache in use.
        RequestOptions gsyVideoOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8))).placeholder(R.mipmap.ic_image).error(R.mipmap.ic_image).skipMemoryCache(false);
        // The first load fetches the raw bitmap into a custom target so it can be blurred before
        // it is shown as the player's cover.
        Glide.with(mContext)
                .asBitmap()
                .load(gsyVideoUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        // A failure while blurring or loading is logged, and the cover is left as
                        // it was.
                        try {
                            //先模糊处理，设置封面背景
                            Bitmap bitmap = BlurUtil.doBlur(resource, 10, 10);
                            Glide.with(mContext).load(bitmap).apply(gsyVideoOptions).into(gsyVideoPlayer.getCoverImage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends a list-goods event with the goods value as item_id and its type as custom_id. It
     * passes the flat params map through analyse rather than the "params" envelope.
     */
    private void goodsAnalyse(String type, String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("item_id", id);
        params.put("custom_id", type);
        AnalyseManager.getInstance().analyse(mContext, AnalyseEventEnums.LIST_GOODS_EVENT, params);
    }

    // 点击商品时数据埋点
    private void analyse(GoodsListPageEnum pageType, int curPos, GoodsListOutput data, HomeComponentOutput homeComponentOutput, String LabelValue) {
        // Does nothing for a null page type. Optional fields are added only when non-empty, and
        // goods_id is taken from getValue(). The position key depends on the page: com_pos on
        // home, no position but gdVersion 2 on the new detail page, and index elsewhere.
        if (pageType != null) {
            Map<String, Object> params = new HashMap<>();
            if (StringUtils.isNotEmpty(data.getKeyWord())) {
                params.put("key_word", data.getKeyWord());
            }
            if (StringUtils.isNotEmpty(data.getPageType())) {
                params.put("type", data.getPageType());
            }
            if (StringUtils.isNotEmpty(data.getPageValue())) {
                params.put("value", data.getPageValue());
            }
            if (StringUtils.isNotEmpty(data.getVideoUrl())) {
                params.put("video_url", data.getVideoUrl());
            }
            if (StringUtils.isNotEmpty(data.getRouteUrl())) {
                params.put("url", data.getRouteUrl());
            }
            params.put("goods_id", data.getValue());
            if (pageType == GoodsListPageEnum.HOME_PAGE) {
                if (homeComponentOutput != null) {
                    params.put("page_index", homeComponentOutput.getPageIndex());
                    params.put("index", homeComponentOutput.getIndex());
                }
                params.put("com_pos", curPos);
            } else if (pageType == GoodsListPageEnum.PRODUCT_DETAIL_PAGE_NEW) {
                params.put("gdVersion", 2);
            } else {
                params.put("index", curPos);
            }
            if(homeComponentOutput!=null&&!TextUtils.isEmpty(homeComponentOutput.getTabName())){
                params.put("tab_name", homeComponentOutput.getTabName());
            }
            if (!TextUtils.isEmpty(data.getExtra_info())) {
                params.put("extraInfo", data.getExtra_info());
            }

            // ActivityManager.source is read at click time and sent only when positive.
            if (ActivityManager.source > 0) {
                params.put("source", ActivityManager.source);
            }

            Map<String, Object> map = new HashMap<>();
            // map holds the params map itself, so entries added to params afterwards, as in the
            // CMS branch below, still reach the event.
            map.put("params", params);

            int type = data.getGoodsListType();
            switch (pageType) {
                case HOME_PAGE: {
                    String pre = "";
                    if (homeComponentOutput != null) {
                        // String concatenation turns a null label into "null" but leaves an empty
                        // one empty, so page id "p1", mode 2 and label "" give "p1_2_".
                        pre = homeComponentOutput.getPageId() + "_" + source + "_" + LabelValue;
                    }
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_HOME_PAGE_GOODS, map, pre);
                    break;
                }

                case RECOMMEND_SIMILAR_GOODS_ENTRY: { // 首页相似推荐商品入口
                    String pre = "";
                    if (homeComponentOutput != null) {
                        pre = homeComponentOutput.getPageId() + "_" + source + "_" + LabelValue;
                    }
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_HOME_GRID_RECOMMEND_ENTRY, map, pre);
                    break;
                }
                case RECOMMEND_CMS_SIMILAR_GOODS_ENTRY: { // cms 相似推荐商品入口
                    // These two entries go into the shared params and are therefore sent inside
                    // map.
                    params.put("activity_id", curPageValue);
                    params.put("page_name", "new_campaign");
                    Map<String, Object> clickRecommendGoodsMap = new HashMap<>();
                    clickRecommendGoodsMap.put("params", params);
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_CMS_STOCK_GRID_GOODS_RECOMMEND_ENTRY, map);
                    break;
                }
                case SEARCH_PAGE: {
                    // 点击搜索结果的item
                    if (type == 1) {
                        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_SEARCH_RECOM_GOODS, map);
                    } else {
                        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_SEARCH_GOODS, map);
                    }

                    break;
                }

                case CART_PAGE: {
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_CART_RECOM_GOODS, map);
                    break;
                }
                case ME_PAGE: {
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_ME_RECOM_GOODS, map);
                    break;
                }
                case PRODUCT_DETAIL_PAGE_NEW:
                case PRODUCT_DETAIL_PAGE: {
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_GD_RECOM_GOODS, map);
                    break;
                }
                // A pay-success click therefore records two events: the payment one and the
                // seller-goods one.
                case PAY_SUCCESS_PAGE: {
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_PAYMENT_RECOM_GOODS, map);
                    // 继续执行下一分支
                }
                case STORE_PAGE: {
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_SELLER_GOODS, map);
                    break;
                }
                case FLASH_DEALS_PAGE: {
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_FD_PAGE_GOODS, map);
                    break;
                }
                case SEVEN_PAGE: {
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_SEVEN_PAGE_GOODS, map);
                    break;
                }

                case HOME_TAB_PAGE: { //home tag
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_TAG_PAGE_GOODS, map);
                    break;
                }

                // NEW_STOCK and SALE_PAGE pass activityId, set through setActivityId, as the extra
                // argument. Pages not listed in this switch send nothing here.
                case NEW_STOCK: {//new stock
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_COMMON_ACTIVITY_PAGE_PRODUCT, map, activityId);
                    break;
                }

                case SALE_PAGE: {//sale page
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_LIST_GOODS, map, activityId);
                    break;
                }

                case OFTEN_BOUGHT_PAGE: { // 经常购买
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_MG_GOODS, map);
                    break;
                }

                case FIND_SIMILAR_ACTIVITY: //找同款
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_FIND_SIMILAR_GOODS, map);
                    break;

                case HOME_NEW_IN_VIEW_PAGE://new
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_NEW_IN_PAGE_GOODS, map);
                    break;
            }
        }
    }

    /**
     * Only OFTEN_BOUGHT_PAGE sends an event, MG_GOODS_ADD. The other listed pages, and any page
     * not listed, send nothing from here.
     */
    private void analyseAddCart(GoodsListPageEnum pageType, int curPos, GoodsListOutput data) {
        if (pageType != null) {
            Map<String, Object> params = new HashMap<>();
            if (StringUtils.isNotEmpty(data.getKeyWord())) {
                params.put("key_word", data.getKeyWord());
            }
            if (StringUtils.isNotEmpty(data.getPageType())) {
                params.put("type", data.getPageType());
            }
            if (StringUtils.isNotEmpty(data.getPageValue())) {
                params.put("value", data.getPageValue());
            }
            params.put("goods_id", data.getValue());
            params.put("index", curPos);
            Map<String, Object> map = new HashMap<>();
            map.put("params", params);

            int type = data.getGoodsListType();
            switch (pageType) {
                case HOME_PAGE:
                case SEARCH_PAGE:
                case ME_PAGE:
                case PRODUCT_DETAIL_PAGE:
                case PRODUCT_DETAIL_PAGE_NEW:
                case CART_PAGE:
                case PAY_SUCCESS_PAGE:
                case STORE_PAGE:
                case FLASH_DEALS_PAGE:
                case RECOMMEND_CMS_SIMILAR_GOODS_ENTRY:
                case SEVEN_PAGE:
                case HOME_TAB_PAGE:
                case NEW_STOCK:
                case HOME_NEW_IN_VIEW_PAGE:
                case SALE_PAGE:
                case FIND_SIMILAR_ACTIVITY:
                    break;
                case OFTEN_BOUGHT_PAGE: {
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.MG_GOODS_ADD, map);
                    break;
                }
            }
        }
    }


    /**
     * JSONObject.put throws the checked JSONException, hence the try. Null prices are sent as 0.0,
     * and the scene name is the page's pre name.
     */
    private void clickAnalyseThinking(GoodsListPageEnum pageType, int curPos, GoodsListOutput data) {
        if (pageType != null) {
            try {
                JSONObject itemJsonObj = new JSONObject();
                itemJsonObj.put("index", curPos);
                itemJsonObj.put("goods_id", data.getGoodsId());
                itemJsonObj.put("goods_name", data.getGoodsName());
                itemJsonObj.put("price", data.getPrice() != null ? data.getPrice().doubleValue() : 0.0);
                itemJsonObj.put("market_price", data.getMarketPrice() != null ? data.getMarketPrice().doubleValue() : 0.0);
                itemJsonObj.put("scene_name", pageType.getPreName());
                AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.PRODUCT_CLICK, itemJsonObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same payload as the click event but reported as a product view; it runs from buildGoodsInfo,
     * so once per bind.
     */
    private void showAnalyseThinking(GoodsListPageEnum pageType, int curPos, GoodsListOutput data) {
        if (pageType != null) {
            try {
                JSONObject itemJsonObj = new JSONObject();
                itemJsonObj.put("index", curPos);
                itemJsonObj.put("goods_id", data.getGoodsId());
                itemJsonObj.put("goods_name", data.getGoodsName());
                itemJsonObj.put("price", data.getPrice() != null ? data.getPrice().doubleValue() : 0.0);
                itemJsonObj.put("market_price", data.getMarketPrice() != null ? data.getMarketPrice().doubleValue() : 0.0);
                itemJsonObj.put("scene_name", pageType.getPreName());
                AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.PRODUCT_VIEW, itemJsonObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Read when a NEW_STOCK or SALE_PAGE card is clicked, not at bind time.
     */
    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * Builds the first feedback page from the laid-out card height. If the reasons do not fit, it
     * also builds the second page and ends the first page with an entry that opens it.
     */
    private void showFirstPageUI(List<UserFeedbackReasonOutput> outputList) {
        if (CollectionUtils.isEmpty(outputList)) {
            return;
        }
        int count = outputList.size();
        feedbackFirstLayout.setVisibility(VISIBLE);
        feedbackFirstLayout.removeAllViews();
        llFindSimilar.setVisibility(VISIBLE);

        int totalHeight = getHeight();
        if (rlGridSearchView.getVisibility() == VISIBLE) {
            totalHeight = totalHeight - rlGridSearchView.getHeight();
        }
        // 50 dp is held back from the first page's height, and each reason row is counted at 36
        // dp.
        totalHeight = totalHeight - SizeUtils.dp2px(50);
        int number = totalHeight / (SizeUtils.dp2px(36));

        RelativeLayout.LayoutParams layoutParams = (LayoutParams) feedbackFirstLayout.getLayoutParams();
        layoutParams.height = totalHeight;
        feedbackFirstLayout.setLayoutParams(layoutParams);

        // Example at 3 px per dp: a 900 px card with no grid leaves 900 - 150 = 750, and 750 / 108
        // gives 6 rows. With 8 reasons, the first page shows 5 reasons plus the other entry, and
        // the second page starts at index 5 with reasons 5 to 7.
        if (count > number) {
            // 填充第一页的数据
            showFirstData(true, outputList, number);
            // 填充第二页的处理
            showSecondPageUI(outputList, number - 1);
        } else {
            showFirstData(false, outputList, count);
        }
    }

    /**
     * number is the row count. When isOther is true, one row is given up for the entry that opens
     * the second page, so number - 1 reasons are shown.
     */
    private void showFirstData(boolean isOther, List<UserFeedbackReasonOutput> outputList, int number) {
        if (isOther) {
            number = number - 1;
        }
        for (int i = 0; i < number; i++) {
            UserFeedbackReasonOutput reasonOutput = outputList.get(i);
            SingleFeedbackView feedbackView = new SingleFeedbackView(getContext());
            // The flag is true only for the last reason row, and only when no other entry follows
            // it on this page.
            feedbackView.setData(i == number - 1 && !isOther, reasonOutput, new SelectCallback<UserFeedbackReasonOutput>() {
                @Override
                public void select(UserFeedbackReasonOutput reasonOutput) {
                    if (reasonOutput != null) {
                        analyseFeedbackItemClick(reasonOutput.getConfigId());
                    }
                    if (userFeedbackCallback != null && goodsListOutput != null) {
                        userFeedbackCallback.onClick(reasonOutput, goodsListOutput.getGoodsId());
                    }
                }
            });
            feedbackFirstLayout.addView(feedbackView);
        }
        if (isOther) {
            FeedbackOtherView otherView = new FeedbackOtherView(getContext());
            otherView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    skipSecondPage();
                }
            });
            feedbackFirstLayout.addView(otherView);
        }
    }

    /**
     * Built hidden; skipSecondPage shows it. skipCount is the number of reasons already on the
     * first page, so the second page continues from that index.
     */
    private void showSecondPageUI(List<UserFeedbackReasonOutput> outputList, int skipCount) {
        feedbackSecondLayout.removeAllViews();
        feedbackSecondLayout.setVisibility(GONE);

        int totalHeight = getHeight();
        if (rlGridSearchView.getVisibility() == VISIBLE) {
            totalHeight = totalHeight - rlGridSearchView.getHeight();
        }
        // Only 32 dp is held back here, against 50 dp on the first page, so the second page can
        // fit more rows.
        totalHeight = totalHeight - SizeUtils.dp2px(32);
        int number = totalHeight / (SizeUtils.dp2px(36));

        RelativeLayout.LayoutParams layoutParams = (LayoutParams) feedbackSecondLayout.getLayoutParams();
        layoutParams.height = totalHeight;
        feedbackSecondLayout.setLayoutParams(layoutParams);

        // The sublist is copied into its own list, so this page works on a separate list rather
        // than a view of the caller's.
        List<UserFeedbackReasonOutput> subList = new ArrayList<>(outputList.subList(skipCount, outputList.size()));
        if (!CollectionUtils.isEmpty(subList)) {
            // Rows are capped to what fits. For example, 3 remaining reasons with room for 7 rows
            // show all 3, and the last of them gets the end-row flag.
            int confirmSize = subList.size() > number ? number : subList.size();
            for (int i = 0; i < confirmSize; i++) {
                UserFeedbackReasonOutput output = subList.get(i);
                SingleFeedbackView singleFeedbackView = new SingleFeedbackView(getContext());
                singleFeedbackView.setData(i == confirmSize - 1, output, new SelectCallback<UserFeedbackReasonOutput>() {
                    @Override
                    public void select(UserFeedbackReasonOutput reasonOutput) {
                        if (reasonOutput != null) {
                            analyseFeedbackItemClick(reasonOutput.getConfigId());
                        }
                        if (userFeedbackCallback != null && goodsListOutput != null) {
                            userFeedbackCallback.onClick(reasonOutput, goodsListOutput.getGoodsId());
                        }
                    }
                });
                feedbackSecondLayout.addView(singleFeedbackView);
            }
        }
    }

    /**
     * Swaps to the second page: the first page and the find-similar entry are hidden, and the back
     * entry is shown.
     */
    private void skipSecondPage() {
        feedbackFirstLayout.setVisibility(GONE);
        llFindSimilar.setVisibility(GONE);
        feedbackSecondLayout.setVisibility(VISIBLE);
        llSecondBack.setVisibility(VISIBLE);
    }

    /**
     * Reverse of skipSecondPage. It restores the first page and find-similar, and hides the second
     * page and its back entry.
     */
    private void skipFirstPage() {
        feedbackFirstLayout.setVisibility(VISIBLE);
        llFindSimilar.setVisibility(VISIBLE);
        feedbackSecondLayout.setVisibility(GONE);
        llSecondBack.setVisibility(GONE);
    }

    /**
     * Read each time a reason is selected, so it can be set or replaced after binding.
     */
    public void setUserFeedbackCallback(UserFeedbackCallback userFeedbackCallback) {
        this.userFeedbackCallback = userFeedbackCallback;
    }

    /**
     * 不喜欢 展示埋点
     */
    private void analyseFeedback(List<UserFeedbackReasonOutput> userFeedbackReasonOutputList) {
        // Collects the config ids of non-null reasons; null entries are skipped, so the list can
        // be shorter than the input.
        List<Integer> reasons = new ArrayList<>();
        for (UserFeedbackReasonOutput output : userFeedbackReasonOutputList) {
            if (output != null) {
                reasons.add(output.getConfigId());
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("negative_resaonList", reasons);
        if (goodsListOutput != null) {
            params.put("goods_id", goodsListOutput.getGoodsId());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_FEEDBACK_VIEW, map);
    }

    /**
     * Logs which reason was chosen, with the goods id of the last bind when there is one.
     */
    private void analyseFeedbackItemClick(int reasonId) {
        Map<String, Object> params = new HashMap<>();
        params.put("negative_reason", reasonId);
        if (goodsListOutput != null) {
            params.put("goods_id", goodsListOutput.getGoodsId());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_FEEDBACK_VIEW_ITEM, map);
    }

    /**
     * Logs the find-similar tap before the goods-id check in its click handler, so it is sent even
     * when no navigation follows.
     */
    private void analyseFeedbackItemFindSimilar() {
        Map<String, Object> params = new HashMap<>();
        if (goodsListOutput != null) {
            params.put("goods_id", goodsListOutput.getGoodsId());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_FEEDBACK_FIND_SIMILAR, map);
    }

    /**
     * Single place where tag-row clicks navigate; it forwards the tag's route URL to
     * SkipRouteUtils.
     */
    private void skipRoute(String skipPageValue) {
        SkipRouteUtils.skipRoute(skipPageValue);
    }
}
