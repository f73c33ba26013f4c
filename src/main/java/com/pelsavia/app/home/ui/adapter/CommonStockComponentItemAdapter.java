/*
 * Adapter for a RecyclerView that draws a campaign page as a vertical list of components
 * configured by the server, with one build method for each kind of component. The constructor
 * links each HomeComponentItem constant to a layout. convert takes the HomeComponentOutput out of
 * each item and sends it, by component id, to the matching builder. Each builder fills the
 * holder's views, sends taps to SkipRouteUtils or GoodsSkipManager, and reports show and click
 * events through AnalyseManager with the page-level activityId. Timed behaviour lives in three
 * places: per-holder countdowns and Handlers, which onViewRecycled cancels; the adapter-wide
 * seven-day image timer, which cancelDown stops; and the shared autoSlideView, which the attach,
 * detach and onResume hooks pause and restart. setActivityId, setIsCache and
 * setReceiveCouponListener only affect binds and clicks that happen after they are called.
 */
package com.pelsavia.app.home.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.pelsavia.app.R;
import com.pelsavia.app.api.item.HomeComponentItem;
import com.pelsavia.app.api.item.KingKongItem;
import com.pelsavia.app.api.output.ActivityCouponOutput;
import com.pelsavia.app.api.output.CardStyleOutput;
import com.pelsavia.app.api.output.ComponentItemOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.HomeComponentOutput;
import com.pelsavia.app.api.output.QualityStoreImgOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.callback.DayTimeCountDownCallback;
import com.pelsavia.app.services.callback.ReceiveCouponCallback;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.manager.TimeCountDownManager;
import com.pelsavia.app.services.ui.adapter.HomeCouponItemNewAdapter;
import com.pelsavia.app.services.ui.adapter.HomeHorizontalTabItemAdapter;
import com.pelsavia.app.services.ui.adapter.HomeHorizontalTabNewItemAdapter;
import com.pelsavia.app.services.ui.holder.DayCountDownViewHolder;
import com.pelsavia.app.services.utils.AnimationHelper;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;
import com.pelsavia.app.services.utils.ServiceTimeUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.HomeTouchPointView;
import com.pelsavia.app.services.widget.view.AutoSlideView;
import com.pelsavia.app.services.widget.viewpage.BlissViewHolderCreator;
import com.pelsavia.app.services.widget.viewpage.ConvenientBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.request.transition.Transition;
import unnamed.DrawableIds5;
import unnamed.DrawableIds6;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ViewIds3;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Holders are DayCountDownViewHolder so that a builder can attach up to two countdown managers and
 * two Handlers to one holder: one Handler for the double switcher and one for tab auto-advance.
 * onViewRecycled cancels both countdowns and the switcher Handler when a holder is reused.
 */
public class CommonStockComponentItemAdapter extends BaseMultiItemQuickAdapter<HomeComponentItem, DayCountDownViewHolder> {
    private View.OnClickListener onClickListener;
    /**
     * Page-level activity id. Most analytics payloads carry it as activity_id or
     * parent_activity_id, and it is handed to HomeHorizontalTabItemAdapter and
     * HomeCouponItemNewAdapter at bind time. It stays null until setActivityId is called.
     */
    private String activityId;
    /**
     * When true, buildSlide does not auto-start the slider, and the attach and detach hooks leave
     * it alone. Set through setIsCache.
     */
    private boolean isFromCache;
    /**
     * Holds the slider from the most recent buildSlide call. It is a single field, so the
     * lifecycle hooks and onResume act on whichever slide row was bound last.
     */
    private AutoSlideView autoSlideView;
    /**
     * Adapter-wide timer that pages the seven-day thumbnails every 4000 ms. buildSevenDays cancels
     * the previous timer before creating a new one, and cancelDown also cancels it.
     */
    private CountDownTimer timer;
    /**
     * Page counter for buildSevenImage. Each timer tick adds one, and the four-image window starts
     * at eventImage * 4, going back to 0 once that passes the end of the list.
     */
    private int eventImage = 0;
    private TimeCountDownManager downManager;
    /**
     * Receives the coupon when a get button is tapped in either coupon component. It may be null;
     * both coupon builders check for null before calling it.
     */
    private ReceiveCouponCallback receiveCouponListener;
    private int currentSelectTabActivityPosition = 0;

    /**
     * Shared Glide options for activity backgrounds: center-crop, then 8 dp rounded corners, with
     * one drawable used as both placeholder and error image. Built once in the static block and
     * applied by buildNewStock, buildNewActivityWithPicture and buildSevenDays.
     */
    private static RequestOptions flashOptions;

    static {
        flashOptions = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8)))
                .placeholder(DrawableIds6.ic_flash_bg)
                .error(DrawableIds6.ic_flash_bg);
    }

    /**
     * parentRecyclerView is the outer list this adapter feeds. buildKingKongNew needs it to resize
     * its own row while the inner pager scrolls.
     */
    public CommonStockComponentItemAdapter(List<HomeComponentItem> data, RecyclerView parentRecyclerView) {
        super(data);
        this.parentRecyclerView = parentRecyclerView;
        // BaseMultiItemQuickAdapter inflates the layout registered for each item's type, while
        // convert picks a builder from the output's component id. The two must name the same
        // constant, or the builder's getView ids will not exist in the inflated layout.
        addItemType(HomeComponentItem.HOME_BANNER, R.layout.holder_cms_component_banner);
        addItemType(HomeComponentItem.HOME_TXT, R.layout.holder_home_text);
        addItemType(HomeComponentItem.HOME_ACTIVITY, R.layout.holder_component_activity);
        addItemType(HomeComponentItem.HOME_TOUCH_POINT, R.layout.holder_home_touch_point);
        addItemType(HomeComponentItem.HOME_KING_KONG, R.layout.holder_king_kong);
        addItemType(HomeComponentItem.HOME_BENEFIT, R.layout.holder_home_component_benefit);
        addItemType(HomeComponentItem.HOME_HISTORY, R.layout.holder_recently_view);
        addItemType(HomeComponentItem.HOME_TOFU, R.layout.holder_home_component_tofu);
        addItemType(HomeComponentItem.HOME_SLIDE, R.layout.holder_slide);
        addItemType(HomeComponentItem.HOME_HIGH_DOUBLE, R.layout.holder_home_component_high_tofu);
        addItemType(HomeComponentItem.HOME_DOUBLE_SWITCHER, R.layout.holder_home_component_high_switcher);
        addItemType(HomeComponentItem.HOME_NEW_ACTIVITY, R.layout.holder_component_new_activity);
        addItemType(HomeComponentItem.HOME_COUPON, R.layout.holder_common_coupon_view);
        addItemType(HomeComponentItem.HOME_HORIZONTAL_TAB, R.layout.holder_horizontal_tab_view);
        addItemType(HomeComponentItem.HOME_KING_KONG_NEW, R.layout.holder_king_kong_new);
        addItemType(HomeComponentItem.HOME_HORIZONTAL_TAB_NEW, R.layout.holder_horizontal_tab_view_new);
        addItemType(HomeComponentItem.HOME_TREND_COMBOS, R.layout.holder_trend_combos);
        addItemType(HomeComponentItem.HOME_COUPON_NEW, R.layout.holder_coupon_new_view);
    }

    /**
     * Shows a plain text row. The output's type sets the alignment: 1 is left, 2 is end, and any
     * other value is centered.
     */
    private void buildTxt(BaseViewHolder helper, HomeComponentOutput item) {
        TextView tvTitle = helper.getView(ViewIds3.tv_title);
        tvTitle.setText(item.getText());
        tvTitle.setGravity(item.getType() == 1 ? Gravity.LEFT : item.getType() == 2 ? Gravity.END : Gravity.CENTER);
        // A stroke width of 1 with FILL_AND_STROKE thickens the glyph outlines, so the text looks
        // bold without changing the typeface. The paint belongs to this TextView, so the setting
        // stays on the view across rebinds.
        TextPaint textPaint = tvTitle.getPaint();
        // 设置粗体
        float stdWidth = 1;
        textPaint.setStrokeWidth(stdWidth);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Every bind sends a show event at position 0, using the banner's show event constant.
        analyseComponent(AnalyseSPMEnums.SHOW_CMS_STOCK_BANNER, null, item.getIndex(), 0);
    }

    /**
     * Fills the auto-turning image carousel. With an empty item list nothing is bound, so a
     * recycled holder keeps the pages it had before.
     */
    private void buildBanner(BaseViewHolder helper, HomeComponentOutput item) {
        final List<ComponentItemOutput> bannerListInfo = item.getItemList();
        if (CollectionUtils.isEmpty(bannerListInfo)) {
            return;
        }
        int itemType = item.getType();
        ConvenientBanner convenientBanner = helper.getView(ViewIds3.home_banner);
        // Type 1 gets a 160 dp tall carousel and every other type 110 dp. The height is written
        // straight into the existing layout params.
        convenientBanner.getLayoutParams().height = SizeUtils.dp2px(itemType == 1 ? 160 : 110);
        // Looping is on only with two or more pages, so a single banner does not wrap around to
        // itself.
        if (bannerListInfo.size() > 1) {
            convenientBanner.setCanLoop(true);
        } else {
            convenientBanner.setCanLoop(false);
        }
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // LocalComponentImageHolderAdapter renders each page. The drawable pair is the unselected
        // and then the selected indicator dot, and pages turn every 5000 ms.
        convenientBanner.setPages(new BlissViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new LocalComponentImageHolderAdapter();
            }
        }, bannerListInfo).setPageIndicator(new int[]{DrawableIds6.ic_un_select_circle, DrawableIds6.ic_select_circle})
                .startTurning(5000);
        convenientBanner.setOnItemClickListener(new com.pelsavia.app.services.widget.viewpage.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The carousel supplies the position. The range check keeps it inside the list
                // captured at bind time before any lookup.
                if (position >= 0 && position < bannerListInfo.size()) {
                    ComponentItemOutput itemOutput = bannerListInfo.get(position);
                    if (itemOutput != null) {
                        String routeUrl = itemOutput.getRouteUrl();
                        skipRoute(routeUrl);
                        // The click event carries the page position, so the report shows which
                        // banner was tapped.
                        analyseComponent(AnalyseSPMEnums.CLICK_CMS_STOCK_BANNER, routeUrl, item.getIndex(), position);
                    }
                }
            }
        });
        analyseComponent(AnalyseSPMEnums.SHOW_CMS_STOCK_BANNER, null, item.getIndex(), 0);
    }

    /**
     * Lays out the images as equal-width columns in one row, rebuilt on every bind. removeAllViews
     * clears the views left from the holder's previous item before any return, so an empty list
     * leaves the row blank.
     */
    private void buildTofu(BaseViewHolder helper, HomeComponentOutput item, boolean isHigh) {
        LinearLayout linearLayout = helper.getView(ViewIds3.ll_tofu);
        linearLayout.removeAllViews();
        List<ComponentItemOutput> componentList = item.getItemList();
        if (CollectionUtils.isEmpty(componentList)) {
            return;
        }
        int componentSize = componentList.size();
        for (int i = 0; i < componentSize; i++) {
            final ComponentItemOutput componentItemOutput = componentList.get(i);
            if (componentItemOutput == null) {
                continue;
            }
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            // A 10 dp gap goes before each image after the first only when there are exactly two
            // images. With three or more, the images sit flush against each other.
            if (i != 0) {
                if (componentSize == 2) {
                    layoutParams.leftMargin = SizeUtils.dp2px(10);
                }
            }
            // One show event goes out for each non-null image, with its list index i. Skipped null
            // entries therefore leave gaps in the reported positions.
            analyseComponent(isHigh ? AnalyseSPMEnums.SHOW_CMS_STOCK_HIGH_DOUBLE : AnalyseSPMEnums.SHOW_CMS_STOCK_TOFU, componentItemOutput.getRouteUrl(), item.getIndex(), i);
            // Copied into local variables so the anonymous click listener below can capture them.
            boolean finalIsHigh = isHigh;
            HomeComponentOutput componentData = item;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyseSPMEnums analyseSPMEnums = finalIsHigh ? AnalyseSPMEnums.CLICK_CMS_STOCK_HIGH_DOUBLE : AnalyseSPMEnums.CLICK_CMS_STOCK_TOFU;
                    // The click position is worked out again with indexOf when the tap happens. If
                    // the same object appears twice in the list, the first index is reported.
                    analyseComponent(analyseSPMEnums, componentItemOutput.getRouteUrl(), componentData.getIndex(), componentList.indexOf(componentItemOutput));
                    skipRoute(componentItemOutput.getRouteUrl());
                }
            });
            imageView.setLayoutParams(layoutParams);
            GlideUtils.intoCommonActivity(mContext, imageView, componentItemOutput.getImage());
            linearLayout.addView(imageView);
        }
    }

    /**
     * Works like buildTofu, except the row height follows the first image's shape instead of
     * filling the parent. convert always calls it with isHigh true.
     */
    private void buildHighDouble(BaseViewHolder helper, HomeComponentOutput item, boolean isHigh) {
        LinearLayout linearLayout = helper.getView(ViewIds3.ll_tofu);
        linearLayout.removeAllViews();
        List<ComponentItemOutput> componentList = item.getItemList();
        if (CollectionUtils.isEmpty(componentList)) {
            return;
        }
        int componentSize = componentList.size();
        // Every image gets the height taken from the first one. itemWidth is half the screen after
        // 30 dp of margins, then scaled by that image's height over width. At 1080 px wide and
        // density 3, itemWidth is (1080 - 90) / 2 = 495. If the size helpers return 300 and 400,
        // the height is 495 * 300 / 400 = 371 px, using integer division.
        int defaultHeight = SizeUtils.dp2px(120);
        int itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
        int itemHeight = ProductDetailImageUtils.getCommonImageHeight(componentList.get(0).getImage(), defaultHeight);
        int itemWidthM = ProductDetailImageUtils.getCommonImageWidth(componentList.get(0).getImage(), itemWidth);
        int itemHeightFinal =  itemWidth * itemHeight / itemWidthM;
        Map<String, Object> map = new HashMap<>();
        map.put("com_id", item.getComponentId());
        for (int i = 0; i < componentSize; i++) {
            final ComponentItemOutput componentItemOutput = componentList.get(i);
            if (componentItemOutput == null) {
                continue;
            }
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, itemHeightFinal);
            layoutParams.weight = 1;
            if (i != 0) {
                if (componentSize == 2) {
                    layoutParams.leftMargin = SizeUtils.dp2px(10);
                }
            }
            if (!TextUtils.isEmpty(componentList.get(i).getRouteUrl())) {
                map.put("url", componentList.get(i).getRouteUrl());
            }

            // Show and click events use the high-double constants because isHigh is passed as
            // true; the gap rule matches buildTofu.
            analyseComponent(isHigh ? AnalyseSPMEnums.SHOW_CMS_STOCK_HIGH_DOUBLE : AnalyseSPMEnums.SHOW_CMS_STOCK_TOFU, componentItemOutput.getRouteUrl(), item.getIndex(), i);
            boolean finalIsHigh = isHigh;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyseSPMEnums analyseSPMEnums = finalIsHigh ? AnalyseSPMEnums.CLICK_CMS_STOCK_HIGH_DOUBLE : AnalyseSPMEnums.CLICK_CMS_STOCK_TOFU;
                    analyseComponent(analyseSPMEnums, componentItemOutput.getRouteUrl(), item.getIndex(), componentList.indexOf(componentItemOutput));
                    skipRoute(componentItemOutput.getRouteUrl());
                }
            });
            imageView.setLayoutParams(layoutParams);
            GlideUtils.intoCommonActivity(mContext, imageView, componentItemOutput.getImage());
            linearLayout.addView(imageView);
        }
    }

    /**
     * Picks one of two layouts by count. Up to three items become weighted images in a
     * LinearLayout; four or more go in a horizontally scrolling RecyclerView. The container not in
     * use is hidden, so a recycled holder never shows both.
     */
    private void buildBenefit(BaseViewHolder helper, HomeComponentOutput item) {
        LinearLayout llBenefit = helper.getView(ViewIds3.ll_benefit);
        RecyclerView mRecyclerView = helper.getView(ViewIds3.benefit_recycler_view);
        List<ComponentItemOutput> itemOutputList = item.getItemList();
        // With an empty list, both containers keep the visibility and content the holder had
        // before.
        if (CollectionUtils.isEmpty(itemOutputList)) {
            return;
        }
        int componentSize = itemOutputList.size();
        llBenefit.setVisibility(componentSize <= 3 ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(componentSize > 3 ? View.VISIBLE : View.GONE);
        if (componentSize <= 3) {
            showLinearLayoutBenefitData(llBenefit, itemOutputList, item);
        } else {
            showRecyclerViewBenefitData(mRecyclerView, itemOutputList, item);
        }
    }

    /**
     * Rebuilds the row on every call and loads each image with 4 dp rounded corners through
     * GlideUtils. Each non-null item gets its own show event with its index.
     */
    private void showLinearLayoutBenefitData(LinearLayout llBenefit, List<ComponentItemOutput> itemOutputs, HomeComponentOutput item) {
        llBenefit.removeAllViews();
        int componentSize = itemOutputs.size();
        for (int i = 0; i < componentSize; i++) {
            final ComponentItemOutput componentItemOutput = itemOutputs.get(i);
            if (componentItemOutput == null) {
                continue;
            }
            // Blank route URLs are reported as null in the show event instead of an empty string.
            String url = !TextUtils.isEmpty(itemOutputs.get(i).getRouteUrl()) ? itemOutputs.get(i).getRouteUrl() : null;
            analyseComponent(AnalyseSPMEnums.SHOW_CMS_STOCK_BENEFIT, url, item.getIndex(), i);
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            // Gap before each image after the first: 10 dp when there are two images, 5 dp when
            // there are three.
            if (i != 0) {
                if (componentSize == 2) {
                    layoutParams.leftMargin = SizeUtils.dp2px(10);
                } else {
                    layoutParams.leftMargin = SizeUtils.dp2px(5);
                }
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    analyseComponent(AnalyseSPMEnums.CLICK_CMS_STOCK_BENEFIT, componentItemOutput.getRouteUrl(), item.getIndex(), itemOutputs.indexOf(componentItemOutput));
                    skipRoute(componentItemOutput.getRouteUrl());
                }
            });
            imageView.setLayoutParams(layoutParams);
            GlideUtils.intoCommonActivity(mContext, imageView, componentItemOutput.getImage(), SizeUtils.dp2px(4));
            llBenefit.addView(imageView);
        }
    }

    /**
     * Horizontal list for four or more benefit items. A new HomeBenefitItemAdapter is created on
     * each bind, so no data or click listener carries over from the previous item.
     */
    private void showRecyclerViewBenefitData(RecyclerView mRecyclerView, List<ComponentItemOutput> itemOutputs, HomeComponentOutput item) {
        // The RecyclerView is reused across binds, so the decoration is added only once; adding it
        // each time would stack the offsets. It puts 10 dp before the first item and 5 dp after
        // every item.
        if (mRecyclerView.getItemDecorationCount() < 1) {
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = SizeUtils.dp2px(10);
                    }
                    outRect.right = SizeUtils.dp2px(5);
                }
            });
        }
        Map<String, Object> map = new HashMap<>();
        map.put("com_id", item.getComponentId());
        HomeBenefitItemAdapter benefitItemAdapter = new HomeBenefitItemAdapter(itemOutputs);
        // Unlike the LinearLayout path, this path sends one show event at position 0 instead of
        // one per item.
        analyseComponent(AnalyseSPMEnums.SHOW_CMS_STOCK_BENEFIT, null, item.getIndex(), 0);
        benefitItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ComponentItemOutput itemOutput = itemOutputs.get(position);
                skipRoute(itemOutput.getRouteUrl());
                analyseComponent(AnalyseSPMEnums.CLICK_CMS_STOCK_BENEFIT, itemOutput.getRouteUrl(), item.getIndex(), position);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(benefitItemAdapter);
    }

    /**
     * Builds two side-by-side panels. Each panel has a tag image, a background, an optional
     * countdown and two columns of product cards that take turns. The first two entries of the
     * item list drive the left and right panels. Each entry's goods are split into two columns by
     * index parity, DoubleSwitcherRunnable animates the columns, and the column tap listeners read
     * the runnable's current indices to pick the product shown.
     */
    private void buildDoubleSwitcher(DayCountDownViewHolder helper, HomeComponentOutput item) {
        //左图
        RelativeLayout rlLeft = helper.getView(ViewIds3.layout_left);
        ImageView ivBgLeft = helper.getView(ViewIds3.iv_bg_left);
        ImageView ivLeftTagImg = helper.getView(ViewIds3.iv_left_tag_img);
        LinearLayout llTimerLeft = helper.getView(ViewIds3.ll_timer_left);
        TextView tvDayLeft = helper.getView(ViewIds3.tv_day_left);
        TextView tvDLeft = helper.getView(ViewIds3.tv_d_left);
        TextView tvHourLeft = helper.getView(ViewIds3.tv_hour_left);
        TextView tvMinuteLeft = helper.getView(ViewIds3.tv_minute_left);
        TextView tvSecondLeft = helper.getView(ViewIds3.tv_second_left);
        LinearLayout llSubTitleLeft = helper.getView(ViewIds3.layout_subtitle_left);
        LinearLayout llSubTitleRight = helper.getView(ViewIds3.layout_subtitle_right);
        RelativeLayout rlGoodsInfoLeftLeft = helper.getView(ViewIds3.rl_goods_info_left_left);
        RelativeLayout rlGoodsInfoLeftRight = helper.getView(ViewIds3.rl_goods_info_left_right);

        //右图
        RelativeLayout rlRight = helper.getView(ViewIds3.layout_right);
        ImageView ivBgRight = helper.getView(ViewIds3.iv_bg_right);
        ImageView ivRightTagImg = helper.getView(ViewIds3.iv_right_tag_img);
        LinearLayout llTimerRight = helper.getView(ViewIds3.ll_timer_right);
        TextView tvDayRight = helper.getView(ViewIds3.tv_day_right);
        TextView tvDRight = helper.getView(ViewIds3.tv_d_right);
        TextView tvHourRight = helper.getView(ViewIds3.tv_hour_right);
        TextView tvMinuteRight = helper.getView(ViewIds3.tv_minute_right);
        TextView tvSecondRight = helper.getView(ViewIds3.tv_second_right);
        RelativeLayout rlGoodsInfoRightLeft = helper.getView(ViewIds3.rl_goods_info_right_left);
        RelativeLayout rlGoodsInfoRightRight = helper.getView(ViewIds3.rl_goods_info_right_right);
        Map<String, Object> map = new HashMap<>();
        map.put("com_id", item.getComponentId());
        // The show event is sent before the checks below, so it is reported even when the panels
        // stay unbound.
        analyseComponent(AnalyseSPMEnums.SHOW_CMS_STOCK_DOUBLE_SWITCHER, null, item.getIndex(), 0);
        List<ComponentItemOutput> list = item.getItemList();
        // Both panels need an entry, and each entry needs at least one product. If not, the method
        // stops and the holder keeps its previous content.
        if (CollectionUtils.isEmpty(list) || list.size() < 2) {
            return;
        }
        ComponentItemOutput itemListLeft = list.get(0);
        ComponentItemOutput itemListRight = list.get(1);
        if (itemListLeft == null || itemListRight == null) {
            return;
        }
        if (CollectionUtils.isEmpty(itemListLeft.getGoodsInfo()) || CollectionUtils.isEmpty(itemListRight.getGoodsInfo())) {
            return;
        }
        //设置间隔
        float interval = itemListLeft.getInterval();
        // Only the sign of each interval matters: a positive value lets that side's columns
        // rotate. The period itself is fixed at 4000 ms inside DoubleSwitcherRunnable.
        float interval1 = itemListRight.getInterval();

        //设置标识
        long endTimeLeft = ServiceTimeUtils.getUTCTimeMillis(itemListLeft.getEndTime());
        // End times come from ServiceTimeUtils.getUTCTimeMillis. A value of 0 or less means no
        // countdown, and buildSameHeightTag then reserves no room for the timer row.
        long endTimeRight = ServiceTimeUtils.getUTCTimeMillis(itemListRight.getEndTime());
        String tagImgLeft = itemListLeft.getTagImg();
        String tagImgRight = itemListRight.getTagImg();
        // Sizes both tag images and gives both subtitle rows the taller of the two heights, so the
        // panels line up. 50 dp is the default tag height passed to the image-size helpers.
        buildSameHeightTag(ivLeftTagImg, ivRightTagImg, llSubTitleLeft, llSubTitleRight, tagImgLeft, tagImgRight, endTimeLeft, endTimeRight, SizeUtils.dp2px(50));
        //设置背景
        String leftImgUrl = itemListLeft.getImage();
        String rightImgUrl = itemListRight.getImage();
        // Backgrounds are sized with a default height of 0 passed to the size helper.
        buildBg(ivBgLeft, leftImgUrl,0);
        buildBg(ivBgRight, rightImgUrl,0);
        //跳转
        rlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A panel tap does nothing when the route is blank. Both sides report position 0,
                // so the event does not tell left from right.
                String routeUrl = itemListLeft.getRouteUrl();
                if (TextUtils.isEmpty(routeUrl)) {
                    return;
                }
                analyseComponent(AnalyseSPMEnums.CLICK_CMS_STOCK_DOUBLE_SWITCHER, routeUrl, item.getIndex(), 0);
                SkipRouteUtils.skipRoute(routeUrl);
            }
        });
        rlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String routeUrl = itemListRight.getRouteUrl();
                if (TextUtils.isEmpty(routeUrl)) {
                    return;
                }
                analyseComponent(AnalyseSPMEnums.CLICK_CMS_STOCK_DOUBLE_SWITCHER, routeUrl, item.getIndex(), 0);
                SkipRouteUtils.skipRoute(routeUrl);
            }
        });
        //设置定时器
        if (endTimeLeft > 0) {
            // The left countdown uses the holder's first manager and the right one uses
            // setCountDownManager2, so both run at once on the same holder and onViewRecycled can
            // cancel each one.
            llTimerLeft.setVisibility(View.VISIBLE);
            helper.setCountDownManager(endTimeLeft, 1000, new DayTimeCountDownCallback() {
                @Override
                public void onTick(String day, String hour, String minute, String second) {
                    // A getIsShowDay() value of 0 hides the day number and its label on every
                    // tick.
                    tvDayLeft.setVisibility(itemListLeft.getIsShowDay() == 0 ? View.GONE : View.VISIBLE);
                    tvDLeft.setVisibility(itemListLeft.getIsShowDay() == 0 ? View.GONE : View.VISIBLE);
                    tvDayLeft.setText(day);
                    tvHourLeft.setText(hour);
                    tvMinuteLeft.setText(minute);
                    tvSecondLeft.setText(second);
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the whole timer row is hidden.
                    llTimerLeft.setVisibility(View.GONE);
                }
            });
        } else {
            llTimerLeft.setVisibility(View.GONE);
        }
        if (endTimeRight > 0) {
            llTimerRight.setVisibility(View.VISIBLE);
            helper.setCountDownManager2(endTimeRight, 1000, new DayTimeCountDownCallback() {
                @Override
                public void onTick(String day, String hour, String minute, String second) {
                    tvDayRight.setVisibility(itemListRight.getIsShowDay() == 0 ? View.GONE : View.VISIBLE);
                    tvDRight.setVisibility(itemListRight.getIsShowDay() == 0 ? View.GONE : View.VISIBLE);
                    tvDayRight.setText(day);
                    tvHourRight.setText(hour);
                    tvMinuteRight.setText(minute);
                    tvSecondRight.setText(second);
                }

                @Override
                public void onFinish() {
                    llTimerRight.setVisibility(View.GONE);
                }
            });
        } else {
            llTimerRight.setVisibility(View.GONE);
        }
        //设置内容
        final List<GoodsListOutput> listLeft = itemListLeft.getGoodsInfo();
        List<GoodsListOutput> listLeftLeft = new ArrayList<>();
        List<GoodsListOutput> listLeftRight = new ArrayList<>();
        // Products alternate between the two columns by index. With five products, indices 0, 2
        // and 4 go to the left column and 1 and 3 to the right.
        for (int i = 0; i < listLeft.size(); i++) {
            if (i % 2 == 0) {
                listLeftLeft.add(listLeft.get(i));
            } else {
                listLeftRight.add(listLeft.get(i));
            }
        }
        // Preloads every product image into Glide's cache, so cards that rotate into view later
        // already have their image.
        for (GoodsListOutput item1 : listLeft) {
            Glide.with(mContext).load(item1.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).preload();
        }

        final List<GoodsListOutput> listRight = itemListRight.getGoodsInfo();
        List<GoodsListOutput> listRightLeft = new ArrayList<>();
        List<GoodsListOutput> listRightRight = new ArrayList<>();
        for (int i = 0; i < listRight.size(); i++) {
            if (i % 2 == 0) {
                listRightLeft.add(listRight.get(i));
            } else {
                listRightRight.add(listRight.get(i));
            }
        }
        for (GoodsListOutput item1 : listRight) {
            Glide.with(mContext).load(item1.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).preload();
        }
        // Keys 0 and 1 are the left panel's columns and 2 and 3 the right panel's.
        // DoubleSwitcherRunnable relies on this order to apply the left flag to keys up to 1 and
        // the right flag to the rest.
        final Map<Integer, List<LinearLayout>> goodslistMap = new HashMap<>();
        //创建View
        List<LinearLayout> listLeftLeftView = createView(rlGoodsInfoLeftLeft, listLeftLeft);
        // createView replaces each column's children with one card per product and returns them in
        // product order, which is the order the runnable's indices count in.
        List<LinearLayout> listLeftRightView = createView(rlGoodsInfoLeftRight, listLeftRight);

        List<LinearLayout> listRightLeftView = createView(rlGoodsInfoRightLeft, listRightLeft);
        List<LinearLayout> listRightRightView = createView(rlGoodsInfoRightRight, listRightRight);
        goodslistMap.put(0, listLeftLeftView);
        goodslistMap.put(1, listLeftRightView);
        goodslistMap.put(2, listRightLeftView);
        goodslistMap.put(3, listRightRightView);
        //开启动画
        if (helper.getHandler() != null) {
            // Removes callbacks from the Handler of this holder's previous bind, so the old
            // runnable stops rescheduling itself before the new one starts.
            helper.getHandler().removeCallbacksAndMessages(null);
        }
        Handler handler = new Handler();
        helper.setHandler(handler);
        // The constructor sets the starting card of each column. Posting runs the first step on
        // the next turn of the message loop, which already moves rotating columns to their second
        // card; after that it repeats every 4000 ms.
        DoubleSwitcherRunnable runnable = new DoubleSwitcherRunnable(goodslistMap, handler, interval > 0, interval1 > 0);
        helper.getHandler().post(runnable);

        //端点
        rlGoodsInfoLeftLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each column's tap reads the runnable's live index array, so the product opened
                // is the card on screen. The column number 0 to 3 is sent as com_pos; an
                // out-of-range index or blank route does nothing.
                int[] currentPositions = runnable.getCurrentPosition();
                if (currentPositions == null || currentPositions.length < 1) {
                    return;
                }
                int position = currentPositions[0];
                if (position >= listLeftLeft.size() || position < 0) {
                    return;
                }
                GoodsListOutput goodsListOutput = listLeftLeft.get(position);
                String routeUrl = goodsListOutput.getRouteUrl();
                if (TextUtils.isEmpty(routeUrl)) {
                    return;
                }
                analyseSc(AnalyseSPMEnums.CLICK_CMS_STOCK_SC_GOODS_ACTIVITY_ENTRY, 0, goodsListOutput.getGoodsId(), goodsListOutput.getRouteUrl(), goodsListOutput.getExtra_info());
                SkipRouteUtils.skipRoute(routeUrl);
            }
        });
        rlGoodsInfoLeftRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] currentPositions = runnable.getCurrentPosition();
                if (currentPositions == null || currentPositions.length < 2) {
                    return;
                }
                int position = currentPositions[1];
                if (position >= listLeftRight.size() || position < 0) {
                    return;
                }
                GoodsListOutput goodsListOutput = listLeftRight.get(position);
                String routeUrl = goodsListOutput.getRouteUrl();
                if (TextUtils.isEmpty(routeUrl)) {
                    return;
                }
                analyseSc(AnalyseSPMEnums.CLICK_CMS_STOCK_SC_GOODS_ACTIVITY_ENTRY, 1, goodsListOutput.getGoodsId(), goodsListOutput.getRouteUrl(), goodsListOutput.getExtra_info());
                SkipRouteUtils.skipRoute(routeUrl);
            }
        });
        rlGoodsInfoRightLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] currentPositions = runnable.getCurrentPosition();
                if (currentPositions == null || currentPositions.length < 3) {
                    return;
                }
                int position = currentPositions[2];
                if (position >= listRightLeft.size() || position < 0) {
                    return;
                }
                GoodsListOutput goodsListOutput = listRightLeft.get(position);
                String routeUrl = goodsListOutput.getRouteUrl();
                if (TextUtils.isEmpty(routeUrl)) {
                    return;
                }
                analyseSc(AnalyseSPMEnums.CLICK_CMS_STOCK_SC_GOODS_ACTIVITY_ENTRY, 2, goodsListOutput.getGoodsId(), goodsListOutput.getRouteUrl(), goodsListOutput.getExtra_info());
                SkipRouteUtils.skipRoute(routeUrl);
            }
        });
        rlGoodsInfoRightRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] currentPositions = runnable.getCurrentPosition();
                if (currentPositions == null || currentPositions.length < 4) {
                    return;
                }
                int position = currentPositions[3];
                if (position >= listRightRight.size() || position < 0) {
                    return;
                }
                GoodsListOutput goodsListOutput = listRightRight.get(position);
                String routeUrl = goodsListOutput.getRouteUrl();
                if (TextUtils.isEmpty(routeUrl)) {
                    return;
                }
                analyseSc(AnalyseSPMEnums.CLICK_CMS_STOCK_SC_GOODS_ACTIVITY_ENTRY, 3, goodsListOutput.getGoodsId(), goodsListOutput.getRouteUrl(), goodsListOutput.getExtra_info());
                SkipRouteUtils.skipRoute(routeUrl);
            }
        });
    }

    /**
     * Sends a product-card click event. The payload is nested under a params key, with page_name
     * fixed to new_campaign and the page-level activityId.
     */
    private void analyseSc(AnalyseSPMEnums entryApi, int position, String goodsId, String routeUrl, String extraInfo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("com_pos", position);
        params.put("goods_id", goodsId);
        params.put("url", routeUrl);
        params.put("page_name", "new_campaign");
        params.put("activity_id", activityId);
        params.put("extraInfo", extraInfo);
        HashMap<String, Object> afMap = new HashMap<>();
        afMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, entryApi, afMap);
    }

    /**
     * Rotates the cards of up to four stacked columns. Each run hides the current card of every
     * rotating column with the away animation, shows the next card with the near animation, and
     * posts itself again after 4000 ms. It keeps reposting until the Handler's callbacks are
     * removed, even when no column rotates.
     */
    public class DoubleSwitcherRunnable implements Runnable {
        private Map<Integer, List<LinearLayout>> map;
        private Handler handler;
        /**
         * Index of the card shown in each column key. The click listeners read it through
         * getCurrentPosition.
         */
        private int[] currentIndex;
        /**
         * Per column, whether it rotates. It can be true only for columns with more than one card.
         */
        private boolean[] interval;

        public DoubleSwitcherRunnable(Map<Integer, List<LinearLayout>> map, Handler handler, boolean interval, boolean interval1) {
            this.map = map;
            this.handler = handler;
            // Both arrays are sized by the map, which buildDoubleSwitcher fills with keys 0 to 3.
            currentIndex = new int[map.size()];
            this.interval = new boolean[map.size()];
            for (int r = 0; r < map.size(); r++) {
                currentIndex[r] = 0;
                // A column with zero or one card never rotates, whatever the flag says. Keys 0 and
                // 1 take the left flag and keys 2 and 3 the right.
                if (map.get(r) != null && map.get(r).size() > 1) {
                    if (r <= 1) {
                        this.interval[r] = interval;
                    } else {
                        this.interval[r] = interval1;
                    }
                } else {
                    this.interval[r] = false;
                }
            }
            initData();
        }

        /**
         * Puts every column in its starting state at once: the first card gets the near animation
         * and the others the away animation. Each lasts 1 ms, and fillAfter keeps its end state
         * applied.
         */
        private void initData() {
            for (int r = 0; r < map.size(); r++) {
                List<LinearLayout> linearLayoutList = map.get(r);
                if (!CollectionUtils.isEmpty(linearLayoutList)) {
                    for (int i = 0; i < linearLayoutList.size(); i++) {
                        if (i == 0) {
                            Animation animation = AnimationHelper.createZoomOutNearAnim(1);
                            animation.setFillAfter(true);
                            linearLayoutList.get(i).startAnimation(animation);
                        } else {
                            Animation animation = AnimationHelper.createZoomOutAwayAnim(1);
                            animation.setFillAfter(true);
                            linearLayoutList.get(i).startAnimation(animation);
                        }
                    }
                }
            }
        }

        /**
         * Returns the live array, not a copy, so callers see every later advance.
         */
        public int[] getCurrentPosition() {
            return currentIndex;
        }

        @Override
        public void run() {
            for (int r = 0; r < map.size(); r++) {
                List<LinearLayout> linearLayoutList = map.get(r);
                // Empty columns are skipped before the rotation flag is checked.
                if (!CollectionUtils.isNotEmpty(linearLayoutList)) {
                    continue;
                }
                if (!interval[r]) {
                    continue;
                }
                // Moves to the next card and wraps around. With three cards, index 2 becomes (2 +
                // 1) % 3 = 0.
                currentIndex[r] = (currentIndex[r] + 1) % linearLayoutList.size();
                Animation animation = AnimationHelper.createZoomOutAwayAnim(500);
                animation.setFillAfter(true);
                // The card leaving is the one before the new index. When the new index has wrapped
                // to 0, that is the last card.
                if (currentIndex[r] == 0) {
                    linearLayoutList.get(linearLayoutList.size() - 1).startAnimation(animation);
                    linearLayoutList.get(linearLayoutList.size() - 1).setVisibility(View.GONE);
                } else {
                    linearLayoutList.get(currentIndex[r] - 1).startAnimation(animation);
                    linearLayoutList.get(currentIndex[r] - 1).setVisibility(View.GONE);
                }
                Animation animation1 = AnimationHelper.createZoomOutNearAnim(500);
                animation1.setFillAfter(true);
                linearLayoutList.get(currentIndex[r]).setVisibility(View.VISIBLE);
                linearLayoutList.get(currentIndex[r]).startAnimation(animation1);
            }
            // Reposted every time, so the loop runs until removeCallbacksAndMessages is called on
            // this Handler, as buildDoubleSwitcher and onViewRecycled do.
            handler.postDelayed(this, 4000);
        }
    }

    /**
     * Builds one card per product, each filling the column: a product image above a single-line
     * price, on an 8 dp white rounded background. Old children are removed only when the list is
     * non-empty; an empty list returns an empty result and leaves the column as it was.
     */
    private List<LinearLayout> createView(RelativeLayout root, List<GoodsListOutput> createList) {
        List<LinearLayout> layoutList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(createList)) {
            int size = createList.size();
            root.removeAllViews();
            for (int i = 0; i < size; i++) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT
                        , LinearLayout.LayoutParams.MATCH_PARENT);
                LinearLayout linearLayout = new LinearLayout(mContext);
                linearLayout.setLayoutParams(layoutParams);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Image height is half the screen less 30 dp, minus 18 dp, halved, then scaled by
                // 4/3, all in integer steps. At 1080 px wide and density 3: (1080 - 90) / 2 = 495,
                // then (495 - 54) / 2 = 220, then 220 * 4 / 3 = 293 px.
                int imageHeight = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
                imageHeight = (imageHeight - SizeUtils.dp2px(18)) / 2 * 4 / 3;
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imageHeight));
                TextView textView = new TextView(mContext);
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                textView.setText(PayUtils.getPrice(createList.get(i).getPrice()));
                textView.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                TextPaint textPaint = textView.getPaint();
                // The same stroke and FILL_AND_STROKE setting as the titles gives the price a bold
                // look at 12 sp.
                textPaint.setStrokeWidth(1);
                textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                GlideUtils.intoRoundedWithCropCenter(mContext, imageView, createList.get(i).getImgUrl());
                linearLayout.addView(imageView);
                linearLayout.addView(textView);
                linearLayout.setBackgroundResource(DrawableIds5.corner_ffffff_8);
                // Each card is inserted at index 0, so in the RelativeLayout later cards are drawn
                // beneath earlier ones and the first product ends up on top. The returned list
                // stays in product order.
                root.addView(linearLayout, 0);
                layoutList.add(linearLayout);
            }
        }
        return layoutList;
    }

    /**
     * Hides all three sections, then shows one chosen by the output's type: 41 shows the seven-day
     * section, 46 the stock activity, and 56 to 58 the background-image entry. Any other type
     * leaves the row showing none of them.
     */
    private void buildActivity(DayCountDownViewHolder holder, HomeComponentOutput item) {
        RelativeLayout mRlSevenContainer = holder.getView(ViewIds3.rl_seven_container);
        RelativeLayout mRlActivityLayout = holder.getView(ViewIds3.rl_common_activity);
        ImageView ivActivityBg = holder.getView(ViewIds3.iv_activity_bg);
        mRlSevenContainer.setVisibility(View.GONE);
        mRlActivityLayout.setVisibility(View.GONE);
        ivActivityBg.setVisibility(View.GONE);
        int itemType = item.getType();
        switch (itemType) {
            case 41: {
                mRlSevenContainer.setVisibility(View.VISIBLE);
                buildSevenDays(holder, item);
                break;
            }
            case 46: {
                mRlActivityLayout.setVisibility(View.VISIBLE);
                buildNewStock(holder, item);
                break;
            }
            case 56:
            case 57:
            case 58: {
                ivActivityBg.setVisibility(View.VISIBLE);
                buildNewCommonActivityEntry(holder, item);
                break;
            }
        }
    }

    /**
     * Shows a full-width background image whose height keeps the image's shape. The click listener
     * and show event are set even when there is no image.
     */
    private void buildNewCommonActivityEntry(BaseViewHolder helper, HomeComponentOutput item) {
        ImageView mIvActivityBg = helper.getView(ViewIds3.iv_activity_bg);
        final String bgImg = item.getBackgroundImg();
        final String venueId = item.getVenueId();
        if (!TextUtils.isEmpty(bgImg)) {
            // The size helpers get 375 dp and 250 dp as defaults, and the height is rescaled to
            // the screen width. For example, helper values of 1125 and 750 on a 1080 px screen
            // give 750 * 1080 / 1125 = 720 px.
            int defaultWidth = ProductDetailImageUtils.getCommonImageWidth(bgImg, SizeUtils.dp2px(375));
            int defaultHeight = ProductDetailImageUtils.getCommonImageHeight(bgImg, SizeUtils.dp2px(250));

            int screenWidth = ScreenUtils.getScreenWidth();
            int screenHeight = (defaultHeight * screenWidth) / defaultWidth;
            mIvActivityBg.getLayoutParams().width = screenWidth;
            mIvActivityBg.getLayoutParams().height = screenHeight;
            GlideUtils.intoNormal(mContext, mIvActivityBg, bgImg);
        }
        analyseComponent(AnalyseSPMEnums.SHOW_CMS_STOCK_OLD_ACTIVITY, item.getRouteUrl(), item.getIndex(), 0);
        mIvActivityBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseComponent(AnalyseSPMEnums.CLICK_CMS_STOCK_OLD_ACTIVITY, item.getRouteUrl(), item.getIndex(), 0);
                String routeUrl = item.getRouteUrl();
                skipRoute(routeUrl);
            }
        });
    }

    /**
     * Binds the stock activity card: countdown, title image, horizontal goods list with a
     * view-more footer, card tap, and a rounded background loaded through flashOptions.
     */
    private void buildNewStock(DayCountDownViewHolder holder, HomeComponentOutput item) {
        View rlCommonActivity = holder.getView(ViewIds3.rl_common_activity);
        ImageView roundedImage = holder.getView(ViewIds3.iv_container);
        ImageView ivFlashNameImg = holder.getView(ViewIds3.tv_flash_name);
        RecyclerView recyclerView = holder.getView(ViewIds3.ll_flash_goodsRecycler);
        LinearLayout llTimer = holder.getView(ViewIds3.ll_timer);

        TextView tvDayText = holder.getView(ViewIds3.tv_day);
        TextView ivTextD = holder.getView(ViewIds3.tv_d);
        TextView tvHour = holder.getView(ViewIds3.tv_hour);
        TextView tvMinute = holder.getView(ViewIds3.tv_minute);
        TextView tvSecond = holder.getView(ViewIds3.tv_second);
        // An end time above 0 starts the holder's countdown, ticking every 1000 ms. Otherwise the
        // timer row is hidden and the digits reset to 00, so a recycled holder does not show an
        // old time.
        long endTime = ServiceTimeUtils.getUTCTimeMillis(item.getEndTime());
        if (endTime > 0) {
            llTimer.setVisibility(View.VISIBLE);
            downManager = new TimeCountDownManager();
            holder.setCountDownManager(endTime, 1000, new DayTimeCountDownCallback() {
                @Override
                public void onTick(String day, String hour, String minute, String second) {
                    tvDayText.setVisibility(item.getIsShowDay() == 0 ? View.GONE : View.VISIBLE);
                    ivTextD.setVisibility(item.getIsShowDay() == 0 ? View.GONE : View.VISIBLE);
                    tvDayText.setText(day);
                    tvHour.setText(hour);
                    tvMinute.setText(minute);
                    tvSecond.setText(second);
                }

                @Override
                public void onFinish() {
                    // When the countdown finishes, the digits reset to 00 and the timer row is
                    // hidden.
                    tvDayText.setText("00");
                    tvHour.setText("00");
                    tvMinute.setText("00");
                    tvSecond.setText("00");
                    llTimer.setVisibility(View.GONE);
                }
            });
        } else {
            llTimer.setVisibility(View.GONE);
            tvDayText.setText("00");
            tvHour.setText("00");
            tvMinute.setText("00");
            tvSecond.setText("00");
        }
        final List<GoodsListOutput> goodsData = item.getGoodsInfo();
        final String tagImg = item.getTagImg();
        final String bgImg = item.getBackgroundImg();
        final String venueId = item.getVenueId();
        // The title image appears only when a tag image URL exists.
        if (StringUtils.isNotEmpty(tagImg)) {
            ivFlashNameImg.setVisibility(View.VISIBLE);
            GlideUtils.intoFit(mContext, ivFlashNameImg, tagImg);
        } else {
            ivFlashNameImg.setVisibility(View.GONE);
        }
        if (CollectionUtils.isNotEmpty(goodsData)) {
            int jumpType = item.getJumpType();
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            HomeCommonActivityItemAdapter homeCommonActivityItemAdapter = new HomeCommonActivityItemAdapter(goodsData);
            // The footer is inflated fresh with a null parent on each bind. Its cover opens the
            // component's own route.
            View footerView = LayoutInflater.from(mContext).inflate(R.layout.view_view_more, null);
            LinearLayout mLlCoverLayout = footerView.findViewById(ViewIds3.ll_cover);
            mLlCoverLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String routeUrl = item.getRouteUrl();
                    skipRoute(routeUrl);
                }
            });
            homeCommonActivityItemAdapter.setFooterView(footerView, 0, 0);
            homeCommonActivityItemAdapter.setActivityId(venueId, item.getPageId(), jumpType);
            recyclerView.setAdapter(homeCommonActivityItemAdapter);
            homeCommonActivityItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("index", position);
                    params.put("goods_id", goodsData.get(position).getGoodsId());
                    params.put("extraInfo", goodsData.get(position).getExtra_info());
                    HashMap<String, Object> afMap = new HashMap<>();
                    afMap.put("params", params);
                    // Jump type 2 opens a route built from the venue id and the goods id. Any
                    // other value passes the goods' own type to GoodsSkipManager for the stock
                    // activity goods page. Each path sends its own analytics event.
                    if (jumpType == 2) {
                        analyseActivityGoods(AnalyseSPMEnums.CLICK_NEW_STOCK_GOODS_ACTIVITY_ENTRY, item.getIndex(), position, activityId, goodsData.get(position).getGoodsId(), venueId, goodsData.get(position).getExtra_info());
                        String routeUrl = "pelsavia://approuter/newStock?value=" + venueId + "&gid=" + goodsData.get(position).getGoodsId();
                        skipRoute(routeUrl);
                    } else {
                        analyseActivityGoods(AnalyseSPMEnums.CLICK_NEW_STOCK_GOODS_ACTIVITY_ENTRY_GD, item.getIndex(), position, activityId, goodsData.get(position).getGoodsId(), venueId, goodsData.get(position).getExtra_info());
                        GoodsSkipManager.skip(GoodsListPageEnum.STOCK_ACTIVITY_PAGE_GOODS, null, goodsData.get(position).getType(), goodsData.get(position).getGoodsId(), venueId, goodsData.get(position).getExtra_info());
                    }
                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        analyseComponent(AnalyseSPMEnums.SHOW_CMS_STOCK_OLD_ACTIVITY, item.getRouteUrl(), item.getIndex(), 0);
        rlCommonActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseComponent(AnalyseSPMEnums.CLICK_CMS_STOCK_OLD_ACTIVITY, item.getRouteUrl(), item.getIndex(), 0);
                String routeUrl = item.getRouteUrl();
                skipRoute(routeUrl);
            }
        });
        // The background is requested at screen width less 20 dp by 208 dp and shaped by
        // flashOptions, which also supplies the placeholder.
        Glide.with(mContext)
                .load(bgImg)
                .override(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20), SizeUtils.dp2px(208))
                .apply(flashOptions).into(roundedImage);
    }

    /**
     * Same card as buildNewStock, for new activities with an image title. A product tap follows
     * the product's own route when it has one; otherwise it opens the goods page with type 1.
     */
    private void buildNewActivityWithPicture(DayCountDownViewHolder holder, HomeComponentOutput item) {
        View rlCommonActivity = holder.getView(ViewIds3.rl_common_activity);
        ImageView roundedImage = holder.getView(ViewIds3.iv_container);
        ImageView ivFlashNameImg = holder.getView(ViewIds3.iv_flash_name);
        TextView ivFlashNameTxt = holder.getView(ViewIds3.tv_flash_name);
        RecyclerView recyclerView = holder.getView(ViewIds3.ll_flash_goodsRecycler);
        LinearLayout llTimer = holder.getView(ViewIds3.ll_timer);

        TextView tvDayText = holder.getView(ViewIds3.tv_day);
        TextView ivTextD = holder.getView(ViewIds3.tv_d);
        TextView tvHour = holder.getView(ViewIds3.tv_hour);
        TextView tvMinute = holder.getView(ViewIds3.tv_minute);
        TextView tvSecond = holder.getView(ViewIds3.tv_second);
        // Image title shown and text title hidden, because this layout is shared with
        // buildNewActivityWithText.
        ivFlashNameImg.setVisibility(View.VISIBLE);
        ivFlashNameTxt.setVisibility(View.GONE);
        final long endTime = ServiceTimeUtils.getUTCTimeMillis(item.getEndTime());
        if (endTime > 0) {
            llTimer.setVisibility(View.VISIBLE);
            downManager = new TimeCountDownManager();
            holder.setCountDownManager(endTime, 1000, new DayTimeCountDownCallback() {
                @Override
                public void onTick(String day, String hour, String minute, String second) {
                    tvDayText.setVisibility(item.getIsShowDay() == 0 ? View.GONE : View.VISIBLE);
                    ivTextD.setVisibility(item.getIsShowDay() == 0 ? View.GONE : View.VISIBLE);
                    tvDayText.setText(day);
                    tvHour.setText(hour);
                    tvMinute.setText(minute);
                    tvSecond.setText(second);
                }

                @Override
                public void onFinish() {
                    tvDayText.setText("00");
                    tvHour.setText("00");
                    tvMinute.setText("00");
                    tvSecond.setText("00");
                    llTimer.setVisibility(View.GONE);
                }
            });
        } else {
            llTimer.setVisibility(View.GONE);
            tvDayText.setText("00");
            tvHour.setText("00");
            tvMinute.setText("00");
            tvSecond.setText("00");
        }
        final List<GoodsListOutput> goodsData = item.getGoodsInfo();
        final String tagImg = item.getTagImg();
        final String bgImg = item.getBackgroundImg();
        final String venueId = item.getVenueId();
        if (StringUtils.isNotEmpty(tagImg)) {
            ivFlashNameImg.setVisibility(View.VISIBLE);
            GlideUtils.intoFit(mContext, ivFlashNameImg, tagImg);
        } else {
            ivFlashNameImg.setVisibility(View.GONE);
        }
        if (CollectionUtils.isNotEmpty(goodsData)) {
            int jumpType = item.getJumpType();
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            HomeCommonActivityItemAdapter homeCommonActivityItemAdapter = new HomeCommonActivityItemAdapter(goodsData);
            View footerView = LayoutInflater.from(mContext).inflate(R.layout.view_view_more, null);
            LinearLayout mLlCoverLayout = footerView.findViewById(ViewIds3.ll_cover);
            mLlCoverLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String routeUrl = item.getRouteUrl();
                    skipRoute(routeUrl);
                }
            });
            homeCommonActivityItemAdapter.setFooterView(footerView, 0, 0);
            homeCommonActivityItemAdapter.setActivityId(venueId, item.getPageId(), jumpType);
            recyclerView.setAdapter(homeCommonActivityItemAdapter);
            homeCommonActivityItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("index", position);
                    params.put("goods_id", goodsData.get(position).getGoodsId());
                    params.put("extraInfo", goodsData.get(position).getExtra_info());
                    HashMap<String, Object> afMap = new HashMap<>();
                    afMap.put("params", params);
                    String routeUrl = goodsData.get(position).getRouteUrl();
                    if (!TextUtils.isEmpty(routeUrl)) {
                        analyseActivityGoods(AnalyseSPMEnums.CLICK_NEW_STOCK_GOODS_ACTIVITY_ENTRY, item.getIndex(), position, activityId, goodsData.get(position).getGoodsId(), venueId, goodsData.get(position).getExtra_info());
                        skipRoute(routeUrl);
                    } else {
                        analyseActivityGoods(AnalyseSPMEnums.CLICK_NEW_STOCK_GOODS_ACTIVITY_ENTRY_GD, item.getIndex(), position, activityId, goodsData.get(position).getGoodsId(), venueId, goodsData.get(position).getExtra_info());
                        GoodsSkipManager.skip(GoodsListPageEnum.STOCK_ACTIVITY_PAGE_GOODS, null, "1", goodsData.get(position).getGoodsId(), venueId, goodsData.get(position).getExtra_info());
                    }
                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        // Uses the new-activity show and click events, where buildNewStock uses the old-activity
        // ones.
        analyseComponent(AnalyseSPMEnums.SHOW_CMS_STOCK_NEW_ACTIVITY, item.getRouteUrl(), item.getIndex(), 0);
        rlCommonActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseComponent(AnalyseSPMEnums.CLICK_CMS_STOCK_NEW_ACTIVITY, item.getRouteUrl(), item.getIndex(), 0);
                String routeUrl = item.getRouteUrl();
                skipRoute(routeUrl);
            }
        });
        Glide.with(mContext)
                .load(bgImg)
                .override(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20), SizeUtils.dp2px(208))
                .apply(flashOptions).into(roundedImage);
    }

    /**
     * Text-title variant. The title, timer and tag colors and the card background come from a JSON
     * style parsed into CardStyleOutput. No background image is loaded; a gradient fills the card
     * instead.
     */
    private void buildNewActivityWithText(DayCountDownViewHolder holder, HomeComponentOutput item) {
        View rlCommonActivity = holder.getView(ViewIds3.rl_common_activity);
        ImageView roundedImage = holder.getView(ViewIds3.iv_container);
        TextView ivFlashNameTxt = holder.getView(ViewIds3.tv_flash_name);
        ImageView ivFlashNameImg = holder.getView(ViewIds3.iv_flash_name);
        RecyclerView recyclerView = holder.getView(ViewIds3.ll_flash_goodsRecycler);
        LinearLayout llTimer = holder.getView(ViewIds3.ll_timer);

        TextView tvEndIn = holder.getView(ViewIds3.tv_end_in);
        TextView tvDayText = holder.getView(ViewIds3.tv_day);
        TextView ivTextD = holder.getView(ViewIds3.tv_d);
        TextView tvHour = holder.getView(ViewIds3.tv_hour);
        TextView tvMinute = holder.getView(ViewIds3.tv_minute);
        TextView tvSecond = holder.getView(ViewIds3.tv_second);

        TextView tvCartTag1 = holder.getView(ViewIds3.tv_cart_tag1);
        TextView tvCartTag2 = holder.getView(ViewIds3.tv_cart_tag2);
        // Text title shown and image title hidden, the reverse of the picture variant.
        ivFlashNameTxt.setVisibility(View.VISIBLE);
        ivFlashNameImg.setVisibility(View.GONE);
        final long endTime = ServiceTimeUtils.getUTCTimeMillis(item.getEndTime());
        if (endTime > 0) {
            llTimer.setVisibility(View.VISIBLE);
            downManager = new TimeCountDownManager();
            holder.setCountDownManager(endTime, 1000, new DayTimeCountDownCallback() {
                @Override
                public void onTick(String day, String hour, String minute, String second) {
                    tvDayText.setVisibility(item.getIsShowDay() == 0 ? View.GONE : View.VISIBLE);
                    ivTextD.setVisibility(item.getIsShowDay() == 0 ? View.GONE : View.VISIBLE);
                    tvDayText.setText(day);
                    tvHour.setText(hour);
                    tvMinute.setText(minute);
                    tvSecond.setText(second);
                }

                @Override
                public void onFinish() {
                    tvDayText.setText("00");
                    tvHour.setText("00");
                    tvMinute.setText("00");
                    tvSecond.setText("00");
                    llTimer.setVisibility(View.GONE);
                }
            });
        } else {
            llTimer.setVisibility(View.GONE);
            tvDayText.setText("00");
            tvHour.setText("00");
            tvMinute.setText("00");
            tvSecond.setText("00");
        }
        final List<GoodsListOutput> goodsData = item.getGoodsInfo();
        final String tagImg = item.getTagImg();
        final String bgImg = item.getBackgroundImg();
        final String venueId = item.getVenueId();
        if (CollectionUtils.isNotEmpty(goodsData)) {
            int jumpType = item.getJumpType();
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // Uses CmsStockCommonActivityItemAdapter for the goods, where the other two activity
            // builders use HomeCommonActivityItemAdapter.
            CmsStockCommonActivityItemAdapter commonActivityItemAdapter = new CmsStockCommonActivityItemAdapter(goodsData);
            View footerView = LayoutInflater.from(mContext).inflate(R.layout.view_view_more, null);
            LinearLayout mLlCoverLayout = footerView.findViewById(ViewIds3.ll_cover);
            mLlCoverLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String routeUrl = item.getRouteUrl();
                    skipRoute(routeUrl);
                }
            });
            commonActivityItemAdapter.setFooterView(footerView, 0, 0);
            commonActivityItemAdapter.setActivityId(venueId, item.getPageId(), jumpType);
            recyclerView.setAdapter(commonActivityItemAdapter);
            commonActivityItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("index", position);
                    params.put("goods_id", goodsData.get(position).getGoodsId());
                    params.put("extraInfo", goodsData.get(position).getExtra_info());
                    HashMap<String, Object> afMap = new HashMap<>();
                    afMap.put("params", params);
                    String routeUrl = goodsData.get(position).getRouteUrl();
                    if (!TextUtils.isEmpty(routeUrl)) {
                        analyseActivityGoods(AnalyseSPMEnums.CLICK_NEW_STOCK_GOODS_ACTIVITY_ENTRY, item.getIndex(), position, activityId, goodsData.get(position).getGoodsId(), venueId, goodsData.get(position).getExtra_info());
                        skipRoute(routeUrl);
                    } else {
                        analyseActivityGoods(AnalyseSPMEnums.CLICK_NEW_STOCK_GOODS_ACTIVITY_ENTRY_GD, item.getIndex(), position, activityId, goodsData.get(position).getGoodsId(), venueId, goodsData.get(position).getExtra_info());
                        GoodsSkipManager.skip(GoodsListPageEnum.STOCK_ACTIVITY_PAGE_GOODS, null, "1", goodsData.get(position).getGoodsId(), venueId, goodsData.get(position).getExtra_info());
                    }
                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        analyseComponent(AnalyseSPMEnums.SHOW_CMS_STOCK_NEW_ACTIVITY, item.getRouteUrl(), item.getIndex(), 0);
        rlCommonActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseComponent(AnalyseSPMEnums.CLICK_CMS_STOCK_NEW_ACTIVITY, item.getRouteUrl(), item.getIndex(), 0);
                String routeUrl = item.getRouteUrl();
                skipRoute(routeUrl);
            }
        });
        //Display style
        if (!TextUtils.isEmpty(item.getStyle())) {
            // Styling is applied only when the style parses to an object with both a background
            // style and a text style. Otherwise the views keep their layout defaults or whatever
            // an earlier bind set.
            CardStyleOutput cardStyleOutput = (new Gson()).fromJson(item.getStyle(), CardStyleOutput.class);
            if (cardStyleOutput != null) {
                if (cardStyleOutput.getBackStyle() != null && cardStyleOutput.getTextStyle() != null) {
                    // Color.parseColor throws IllegalArgumentException on a color string it cannot
                    // read, and the catch stops the styling at that call. Views styled before the
                    // failing call keep the new style, and the rest keep their old one.
                    try {
                        //Text
                        ivFlashNameTxt.setText(item.getTitle());
                        // The title is always bold; the italic flag switches it to BOLD_ITALIC.
                        ivFlashNameTxt.setTypeface(Typeface.defaultFromStyle(cardStyleOutput.getTextStyle().isItalic() ? Typeface.BOLD_ITALIC : Typeface.BOLD));
                        ivFlashNameTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, cardStyleOutput.getTextStyle().getTxtFont());
                        // getTxtColor colors the title, the end-in label, the day label, both cart
                        // tags and the digit boxes. getTimeColor colors the digits themselves.
                        ivFlashNameTxt.setTextColor(Color.parseColor(cardStyleOutput.getTextStyle().getTxtColor()));

                        tvEndIn.setTextColor(Color.parseColor(cardStyleOutput.getTextStyle().getTxtColor()));
                        tvEndIn.setTextSize(TypedValue.COMPLEX_UNIT_SP, cardStyleOutput.getTextStyle().getTimeFont());
                        ivTextD.setTextColor(Color.parseColor(cardStyleOutput.getTextStyle().getTxtColor()));
                        ivTextD.setTextSize(TypedValue.COMPLEX_UNIT_SP, cardStyleOutput.getTextStyle().getTimeFont());

                        tvCartTag1.setTextColor(Color.parseColor(cardStyleOutput.getTextStyle().getTxtColor()));
                        tvCartTag2.setTextColor(Color.parseColor(cardStyleOutput.getTextStyle().getTxtColor()));
                        // Two drawables: gd1 for the day box and gd2 shared by the hour, minute
                        // and second boxes. All four boxes get 2 dp corners filled with the text
                        // color.
                        GradientDrawable gd1 = new GradientDrawable();
                        gd1.setCornerRadius(SizeUtils.dp2px(2));
                        gd1.setColor(Color.parseColor(cardStyleOutput.getTextStyle().getTxtColor()));
                        GradientDrawable gd2 = new GradientDrawable();
                        gd2.setCornerRadius(SizeUtils.dp2px(2));
                        gd2.setColor(Color.parseColor(cardStyleOutput.getTextStyle().getTxtColor()));
                        tvDayText.setBackground(gd1);
                        tvHour.setBackground(gd2);
                        tvMinute.setBackground(gd2);
                        tvSecond.setBackground(gd2);
                        //setTextStyle
                        tvDayText.setTextSize(TypedValue.COMPLEX_UNIT_SP, cardStyleOutput.getTextStyle().getTimeFont());
                        tvDayText.setTextColor(Color.parseColor(cardStyleOutput.getTextStyle().getTimeColor()));
                        tvHour.setTextSize(TypedValue.COMPLEX_UNIT_SP, cardStyleOutput.getTextStyle().getTimeFont());
                        tvHour.setTextColor(Color.parseColor(cardStyleOutput.getTextStyle().getTimeColor()));
                        tvMinute.setTextSize(TypedValue.COMPLEX_UNIT_SP, cardStyleOutput.getTextStyle().getTimeFont());
                        tvMinute.setTextColor(Color.parseColor(cardStyleOutput.getTextStyle().getTimeColor()));
                        tvSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, cardStyleOutput.getTextStyle().getTimeFont());
                        tvSecond.setTextColor(Color.parseColor(cardStyleOutput.getTextStyle().getTimeColor()));

                        //Background color
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        // The card background becomes a linear gradient with 8 dp corners.
                        // getOrientationData turns the style's location code into a direction.
                        gradientDrawable.setCornerRadius(SizeUtils.dp2px(8));
                        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                        gradientDrawable.setOrientation(getOrientationData(cardStyleOutput.getBackStyle().getLocation()));
                        List<Integer> colorList = new ArrayList<>();
                        // Start and end colors are each optional. A single color gives a one-entry
                        // color array; no color at all leaves the card image unchanged.
                        if (!TextUtils.isEmpty(cardStyleOutput.getBackStyle().getStartColor())) {
                            colorList.add(Color.parseColor(cardStyleOutput.getBackStyle().getStartColor()));
                        }
                        if (!TextUtils.isEmpty(cardStyleOutput.getBackStyle().getEndColor())) {
                            colorList.add(Color.parseColor(cardStyleOutput.getBackStyle().getEndColor()));
                        }
                        // With no colors the method returns here, inside the try, and skips the
                        // gradient.
                        if (colorList.size() == 0) {
                            return;
                        }
                        int[] bgColors = new int[colorList.size()];
                        for (int i = 0; i < colorList.size(); i++) {
                            bgColors[i] = colorList.get(i);
                        }
                        gradientDrawable.setColors(bgColors);
                        roundedImage.setImageDrawable(gradientDrawable);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Fills an icon grid that scrolls horizontally. The number of rows comes from styleType and
     * the item count.
     */
    private void buildKingKong(BaseViewHolder helper, HomeComponentOutput item) {
        RecyclerView mRecyclerView = helper.getView(ViewIds3.king_kong_recycler_view);
        View mainLineView = helper.getView(ViewIds3.main_line);
        View rlIndicator = helper.getView(ViewIds3.rl_indicator);
        // The old decoration captured the previous row count, so it is removed before the check
        // below adds a fresh one.
        if (mRecyclerView.getItemDecorationCount() >= 1) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        final int mAxisCount = item.getStyleType();
        final List<ComponentItemOutput> feedDataOutputs = item.getItemList();
        if (CollectionUtils.isEmpty(feedDataOutputs)) {
            return;
        }
        // Rows start at styleType but drop to itemCount / 5 when there are fewer than five items
        // per row, with a minimum of 1. With styleType 2 and 7 items: 7 < 10, so 7 / 5 = 1 row.
        // With 12 items the full 2 rows are kept.
        int axisCount = feedDataOutputs.size();
        int realCount = mAxisCount;
        if (axisCount < mAxisCount * 5) {
            realCount = axisCount / 5;
        }
        if (realCount == 0) {
            realCount = 1;
        }
        // The span count here is the number of rows, because the grid is horizontal.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, realCount, LinearLayoutManager.HORIZONTAL, false));
        if (mRecyclerView.getItemDecorationCount() < 1) {
            int tempRaw=realCount;
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // In a horizontal grid, adapter positions below the row count form the first
                    // column, so only they get the 10 dp left inset. Every item gets 10 dp on the
                    // right and bottom.
                    outRect.bottom = SizeUtils.dp2px(10);
                    if (parent.getChildAdapterPosition(view) < tempRaw) {
                        outRect.left = SizeUtils.dp2px(10);
                    }
                    outRect.right = SizeUtils.dp2px(10);
                }
            });
        }
        HomeKingKongAdapter homeKingKongAdapter = new HomeKingKongAdapter(feedDataOutputs, false);
        mRecyclerView.setAdapter(homeKingKongAdapter);
        homeKingKongAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ComponentItemOutput itemOutput = feedDataOutputs.get(position);
                if (itemOutput == null) {
                    return;
                }
                String routeUrl = itemOutput.getRouteUrl();
                analyseComponent(AnalyseSPMEnums.CLICK_CMS_STOCK_KING_KONG, routeUrl, item.getIndex(), position);
                skipRoute(routeUrl);
            }
        });
        // The scroll indicator is always hidden for this component.
        rlIndicator.setVisibility(View.GONE);
    }


    /**
     * Two-page icon carousel: page one holds the first four items and page two the rest in a grid.
     * As the user swipes toward page two, the whole row grows from 87 dp to the height of the
     * grid.
     */
    private void buildKingKongNew(BaseViewHolder helper, HomeComponentOutput item) {
        RecyclerView mViewPager = helper.getView(ViewIds3.home_viewPager);

        // PagerSnapHelper.attachToRecyclerView throws if the RecyclerView already has an
        // OnFlingListener, so the one from a previous bind is cleared. Old scroll listeners are
        // cleared so the resize listener is not added twice.
        mViewPager.setOnFlingListener(null);
        mViewPager.clearOnScrollListeners();
        HomeKingKongMultiAdapter homeKingKongAdapter = new HomeKingKongMultiAdapter(new ArrayList<>());
        homeKingKongAdapter.setFromSource(item, false);
        mViewPager.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A new empty adapter is set before the empty check, so an empty item list also clears the
        // previous pages.
        mViewPager.setAdapter(homeKingKongAdapter);
        if (CollectionUtils.isEmpty(item.getItemList())) {
            return;
        }
        // subList returns a view backed by the output's list, not a copy.
        List<ComponentItemOutput> first4Item = item.getItemList().size() <= 4 ? item.getItemList().subList(0, item.getItemList().size()) : item.getItemList().subList(0, 4);
        KingKongItem<ComponentItemOutput> kingKongItem = new KingKongItem<>(KingKongItem.PAGE_ONE);
        kingKongItem.setItemList(first4Item);
        List<KingKongItem> itemList = new ArrayList<>();
        itemList.add(kingKongItem);
        // Four or fewer items fit on page one, so no snapping or resizing is set up.
        if (item.getItemList().size() <= 4) {
            homeKingKongAdapter.setNewData(itemList);
            return;
        }
        // Page two gets every item from index 4 onward, however many there are.
        List<ComponentItemOutput> last5Item = item.getItemList().subList(4, item.getItemList().size());
        KingKongItem<ComponentItemOutput> kingKongItem1 = new KingKongItem<>(KingKongItem.PAGE_TWO);
        kingKongItem1.setItemList(last5Item);
        kingKongItem1.setStyleType(item.getStyleType());
        itemList.add(kingKongItem1);
        homeKingKongAdapter.setNewData(itemList);
        final int mAxisCount = item.getStyleType();
        final List<ComponentItemOutput> feedDataOutputs = last5Item;
        final int axisCount = feedDataOutputs.size();
        // Same row rule as buildKingKong, applied to page two's items. styleType 2 with 10 items
        // keeps 2 rows, so endHeight is 174 dp; with 6 items it drops to 6 / 5 = 1 row.
        int realCount = mAxisCount;
        if (axisCount < mAxisCount * 5) {
            realCount = axisCount / 5;
        }
        if (realCount == 0) {
            realCount = 1;
        }
        int endHeight = SizeUtils.dp2px(87) * realCount;


        new PagerSnapHelper().attachToRecyclerView(mViewPager);

        // Swipe distance used for the height interpolation: the screen width less 26 dp.
        int halfWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(26);
        mViewPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int defualtHeight = SizeUtils.dp2px(87);
                // percent is 0 on page one and rises with the scroll offset, capped at 1 once the
                // offset reaches that distance. Row height is 87 dp + percent * (endHeight - 87
                // dp), so halfway to a 174 dp page two it is about 130 dp.
                float percent = recyclerView.computeHorizontalScrollOffset() / (float) halfWidth;
                if (percent >= 1) {
                    percent = 1f;
                }
                // This holder's row is looked up in the outer list by its layout position; the
                // cast requires the outer RecyclerView to use a LinearLayoutManager.
                View view = ((LinearLayoutManager) parentRecyclerView.getLayoutManager()).findViewByPosition(helper.getLayoutPosition());
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = (int) (SizeUtils.dp2px(87) + percent * (endHeight - defualtHeight));
                view.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Horizontal list of combos with a title, a background and a view-more footer. The footer and
     * a tap anywhere on the row both open the component's route.
     */
    private void buildTrendCombosView(BaseViewHolder helper, HomeComponentOutput item) {
        RecyclerView mRecyclerView = helper.getView(ViewIds3.trend_recyclerView);
        TextView tvTitle = helper.getView(ViewIds3.tv_trend_title);
        ImageView ivBg = helper.getView(ViewIds3.iv_bg);

        HomeComponentTrendCombosAdapter homeComponenttrendCombosAdapter = new HomeComponentTrendCombosAdapter(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(homeComponenttrendCombosAdapter);
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.trend_view_more, null);
        LinearLayout mLlCoverLayout = footerView.findViewById(ViewIds3.ll_cover);
        mLlCoverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipRouteUtils.skipRoute(item.getRouteUrl());
            }
        });
        homeComponenttrendCombosAdapter.setFooterView(footerView, 0, 0);
        if (!TextUtils.isEmpty(item.getBackgroundImg())) {
            GlideUtils.intoNormal(mContext, ivBg, item.getBackgroundImg());
        }
        List<ComponentItemOutput> componentItemOutputList = item.getItemList();
        homeComponenttrendCombosAdapter.setNewData(componentItemOutputList);
        homeComponenttrendCombosAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click payload carries the combo id as post_id, along with the page
                // activityId.
                Map<String, Object> params = new HashMap<>();
                params.put("post_id", componentItemOutputList.get(position).getCombosId());
                params.put("activity_id", activityId);
                HashMap<String, Object> afMap = new HashMap<>();
                afMap.put("params", params);
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_ACTIVITY_TREND_COMBOS, afMap);
                SkipRouteUtils.skipRoute(componentItemOutputList.get(position).getRouteUrl());
            }
        });
        Map<String, Object> params = new HashMap<>();
        params.put("activity_id", activityId);
        HashMap<String, Object> afMap = new HashMap<>();
        afMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_ACTIVITY_COMBOS_BLANK, afMap);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_ACTIVITY_COMBOS_BLANK, new HashMap<>());
                SkipRouteUtils.skipRoute(item.getRouteUrl());
            }
        });
        tvTitle.setText(item.getTitle());
        TextPaint textPaint = tvTitle.getPaint();
        // setBold
        float stdWidth = 1;
        textPaint.setStrokeWidth(stdWidth);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Only the title color comes from the style. An unreadable color string is caught and
        // printed, and the title keeps its current color.
        if (!TextUtils.isEmpty(item.getStyle())) {
            CardStyleOutput cardStyleOutput = (new Gson()).fromJson(item.getStyle(), CardStyleOutput.class);
            if (cardStyleOutput != null) {
                if (cardStyleOutput.getTextStyle() != null) {
                    try {
                        tvTitle.setTextColor(Color.parseColor(cardStyleOutput.getTextStyle().getTxtColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    /**
     * The outer RecyclerView given to the constructor. buildKingKongNew looks up and resizes its
     * own row in it.
     */
    private RecyclerView parentRecyclerView;
    /**
     * Tabbed goods block. A row of tabs sits above a two-row horizontal goods grid, and a line
     * under the grid tracks how far it has scrolled. Each tab carries its own goods list.
     */
    private void buildHorizontalTabViewNew(BaseViewHolder helper, HomeComponentOutput item) {
        RelativeLayout mRlRootView = helper.getView(ViewIds3.rl_root);
        ImageView ivBg = helper.getView(ViewIds3.iv_bg);
        TextView tvTitle = helper.getView(ViewIds3.tv_tab_view_title);
        View mMainLineView = helper.getView(ViewIds3.main_line);
        RelativeLayout rlIndicator = helper.getView(ViewIds3.rl_indicator);
        RecyclerView mTabRecyclerView = helper.getView(ViewIds3.tab_recycler_view);
        mTabRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        RecyclerView mGoodsRecyclerView = helper.getView(ViewIds3.goods_recycler_view);
        mGoodsRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, LinearLayoutManager.HORIZONTAL, false));
        HomeHorizontalTabNewItemAdapter homeHorizontalTabNewItemAdapter = new HomeHorizontalTabNewItemAdapter(false);
        homeHorizontalTabNewItemAdapter.setComponentData(item);
        mGoodsRecyclerView.setAdapter(homeHorizontalTabNewItemAdapter);
        if (mGoodsRecyclerView.getItemDecorationCount() < 1) {
            mGoodsRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.bottom = SizeUtils.dp2px(10);
                }
            });
        }

        Map<String, Object> params = new HashMap<>();
        params.put("com_id", item.getComponentId());
        final String bgImg = item.getBackgroundImg();
        // getHeight returns a real value only after layout, so matching the background's height to
        // the root is posted to run once the root has been laid out.
        mRlRootView.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
                params.height = mRlRootView.getHeight();
                ivBg.setLayoutParams(params);
                if (!TextUtils.isEmpty(bgImg)) {
                    GlideUtils.intoNormal(mContext, ivBg, bgImg);
                    ivBg.setVisibility(View.VISIBLE);
                } else {
                    ivBg.setVisibility(View.GONE);
                }
            }
        });
        
        String title = item.getTitle();
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        TextPaint textPaint = tvTitle.getPaint();
        // 设置粗体
        float stdWidth = 1;
        textPaint.setStrokeWidth(stdWidth);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);


        if (!TextUtils.isEmpty(item.getStyle())) {
            CardStyleOutput cardStyleOutput = (new Gson()).fromJson(item.getStyle(), CardStyleOutput.class);
            if (cardStyleOutput != null) {
                if (cardStyleOutput.getTextStyle() != null) {
                    try {
                        tvTitle.setTextColor(Color.parseColor(cardStyleOutput.getTextStyle().getTxtColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        RecyclerView tabRecyclerView = mTabRecyclerView;
        List<ComponentItemOutput> componentItemOutputList = item.getItemList();
        if (CollectionUtils.isEmpty(componentItemOutputList)) {
            return;
        }
        // The first tab is marked selected and its goods are shown. With no tabs, or no goods in
        // the first tab, the method stops before the tab row and indicator are set up.
        componentItemOutputList.get(0).setSelect(true);
        List<GoodsListOutput> goodsListOutputList = componentItemOutputList.get(0).getGoodsInfo();
        if (CollectionUtils.isEmpty(goodsListOutputList)) {
            return;
        }
        homeHorizontalTabNewItemAdapter.setNewData(goodsListOutputList);
        HorizontalTabNewAdapter horizontalTabNewAdapter = new HorizontalTabNewAdapter(componentItemOutputList);
        if (!TextUtils.isEmpty(item.getStyle())) {
            CardStyleOutput cardStyleOutput = (new Gson()).fromJson(item.getStyle(), CardStyleOutput.class);
            if (cardStyleOutput != null) {
                if (cardStyleOutput.getTextStyle() != null) {
                    try {
                        horizontalTabNewAdapter.setTabColor(cardStyleOutput.getTextStyle().getTxtColor());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        horizontalTabNewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Tab tap: center the tab, scroll the goods back to their start, then move the
                    // selection. Any exception is caught and printed.
                    smoothScrollToCenter(position, tabRecyclerView);
                    mGoodsRecyclerView.scrollToPosition(0);
                    updateSelectStatusNew(position, horizontalTabNewAdapter, componentItemOutputList, homeHorizontalTabNewItemAdapter);

                    Map<String, Object> params = new HashMap<>();
                    params.put("com_id", item.getComponentId());
                    params.put("activity_id", componentItemOutputList.get(position).getEventId());
                    params.put("tab_id", componentItemOutputList.get(position).getEntryId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        tabRecyclerView.setAdapter(horizontalTabNewAdapter);
        // With one tab or none, the tab row is hidden.
        if (componentItemOutputList.size() <= 1) {
            tabRecyclerView.setVisibility(View.GONE);
        } else {
            tabRecyclerView.setVisibility(View.VISIBLE);
        }
        rlIndicator.setVisibility(View.VISIBLE);
        mGoodsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The line moves by the fraction of horizontal scroll done. With a range of 2000
                // px, extent 1000 and offset 500, the rate is 500 / 1000 = 0.5. With a 100 px
                // indicator and a 30 px line, the line shifts 0.5 * 70 = 35 px. With nothing to
                // scroll, the rate is 0.
                int xRange = recyclerView.computeHorizontalScrollRange();
                xRange = xRange <= 0 ? 0 : xRange;
                double rate1 = recyclerView.computeHorizontalScrollOffset();
                double rate2 = xRange - recyclerView.computeHorizontalScrollExtent();
                double rate = rate2 > 0 ? rate1 / rate2 : 0;
                float maxdis = rlIndicator.getWidth() - mMainLineView.getWidth();
                float disX = maxdis * (float) rate;
                mMainLineView.setTranslationX(disX);
            }
        });
    }

    /**
     * Older tabbed goods block with a one-row goods list and a view-more footer. It steps
     * automatically through the first three tabs every 3 s until the user taps a tab.
     */
    private void buildHorizontalTabView(DayCountDownViewHolder helper, HomeComponentOutput item) {
        currentSelectTabActivityPosition = 0;
        RelativeLayout mRlRootView = helper.getView(ViewIds3.root_view);
        ImageView ivBg = helper.getView(ViewIds3.iv_bg);
        TextView tvTitle = helper.getView(ViewIds3.tv_tab_view_title);
        RecyclerView mTabRecyclerView = helper.getView(ViewIds3.tab_recycler_view);
        mTabRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        RecyclerView mGoodsRecyclerView = helper.getView(ViewIds3.goods_recycler_view);
        mGoodsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        HomeHorizontalTabItemAdapter homeHorizontalTabItemAdapter = new HomeHorizontalTabItemAdapter(false);
        // The goods adapter gets the page activityId as its parent id at bind time.
        homeHorizontalTabItemAdapter.setParentActivityId(activityId);
        mGoodsRecyclerView.setAdapter(homeHorizontalTabItemAdapter);

        if (mGoodsRecyclerView.getItemDecorationCount() < 1) {
            mGoodsRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Only the first goods item gets a 10 dp left inset.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = SizeUtils.dp2px(10);
                    }
                }
            });
        }
        analyseComponent(AnalyseSPMEnums.SHOW_ACTIVITY_PAGE_TAB_ACTIVITY_ENTRY, null, item.getIndex(), 0);
        String bgImg = item.getBackgroundImg();
        if (!TextUtils.isEmpty(bgImg)) {
            GlideUtils.intoNormal(mContext, ivBg, bgImg);
            ivBg.setVisibility(View.VISIBLE);
        } else {
            ivBg.setVisibility(View.GONE);
        }
        String title = item.getTitle();
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        TextPaint textPaint = tvTitle.getPaint();
        // 设置粗体
        float stdWidth = 1;
        textPaint.setStrokeWidth(stdWidth);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        if (!TextUtils.isEmpty(item.getStyle())) {
            CardStyleOutput cardStyleOutput = (new Gson()).fromJson(item.getStyle(), CardStyleOutput.class);
            if (cardStyleOutput != null) {
                if (cardStyleOutput.getTextStyle() != null) {
                    try {
                        tvTitle.setTextColor(Color.parseColor(cardStyleOutput.getTextStyle().getTxtColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        final List<ComponentItemOutput> componentItemOutputList = item.getItemList();
        if (CollectionUtils.isEmpty(componentItemOutputList)) {
            return;
        }
        componentItemOutputList.get(0).setSelect(true);
        List<GoodsListOutput> goodsListOutputList = componentItemOutputList.get(0).getGoodsInfo();
        if (CollectionUtils.isEmpty(goodsListOutputList)) {
            return;
        }
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.horizontal_tab_view_more, null);
        LinearLayout mLlCoverLayout = footerView.findViewById(ViewIds3.ll_cover);
        mLlCoverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footer finds the selected tab when tapped, so it follows tab changes and
                // opens that tab's route when it has one.
                ComponentItemOutput itemOutput = componentItemOutputList.get(getSelectTabIndex(componentItemOutputList));
                if (itemOutput != null && !TextUtils.isEmpty(itemOutput.getRouteUrl())) {
                    SkipRouteUtils.skipRoute(itemOutput.getRouteUrl());
                }
            }
        });
        homeHorizontalTabItemAdapter.setFooterView(footerView, 0, 0);
        homeHorizontalTabItemAdapter.setNewData(goodsListOutputList);

        final RecyclerView tabRecyclerView = mTabRecyclerView;
        final HorizontalTabAdapter horizontalTabAdapter = new HorizontalTabAdapter(componentItemOutputList);
        if (!TextUtils.isEmpty(item.getStyle())) {
            CardStyleOutput cardStyleOutput = (new Gson()).fromJson(item.getStyle(), CardStyleOutput.class);
            if (cardStyleOutput != null) {
                if (cardStyleOutput.getTextStyle() != null) {
                    try {
                        horizontalTabAdapter.setTabColor(cardStyleOutput.getTextStyle().getTxtColor());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        horizontalTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // A user tap stops the automatic stepping, so it cannot override the tab the
                    // user chose.
                    if (helper.getTabHandler() != null) {
                        helper.getTabHandler().removeCallbacksAndMessages(null);
                    }
                    smoothScrollToCenter(position, tabRecyclerView);
                    mGoodsRecyclerView.scrollToPosition(0);
                    updateSelectStatus(position, horizontalTabAdapter, componentItemOutputList, homeHorizontalTabItemAdapter);
                    analyseTabEntry(AnalyseSPMEnums.CLICK_ACTIVITY_PAGE_TAB_ACTIVITY, position, activityId, componentItemOutputList.get(position).getEventId(), componentItemOutputList.get(position).getEntryId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tabRecyclerView.setAdapter(horizontalTabAdapter);
        // Root height is 160 dp without a tab row and 200 dp with one.
        ViewGroup.LayoutParams params = mRlRootView.getLayoutParams();
        if (componentItemOutputList.size() <= 1) {
            tabRecyclerView.setVisibility(View.GONE);
            params.height = SizeUtils.dp2px(160);
        } else {
            tabRecyclerView.setVisibility(View.VISIBLE);
            params.height = SizeUtils.dp2px(200);
        }
        mRlRootView.setLayoutParams(params);
        // Callbacks from this holder's earlier bind are removed before a new Handler replaces it.
        if (helper.getTabHandler() != null) {
            helper.getTabHandler().removeCallbacksAndMessages(null);
        }

        // Automatic stepping covers at most three tabs. With five tabs it selects tab 1 after 3 s
        // and tab 2 after 6 s, then stops on the run at 9 s. With one tab, the first run stops at
        // once.
        int tempSize;
        if (componentItemOutputList.size() < 3) {
            tempSize = componentItemOutputList.size();
        } else {
            tempSize = 3;
        }
        // Held in a one-element array so the anonymous runnable can change the counter.
        final int[] count = {0};
        final Handler handler = new Handler();
        helper.setTabHandler(handler);
        final int finalTempSize = tempSize;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                count[0]++;
                if (count[0] < finalTempSize) {
                    smoothScrollToCenter(count[0], tabRecyclerView);
                    mGoodsRecyclerView.scrollToPosition(0);
                    updateSelectStatus(count[0], horizontalTabAdapter, componentItemOutputList, homeHorizontalTabItemAdapter);
                    handler.postDelayed(this, 3000);
                } else {
                    handler.removeCallbacks(this);
                }
            }
        }, 3000);
    }


    /**
     * Makes the tab at position the only selected one. Its event and entry ids go to the goods
     * adapter before its goods are swapped in, then the tab row redraws.
     */
    private void updateSelectStatusNew(int position, HorizontalTabNewAdapter horizontalTabNewAdapter, List<ComponentItemOutput> componentItemOutputList, HomeHorizontalTabNewItemAdapter homeHorizontalTabNewItemAdapter) {
        for (int i = 0; i < componentItemOutputList.size(); i++) {
            componentItemOutputList.get(i).setSelect(i == position);
        }
        homeHorizontalTabNewItemAdapter.setActivityId(componentItemOutputList.get(position).getEventId(), componentItemOutputList.get(position).getEntryId());
        homeHorizontalTabNewItemAdapter.setNewData(componentItemOutputList.get(position).getGoodsInfo());
        horizontalTabNewAdapter.notifyDataSetChanged();
    }

    /**
     * Same one-tab-only selection as updateSelectStatusNew, without passing tab ids to the goods
     * adapter.
     */
    private void updateSelectStatus(int position, HorizontalTabAdapter horizontalTabAdapter, List<ComponentItemOutput> componentItemOutputList, HomeHorizontalTabItemAdapter homeHorizontalTabItemAdapter) {
        for (int i = 0; i < componentItemOutputList.size(); i++) {
            componentItemOutputList.get(i).setSelect(i == position);
        }
        homeHorizontalTabItemAdapter.setNewData(componentItemOutputList.get(position).getGoodsInfo());
        horizontalTabAdapter.notifyDataSetChanged();
    }

    /**
     * Scrolls the tab at the given position, if it is laid out, to the horizontal center of the RecyclerView.
     */
    private void smoothScrollToCenter(int position, RecyclerView tabRecyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) tabRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            View targetView = layoutManager.findViewByPosition(position);
            if (targetView != null) {
                // Example: in a 1000 px wide row, a 200 px tab with its left edge at 700 gives 500
                // - 100 = 400, so the row scrolls 300 px, moving the tab's left edge to 400 and
                // its center to 500. A tab that is not laid out at the moment is not scrolled.
                int parentCenter = tabRecyclerView.getWidth() / 2;
                int targetViewWidth = targetView.getWidth();
                int scrollOffset = parentCenter - targetViewWidth / 2;
                tabRecyclerView.smoothScrollBy(targetView.getLeft() - scrollOffset, 0);
            }
        }
    }

    /**
     * Tab click payload. parent_activity_id and com_pos are always set; activity_id and tab_id
     * only when they are non-empty.
     */
    private void analyseTabEntry(AnalyseSPMEnums entryApi, int position, String parentActivityId, String activityId, String entryId) {
        Map<String, Object> params = new HashMap<>();
        params.put("parent_activity_id", parentActivityId);
        if (!TextUtils.isEmpty(activityId)) {
            params.put("activity_id", activityId);
        }
        if (!TextUtils.isEmpty(entryId)) {
            params.put("tab_id", entryId);
        }
        params.put("com_pos", position);
        HashMap<String, Object> afMap = new HashMap<>();
        afMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, entryApi, afMap);
    }

    /**
     * Horizontal list of recently viewed goods. Tapping a product opens its goods page with type
     * 1; tapping elsewhere on the row opens the component's route.
     */
    private void buildRecentlyView(BaseViewHolder helper, HomeComponentOutput item) {
        RecyclerView mRecentlyViewRecyclerView = helper.getView(ViewIds3.recently_view_recyclerView);
        TextView tvTitle = helper.getView(ViewIds3.tv_title);
        // A blank title keeps whatever text the view already has.
        if (!TextUtils.isEmpty(item.getTitle())) {
            tvTitle.setText(item.getTitle());
        }
        TextPaint textPaint = tvTitle.getPaint();
        // 设置粗体
        float stdWidth = 1;
        textPaint.setStrokeWidth(stdWidth);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        analyseComponent(AnalyseSPMEnums.SHOW_CMS_STOCK_RECENT, null, item.getIndex(), 0);
        HomeComponentHistoryAdapter recentlyViewItemAdapter = new HomeComponentHistoryAdapter(item);
        mRecentlyViewRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRecentlyViewRecyclerView.setAdapter(recentlyViewItemAdapter);
        List<GoodsListOutput> feedDataOutputs = item.getGoodsInfo();
        recentlyViewItemAdapter.setNewData(feedDataOutputs);
        recentlyViewItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> params = new HashMap<>();
                params.put("com_pos", position);
                params.put("goods_id", feedDataOutputs.get(position).getGoodsId());
                params.put("extraInfo", feedDataOutputs.get(position).getExtra_info());
                if (null != item) {
                    params.put("page_id", item.getPageId());
                    params.put("page_index", item.getPageIndex());
                    params.put("index", item.getIndex());
                }
                HashMap<String, Object> afMap = new HashMap<>();
                afMap.put("params", params);
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_RECENTLY_VIEW_GOODS, afMap);
                GoodsSkipManager.skip(GoodsListPageEnum.HOME_RECENTLY_VIEW_PAGE, null, "1", feedDataOutputs.get(position).getGoodsId(), feedDataOutputs.get(position).getExtra_info());
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseComponent(AnalyseSPMEnums.CLICK_CMS_STOCK_RECENT, null, item.getIndex(), 0);
                skipRoute(item.getRouteUrl());
            }
        });

    }

    /**
     * HomeTouchPointView renders the component and handles the touch itself. The callback here
     * only reports the click.
     */
    private void buildTouchPoint(DayCountDownViewHolder helper, HomeComponentOutput item) {
        if (item == null) {
            return;
        }
        HomeTouchPointView homeTouchPointView = helper.getView(ViewIds3.touch_point_view);
        homeTouchPointView.showBenefitView(item);
        homeTouchPointView.setTouchListener(new SuccessCallback() {
            @Override
            public void callback() {
                analyseComponent(AnalyseSPMEnums.CLICK_CMS_STOCK_TOUCH_POINT, item.getRouteUrl(), item.getIndex(), 0);
            }
        });
        analyseComponent(AnalyseSPMEnums.SHOW_CMS_STOCK_TOUCH_POINT, null, item.getIndex(), 0);
    }

    /**
     * Auto-scrolling two-row grid of slides. The view is kept in autoSlideView so the attach,
     * detach and resume hooks can pause and restart it.
     */
    private void buildSlide(BaseViewHolder helper, HomeComponentOutput item) {
        autoSlideView = helper.getView(ViewIds3.slide_recycler_view);
        autoSlideView.setEnd(false);
        List<ComponentItemOutput> feedDataOutputs = item.getItemList();
        final GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2, LinearLayoutManager.HORIZONTAL, false);
        autoSlideView.setLayoutManager(layoutManager);
        if (autoSlideView.getItemDecorationCount() < 1) {
            // Added once per view. In a two-row horizontal grid, positions 0 and 1 form the first
            // column and get 10 dp on the left. The last column gets 10 dp on the right and every
            // other column 18 dp. With an even count the last two positions share the last column;
            // with an odd count only the last one does, so five items put position 4 alone in the
            // third column.
            autoSlideView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.bottom = SizeUtils.dp2px(10);
                    int position = parent.getChildAdapterPosition(view);
                    if (position == 0 || position == 1) {
                        outRect.left = SizeUtils.dp2px(10);
                    }
                    if (feedDataOutputs.size() % 2 == 0) {
                        if (position == feedDataOutputs.size() - 1 || position == feedDataOutputs.size() - 2) {
                            outRect.right = SizeUtils.dp2px(10);
                        } else {
                            outRect.right = SizeUtils.dp2px(18);
                        }
                    } else {
                        if (position == feedDataOutputs.size() - 1) {
                            outRect.right = SizeUtils.dp2px(10);
                        } else {
                            outRect.right = SizeUtils.dp2px(18);
                        }
                    }
                }
            });
        }

        HomeSlideAdapter homeSlideAdapter = new HomeSlideAdapter(feedDataOutputs);
        autoSlideView.setAdapter(homeSlideAdapter);
        // Slides from cached data are not started.
        if (!isFromCache) {
            autoSlideView.start();
        }
        analyseComponent(AnalyseSPMEnums.SHOW_CMS_STOCK_SLIDE, null, item.getIndex(), 0);
        homeSlideAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ComponentItemOutput itemOutput = feedDataOutputs.get(position);
                if (itemOutput == null) {
                    return;
                }
                String routeUrl = itemOutput.getRouteUrl();
                analyseComponent(AnalyseSPMEnums.CLICK_CMS_STOCK_SLIDE, routeUrl, item.getIndex(), position);
                skipRoute(routeUrl);
            }
        });
    }

    /**
     * Horizontal coupon list. A get tap is passed to receiveCouponListener and reported with the
     * coupon id as the element value.
     */
    private void buildCouponView(BaseViewHolder helper, HomeComponentOutput item) {
        List<ActivityCouponOutput> couponOutputList = item.getCouponList();
        // With no coupons, the holder keeps its previous list.
        if (CollectionUtils.isEmpty(couponOutputList)) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        RecyclerView mRecyclerView = helper.getView(ViewIds3.coupon_view_recyclerView);
        mRecyclerView.setLayoutManager(layoutManager);
        ActivityCouponViewAdapter couponViewAdapter = new ActivityCouponViewAdapter();
        mRecyclerView.setAdapter(couponViewAdapter);
        couponViewAdapter.setNewData(couponOutputList);
        couponViewAdapter.setCouponGetListener(new ActivityCouponViewAdapter.CouponGetListener() {
            @Override
            public void onGet(ActivityCouponOutput couponOutput) {
                if (receiveCouponListener != null) {
                    receiveCouponListener.callback(couponOutput);
                }
                analyseComponent(AnalyseSPMEnums.CLICK_CMS_STOCK_COUPON, String.valueOf(couponOutput.getCouponId()), item.getIndex(), 0);
            }
        });
        analyseComponent(AnalyseSPMEnums.SHOW_CMS_STOCK_COUPON, null, item.getIndex(), 0);
    }

    /**
     * Tabbed coupon grid: a tab row above a horizontal grid whose row count and height follow
     * getRealLineCount. Switching tabs swaps the coupons in the grid.
     */
    private void buildCouponNewView(BaseViewHolder helper, HomeComponentOutput item) {
        RecyclerView mTabRecyclerView = helper.getView(ViewIds3.coupon_tab_recycler_view);
        mTabRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        final int lineCount = getRealLineCount(item.getItemList(), item.getLineType());
        RecyclerView mRecyclerView = helper.getView(ViewIds3.coupon_recycler_view);

        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, lineCount, LinearLayoutManager.HORIZONTAL, false));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // Each row is 76 dp, so two rows give a 152 dp grid.
        params.height = SizeUtils.dp2px(76) * lineCount;
        mRecyclerView.setLayoutParams(params);
        // The decoration captured the previous lineCount, so it is replaced on every bind.
        if (mRecyclerView.getItemDecorationCount() >= 1) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        if (mRecyclerView.getItemDecorationCount() < 1) {
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    // position / lineCount is the column index in a horizontal grid, so only the
                    // first column gets the 10 dp left inset. With two rows, that is positions 0
                    // and 1.
                    if (position / lineCount == 0) {
                        outRect.left = SizeUtils.dp2px(10);
                    }
                }
            });
        }

        List<ComponentItemOutput> list = item.getItemList();
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // Reported with the component index and this row's layout position in the list.
        analyseCouponComponent(item.getIndex(), helper.getLayoutPosition());
        // A selection kept from an earlier bind wins; the first tab is selected only when no tab
        // is.
        if (!isContainSelectTab(list)) {
            list.get(0).setSelect(true);
        }
        final CouponTabNewAdapter couponTabNewAdapter = new CouponTabNewAdapter(list);
        mTabRecyclerView.setAdapter(couponTabNewAdapter);
        mTabRecyclerView.setVisibility(list.size() <= 1 ? View.GONE : View.VISIBLE);
        // Shows the selected tab's coupons. When that tab has none, no grid adapter is set and tab
        // taps are not wired.
        List<ActivityCouponOutput> couponOutputList = list.get(getSelectTabIndex(list)).getCouponList();
        if (CollectionUtils.isEmpty(couponOutputList)) {
            return;
        }
        final HomeCouponItemNewAdapter couponViewAdapter = new HomeCouponItemNewAdapter(couponOutputList, null, activityId);
        couponViewAdapter.setCouponGetListener(new HomeCouponItemNewAdapter.CouponGetListener() {
            @Override
            public void onGet(ActivityCouponOutput couponOutput) {
                if (receiveCouponListener != null) {
                    receiveCouponListener.callback(couponOutput);
                }
            }
        });
        mRecyclerView.setAdapter(couponViewAdapter);
        couponTabNewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                updateSelectCouponStatus(position, couponTabNewAdapter, list, couponViewAdapter);
            }
        });
    }

    /**
     * Show payload for the new coupon module: index is the component index and com_pos the row's
     * position in this list.
     */
    private void analyseCouponComponent(int pageIndex, int pos) {
        Map<String, Object> params = new HashMap<>();
        params.put("index", pageIndex);
        params.put("com_pos", pos);
        params.put("page_name", "new_campaign");
        params.put("activity_id", activityId);
        HashMap<String, Object> afMap = new HashMap<>();
        afMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_ACTIVITY_NEW_COUPON_MODULE, afMap);
    }

    /**
     * Rows for the coupon grid: the smallest of lineType and half of each tab's coupon count, with
     * a minimum of 1; tabs without coupons are ignored. With lineType 2 and tabs of 5 and 2
     * coupons: min(2, 5 / 2 = 2, 2 / 2 = 1) = 1 row. A null list with lineType below 1 gives 1.
     */
    private int getRealLineCount(List<ComponentItemOutput> list, int lineCount) {
        int minCount = lineCount;
        if (list == null) {
            return minCount < 1 ? 1 : minCount;
        }
        for (ComponentItemOutput item : list) {
            List<ActivityCouponOutput> couponList = item.getCouponList();
            if (CollectionUtils.isEmpty(couponList)) {
                continue;
            }
            minCount = Math.min(minCount, couponList.size() / 2);
        }
        return minCount < 1 ? 1 : minCount;
    }

    /**
     * Makes the tapped tab the only selected one, swaps its coupons into the grid, and redraws the
     * tabs.
     */
    private void updateSelectCouponStatus(int position, CouponTabNewAdapter adapter, List<ComponentItemOutput> list, HomeCouponItemNewAdapter couponViewAdapter) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(i == position);
        }
        couponViewAdapter.setNewData(list.get(position).getCouponList());
        adapter.notifyDataSetChanged();
    }

    /**
     * Index of the first selected tab, or 0 when the list is empty or no tab is selected.
     */
    private int getSelectTabIndex(List<ComponentItemOutput> list) {
        if (CollectionUtils.isEmpty(list)) {
            return 0;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * True when at least one tab is marked selected; false for an empty or null list.
     */
    private boolean isContainSelectTab(List<ComponentItemOutput> list) {
        if (CollectionUtils.isEmpty(list)) {
            return false;
        }
        for (ComponentItemOutput item : list) {
            if (item.isSelect()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Seven-day activity card: a title button, a rounded background, and up to four product
     * thumbnails. When there are more than four goods, the thumbnails page through the list every
     * 4 s.
     */
    private void buildSevenDays(BaseViewHolder helper, HomeComponentOutput item) {
        RelativeLayout rlSevenContainer = helper.getView(ViewIds3.rl_seven_container);
        final ImageView ivSevenImg = helper.getView(ViewIds3.iv_seven_img);
        final ImageView ivSevenImg2 = helper.getView(ViewIds3.iv_seven_img2);
        final ImageView ivSevenImg3 = helper.getView(ViewIds3.iv_seven_img3);
        final ImageView ivSevenImg4 = helper.getView(ViewIds3.iv_seven_img4);
        // INVISIBLE keeps the space of all four slots while buildSevenImage reveals only the slots
        // it fills.
        ivSevenImg.setVisibility(View.INVISIBLE);
        ivSevenImg2.setVisibility(View.INVISIBLE);
        ivSevenImg3.setVisibility(View.INVISIBLE);
        ivSevenImg4.setVisibility(View.INVISIBLE);

        com.rey.material.widget.TextView tvSevenButton = helper.getView(ViewIds3.tv_seven_button);
        String title = item.getTitle();
        final String bgImg = item.getBackgroundImg();
        final String venueId = item.getVenueId();
        tvSevenButton.setText(title);

        try {
            if (StringUtils.isEmpty(bgImg)) {
                rlSevenContainer.setBackgroundResource(DrawableIds6.ic_flash_bg);
            } else {
                // The background goes into the container's background drawable through a
                // CustomViewTarget. A failed load leaves the current background in place.
                Glide.with(mContext)
                        .load(bgImg)
                        .apply(flashOptions)
                        .into(new CustomViewTarget<View, Drawable>(rlSevenContainer) {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                rlSevenContainer.setBackground(resource);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {

                            }

                            @Override
                            public void onResourceCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final List<GoodsListOutput> goodsData = item.getGoodsInfo();
        if (CollectionUtils.isNotEmpty(goodsData)) {
            // More than four goods start paging. The adapter-wide timer is replaced, and its total
            // of 6,000,000,000 ms lets it tick every 4000 ms for about 69 days. Each tick moves
            // eventImage one page forward.
            if (goodsData.size() > 4) {
                if (timer != null) {
                    timer.cancel();
                }

                timer = new CountDownTimer(6000000000L, 4000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        eventImage++;
                        buildSevenImage(goodsData, ivSevenImg, ivSevenImg2, ivSevenImg3, ivSevenImg4);
                    }

                    @Override
                    public void onFinish() {

                    }
                };
                timer.start();
                // The current page is drawn right away instead of waiting for the first tick.
                buildSevenImage(goodsData, ivSevenImg, ivSevenImg2, ivSevenImg3, ivSevenImg4);
            } else {
                buildSevenImage(goodsData, ivSevenImg, ivSevenImg2, ivSevenImg3, ivSevenImg4);
            }
        }
        analyseComponent(AnalyseSPMEnums.SHOW_CMS_STOCK_OLD_ACTIVITY, item.getRouteUrl(), item.getIndex(), 0);
        rlSevenContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseComponent(AnalyseSPMEnums.CLICK_CMS_STOCK_OLD_ACTIVITY, item.getRouteUrl(), item.getIndex(), 0);
                String routeUrl = item.getRouteUrl();
                skipRoute(routeUrl);
            }
        });
        tvSevenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseComponent(AnalyseSPMEnums.CLICK_CMS_STOCK_OLD_ACTIVITY, item.getRouteUrl(), item.getIndex(), 0);
                String routeUrl = item.getRouteUrl();
                skipRoute(routeUrl);
            }
        });



    }

    /**
     * Fills the four thumbnail slots with rounded images limited to 57 dp by 57 dp.
     */
    private void buildSevenImage(List<GoodsListOutput> goodsData, ImageView ivSevenImg, ImageView ivSevenImg2, ImageView ivSevenImg3, ImageView ivSevenImg4) {
        // Four or fewer goods fill the slots in order; unused slots stay invisible.
        if (goodsData.size() <= 4) {
            for (int i = 0; i < goodsData.size(); i++) {
                GoodsListOutput goodsListOutput = goodsData.get(i);
                if (i == 0) {
                    ivSevenImg.setVisibility(View.VISIBLE);
                    GlideUtils.intoRoundedLimitSize(mContext, ivSevenImg, goodsListOutput.getImgUrl(), SizeUtils.dp2px(57), SizeUtils.dp2px(57));
                } else if (i == 1) {
                    ivSevenImg2.setVisibility(View.VISIBLE);
                    GlideUtils.intoRoundedLimitSize(mContext, ivSevenImg2, goodsListOutput.getImgUrl(), SizeUtils.dp2px(57), SizeUtils.dp2px(57));

                } else if (i == 2) {
                    ivSevenImg3.setVisibility(View.VISIBLE);
                    GlideUtils.intoRoundedLimitSize(mContext, ivSevenImg3, goodsListOutput.getImgUrl(), SizeUtils.dp2px(57), SizeUtils.dp2px(57));

                } else if (i == 3) {
                    ivSevenImg4.setVisibility(View.VISIBLE);
                    GlideUtils.intoRoundedLimitSize(mContext, ivSevenImg4, goodsListOutput.getImgUrl(), SizeUtils.dp2px(57), SizeUtils.dp2px(57));

                }
            }
        } else {
            ivSevenImg.setVisibility(View.VISIBLE);
            ivSevenImg2.setVisibility(View.VISIBLE);
            ivSevenImg3.setVisibility(View.VISIBLE);
            ivSevenImg4.setVisibility(View.VISIBLE);
            // The window starts at eventImage * 4, and each slot wraps to 0 past the end. With 10
            // goods and eventImage 2, the slots show 8, 9, 0, 1. At eventImage 3, 12 is past the
            // end, so both the start and the counter reset and the slots show 0 to 3.
            int startIndex = eventImage * 4;
            if (startIndex >= goodsData.size()) {
                startIndex = 0;
                eventImage = 0;
            }
            GoodsListOutput goodsListOutput = goodsData.get(startIndex);
            GlideUtils.intoRoundedLimitSize(mContext, ivSevenImg, goodsListOutput.getImgUrl(), SizeUtils.dp2px(57), SizeUtils.dp2px(57));
            startIndex++;
            if (startIndex >= goodsData.size()) {
                startIndex = 0;
            }
            goodsListOutput = goodsData.get(startIndex);
            GlideUtils.intoRoundedLimitSize(mContext, ivSevenImg2, goodsListOutput.getImgUrl(), SizeUtils.dp2px(57), SizeUtils.dp2px(57));
            startIndex++;
            if (startIndex >= goodsData.size()) {
                startIndex = 0;
            }
            goodsListOutput = goodsData.get(startIndex);
            GlideUtils.intoRoundedLimitSize(mContext, ivSevenImg3, goodsListOutput.getImgUrl(), SizeUtils.dp2px(57), SizeUtils.dp2px(57));
            startIndex++;
            if (startIndex >= goodsData.size()) {
                startIndex = 0;
            }
            goodsListOutput = goodsData.get(startIndex);
            GlideUtils.intoRoundedLimitSize(mContext, ivSevenImg4, goodsListOutput.getImgUrl(), SizeUtils.dp2px(57), SizeUtils.dp2px(57));
        }

    }

    /**
     * Goods click payload. The activityId argument, which callers fill with the venue id, goes to
     * afAnalyse as its own argument. parent_activity_id carries the page activityId that callers
     * pass in.
     */
    private void analyseActivityGoods(AnalyseSPMEnums entryApi, int pageIndex, int pos, String parentActivityId, String goodsId, String activityId, String extraInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("parent_activity_id", parentActivityId);
        params.put("goods_id", goodsId);
        params.put("index", pageIndex);
        params.put("com_pos", pos);
        params.put("extraInfo", extraInfo);
        HashMap<String, Object> afMap = new HashMap<>();
        afMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, entryApi, afMap, activityId);
    }

    /**
     * Sizes two tag images to half the screen width using the height and width the helpers report,
     * then gives both containers the taller height so the panels line up. A countdown adds 17 dp:
     * at density 3, a 100 px tag with a timer and a 140 px tag without become max(151, 140) = 151
     * px for both rows.
     */
    private void buildSameHeightTag(ImageView ivTagImg1, ImageView ivTagImg2, LinearLayout ll1, LinearLayout ll2, String imgUrl1, String imgUrl2, long endTime1, long endTime2, int defaultHeight) {
        int halfWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;

        int defaultWidth1 = ProductDetailImageUtils.getCommonImageWidth(imgUrl1, (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2);
        int defaultHeight1 = ProductDetailImageUtils.getCommonImageHeight(imgUrl1, defaultHeight);
        int itemHeight1 = halfWidth * defaultHeight1 / defaultWidth1;
        ivTagImg1.getLayoutParams().height = itemHeight1;
        GlideUtils.intoRoundedWithCropCenter(mContext, ivTagImg1, imgUrl1);

        int defaultWidth2 = ProductDetailImageUtils.getCommonImageWidth(imgUrl2, (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2);
        int defaultHeight2 = ProductDetailImageUtils.getCommonImageHeight(imgUrl2, defaultHeight);
        int itemHeight2 = halfWidth * defaultHeight2 / defaultWidth2;
        ivTagImg2.getLayoutParams().height = itemHeight2;
        GlideUtils.intoRoundedWithCropCenter(mContext, ivTagImg2, imgUrl2);


        int height1 = itemHeight1;
        if (endTime1 > 0) {
            height1 += SizeUtils.dp2px(17);
        }
        int height2 = itemHeight2;
        if (endTime2 > 0) {
            height2 += SizeUtils.dp2px(17);
        }
        int realHeight = Math.max(height1, height2);
        ll1.getLayoutParams().height = realHeight;
        ll2.getLayoutParams().height = realHeight;
    }

    /**
     * Hides the image but keeps its space when the URL is blank, yet still sets its height. The
     * height is half the screen width times the reported height over the reported width.
     */
    private void buildBg(ImageView ivBg, String imgUrl,int defaultHeight) {
        if (TextUtils.isEmpty(imgUrl)) {
            ivBg.setVisibility(View.INVISIBLE);
        } else {
            ivBg.setVisibility(View.VISIBLE);
        }
        int defaultWidth = ProductDetailImageUtils.getCommonImageWidth(imgUrl, (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2);
        int defaultHeight2 = ProductDetailImageUtils.getCommonImageHeight(imgUrl, defaultHeight);
        int halfWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
        int itemHeight = halfWidth * defaultHeight2 / defaultWidth;
        ivBg.getLayoutParams().height = itemHeight;
        GlideUtils.intoRoundedWithCropCenter(mContext, ivBg, imgUrl);
    }

    /**
     * Same sizing as buildBg, applied to a tag image.
     */
    private void buildTag(ImageView ivTag, String imgUrl, int defaultHeight) {
        if (TextUtils.isEmpty(imgUrl)) {
            ivTag.setVisibility(View.INVISIBLE);
        } else {
            ivTag.setVisibility(View.VISIBLE);
        }
        int defaultWidth = ProductDetailImageUtils.getCommonImageWidth(imgUrl, (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2);
        int defaultHeight2 = ProductDetailImageUtils.getCommonImageHeight(imgUrl, defaultHeight);
        int halfWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
        int itemHeight = halfWidth * defaultHeight2 / defaultWidth;
        ivTag.getLayoutParams().height = itemHeight;
        GlideUtils.intoRoundedWithCropCenter(mContext, ivTag, imgUrl);
    }

    /**
     * Turns the style's location code into a gradient direction: 2 is left to right, 3 top-left to
     * bottom-right, 4 bottom-left to top-right. 1 and any other value give top to bottom.
     */
    private GradientDrawable.Orientation getOrientationData(int location) {
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        if (location == 1) {
            orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        } else if (location == 2) {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        } else if (location == 3) {
            orientation = GradientDrawable.Orientation.TL_BR;
        } else if (location == 4) {
            orientation = GradientDrawable.Orientation.BL_TR;
        }
        return orientation;
    }

    /**
     * Binds a store block: a rounded background, a carousel of large images, and up to three small
     * thumbnails. A tap on a carousel page or on the row opens the quality store and reports the
     * shop click.
     */
    public void buildStore(BaseViewHolder helper, QualityStoreImgOutput item) {
        ImageView ivBg = helper.getView(ViewIds3.iv_store_bg);
        ConvenientBanner mViewPager = helper.getView(ViewIds3.home_store_banner);
        LinearLayout mLlImageContainer = helper.getView(ViewIds3.ll_store_imageContainer);
        String bgUrl = item.getBackgroundImg();
        final List<String> bigImgs = item.getBigImgs();
        List<String> smallImgs = item.getSmallImgs();
        GlideUtils.intoRounded(mContext, ivBg, bgUrl);
        //设置轮播图
        if (CollectionUtils.isNotEmpty(bigImgs)) {
            mViewPager.setVisibility(View.VISIBLE);
            if (bigImgs.size() > 1) {
                mViewPager.setCanLoop(true);
            } else {
                mViewPager.setCanLoop(false);
            }
            mViewPager.setPages(new BlissViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new LocalImageStringHolderAdapter();
                }
            }, bigImgs).startTurning(5000);
            mViewPager.setOnItemClickListener(new com.pelsavia.app.services.widget.viewpage.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    ActivityManager.qualityStoreActivity();
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_MAIN_PAGE_SHOP, new HashMap<>());
                }
            });
        } else {
            mViewPager.setVisibility(View.GONE);
        }
        //设置三张小图
        if (CollectionUtils.isNotEmpty(smallImgs)) {
            mLlImageContainer.removeAllViews();
            // At most three small images are shown, each 50 dp wide with a 6 dp left margin.
            int tmpSize = smallImgs.size() > 3 ? 3 : smallImgs.size();
            for (int i = 0; i < tmpSize; i++) {
                String imgUrl = smallImgs.get(i);
                ImageView imageView = new ImageView(mContext);
                ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(50), ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(SizeUtils.dp2px(6), 0, 0, 0);
                imageView.setLayoutParams(layoutParams);
                GlideUtils.intoRounded(mContext, imageView, imgUrl);
                mLlImageContainer.addView(imageView);
            }
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.qualityStoreActivity();
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_MAIN_PAGE_SHOP, new HashMap<>());
            }
        });
    }

    /**
     * Entry point for each bind. It takes the HomeComponentOutput out of the item and picks a
     * builder by component id. Rows without data, or with an id not matched below, are left as
     * they were.
     */
    @Override
    public void convert(DayCountDownViewHolder helper, HomeComponentItem itemData) {
        HomeComponentOutput item = (HomeComponentOutput) itemData.getData();
        if (null == item) {
            return;
        }

        int type = item.getComponentId();
        if (type == HomeComponentItem.HOME_BANNER) {
            buildBanner(helper, item);
        } else if (type == HomeComponentItem.HOME_TXT) {
            buildTxt(helper, item);
        } else if (type == HomeComponentItem.HOME_ACTIVITY) {
            buildActivity(helper, item);
        } else if (type == HomeComponentItem.HOME_TOUCH_POINT) {
            buildTouchPoint(helper, item);
        } else if (type == HomeComponentItem.HOME_KING_KONG) {
            //金刚位
            buildKingKong(helper, item);
        } else if (type == HomeComponentItem.HOME_BENEFIT) {
            //福利
            buildBenefit(helper, item);
        } else if (type == HomeComponentItem.HOME_HISTORY) {
            //最近浏览
            buildRecentlyView(helper, item);
        } else if (type == HomeComponentItem.HOME_TOFU) {
            //豆腐块
            buildTofu(helper, item, false);
        } else if (type == HomeComponentItem.HOME_SLIDE) {
            //轮播位
            buildSlide(helper, item);
        } else if (type == HomeComponentItem.HOME_HIGH_DOUBLE) {
            //高豆腐块
            buildHighDouble(helper, item, true);
        } else if (type == HomeComponentItem.HOME_DOUBLE_SWITCHER) {
            buildDoubleSwitcher(helper, item);
        } else if (type == HomeComponentItem.HOME_NEW_ACTIVITY) {
            // A new activity of type 2 uses the text-title builder; every other type uses the
            // picture builder.
            if (item.getType() == 2) {
                buildNewActivityWithText(helper, item);
            } else {
                buildNewActivityWithPicture(helper, item);
            }
        } else if (type == HomeComponentItem.HOME_COUPON) {
            //优惠券
            buildCouponView(helper, item);
        } else if (type == HomeComponentItem.HOME_HORIZONTAL_TAB) {
            //水平tab
            buildHorizontalTabView(helper, item);
        } else if (type == HomeComponentItem.HOME_KING_KONG_NEW) {
            //新版金刚区
            buildKingKongNew(helper, item);
        } else if (type == HomeComponentItem.HOME_HORIZONTAL_TAB_NEW) {
            //新版水平tab
            buildHorizontalTabViewNew(helper, item);
        } else if (type == HomeComponentItem.HOME_TREND_COMBOS) {
            buildTrendCombosView(helper, item);
        } else if (type == HomeComponentItem.HOME_COUPON_NEW) {
            //优惠券
            buildCouponNewView(helper, item);
        }
    }

    /**
     * Stops the adapter-level downManager and the seven-day paging timer. Per-holder countdowns
     * and the switcher Handler are cancelled in onViewRecycled instead.
     */
    public void cancelDown() {
        if (downManager != null) {
            downManager.cancel();
        }

        if (timer != null) {
            timer.cancel();
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * When a slide row leaves the window, this pauses autoSlideView, the slider from the latest
     * buildSlide. It does nothing for cached data.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull DayCountDownViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getItemViewType() == HomeComponentItem.HOME_SLIDE && autoSlideView != null && !isFromCache) {
            LogUtils.d("view is running start type onViewDetachedFromWindow== ======" + holder.getItemViewType());
            autoSlideView.setRunning(false);
        }
    }

    /**
     * Cancels the holder's countdowns and switcher rotation so a recycled holder does not keep
     * ticking into views now bound to another item.
     */
    @Override
    public void onViewRecycled(@NonNull DayCountDownViewHolder holder) {
        super.onViewRecycled(holder);
        TimeCountDownManager countDownManager = holder.getCountDownManager();
        if (countDownManager != null) {
            countDownManager.cancel();
        }
        if (holder.getCountDownManager2() != null) {
            holder.getCountDownManager2().cancel();
        }
        if (holder.getHandler() != null) {
            holder.getHandler().removeCallbacksAndMessages(null);
        }
    }

    /**
     * When a slide row comes back into the window, this restarts the slider with start(1000),
     * under the same conditions as the detach hook.
     */
    @Override
    public void onViewAttachedToWindow(DayCountDownViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getItemViewType() == HomeComponentItem.HOME_SLIDE && autoSlideView != null && !isFromCache) {
            LogUtils.d("view is running start type onViewAttachedToWindow == ======" + holder.getItemViewType());
            autoSlideView.start(1000);
        }
    }

    /**
     * Restarts the slider only when it reports it can run. It is stopped first, then started again
     * with start(1000).
     */
    public void onResume() {
        if (autoSlideView != null) {
            if (autoSlideView.isCanRun()) {
                autoSlideView.setRunning(false);
                autoSlideView.start(1000);
            }
        }
    }

    /**
     * Controls whether slides auto-start; read by buildSlide and the attach and detach hooks.
     */
    public void setIsCache(boolean isCache) {
        this.isFromCache = isCache;
    }

    /**
     * Shared payload for component events: index is the component's index on the page, com_pos the
     * position inside it, element_value the route URL or null, and activity_id the page
     * activityId, all nested under a params key.
     */
    private void analyseComponent(AnalyseSPMEnums entryApi, String url, int pageIndex, int pos) {
        Map<String, Object> params = new HashMap<>();
        params.put("index", pageIndex);
        params.put("com_pos", pos);
        params.put("page_name", "new_campaign");
        params.put("element_value", url);
        params.put("activity_id", activityId);
        HashMap<String, Object> afMap = new HashMap<>();
        afMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, entryApi, afMap);
    }

    /**
     * Read by every analytics call at the moment of the event, and given to item adapters at bind
     * time.
     */
    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * Used by both coupon builders when a coupon's get button is tapped.
     */
    public void setReceiveCouponListener(ReceiveCouponCallback receiveCouponListener) {
        this.receiveCouponListener = receiveCouponListener;
    }

    /**
     * Single place where component taps hand their route URL to SkipRouteUtils.
     */
    private void skipRoute(String routeUrl) {
        SkipRouteUtils.skipRoute(routeUrl);
    }
}
