/*
 * Binds the home feed's many component kinds into one RecyclerView, sending each row to a build
 * method chosen by the component id carried in its HomeComponentOutput. Each build method looks up
 * views in the reused DayCountDownViewHolder. It fills them from the output and its item and goods
 * lists, wires click handlers that log analytics and open route URLs, and may start countdowns,
 * handler loops or timers. Timed work lives in two places: the holder's two countdown managers and
 * its two handlers, which onViewRecycled cancels, and adapter-wide fields (timer, downManager,
 * autoSlideView, eventImage, currentSelectTabActivityPosition), which hold only the latest bound
 * component of that kind. The host must call setIsCache before binding, and should call cancelDown
 * and onResume from its own lifecycle.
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
import java.util.Random;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.DrawableIds5;
import unnamed.DrawableIds6;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import unnamed.ViewIds3;

/**
 * Multi-type adapter whose layouts are keyed by item type and whose binding is keyed by component
 * id. Several fields below are shared by every row of the same kind, so with two such rows on
 * screen the later bind overwrites what the earlier one stored.
 */
public class HomeComponentItemAdapter extends BaseMultiItemQuickAdapter<HomeComponentItem, DayCountDownViewHolder> {
    /**
     * Outer feed list that holds this adapter's rows. buildKingKongNew casts its layout manager to
     * LinearLayoutManager to find a row's root view by layout position and resize it, so that
     * manager must be linear.
     */
    private RecyclerView parentRecyclerView;
    /**
     * Receives coupon-get taps from both coupon components. While it is null, those taps are
     * dropped.
     */
    private ReceiveCouponCallback receiveCouponListener;
    private View.OnClickListener onClickListener;
    /**
     * Replaced with a fresh TimeCountDownManager by each activity build. Only cancelDown reads it.
     * The visible countdowns tick through the holder's own managers instead.
     */
    private TimeCountDownManager downManager;
    /**
     * Slide view of the most recently bound HOME_SLIDE row. onResume and the attach/detach hooks
     * start and stop this one view, whichever holder triggered them.
     */
    private AutoSlideView autoSlideView;
    private String activityId;
    /**
     * Shared Glide options: center-crop, then 8dp rounded corners, with ic_flash_bg as both
     * placeholder and error image. They are built once when the class loads, so the corner radius
     * uses the density known at that moment.
     */
    private static RequestOptions flashOptions;
    static {
        // The transforms run in the order given, so the image is cropped to the target size before
        // its corners are rounded.
        flashOptions = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners((SizeUtils.dp2px(8))))
                .placeholder(DrawableIds6.ic_flash_bg).error(DrawableIds6.ic_flash_bg);
    }

    /**
     * Registers one layout per component kind. The base adapter picks a layout by the item's type,
     * while convert picks the build method by the output's component id. Both must name the same
     * constant, or a build method would look up views that its layout lacks.
     */
    public HomeComponentItemAdapter(List<HomeComponentItem> data, RecyclerView parentRecyclerView) {
        super(data);
        this.parentRecyclerView = parentRecyclerView;
        addItemType(HomeComponentItem.HOME_BANNER, R.layout.holder_component_banner);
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
        addItemType(HomeComponentItem.HOME_TREND_COMBOS, R.layout.holder_trend_combos);
        addItemType(HomeComponentItem.HOME_KING_KONG_NEW, R.layout.holder_king_kong_new);
        addItemType(HomeComponentItem.HOME_HORIZONTAL_TAB_NEW, R.layout.holder_horizontal_tab_view_new);
        addItemType(HomeComponentItem.HOME_COUPON_NEW, R.layout.holder_coupon_new_view);

    }

    /**
     * Dispatches a row to its build method. Rows whose data is null, or whose id matches no case,
     * are left showing whatever the reused holder last displayed.
     */
    @Override
    public void convert(DayCountDownViewHolder helper, HomeComponentItem item) {
        // The item's data must be a HomeComponentOutput; any other type throws ClassCastException
        // here, before the null check runs.
        HomeComponentOutput output = (HomeComponentOutput) item.getData();
        if (output != null){
            switch (output.getComponentId()){
                case HomeComponentItem.HOME_BANNER:
                    buildBanner(helper,output);
                    break;
                case HomeComponentItem.HOME_TXT:
                    buildTxt(helper,output);
                    break;
                case HomeComponentItem.HOME_ACTIVITY:
                    buildActivity(helper,output);
                    break;
                case HomeComponentItem.HOME_TOUCH_POINT:
                    buildTouchPoint(helper,output);
                    break;
                case HomeComponentItem.HOME_KING_KONG:
                    buildKingKong(helper,output);
                    break;
                case HomeComponentItem.HOME_KING_KONG_NEW:
                    buildKingKongNew(helper,output);
                    break;
                case HomeComponentItem.HOME_BENEFIT:
                    buildBenefit(helper,output);
                    break;
                case HomeComponentItem.HOME_HISTORY:
                    buildRecentlyView(helper,output);
                    break;
                case HomeComponentItem.HOME_TOFU:
                    buildTofu(helper,output);
                    break;
                case HomeComponentItem.HOME_SLIDE:
                    buildSlide(helper,output);
                    break;
                case HomeComponentItem.HOME_HIGH_DOUBLE:
                    buildHighDouble(helper,output);
                    break;
                case HomeComponentItem.HOME_DOUBLE_SWITCHER:
                    buildDoubleSwitcher(helper,output);
                    break;
                case HomeComponentItem.HOME_NEW_ACTIVITY:
                    // Type 2 selects the text-titled variant. Every other type uses the
                    // image-titled one. Both fill the same layout and switch the two title views
                    // between them.
                    if (output.getType() == 2){
                        //创建带字体得活动
                        buildNewActivityWithText(helper,output);
                    }else{
                        buildNewActivityWithPicture(helper,output);
                    }

                    break;
                case HomeComponentItem.HOME_COUPON:
                    buildCouponView(helper,output);
                    break;
                case HomeComponentItem.HOME_COUPON_NEW:
                    buildCouponNewView(helper,output);
                    break;
                case HomeComponentItem.HOME_HORIZONTAL_TAB:
                    buildHorizontalTabView(helper,output);
                    break;
                case HomeComponentItem.HOME_HORIZONTAL_TAB_NEW:
                    buildHorizontalTabViewNew(helper,output);
                    break;
                case HomeComponentItem.HOME_TREND_COMBOS:
                    buildTrendCombosView(helper,output);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Tabbed horizontal goods strip. The first tab is preselected and its goods are shown with a
     * "more" footer. A tab tap swaps the goods. A handler loop auto-advances through at most the
     * first three tabs, one every 3 seconds, until the user taps a tab.
     */
    private void buildHorizontalTabView(DayCountDownViewHolder helper, HomeComponentOutput homeComponentOutput){
        // Resets the adapter-wide selected tab that the footer click reads. Any later bind of
        // another tab component resets it again for all of them.
        currentSelectTabActivityPosition = 0;
        RelativeLayout rlRoot = helper.getView(ViewIds3.root_view);
        ImageView ivBg = helper.getView(ViewIds3.iv_bg);
        TextView tvTitle = helper.getView(ViewIds3.tv_tab_view_title);
        RecyclerView tabRecyclerView = helper.getView(ViewIds3.tab_recycler_view);
        // New layout managers are set on every bind, replacing those from whatever row the holder
        // showed before.
        tabRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        RecyclerView goodsRecyclerView = helper.getView(ViewIds3.goods_recycler_view);

        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        HomeHorizontalTabItemAdapter goodsItemAdapter = new HomeHorizontalTabItemAdapter(true);
        goodsItemAdapter.setComponentData(homeComponentOutput);
        goodsRecyclerView.setAdapter(goodsItemAdapter);
        // The holder is reused across binds, so the 10dp left inset on the first goods card is
        // added only once. Adding it on every bind would stack one more decoration each time.
        if (goodsRecyclerView.getItemDecorationCount() < 1){
            goodsRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildAdapterPosition(view) == 0){
                        outRect.left = SizeUtils.dp2px(10);
                    }
                }
            });
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("com_id",homeComponentOutput.getComponentId());
        // The exposure event is logged on every bind with component position 0, so scrolling the
        // row back into view logs it again.
        analyseComponent(AnalyseSPMEnums.SHOW_MAIN_TAB_ACTIVITY_ENTRY,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),0,hashMap);
        String backgroundImg = homeComponentOutput.getBackgroundImg();
        if (!TextUtils.isEmpty(backgroundImg)){
            GlideUtils.intoNormal(mContext,ivBg,backgroundImg);
            ivBg.setVisibility(View.VISIBLE);
        }else{
            ivBg.setVisibility(View.GONE);
        }
        String title = homeComponentOutput.getTitle();
        tvTitle.setVisibility(TextUtils.isEmpty(title)?View.GONE:View.VISIBLE);
        tvTitle.setText(title);
        //加粗
        tvTitle.getPaint().setStrokeWidth(1);
        tvTitle.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        if (!TextUtils.isEmpty(homeComponentOutput.getStyle())){
            Gson gson = new Gson();
            // The style string is JSON for CardStyleOutput. Only its text color is used here, and
            // an invalid color string makes Color.parseColor throw, which the catch absorbs so the
            // layout's default color stays.
            CardStyleOutput cardStyleOutput = gson.fromJson(homeComponentOutput.getStyle(), CardStyleOutput.class);
            if (cardStyleOutput != null && cardStyleOutput.getTextStyle() != null){
                try {
                    tvTitle.setTextColor(Color.parseColor(cardStyleOutput.getTextStyle().getTxtColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        List<ComponentItemOutput> itemList = homeComponentOutput.getItemList();
        // With no tabs, the method stops after title and background. The goods list keeps its new
        // empty adapter, and the tab list keeps whatever adapter it had.
        if (CollectionUtils.isEmpty(itemList)){
            return;
        }
        // Marks tab 0 selected on the model objects themselves. The tab adapter draws from this
        // flag, and updateSelectStatus later rewrites it for every tab.
        itemList.get(0).setSelect(true);
        List<GoodsListOutput> goodsInfo = itemList.get(0).getGoodsInfo();
        if (CollectionUtils.isEmpty(goodsInfo)){
            return;
        }
        // Inflated without a parent, so the footer gets default layout params when the adapter
        // attaches it.
        View moreLayout = LayoutInflater.from(mContext).inflate(R.layout.horizontal_tab_view_more, null);//more
        LinearLayout llCover = moreLayout.findViewById(ViewIds3.ll_cover);
        llCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //skip route
                ComponentItemOutput componentItemOutput = itemList.get(currentSelectTabActivityPosition);
                if (componentItemOutput != null && !TextUtils.isEmpty(componentItemOutput.getRouteUrl())){
                    String routeUrl = componentItemOutput.getRouteUrl();
                    skipRoute(routeUrl);
                }
            }
        });
        // The footer is placed after the first tab's goods. It stays while later tab switches
        // replace the goods data.
        goodsItemAdapter.setFooterView(moreLayout,0,0);
        goodsItemAdapter.setNewData(goodsInfo);
        // The tab adapter shares the same itemList objects, so selection flags written in
        // updateSelectStatus show up after notifyDataSetChanged.
        HorizontalTabAdapter tabAdapter = new HorizontalTabAdapter(itemList);//第一个选中
        if (!TextUtils.isEmpty(homeComponentOutput.getStyle())){
            Gson gson = new Gson();
            CardStyleOutput cardStyleOutput = gson.fromJson(homeComponentOutput.getStyle(), CardStyleOutput.class);
            if (cardStyleOutput != null && cardStyleOutput.getTextStyle() != null){
                try {
                    // setTabColor receives the raw color string. The try absorbs anything it
                    // throws for a bad value.
                    tabAdapter.setTabColor(cardStyleOutput.getTextStyle().getTxtColor());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        tabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try{
                    // A manual tap clears every pending message on the tab handler, ending
                    // auto-advance so it cannot override the user's choice 3 seconds later.
                    if (helper.getTabHandler() != null){
                        helper.getTabHandler().removeCallbacksAndMessages(null);
                    }
                    currentSelectTabActivityPosition = position;
                    // Scrolls the tapped tab toward the middle first, resets the goods list to its
                    // start, then swaps the goods. The new list therefore always opens at its
                    // first card.
                    smoothScrollToCenter(position,tabRecyclerView);
                    goodsRecyclerView.scrollToPosition(0);//重置滑动到第一个位置
                    updateSelectStatus(position,tabAdapter,itemList,goodsItemAdapter);
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("com_id",homeComponentOutput.getComponentId());
                    // The click event carries the tapped tab's event id and entry id alongside the
                    // component id and tap position.
                    hashMap.put("activity_id",itemList.get(position).getEventId());
                    hashMap.put("tab_id",itemList.get(position).getEntryId());
                    analyseComponent(AnalyseSPMEnums.CLICK_MAIN_TAB_ACTIVITY,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),position,hashMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tabRecyclerView.setAdapter(tabAdapter);
        ViewGroup.LayoutParams layoutParams = rlRoot.getLayoutParams();
        // A single tab hides the tab strip and shrinks the root to 160dp. Otherwise the root is
        // 200dp to fit the tabs. The else branch never sets the strip back to visible.
        if (itemList.size() <= 1){
            tabRecyclerView.setVisibility(View.GONE);
            layoutParams.height = SizeUtils.dp2px(160);
        }else{
            layoutParams.height = SizeUtils.dp2px(200);
        }
        rlRoot.setLayoutParams(layoutParams);
        // Stops the loop left by this holder's previous bind before starting a new one, so two
        // loops never drive the same views.
        if (helper.getTabHandler() != null){
            helper.getTabHandler().removeCallbacksAndMessages(null);
        }
        // Caps auto-advance at three tabs. With 5 tabs, tempSize is 3: at 3 s tab 1 is shown, at 6
        // s tab 2, and at 9 s count reaches 3 and the loop ends. With a single tab, the first run
        // already stops.
        int tempSize = itemList.size() < 3?itemList.size():3;
        Handler tabHandler = new Handler();
        helper.setTabHandler(tabHandler);
        tabHandler.postDelayed(new Runnable() {
            // The counter belongs to this runnable instance, so each bind starts counting from
            // zero.
            int count = 0;
            @Override
            public void run() {
                count++;
                if (count < tempSize){
                    smoothScrollToCenter(count,tabRecyclerView);
                    goodsRecyclerView.scrollToPosition(0);
                    updateSelectStatus(count,tabAdapter,itemList,goodsItemAdapter);
                    tabHandler.postDelayed(this,3000);
                }else{
                    tabHandler.removeCallbacks(this);
                }
            }
        },3000);
    }

    /**
     * Shared by every tab component in this adapter. It is written by tab taps and by
     * buildHorizontalTabView, and read by the footer click.
     */
    private int currentSelectTabActivityPosition = 0;

    /**
     * Two-row tabbed goods grid without a footer or auto-advance. A thin line inside rlIndicator
     * slides in step with the goods list's horizontal scroll.
     */
    private void buildHorizontalTabViewNew(BaseViewHolder helper, HomeComponentOutput homeComponentOutput) {
        RelativeLayout rlRoot = helper.getView(ViewIds3.rl_root);
        ImageView ivBg = helper.getView(ViewIds3.iv_bg);
        TextView tvTitle = helper.getView(ViewIds3.tv_tab_view_title);
        RecyclerView tabRecyclerView = helper.getView(ViewIds3.tab_recycler_view);
        View mainLine = helper.getView(ViewIds3.main_line);
        RelativeLayout rlIndicator = helper.getView(ViewIds3.rl_indicator);
        tabRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        RecyclerView goodsRecyclerView = helper.getView(ViewIds3.goods_recycler_view);

        // A horizontal grid with 2 spans fills each column top then bottom, so goods 0 and 1 share
        // the first column.
        goodsRecyclerView.setLayoutManager(new GridLayoutManager(mContext,2, RecyclerView.HORIZONTAL, false));
        HomeHorizontalTabNewItemAdapter goodsItemAdapter = new HomeHorizontalTabNewItemAdapter(true);
        goodsItemAdapter.setComponentData(homeComponentOutput);
        goodsRecyclerView.setAdapter(goodsItemAdapter);
        // Same once-per-holder guard as above; this decoration adds a 10dp gap under every card.
        if (goodsRecyclerView.getItemDecorationCount() < 1){
            goodsRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.bottom = SizeUtils.dp2px(10);
                }
            });
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("com_id",homeComponentOutput.getComponentId());
        String backgroundImg = homeComponentOutput.getBackgroundImg();
        // The root's height is only known after layout, so sizing the background to it is posted.
        // Run any earlier and getHeight returns 0. The image load is deferred along with it.
        rlRoot.post(new Runnable() {
            @Override
            public void run() {
                //设置背景
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
                layoutParams.height = rlRoot.getHeight();
                ivBg.setLayoutParams(layoutParams);
                if (!TextUtils.isEmpty(backgroundImg)){
                    GlideUtils.intoNormal(mContext,ivBg,backgroundImg);
                    ivBg.setVisibility(View.VISIBLE);
                }else{
                    ivBg.setVisibility(View.GONE);
                }
            }
        });
        String title = homeComponentOutput.getTitle();
        tvTitle.setVisibility(TextUtils.isEmpty(title)?View.GONE:View.VISIBLE);
        tvTitle.setText(title);
        //加粗
        tvTitle.getPaint().setStrokeWidth(1);
        tvTitle.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        if (!TextUtils.isEmpty(homeComponentOutput.getStyle())){
            Gson gson = new Gson();
            CardStyleOutput cardStyleOutput = gson.fromJson(homeComponentOutput.getStyle(), CardStyleOutput.class);
            if (cardStyleOutput != null && cardStyleOutput.getTextStyle() != null){
                try {
                    tvTitle.setTextColor(Color.parseColor(cardStyleOutput.getTextStyle().getTxtColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        List<ComponentItemOutput> itemList = homeComponentOutput.getItemList();
        if (CollectionUtils.isEmpty(itemList)){
            return;
        }
        itemList.get(0).setSelect(true);
        List<GoodsListOutput> goodsInfo = itemList.get(0).getGoodsInfo();
        if (CollectionUtils.isEmpty(goodsInfo)){
            return;
        }
        // The first tab's goods are shown before the tab adapter exists. Later taps replace them
        // through updateSelectStatusNew.
        goodsItemAdapter.setNewData(goodsInfo);
        HorizontalTabNewAdapter tabAdapter = new HorizontalTabNewAdapter(itemList);//第一个选中
        if (!TextUtils.isEmpty(homeComponentOutput.getStyle())){
            Gson gson = new Gson();
            CardStyleOutput cardStyleOutput = gson.fromJson(homeComponentOutput.getStyle(), CardStyleOutput.class);
            if (cardStyleOutput != null && cardStyleOutput.getTextStyle() != null){
                try {
                    tabAdapter.setTabColor(cardStyleOutput.getTextStyle().getTxtColor());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        tabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try{
                    // The goods list is reset to its start just below, so the indicator line jumps
                    // back to the left to match.
                    mainLine.setTranslationX(0);
                    smoothScrollToCenter(position,tabRecyclerView);
                    goodsRecyclerView.scrollToPosition(0);//重置滑动到第一个位置
                    updateSelectStatusNew(position,tabAdapter,itemList,goodsItemAdapter);
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("com_id",homeComponentOutput.getComponentId());
                    hashMap.put("activity_id",itemList.get(position).getEventId());
                    hashMap.put("tab_id",itemList.get(position).getEntryId());
                    analyseComponent(AnalyseSPMEnums.CLICK_MAIN_TAB_ACTIVITY,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),position,hashMap);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tabRecyclerView.setAdapter(tabAdapter);
        if (itemList.size() <= 1){
            tabRecyclerView.setVisibility(View.GONE);
        }
        // The indicator is shown on every bind, even when the goods fit without scrolling. In that
        // case progress stays 0.
        rlIndicator.setVisibility(View.VISIBLE);
        goodsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int range = recyclerView.computeHorizontalScrollRange();
                if (range <= 0){
                    range = 0;
                }
                int scrollable = range - recyclerView.computeHorizontalScrollExtent();
                float progress = scrollable > 0 ? (float) (recyclerView.computeHorizontalScrollOffset() * 1.0 / scrollable) : 0f;
                //设置mainlineview的移动距离
                float move = (rlIndicator.getWidth() - mainLine.getWidth());
                mainLine.setTranslationX(move * progress);
            }
        });
    }

    /**
     * Selects exactly one tab, hands the goods adapter that tab's event and entry ids before its
     * goods, and redraws the tabs. The position must lie within itemList, or get throws
     * IndexOutOfBoundsException.
     */
    private void updateSelectStatus(int position, HorizontalTabAdapter horizontalTabAdapter, List<ComponentItemOutput> itemList, HomeHorizontalTabItemAdapter itemAdapter) {
        for (int i = 0; i < itemList.size(); i++) {
            itemList.get(i).setSelect(i == position);
        }
        // The ids are set before setNewData so the newly bound goods cards already carry the new
        // tab's ids.
        itemAdapter.setActivityId(itemList.get(position).getEventId(),itemList.get(position).getEntryId());
        itemAdapter.setNewData(itemList.get(position).getGoodsInfo());
        horizontalTabAdapter.notifyDataSetChanged();
    }

    /**
     * Same steps as updateSelectStatus, for the grid variant's adapters.
     */
    private void updateSelectStatusNew(int position, HorizontalTabNewAdapter horizontalTabAdapter, List<ComponentItemOutput> itemList, HomeHorizontalTabNewItemAdapter itemAdapter) {
        for (int i = 0; i < itemList.size(); i++) {
            itemList.get(i).setSelect(i == position);
        }
        itemAdapter.setActivityId(itemList.get(position).getEventId(), itemList.get(position).getEntryId());
        itemAdapter.setNewData(itemList.get(position).getGoodsInfo());
        horizontalTabAdapter.notifyDataSetChanged();
    }

    /**
     * Page counter for the seven-day image rotation. The timer increments it and buildSevenImage
     * wraps it back to 0. It is adapter-wide, so only one such rotation can hold it.
     */
    private int eventImage = 0;
    /**
     * Hides all three activity containers, then shows one by type: 41 is the seven-day card, 46 is
     * the new-stock card, and 56 to 58 are a plain image entry. Any other type leaves all three
     * hidden.
     */
    private void buildActivity(DayCountDownViewHolder helper, HomeComponentOutput homeComponentOutput) {
        View rlSevenContainer = helper.getView(ViewIds3.rl_seven_container);
        View rlCommonContainer = helper.getView(ViewIds3.rl_common_activity);
        ImageView ivActivityBg = helper.getView(ViewIds3.iv_activity_bg);
        rlSevenContainer.setVisibility(View.GONE);
        rlCommonContainer.setVisibility(View.GONE);
        ivActivityBg.setVisibility(View.GONE);
        switch (homeComponentOutput.getType()){
            case 41:
                rlSevenContainer.setVisibility(View.VISIBLE);
                buildSevenDays(helper,homeComponentOutput);
                break;
            case 46:
                rlCommonContainer.setVisibility(View.VISIBLE);
                buildNewStock(helper,homeComponentOutput);
                break;
            case 56:
            case 57:
            case 58:
                ivActivityBg.setVisibility(View.VISIBLE);
                buildNewCommonActivityEntry(helper,homeComponentOutput);
                break;
            default:
                break;
        }
    }

    /**
     * Timed activity card: countdown, tag image, horizontal goods list with a "more" footer, and a
     * background image sized for the card.
     */
    private void buildNewStock(DayCountDownViewHolder helper, HomeComponentOutput homeComponentOutput) {
        View rlCommonContainer = helper.getView(ViewIds3.rl_common_activity);
        ImageView ivContainer = helper.getView(ViewIds3.iv_container);
        ImageView tvFlashName = helper.getView(ViewIds3.tv_flash_name);
        RecyclerView flyGoodsRecyclerView = helper.getView(ViewIds3.ll_flash_goodsRecycler);
        LinearLayout llTimer = helper.getView(ViewIds3.ll_timer);
        TextView tvDay = helper.getView(ViewIds3.tv_day);
        TextView tvD = helper.getView(ViewIds3.tv_d);
        TextView tvHour = helper.getView(ViewIds3.tv_hour);
        TextView tvMinute = helper.getView(ViewIds3.tv_minute);
        TextView tvSecond = helper.getView(ViewIds3.tv_second);
        // Only a positive end time starts a countdown. Any other value hides the timer and shows
        // zeros, so a reused holder never shows stale digits.
        long endTime = ServiceTimeUtils.getUTCTimeMillis(homeComponentOutput.getEndTime());
        if(endTime > 0){
            llTimer.setVisibility(View.VISIBLE);
            downManager = new TimeCountDownManager();
            // Ticks every 1000 ms through the holder's first countdown manager, which
            // onViewRecycled cancels when the holder is reused.
            helper.setCountDownManager(endTime, 1000, new DayTimeCountDownCallback() {
                @Override
                public void onTick(String day, String hour, String min, String second) {
                    // The day field and its label follow isShowDay on every tick. A value of 0
                    // hides them and leaves hours, minutes and seconds.
                    tvDay.setVisibility(homeComponentOutput.getIsShowDay() == 0? View.GONE : View.VISIBLE);
                    tvD.setVisibility(homeComponentOutput.getIsShowDay() == 0? View.GONE : View.VISIBLE);
                    tvDay.setText(day);
                    tvHour.setText(hour);
                    tvMinute.setText(min);
                    tvSecond.setText(second);
                }

                @Override
                public void onFinish() {
                    tvDay.setText("00");
                    tvHour.setText("00");
                    tvMinute.setText("00");
                    tvSecond.setText("00");
                    llTimer.setVisibility(View.GONE);
                }
            });
        }else {
            llTimer.setVisibility(View.GONE);
            tvDay.setText("00");
            tvHour.setText("00");
            tvMinute.setText("00");
            tvSecond.setText("00");
        }

        List<GoodsListOutput> goodsList = homeComponentOutput.getGoodsInfo();
        String containerImg = homeComponentOutput.getTagImg();
        String backgroundImg = homeComponentOutput.getBackgroundImg();
        // The venue id serves as the event id for item analytics and for the jumpType 2 route.
        String eventId = homeComponentOutput.getVenueId(); //活动id

        if (StringUtils.isNotEmpty(containerImg)){
            tvFlashName.setVisibility(View.VISIBLE);
            GlideUtils.intoFit(mContext,tvFlashName,containerImg);
        }else{
            tvFlashName.setVisibility(View.GONE);
        }

        if(CollectionUtils.isNotEmpty(goodsList)){
            // jumpType 2 sends a goods tap to the new-stock route, carrying the event id and goods
            // id. Any other value opens goods detail through GoodsSkipManager.
            int jumpType = homeComponentOutput.getJumpType();
            flyGoodsRecyclerView.setVisibility(View.VISIBLE);
            flyGoodsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            HomeCommonActivityItemAdapter goodsItemAdapter = new HomeCommonActivityItemAdapter(goodsList);
            View moreLayout = LayoutInflater.from(mContext).inflate(R.layout.view_view_more, null);//more
            LinearLayout llCover = moreLayout.findViewById(ViewIds3.ll_cover);
            llCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String routeUrl = homeComponentOutput.getRouteUrl();//查看更多 统一跳转活动路由
                    skipRoute(routeUrl);
                }
            });
            goodsItemAdapter.setFooterView(moreLayout,0,0);
            goodsItemAdapter.setActivityId(eventId,homeComponentOutput.getPageId(),jumpType);
            flyGoodsRecyclerView.setAdapter(goodsItemAdapter);
            goodsItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("com_pos", position);
                    param.put("goods_id",goodsList.get(position).getGoodsId());
                    param.put("extraInfo",goodsList.get(position).getExtra_info());
                    HashMap<String, Object> analyParams = new HashMap<>();
                    analyParams.put("params", param);
                    // The analytics page id joins the component's page id and the event id with an
                    // underscore. For example, page 3 and event "ab" give "3_ab".
                    String mPageId = homeComponentOutput.getPageId()+"_"+eventId;
                    if (jumpType == 2){
                        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_MAIN_GOODS_ACTIVITY_ENTRY, analyParams, mPageId);
                        String url = "pelsavia://approuter/newStock?value=" + eventId + "&gid=" + goodsList.get(position).getGoodsId();
                        skipRoute(url);
                        return;
                    }
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_MAIN_ACTIVITY_ENTRY_GOODS, analyParams, mPageId);
                    GoodsSkipManager.skip(GoodsListPageEnum.HOME_COMMON_ACTIVITY, null, "1", goodsList.get(position).getGoodsId(), mPageId, goodsList.get(position).getExtra_info());
                }
            });
        }else{
            flyGoodsRecyclerView.setVisibility(View.GONE);
        }

        // The same params map feeds the exposure event on bind and the click event on the card.
        // analyseComponent writes page fields and position 0 into it both times.
        HashMap<String, Object> params = new HashMap<>();
        params.put("com_id",homeComponentOutput.getComponentId());
        String routeUrl = homeComponentOutput.getRouteUrl();
        params.put("url",routeUrl);
        analyseComponent(AnalyseSPMEnums.SHOW_NEW_STOCK_MORE_NEW,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),0,params);
        rlCommonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseComponent(AnalyseSPMEnums.NEW_STOCK_MORE_NEW,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),0,params);
                String routeUrl = homeComponentOutput.getRouteUrl();
                skipRoute(routeUrl);
            }
        });

        // Glide decodes the background at the card's size, screen width minus 20dp by 208dp, then
        // applies flashOptions to crop and round it.
        RequestBuilder drawableGlideRequest = (RequestBuilder) Glide.with(mContext).load(backgroundImg).override(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20), SizeUtils.dp2px(208));
        drawableGlideRequest.apply(flashOptions).into(ivContainer);
    }

    /**
     * Same card as buildNewStock, but the title image comes from iv_flash_name. A goods tap is
     * routed by the goods item's own route URL instead of jumpType.
     */
    private void buildNewActivityWithPicture(DayCountDownViewHolder helper, HomeComponentOutput homeComponentOutput) {
        View rlCommonContainer = helper.getView(ViewIds3.rl_common_activity);
        ImageView ivContainer = helper.getView(ViewIds3.iv_container);
        ImageView tvFlashName = helper.getView(ViewIds3.iv_flash_name);
        TextView titleView = helper.getView(ViewIds3.tv_flash_name);
        RecyclerView flyGoodsRecyclerView = helper.getView(ViewIds3.ll_flash_goodsRecycler);
        LinearLayout llTimer = helper.getView(ViewIds3.ll_timer);
        TextView tvDay = helper.getView(ViewIds3.tv_day);
        TextView tvD = helper.getView(ViewIds3.tv_d);
        TextView tvHour = helper.getView(ViewIds3.tv_hour);
        TextView tvMinute = helper.getView(ViewIds3.tv_minute);
        TextView tvSecond = helper.getView(ViewIds3.tv_second);
        // Both title views live in this layout, and the text variant shows the other one. Each
        // variant therefore sets both, so a reused holder never shows two titles.
        tvFlashName.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.GONE);

        long endTime = ServiceTimeUtils.getUTCTimeMillis(homeComponentOutput.getEndTime());
        if(endTime > 0){
            llTimer.setVisibility(View.VISIBLE);
            downManager = new TimeCountDownManager();
            helper.setCountDownManager(endTime, 1000, new DayTimeCountDownCallback() {
                @Override
                public void onTick(String day, String hour, String min, String second) {
                    tvDay.setVisibility(homeComponentOutput.getIsShowDay() == 0? View.GONE : View.VISIBLE);
                    tvD.setVisibility(homeComponentOutput.getIsShowDay() == 0? View.GONE : View.VISIBLE);
                    tvDay.setText(day);
                    tvHour.setText(hour);
                    tvMinute.setText(min);
                    tvSecond.setText(second);
                }

                @Override
                public void onFinish() {
                    tvDay.setText("00");
                    tvHour.setText("00");
                    tvMinute.setText("00");
                    tvSecond.setText("00");
                    llTimer.setVisibility(View.GONE);
                }
            });
        }else {
            llTimer.setVisibility(View.GONE);
            tvDay.setText("00");
            tvHour.setText("00");
            tvMinute.setText("00");
            tvSecond.setText("00");
        }

        List<GoodsListOutput> goodsList = homeComponentOutput.getGoodsInfo();
        String containerImg = homeComponentOutput.getTagImg();
        String backgroundImg = homeComponentOutput.getBackgroundImg();
        String eventId = homeComponentOutput.getVenueId(); //活动id

        if (StringUtils.isNotEmpty(containerImg)){
            tvFlashName.setVisibility(View.VISIBLE);
            GlideUtils.intoFit(mContext,tvFlashName,containerImg);
        }else{
            tvFlashName.setVisibility(View.GONE);
        }

        if(CollectionUtils.isNotEmpty(goodsList)){
            int jumpType = homeComponentOutput.getJumpType();
            flyGoodsRecyclerView.setVisibility(View.VISIBLE);
            flyGoodsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            HomeCommonActivityItemAdapter goodsItemAdapter = new HomeCommonActivityItemAdapter(goodsList);
            View moreLayout = LayoutInflater.from(mContext).inflate(R.layout.view_view_more, null);//more
            LinearLayout llCover = moreLayout.findViewById(ViewIds3.ll_cover);
            llCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String routeUrl = homeComponentOutput.getRouteUrl();//查看更多 统一跳转活动路由
                    skipRoute(routeUrl);
                }
            });
            goodsItemAdapter.setFooterView(moreLayout,0,0);
            goodsItemAdapter.setActivityId(eventId,homeComponentOutput.getPageId(),jumpType);
            flyGoodsRecyclerView.setAdapter(goodsItemAdapter);
            goodsItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("com_pos", position);
                    param.put("goods_id",goodsList.get(position).getGoodsId());
                    param.put("extraInfo",goodsList.get(position).getExtra_info());
                    HashMap<String, Object> analyParams = new HashMap<>();
                    analyParams.put("params", param);
                    String mPageId = homeComponentOutput.getPageId()+"_"+eventId;
                    // A goods item with its own route opens that route. Without one, the tap falls
                    // back to goods detail.
                    String url = goodsList.get(position).getRouteUrl();
                    //商品有路由的
                    if (!TextUtils.isEmpty(url)){
                        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_MAIN_GOODS_ACTIVITY_ENTRY, analyParams, mPageId);
                        skipRoute(url);
                        return;
                    }
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_MAIN_ACTIVITY_ENTRY_GOODS, analyParams, mPageId);
                    GoodsSkipManager.skip(GoodsListPageEnum.HOME_COMMON_ACTIVITY, null, "1", goodsList.get(position).getGoodsId(), mPageId, goodsList.get(position).getExtra_info());
                }
            });
        }else{
            flyGoodsRecyclerView.setVisibility(View.GONE);
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("com_id",homeComponentOutput.getComponentId());
        String routeUrl = homeComponentOutput.getRouteUrl();
        params.put("url",routeUrl);
        analyseComponent(AnalyseSPMEnums.SHOW_NEW_STOCK_MORE_NEW,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),0,params);
        rlCommonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseComponent(AnalyseSPMEnums.NEW_STOCK_MORE_NEW,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),0,params);
                String routeUrl = homeComponentOutput.getRouteUrl();
                skipRoute(routeUrl);
            }
        });

        RequestBuilder drawableGlideRequest = (RequestBuilder) Glide.with(mContext).load(backgroundImg).override(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20), SizeUtils.dp2px(208));
        drawableGlideRequest.apply(flashOptions).into(ivContainer);

    }

    /**
     * Text-titled card. The title, timer and tag colors and sizes come from the style JSON. The
     * container shows a gradient drawable in place of an image.
     */
    private void buildNewActivityWithText(DayCountDownViewHolder helper, HomeComponentOutput homeComponentOutput) {
        View rlCommonContainer = helper.getView(ViewIds3.rl_common_activity);
        ImageView ivContainer = helper.getView(ViewIds3.iv_container);
        TextView titleView = helper.getView(ViewIds3.tv_flash_name);
        ImageView tvFlashName = helper.getView(ViewIds3.iv_flash_name);
        RecyclerView flyGoodsRecyclerView = helper.getView(ViewIds3.ll_flash_goodsRecycler);
        LinearLayout llTimer = helper.getView(ViewIds3.ll_timer);
        TextView tvEndIn = helper.getView(ViewIds3.tv_end_in);
        TextView tvDay = helper.getView(ViewIds3.tv_day);
        TextView tvD = helper.getView(ViewIds3.tv_d);
        TextView tvHour = helper.getView(ViewIds3.tv_hour);
        TextView tvMinute = helper.getView(ViewIds3.tv_minute);
        TextView tvSecond = helper.getView(ViewIds3.tv_second);
        TextView cartTag1 = helper.getView(ViewIds3.tv_cart_tag1);
        TextView cartTag2 = helper.getView(ViewIds3.tv_cart_tag2);
        // Shows the text title and hides the image title, the reverse of the picture variant.
        titleView.setVisibility(View.VISIBLE);
        tvFlashName.setVisibility(View.GONE);

        long endTime = ServiceTimeUtils.getUTCTimeMillis(homeComponentOutput.getEndTime());
        if(endTime > 0){
            llTimer.setVisibility(View.VISIBLE);
            downManager = new TimeCountDownManager();
            helper.setCountDownManager(endTime, 1000, new DayTimeCountDownCallback() {
                @Override
                public void onTick(String day, String hour, String min, String second) {
                    tvDay.setVisibility(homeComponentOutput.getIsShowDay() == 0? View.GONE : View.VISIBLE);
                    tvD.setVisibility(homeComponentOutput.getIsShowDay() == 0? View.GONE : View.VISIBLE);
                    tvDay.setText(day);
                    tvHour.setText(hour);
                    tvMinute.setText(min);
                    tvSecond.setText(second);
                }

                @Override
                public void onFinish() {
                    tvDay.setText("00");
                    tvHour.setText("00");
                    tvMinute.setText("00");
                    tvSecond.setText("00");
                    llTimer.setVisibility(View.GONE);
                }
            });
        }else {
            llTimer.setVisibility(View.GONE);
            tvDay.setText("00");
            tvHour.setText("00");
            tvMinute.setText("00");
            tvSecond.setText("00");
        }

        List<GoodsListOutput> goodsList = homeComponentOutput.getGoodsInfo();
        String containerImg = homeComponentOutput.getTagImg();
        String backgroundImg = homeComponentOutput.getBackgroundImg();
        String eventId = homeComponentOutput.getVenueId(); //活动id

        if(CollectionUtils.isNotEmpty(goodsList)){
            int jumpType = homeComponentOutput.getJumpType();
            flyGoodsRecyclerView.setVisibility(View.VISIBLE);
            flyGoodsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            HomeCommonActivityItemAdapter goodsItemAdapter = new HomeCommonActivityItemAdapter(goodsList);
            View moreLayout = LayoutInflater.from(mContext).inflate(R.layout.view_view_more, null);//more
            LinearLayout llCover = moreLayout.findViewById(ViewIds3.ll_cover);
            llCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String routeUrl = homeComponentOutput.getRouteUrl();//查看更多 统一跳转活动路由
                    skipRoute(routeUrl);
                }
            });
            goodsItemAdapter.setFooterView(moreLayout,0,0);
            goodsItemAdapter.setActivityId(eventId,homeComponentOutput.getPageId(),jumpType);
            flyGoodsRecyclerView.setAdapter(goodsItemAdapter);
            goodsItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("com_pos", position);
                    param.put("goods_id",goodsList.get(position).getGoodsId());
                    param.put("extra_info",goodsList.get(position).getExtra_info());
                    HashMap<String, Object> analyParams = new HashMap<>();
                    analyParams.put("params", param);
                    String mPageId = homeComponentOutput.getPageId()+"_"+eventId;
                    String url = goodsList.get(position).getRouteUrl();
                    //商品有路由的
                    if (!TextUtils.isEmpty(url)){
                        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_MAIN_GOODS_ACTIVITY_ENTRY, analyParams, mPageId);
                        skipRoute(url);
                        return;
                    }
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_MAIN_ACTIVITY_ENTRY_GOODS, analyParams, mPageId);
                    GoodsSkipManager.skip(GoodsListPageEnum.HOME_COMMON_ACTIVITY, null, "1", goodsList.get(position).getGoodsId(), mPageId, goodsList.get(position).getExtra_info());
                }
            });
        }else{
            flyGoodsRecyclerView.setVisibility(View.GONE);
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("com_id",homeComponentOutput.getComponentId());
        String routeUrl = homeComponentOutput.getRouteUrl();
        params.put("url",routeUrl);
        analyseComponent(AnalyseSPMEnums.SHOW_NEW_STOCK_MORE_NEW,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),0,params);
        rlCommonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseComponent(AnalyseSPMEnums.NEW_STOCK_MORE_NEW,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),0,params);
                String routeUrl = homeComponentOutput.getRouteUrl();
                skipRoute(routeUrl);
            }
        });

        String style = homeComponentOutput.getStyle();
        // Without a style the method ends here, so the title text, colors and container drawable
        // are left as they were.
        if (TextUtils.isEmpty(style)){
            return;
        }
        Gson gson = new Gson();
        CardStyleOutput cardStyleOutput = gson.fromJson(style, CardStyleOutput.class);

        // Styling needs the back style and the text style both. If either is missing, none of the
        // styling below is applied.
        if(cardStyleOutput != null && cardStyleOutput.getBackStyle() != null &&cardStyleOutput.getTextStyle() != null){
            try{
                titleView.setText(homeComponentOutput.getTitle());
                // The title is always bold; the style's italic flag adds italic on top.
                titleView.setTypeface(Typeface.defaultFromStyle(cardStyleOutput.getTextStyle().isItalic()?Typeface.BOLD_ITALIC:Typeface.BOLD));
                // Text and timer sizes are taken as sp values straight from the style.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,cardStyleOutput.getTextStyle().getTxtFont());
                titleView.setTextColor(Color.parseColor(cardStyleOutput.getTextStyle().getTxtColor()));
                tvEndIn.setTextColor(Color.parseColor(cardStyleOutput.getTextStyle().getTxtColor()));
                tvEndIn.setTextSize(TypedValue.COMPLEX_UNIT_SP,cardStyleOutput.getTextStyle().getTimeFont());
                tvD.setTextColor(Color.parseColor(cardStyleOutput.getTextStyle().getTxtColor()));
                tvD.setTextSize(TypedValue.COMPLEX_UNIT_SP,cardStyleOutput.getTextStyle().getTimeFont());
                cartTag1.setTextColor(Color.parseColor(cardStyleOutput.getTextStyle().getTxtColor()));
                cartTag2.setTextColor(Color.parseColor(cardStyleOutput.getTextStyle().getTxtColor()));

                // Day uses one rounded drawable. Hour, minute and second share a second instance.
                // All tint with the text color, and the digits themselves use the time color.
                GradientDrawable drawable1 = new GradientDrawable();
                drawable1.setCornerRadius(SizeUtils.dp2px(2));
                drawable1.setColor(Color.parseColor(cardStyleOutput.getTextStyle().getTxtColor()));
                GradientDrawable drawable2 = new GradientDrawable();
                drawable2.setCornerRadius(SizeUtils.dp2px(2));
                drawable2.setColor(Color.parseColor(cardStyleOutput.getTextStyle().getTxtColor()));
                tvDay.setBackground(drawable1);
                tvHour.setBackground(drawable2);
                tvMinute.setBackground(drawable2);
                tvSecond.setBackground(drawable2);
                tvDay.setTextSize(TypedValue.COMPLEX_UNIT_SP,cardStyleOutput.getTextStyle().getTimeFont());
                tvDay.setTextColor(Color.parseColor(cardStyleOutput.getTextStyle().getTimeColor()));
                tvHour.setTextSize(TypedValue.COMPLEX_UNIT_SP,cardStyleOutput.getTextStyle().getTimeFont());
                tvHour.setTextColor(Color.parseColor(cardStyleOutput.getTextStyle().getTimeColor()));
                tvMinute.setTextSize(TypedValue.COMPLEX_UNIT_SP,cardStyleOutput.getTextStyle().getTimeFont());
                tvMinute.setTextColor(Color.parseColor(cardStyleOutput.getTextStyle().getTimeColor()));
                tvSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP,cardStyleOutput.getTextStyle().getTimeFont());
                tvSecond.setTextColor(Color.parseColor(cardStyleOutput.getTextStyle().getTimeColor()));

                // Background gradient with 8dp corners. Its direction comes from
                // getOrientationData and its colors from the optional start and end colors.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(SizeUtils.dp2px(8));
                drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                drawable.setOrientation(getOrientationData(cardStyleOutput.getBackStyle().getLocation()));
                List<Integer> colorArr = new ArrayList<>();
                if (!TextUtils.isEmpty(cardStyleOutput.getBackStyle().getStartColor())){
                    colorArr.add(Color.parseColor(cardStyleOutput.getBackStyle().getStartColor()));
                }
                if (!TextUtils.isEmpty(cardStyleOutput.getBackStyle().getEndColor())){
                    colorArr.add(Color.parseColor(cardStyleOutput.getBackStyle().getEndColor()));
                }
                // With neither color present the method returns, and the container keeps its
                // previous drawable.
                if(colorArr.size() == 0){
                    return;
                }
                // setColors needs a primitive int array, so the boxed list is copied over in
                // order: start, then end.
                int[] intArr = new int[colorArr.size()];
                for (int i = 0; i < colorArr.size(); i++) {
                    intArr[i] = colorArr.get(i).intValue();
                }
                drawable.setColors(intArr);
                ivContainer.setImageDrawable(drawable);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Maps a direction code to a gradient orientation: 1 is top to bottom, 2 is left to right, 3
     * is top-left to bottom-right, and 4 is bottom-left to top-right. Any other code falls back to
     * top to bottom.
     */
    private GradientDrawable.Orientation getOrientationData(int orientationData){
        if(orientationData == 1){
            return GradientDrawable.Orientation.TOP_BOTTOM;
        }else if(orientationData == 2){
            return GradientDrawable.Orientation.LEFT_RIGHT;
        }else if(orientationData == 3){
            return GradientDrawable.Orientation.TL_BR;
        }else if(orientationData == 4){
            return GradientDrawable.Orientation.BL_TR;
        }
        return GradientDrawable.Orientation.TOP_BOTTOM;
    }

    /**
     * Full-width image entry. Its height keeps the image's aspect ratio as reported by
     * ProductDetailImageUtils for the URL, with 375dp and 250dp passed as the fallback size.
     */
    private void buildNewCommonActivityEntry(BaseViewHolder helper, HomeComponentOutput homeComponentOutput) {
        ImageView ivActivityBg = helper.getView(ViewIds3.iv_activity_bg);
        String backgroundImg = homeComponentOutput.getBackgroundImg();
        String eventId = homeComponentOutput.getVenueId(); //活动id

        if (!TextUtils.isEmpty(backgroundImg)){
            final int imageWidth = ProductDetailImageUtils.getCommonImageWidth(backgroundImg, SizeUtils.dp2px(375));
            final int imageHeight = ProductDetailImageUtils.getCommonImageHeight(backgroundImg, SizeUtils.dp2px(250));
            final int screenWidth = ScreenUtils.getScreenWidth();
            // Multiplies before dividing so integer math keeps precision. For example, a 750×500
            // image on a 1080px screen gets 500 × 1080 / 750 = 720px. An empty URL leaves the size
            // and image untouched.
            int height = imageHeight * screenWidth/imageWidth;
            ivActivityBg.getLayoutParams().width = screenWidth;
            ivActivityBg.getLayoutParams().height = height;
            GlideUtils.intoNormal(mContext, ivActivityBg,backgroundImg);
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("com_id",homeComponentOutput.getComponentId());
        String routeUrl = homeComponentOutput.getRouteUrl();
        params.put("url",routeUrl);
        analyseComponent(AnalyseSPMEnums.SHOW_NEW_STOCK_MORE_NEW,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),0,params);
        ivActivityBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseComponent(AnalyseSPMEnums.NEW_STOCK_MORE_NEW,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),0,params);
                String routeUrl = homeComponentOutput.getRouteUrl();
                skipRoute(routeUrl);
            }
        });
    }

    //创建七日
    private void buildSevenDays(BaseViewHolder helper, HomeComponentOutput homeComponentOutput) {
        // Seven-day card: a background, up to four goods thumbnails that rotate in groups of four
        // when there are more than four, and a button. The button and the card open the same
        // route.
        RelativeLayout rlSevenContainer = helper.getView(ViewIds3.rl_seven_container);
        ImageView ivSevenImg = helper.getView(ViewIds3.iv_seven_img);
        ImageView ivSevenImg2 = helper.getView(ViewIds3.iv_seven_img2);
        ImageView ivSevenImg3 = helper.getView(ViewIds3.iv_seven_img3);
        ImageView ivSevenImg4 = helper.getView(ViewIds3.iv_seven_img4);
        // INVISIBLE rather than GONE keeps the four slots' spacing when fewer goods fill them.
        ivSevenImg.setVisibility(View.INVISIBLE);
        ivSevenImg2.setVisibility(View.INVISIBLE);
        ivSevenImg3.setVisibility(View.INVISIBLE);
        ivSevenImg4.setVisibility(View.INVISIBLE);
        com.rey.material.widget.TextView tvSevenButton = helper.getView(ViewIds3.tv_seven_button);
        String buttonText = homeComponentOutput.getTitle();
        String backgroundImg = homeComponentOutput.getBackgroundImg();
        String eventId = homeComponentOutput.getVenueId(); //活动id

        tvSevenButton.setText(buttonText);
        try{
            // An empty URL uses the ic_flash_bg drawable. Otherwise Glide loads into the
            // container's background through a view target, since the container is not an
            // ImageView. A failed load leaves the previous background.
            if (StringUtils.isEmpty(backgroundImg)){
                rlSevenContainer.setBackgroundResource(DrawableIds6.ic_flash_bg);
            }else{
                Glide.with(mContext).load(backgroundImg).apply(flashOptions).into(new CustomViewTarget<View,Drawable>(rlSevenContainer) {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, Transition transition) {
                        rlSevenContainer.setBackground(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {

                    }

                    @Override
                    public void onResourceCleared(Drawable placeholder) {

                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        List<GoodsListOutput> goodsList = homeComponentOutput.getGoodsInfo();
        if (CollectionUtils.isNotEmpty(goodsList)){
            // More than four goods rotate through pages of four. Four or fewer are drawn once.
            if (goodsList.size() > 4){
                //定时器
                if(timer != null) {
                    timer.cancel();
                }
                // Ticks every 1000 × 4 = 4000 ms. The total of 6,000,000,000 ms is about 69 days,
                // so in practice the timer never finishes.
                timer = new CountDownTimer(6000000000L, 1000l * 4) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        eventImage++;
                        buildSevenImage(goodsList,ivSevenImg,ivSevenImg2,ivSevenImg3,ivSevenImg4);
                    }

                    @Override
                    public void onFinish() {

                    }
                };
                timer.start();
                // Draws the current page right away instead of waiting for the first tick.
                buildSevenImage(goodsList,ivSevenImg,ivSevenImg2,ivSevenImg3,ivSevenImg4);
            }else{
                buildSevenImage(goodsList,ivSevenImg,ivSevenImg2,ivSevenImg3,ivSevenImg4);
            }
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("com_id",homeComponentOutput.getComponentId());
        String routeUrl = homeComponentOutput.getRouteUrl();
        params.put("url",routeUrl);
        analyseComponent(AnalyseSPMEnums.SHOW_NEW_STOCK_MORE_NEW,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),0,params);
        // The card and its button both log the same click event and open the component route.
        rlSevenContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseComponent(AnalyseSPMEnums.NEW_STOCK_MORE_NEW,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),0,params);
                String routeUrl = homeComponentOutput.getRouteUrl();
                skipRoute(routeUrl);
            }
        });
        tvSevenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseComponent(AnalyseSPMEnums.NEW_STOCK_MORE_NEW,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),0,params);
                String routeUrl = homeComponentOutput.getRouteUrl();
                skipRoute(routeUrl);
            }
        });
    }
    /**
     * Seven-day rotation timer, shared by the whole adapter. It is cancelled on rebind and by
     * cancelDown.
     */
    private CountDownTimer timer;

    private void buildSevenImage(List<GoodsListOutput> goodsList, ImageView ivSevenImg, ImageView ivSevenImg2, ImageView ivSevenImg3, ImageView ivSevenImg4) {
        //商品大于4个为了消化特殊化处理：所有的商品按照每4组为一组，通过startIndex，分4个,startIndex=eventImage * 4
        //如果startIndex >= goodsList.size，则eventImage设置0，startIndex也设置0 证明新的一轮循环

        if (goodsList.size() <= 4){
            // With four or fewer goods, slot i shows goods i. Unused slots stay INVISIBLE from the
            // caller's reset.
            for (int i = 0; i < goodsList.size(); i++) {
                GoodsListOutput goodsListOutput = goodsList.get(i);
                if(i == 0){
                    ivSevenImg.setVisibility(View.VISIBLE);
                    // Thumbnails are loaded rounded and limited to 57dp square.
                    GlideUtils.intoRoundedLimitSize(mContext,ivSevenImg,goodsListOutput.getImgUrl(),SizeUtils.dp2px(57),SizeUtils.dp2px(57));
                }else if(i == 1){
                    ivSevenImg2.setVisibility(View.VISIBLE);
                    GlideUtils.intoRoundedLimitSize(mContext,ivSevenImg2,goodsListOutput.getImgUrl(),SizeUtils.dp2px(57),SizeUtils.dp2px(57));
                }else if(i == 2){
                    ivSevenImg3.setVisibility(View.VISIBLE);
                    GlideUtils.intoRoundedLimitSize(mContext,ivSevenImg3,goodsListOutput.getImgUrl(),SizeUtils.dp2px(57),SizeUtils.dp2px(57));
                }else if(i == 3){
                    ivSevenImg4.setVisibility(View.VISIBLE);
                    GlideUtils.intoRoundedLimitSize(mContext,ivSevenImg4,goodsListOutput.getImgUrl(),SizeUtils.dp2px(57),SizeUtils.dp2px(57));
                }
            }
        }else{
            ivSevenImg.setVisibility(View.VISIBLE);
            ivSevenImg2.setVisibility(View.VISIBLE);
            ivSevenImg3.setVisibility(View.VISIBLE);
            ivSevenImg4.setVisibility(View.VISIBLE);

            // With 6 goods: page 0 shows 0,1,2,3. Page 1 starts at 4 and wraps to show 4,5,0,1.
            // Page 2 starts at 8, which is at least 6, so eventImage and startIndex reset and it
            // shows 0,1,2,3 again.
            int startIndex = eventImage * 4;
            if (startIndex >= goodsList.size()){
                eventImage = 0;
                startIndex = 0;
            }
            GoodsListOutput goodsListOutput0 =  goodsList.get(startIndex);
            GlideUtils.intoRoundedLimitSize(mContext,ivSevenImg,goodsListOutput0.getImgUrl(),SizeUtils.dp2px(57),SizeUtils.dp2px(57));
            startIndex = startIndex + 1;
            // Each following slot wraps to index 0 when it runs past the end, so the last page of
            // a group is filled from the front of the list.
            if(startIndex >= goodsList.size()){
                startIndex = 0;
            }
            GoodsListOutput goodsListOutput1 =  goodsList.get(startIndex);
            GlideUtils.intoRoundedLimitSize(mContext,ivSevenImg2,goodsListOutput1.getImgUrl(),SizeUtils.dp2px(57),SizeUtils.dp2px(57));
            startIndex = startIndex + 1;
            if(startIndex >= goodsList.size()){
                startIndex = 0;
            }
            GoodsListOutput goodsListOutput2 =  goodsList.get(startIndex);
            GlideUtils.intoRoundedLimitSize(mContext,ivSevenImg3,goodsListOutput2.getImgUrl(),SizeUtils.dp2px(57),SizeUtils.dp2px(57));
            startIndex = startIndex + 1;
            if(startIndex >= goodsList.size()){
                startIndex = 0;
            }
            GoodsListOutput goodsListOutput3 =  goodsList.get(startIndex);
            GlideUtils.intoRoundedLimitSize(mContext,ivSevenImg4,goodsListOutput3.getImgUrl(),SizeUtils.dp2px(57),SizeUtils.dp2px(57));
        }

    }


    /**
     * Text row. Type 1 aligns left, type 2 aligns to the end, and any other type centers. The text
     * is given a faux-bold stroke.
     */
    private void buildTxt(BaseViewHolder helper, HomeComponentOutput homeComponentOutput){
        TextView tvTitle = helper.getView(ViewIds3.tv_title);
        tvTitle.setText(homeComponentOutput.getText());
        int gravity = Gravity.CENTER;
        if (homeComponentOutput.getType() == 1){
            gravity = Gravity.LEFT;
        }else if (homeComponentOutput.getType() == 2){
            gravity = Gravity.END;
        }
        tvTitle.setGravity(gravity);
        //加粗
        tvTitle.getPaint().setStrokeWidth(1);
        tvTitle.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
    }

    private void buildSlide(BaseViewHolder helper, HomeComponentOutput homeComponentOutput){
        // Stores this slide view in the adapter field that onResume and the attach/detach hooks
        // use, replacing any slide view bound earlier.
        autoSlideView = helper.getView(ViewIds3.slide_recycler_view);
        autoSlideView.setEnd(false);
        final List<ComponentItemOutput> itemList = homeComponentOutput.getItemList();
        // A two-row horizontal grid, so each column holds two tiles, positions 2k and 2k+1.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2, RecyclerView.HORIZONTAL, false);
        autoSlideView.setLayoutManager(layoutManager);

        // Once-per-holder decoration. The inset math captures this bind's itemList, so a reused
        // holder keeps using the list from its first bind.
        if (autoSlideView.getItemDecorationCount() < 1){
            autoSlideView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.bottom = SizeUtils.dp2px(10);
                    int position = parent.getChildAdapterPosition(view);
                    // Positions 0 and 1 form the first column and get a 10dp left inset.
                    if (position == 0 || position == 1){
                        outRect.left = SizeUtils.dp2px(10);
                    }
                    // The last column gets a 10dp right inset and every other column 18dp. With 6
                    // tiles, positions 4 and 5 get 10dp. With 5 tiles, only position 4, alone in
                    // the last column, does.
                    if (itemList.size() % 2 == 0){
                        //偶数
                        if (position == itemList.size() -1 || position == itemList.size() -2){
                            outRect.right = SizeUtils.dp2px(10);
                        }else{
                            outRect.right = SizeUtils.dp2px(18);
                        }
                    }else{
                        //奇数
                        if (position == itemList.size() - 1){
                            outRect.right = SizeUtils.dp2px(10);
                        }else{
                            outRect.right = SizeUtils.dp2px(18);
                        }
                    }
                }
            });
        }
        HomeSlideAdapter adapter = new HomeSlideAdapter(itemList);
        autoSlideView.setAdapter(adapter);
        // Rows bound from cached data are not auto-scrolled. The attach hook checks the same flag
        // before restarting.
        if (!isFromCache){
            autoSlideView.start();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("com_id",homeComponentOutput.getComponentId());
        analyseComponent(AnalyseSPMEnums.SHOW_NEW_STOCK_MORE_NEW,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),0,params);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ComponentItemOutput componentItemOutput = itemList.get(position);
                if (componentItemOutput == null){
                    return;
                }
                String routeUrl = componentItemOutput.getRouteUrl();
                if (!TextUtils.isEmpty(routeUrl)){
                    // The params map is shared by all taps on this row. A tap with a route
                    // overwrites url, and a tap without one leaves the previous url in the map.
                    params.put("url",routeUrl);
                }
                analyseComponent(AnalyseSPMEnums.NEW_STOCK_MORE_NEW,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),position,params);
                // The route is passed on even when empty. skipRoute forwards it to SkipRouteUtils
                // unchanged.
                skipRoute(routeUrl);
            }
        });
    }

    /**
     * Horizontal combos strip with a "more" footer. A card tap logs the combo id and opens the
     * card's route. A tap elsewhere on the row opens the component route.
     */
    private void buildTrendCombosView(BaseViewHolder helper, HomeComponentOutput homeComponentOutput){
        RecyclerView trendRecyclerView = helper.getView(ViewIds3.trend_recyclerView);
        TextView tvTitle = helper.getView(ViewIds3.tv_trend_title);
        ImageView ivBg = helper.getView(ViewIds3.iv_bg);
        //填充item
        HomeComponentTrendCombosAdapter adapter = new HomeComponentTrendCombosAdapter(true);
        trendRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        trendRecyclerView.setAdapter(adapter);
        //添加查看更多
        View moreLayout = LayoutInflater.from(mContext).inflate(R.layout.trend_view_more, null);//more
        LinearLayout llCover = moreLayout.findViewById(ViewIds3.ll_cover);
        llCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //skip route
                SkipRouteUtils.skipRoute(homeComponentOutput.getRouteUrl());
            }
        });
        adapter.setFooterView(moreLayout,0,0);

        // An empty background URL skips the load, so a reused holder keeps its previous background
        // image.
        if (!TextUtils.isEmpty(homeComponentOutput.getBackgroundImg())){
            GlideUtils.intoNormal(mContext,ivBg,homeComponentOutput.getBackgroundImg());
        }
        List<ComponentItemOutput> componentItemOutputList = homeComponentOutput.getItemList();
        adapter.setNewData(componentItemOutputList);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> afParams = new HashMap<>();
                afParams.put("post_id",componentItemOutputList.get(position).getCombosId());
                HashMap<String, Object> analyParams = new HashMap<>();
                analyParams.put("params",afParams);
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_HOME_TREND_COMBOS,analyParams);
                SkipRouteUtils.skipRoute(componentItemOutputList.get(position).getRouteUrl());
            }
        });
        //曝光
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_HOME_COMBOS_BLANK,new HashMap<>());
        // Covers taps on the row outside the cards and footer, which handle their own clicks.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_HOME_COMBOS_BLANK,new HashMap<>());
                SkipRouteUtils.skipRoute(homeComponentOutput.getRouteUrl());
            }
        });
        tvTitle.setText(homeComponentOutput.getTitle());
        //加粗
        tvTitle.getPaint().setStrokeWidth(1);
        tvTitle.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        if (!TextUtils.isEmpty(homeComponentOutput.getStyle())){
            Gson gson = new Gson();
            CardStyleOutput cardStyleOutput = gson.fromJson(homeComponentOutput.getStyle(), CardStyleOutput.class);
            if (cardStyleOutput != null && cardStyleOutput.getTextStyle() != null){
                try {
                    tvTitle.setTextColor(Color.parseColor(cardStyleOutput.getTextStyle().getTxtColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Two side-by-side halves. Each has a tag image, an optional countdown and two columns of
     * stacked goods cards. A handler loop swaps cards with zoom animations every 4 seconds, and
     * each tap opens the card currently showing.
     */
    private void buildDoubleSwitcher(DayCountDownViewHolder helper, HomeComponentOutput homeComponentOutput) {
        RelativeLayout leftLayout = helper.getView(ViewIds3.layout_left);
        ImageView leftIv = helper.getView(ViewIds3.iv_bg_left);
        ImageView leftIvTag = helper.getView(ViewIds3.iv_left_tag_img);
        LinearLayout llLeftTimer = helper.getView(ViewIds3.ll_timer_left);
        TextView tvLeftDay = helper.getView(ViewIds3.tv_day_left);
        TextView tvLeftD = helper.getView(ViewIds3.tv_d_left);
        TextView tvLeftHour = helper.getView(ViewIds3.tv_hour_left);
        TextView tvLeftMinute = helper.getView(ViewIds3.tv_minute_left);
        TextView tvLeftSecond = helper.getView(ViewIds3.tv_second_left);
        LinearLayout layoutLeftSubtitle = helper.getView(ViewIds3.layout_subtitle_left);
        LinearLayout layoutRightSubtitle = helper.getView(ViewIds3.layout_subtitle_right);
        RelativeLayout rlLeftLeft = helper.getView(ViewIds3.rl_goods_info_left_left);
        RelativeLayout rlLeftRight = helper.getView(ViewIds3.rl_goods_info_left_right);
        RelativeLayout rightLayout = helper.getView(ViewIds3.layout_right);
        ImageView rightIv = helper.getView(ViewIds3.iv_bg_right);
        ImageView rightIvTag = helper.getView(ViewIds3.iv_right_tag_img);
        LinearLayout llRightTimer = helper.getView(ViewIds3.ll_timer_right);
        TextView tvRightDay = helper.getView(ViewIds3.tv_day_right);
        TextView tvRightD = helper.getView(ViewIds3.tv_d_right);
        TextView tvRightHour = helper.getView(ViewIds3.tv_hour_right);
        TextView tvRightMinute = helper.getView(ViewIds3.tv_minute_right);
        TextView tvRightSecond = helper.getView(ViewIds3.tv_second_right);
        RelativeLayout rlRightLeft = helper.getView(ViewIds3.rl_goods_info_right_left);
        RelativeLayout rlRightRight = helper.getView(ViewIds3.rl_goods_info_right_right);

        HashMap<String, Object> params = new HashMap<>();
        params.put("com_id",homeComponentOutput.getComponentId());
        // The exposure is logged before the data checks, so rows that return early below are still
        // counted.
        analyseComponent(AnalyseSPMEnums.SHOW_HOME_SC_ACTIVITY_ENTRY,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),0,params);
        List<ComponentItemOutput> itemOutputs = homeComponentOutput.getItemList();
        // The two halves need at least two items, and each must have goods. Otherwise the method
        // returns with the views as they were.
        if (CollectionUtils.isEmpty(itemOutputs) || itemOutputs.size() < 2){
            return;
        }
        ComponentItemOutput itemLeft = itemOutputs.get(0);
        ComponentItemOutput itemRight = itemOutputs.get(1);

        if (itemLeft == null || itemRight == null
                || CollectionUtils.isEmpty(itemLeft.getGoodsInfo())
                || CollectionUtils.isEmpty(itemRight.getGoodsInfo()))
        {
            return;
        }

        // A positive interval turns rotation on for that half. The swap period itself is fixed at
        // 4 seconds in DoubleSwitcherRunnable.
        float leftInterval = itemLeft.getInterval();
        float rightInterval = itemRight.getInterval();
        long leftTime = ServiceTimeUtils.getUTCTimeMillis(itemLeft.getEndTime());
        long rightTime = ServiceTimeUtils.getUTCTimeMillis(itemRight.getEndTime());
        String leftTagIvUrl = itemLeft.getTagImg();
        String rightTagIvUrl = itemRight.getTagImg();

        // 50dp is passed as the fallback tag height to buildSameHeightTag, which then sizes both
        // subtitle areas to the taller half.
        int miniHeight = SizeUtils.dp2px(50);
        buildSameHeightTag(leftIvTag,rightIvTag,layoutLeftSubtitle,layoutRightSubtitle,
                leftTagIvUrl,rightTagIvUrl,leftTime,rightTime,miniHeight);

        // The backgrounds pass 0 as the fallback height, so their height comes from the size
        // ProductDetailImageUtils reports for the URL.
        buildBg(leftIv,itemLeft.getImage(),0);
        buildBg(rightIv,itemRight.getImage(),0);

        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String routeUrl = itemLeft.getRouteUrl();
                if (TextUtils.isEmpty(routeUrl)){
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("com_id",homeComponentOutput.getComponentId());
                params.put("url",routeUrl);
                analyseComponent(AnalyseSPMEnums.CLICK_HOME_SC_ACTIVITY_ENTRY,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),0,params);
                SkipRouteUtils.skipRoute(routeUrl);
            }
        });

        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String routeUrl = itemRight.getRouteUrl();
                if (TextUtils.isEmpty(routeUrl)){
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("com_id",homeComponentOutput.getComponentId());
                params.put("url",routeUrl);
                // The right half logs component position 1; the left half logs 0.
                analyseComponent(AnalyseSPMEnums.CLICK_HOME_SC_ACTIVITY_ENTRY,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),1,params);
                SkipRouteUtils.skipRoute(routeUrl);
            }
        });

        if (leftTime > 0){
            llLeftTimer.setVisibility(View.VISIBLE);
            DayTimeCountDownCallback callback = new DayTimeCountDownCallback() {
                @Override
                public void onTick(String day, String hour, String min, String second) {
                    tvLeftDay.setVisibility(itemLeft.getIsShowDay() == 0? View.GONE : View.VISIBLE);
                    tvLeftD.setVisibility(itemLeft.getIsShowDay() == 0? View.GONE : View.VISIBLE);
                    tvLeftDay.setText(day);
                    tvLeftHour.setText(hour);
                    tvLeftMinute.setText(min);
                    tvLeftSecond.setText(second);
                }
                @Override
                public void onFinish() {
                    // On expiry only the timer is hidden. The digits keep their last values.
                    llLeftTimer.setVisibility(View.GONE);
                }
            };
            // The left countdown uses the holder's first manager and the right uses the second, so
            // both run at once and onViewRecycled cancels both.
            helper.setCountDownManager(leftTime,1000l,callback);
        }else{
            llLeftTimer.setVisibility(View.GONE);
        }
        if (rightTime > 0){
            llRightTimer.setVisibility(View.VISIBLE);
            DayTimeCountDownCallback callback = new DayTimeCountDownCallback() {
                @Override
                public void onTick(String day, String hour, String min, String second) {
                    tvRightDay.setVisibility(itemRight.getIsShowDay() == 0? View.GONE : View.VISIBLE);
                    tvRightD.setVisibility(itemRight.getIsShowDay() == 0? View.GONE : View.VISIBLE);
                    tvRightDay.setText(day);
                    tvRightHour.setText(hour);
                    tvRightMinute.setText(min);
                    tvRightSecond.setText(second);
                }
                @Override
                public void onFinish() {
                    llRightTimer.setVisibility(View.GONE);
                }
            };
            helper.setCountDownManager2(rightTime,1000l,callback);
        }else{
            llRightTimer.setVisibility(View.GONE);
        }
        List<GoodsListOutput> leftItems = itemLeft.getGoodsInfo();
        List<GoodsListOutput> leftLeftItems = new ArrayList<>();
        List<GoodsListOutput> leftRightItems = new ArrayList<>();
        // Even indices go to the left column and odd ones to the right. Five goods split into
        // 0,2,4 and 1,3.
        for (int i = 0; i < leftItems.size(); i++) {
            if (i % 2 == 0){
                leftLeftItems.add(leftItems.get(i));
            }else{
                leftRightItems.add(leftItems.get(i));
            }
        }
        //提前加载图片
        for (GoodsListOutput output : leftItems){
            ((RequestBuilder) Glide.with(mContext).load(output.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)).preload();
        }
        List<GoodsListOutput> rightItems = itemRight.getGoodsInfo();
        List<GoodsListOutput> rightLeftItems = new ArrayList<>();
        List<GoodsListOutput> rightRightItems = new ArrayList<>();
        for (int i = 0; i < rightItems.size(); i++) {
            if (i % 2 == 0){
                rightLeftItems.add(rightItems.get(i));
            }else{
                rightRightItems.add(rightItems.get(i));
            }
        }
        for (GoodsListOutput output : rightItems){
            ((RequestBuilder) Glide.with(mContext).load(output.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)).preload();
        }

        // Keys 0 to 3 are left-left, left-right, right-left and right-right.
        // DoubleSwitcherRunnable and the four click handlers below use the same order.
        Map<Integer,List<LinearLayout>> switchData = new HashMap<>();
        List<LinearLayout> views0 = createView(rlLeftLeft,leftLeftItems);
        List<LinearLayout> views1 = createView(rlLeftRight,leftRightItems);
        List<LinearLayout> views2 = createView(rlRightLeft,rightLeftItems);
        List<LinearLayout> views3 = createView(rlRightRight,rightRightItems);
        switchData.put(0,views0);
        switchData.put(1,views1);
        switchData.put(2,views2);
        switchData.put(3,views3);
        // Clears the loop left by this holder's previous bind before starting a new one.
        if (helper.getHandler() != null){
            helper.getHandler().removeCallbacksAndMessages(null);
        }
        Handler handler = new Handler();
        helper.setHandler(handler);
        DoubleSwitcherRunnable doubleSwitcherRunnable = new DoubleSwitcherRunnable(switchData,handler,
                leftInterval > 0,rightInterval > 0);
        // The first run happens on the handler's next message, so a rotating column moves from
        // card 0 to card 1 right after binding, and then every 4 seconds.
        helper.getHandler().post(doubleSwitcherRunnable);

        rlLeftLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the runnable's live index array at tap time, so the tap opens the card now
                // showing. The length and range checks guard against a column with no goods.
                int[] indexs = doubleSwitcherRunnable.getCurrentPosition();
                if (indexs == null || indexs.length < 1){
                    return;
                }
                int currentIndex = indexs[0];
                if (currentIndex >= leftLeftItems.size() || currentIndex < 0){
                    return;
                }
                GoodsListOutput current = leftLeftItems.get(currentIndex);
                String routeUrl = current.getRouteUrl();
                if (TextUtils.isEmpty(routeUrl)){
                    return;
                }
                // Position 0 to 3 identifies which column was tapped, in the key order of
                // switchData.
                analyseSc(AnalyseSPMEnums.CLICK_HOME_SC_GOODS_ACTIVITY_ENTRY,0,current.getGoodsId(),current.getRouteUrl(),
                        homeComponentOutput.getPageId(),current.getExtra_info());
                SkipRouteUtils.skipRoute(routeUrl);
            }
        });
        rlLeftRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] indexs = doubleSwitcherRunnable.getCurrentPosition();
                if (indexs == null || indexs.length < 2){
                    return;
                }
                int currentIndex = indexs[1];
                if (currentIndex >= leftRightItems.size() || currentIndex < 0){
                    return;
                }
                GoodsListOutput current = leftRightItems.get(currentIndex);
                String routeUrl = current.getRouteUrl();
                if (TextUtils.isEmpty(routeUrl)){
                    return;
                }
                analyseSc(AnalyseSPMEnums.CLICK_HOME_SC_GOODS_ACTIVITY_ENTRY,1,current.getGoodsId(),current.getRouteUrl(),
                        homeComponentOutput.getPageId(),current.getExtra_info());
                SkipRouteUtils.skipRoute(routeUrl);
            }
        });
        rlRightLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] indexs = doubleSwitcherRunnable.getCurrentPosition();
                if (indexs == null || indexs.length < 3){
                    return;
                }
                int currentIndex = indexs[2];
                if (currentIndex >= rightLeftItems.size() || currentIndex < 0){
                    return;
                }
                GoodsListOutput current = rightLeftItems.get(currentIndex);
                String routeUrl = current.getRouteUrl();
                if (TextUtils.isEmpty(routeUrl)){
                    return;
                }
                analyseSc(AnalyseSPMEnums.CLICK_HOME_SC_GOODS_ACTIVITY_ENTRY,2,current.getGoodsId(),current.getRouteUrl(),
                        homeComponentOutput.getPageId(),current.getExtra_info());
                SkipRouteUtils.skipRoute(routeUrl);
            }
        });
        rlRightRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] indexs = doubleSwitcherRunnable.getCurrentPosition();
                if (indexs == null || indexs.length < 4){
                    return;
                }
                int currentIndex = indexs[3];
                if (currentIndex >= rightRightItems.size() || currentIndex < 0){
                    return;
                }
                GoodsListOutput current = rightRightItems.get(currentIndex);
                String routeUrl = current.getRouteUrl();
                if (TextUtils.isEmpty(routeUrl)){
                    return;
                }
                analyseSc(AnalyseSPMEnums.CLICK_HOME_SC_GOODS_ACTIVITY_ENTRY,3,current.getGoodsId(),current.getRouteUrl(),
                        homeComponentOutput.getPageId(),current.getExtra_info());
                SkipRouteUtils.skipRoute(routeUrl);
            }
        });
    }


    /**
     * Row of equal-width image tiles. The row height is derived from the first image's aspect
     * ratio over a width of (screen minus 30dp) / 2.
     */
    private void buildHighDouble(BaseViewHolder helper, HomeComponentOutput homeComponentOutput) {
        LinearLayout llTofu = helper.getView(ViewIds3.ll_tofu);
        llTofu.removeAllViews();
        List<ComponentItemOutput> itemOutputs = homeComponentOutput.getItemList();
        if (!CollectionUtils.isEmpty(itemOutputs)){
            int size = itemOutputs.size();
            int viewHeight = SizeUtils.dp2px(120);
            int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
            int imageHeight = ProductDetailImageUtils.getCommonImageHeight(itemOutputs.get(0).getImage(),viewHeight);
            int imageWidth = ProductDetailImageUtils.getCommonImageWidth(itemOutputs.get(0).getImage(),width);
            // Example: on a 1080px screen at density 3, the width is (1080 − 90) / 2 = 495. If the
            // helpers return 600 wide by 300 high, layoutHeight is 300 × 495 / 600 = 247px, used
            // for every tile.
            int layoutHeight = imageHeight * width / imageWidth;
            HashMap<String, Object> params = new HashMap<>();
            params.put("com_id",homeComponentOutput.getComponentId());
            for (int i = 0; i < size; i++) {
                ComponentItemOutput tofuData = itemOutputs.get(i);
                if (tofuData != null){
                    ImageView tofuIv = new ImageView(mContext);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, layoutHeight);
                    params1.weight = 1;
                    // A 10dp gap is added only between exactly two tiles. With three or more, the
                    // tiles touch.
                    if (i != 0 && size == 2){
                        params1.leftMargin = SizeUtils.dp2px(10);
                    }
                    if (!TextUtils.isEmpty(itemOutputs.get(i).getRouteUrl())){
                        // The one params map is shared by every tile. After the loop, its url is
                        // that of the last tile with a route, and each click logs that map with
                        // the tile's own index.
                        params.put("url",itemOutputs.get(i).getRouteUrl());
                    }
                    analyseComponent(AnalyseSPMEnums.SHOW_NEW_STOCK_MORE_NEW,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),i,params);
                    tofuIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The index comes from indexOf, which returns the first element equal
                            // to tofuData.
                            analyseComponent(AnalyseSPMEnums.NEW_STOCK_MORE_NEW,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),itemOutputs.indexOf(tofuData),params);
                            skipRoute(tofuData.getRouteUrl());
                        }
                    });
                    tofuIv.setLayoutParams(params1);
                    GlideUtils.intoCommonActivity(mContext,tofuIv,tofuData.getImage());
                    llTofu.addView(tofuIv);
                }
            }
        }

    }

    /**
     * Icon grid scrolling sideways. The row count comes from styleType, reduced so every row has
     * at least five icons where possible.
     */
    private void buildKingKong(BaseViewHolder helper, HomeComponentOutput homeComponentOutput) {
        RecyclerView kingKongRecyclerView = helper.getView(ViewIds3.king_kong_recycler_view);
        View mainLineView = helper.getView(ViewIds3.main_line);
        RelativeLayout rlIndicator = helper.getView(ViewIds3.rl_indicator);

        // Drops the decoration from an earlier bind, because it captured that bind's row count.
        // The guard below then adds one built for the current count.
        if (kingKongRecyclerView.getItemDecorationCount() >= 1){
            kingKongRecyclerView.removeItemDecorationAt(0);
        }
        int styleType = homeComponentOutput.getStyleType();
        List<ComponentItemOutput> itemList = homeComponentOutput.getItemList();
        if (CollectionUtils.isEmpty(itemList)){
            return;
        }
        int size = itemList.size();
        // With styleType 2 and 8 icons, 8 < 10, so the grid drops to 8 / 5 = 1 row. With 12 icons
        // it keeps 2 rows. With 3 icons, 3 / 5 = 0, and the next check raises it to 1.
        if (size < styleType * 5){
            styleType = size / 5;
        }
        if (styleType == 0){
            styleType = 1;
        }
        kingKongRecyclerView.setLayoutManager(new GridLayoutManager(mContext, styleType, RecyclerView.HORIZONTAL, false));

        if (kingKongRecyclerView.getItemDecorationCount() < 1){
            int tempRaw = styleType;
            kingKongRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    outRect.bottom = SizeUtils.dp2px(10);
                    //左边
                    int pos = parent.getChildAdapterPosition(view);
                    // A horizontal grid fills columns first, so positions below the row count form
                    // the first column and get a 10dp left inset.
                    if (pos < tempRaw){
                        outRect.left = SizeUtils.dp2px(10);
                    }
                    outRect.right = SizeUtils.dp2px(10);
                }
            });
        }
        HomeKingKongAdapter adapter = new HomeKingKongAdapter(itemList,true);
        adapter.setComponentData(homeComponentOutput);
        kingKongRecyclerView.setAdapter(adapter);

        HashMap<String, Object> params = new HashMap<>();
        params.put("com_id",homeComponentOutput.getComponentId());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ComponentItemOutput componentItemOutput = itemList.get(position);
                if (componentItemOutput == null){
                    return;
                }
                String routeUrl = componentItemOutput.getRouteUrl();
                if (!TextUtils.isEmpty(routeUrl)){
                    // The shared params map keeps the url and extraInfo of earlier taps when a
                    // later item lacks them.
                    params.put("url",routeUrl);
                }
                if (!TextUtils.isEmpty(componentItemOutput.getExtraInfo())){
                    params.put("extraInfo",componentItemOutput.getExtraInfo());
                }
                analyseComponent(AnalyseSPMEnums.CLICK_KING_KONG,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),position,params);
                skipRoute(routeUrl);
            }
        });
        rlIndicator.setVisibility(View.GONE);
    }

    /**
     * Two-page icon pager. The first page holds up to four icons and the second holds the rest.
     * While swiping to page two, the row's height grows from 87dp toward 87dp times the second
     * page's row count.
     */
    private void buildKingKongNew(BaseViewHolder helper, HomeComponentOutput homeComponentOutput) {
        RecyclerView kingKongRecyclerView = helper.getView(ViewIds3.home_viewPager);
        // Clears any fling listener left by a previous bind. PagerSnapHelper.attachToRecyclerView
        // throws IllegalStateException when one is already set.
        kingKongRecyclerView.setOnFlingListener(null);
        HomeKingKongMultiAdapter adapter = new HomeKingKongMultiAdapter(new ArrayList<>());
        adapter.setFromSource(homeComponentOutput,true);
        kingKongRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        kingKongRecyclerView.setAdapter(adapter);
        if (CollectionUtils.isEmpty(homeComponentOutput.getItemList())){
            return;
        }
        // Once laid out, the outer row is reset to one-page height (87dp). The lookup returns
        // null, and nothing changes, when the row is not currently laid out.
        kingKongRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                View viewByPosition = ((LinearLayoutManager) parentRecyclerView.getLayoutManager()).findViewByPosition(helper.getLayoutPosition());
                if (viewByPosition == null) return;
                ViewGroup.LayoutParams layoutParams = viewByPosition.getLayoutParams();
                layoutParams.height = SizeUtils.dp2px(87);
                viewByPosition.setLayoutParams(layoutParams);
            }
        });
        // Both pages are subList views backed by the output's item list, not copies.
        List<ComponentItemOutput> firstData = homeComponentOutput.getItemList().size() > 4 ? homeComponentOutput.getItemList().subList(0, 4) : homeComponentOutput.getItemList().subList(0, homeComponentOutput.getItemList().size());
        KingKongItem kingKongItem = new KingKongItem(KingKongItem.PAGE_ONE);
        kingKongItem.setItemList(firstData);
        List<KingKongItem> data = new ArrayList<>();
        data.add(kingKongItem);
        // With four or fewer icons there is one page, with no snapping and no height animation.
        if (homeComponentOutput.getItemList().size() <= 4){
            adapter.setNewData(data);
            return;
        }
        List<ComponentItemOutput> secondData = homeComponentOutput.getItemList().subList(4, homeComponentOutput.getItemList().size());
        KingKongItem secondKongItem = new KingKongItem(KingKongItem.PAGE_TWO);
        secondKongItem.setItemList(secondData);
        secondKongItem.setStyleType(homeComponentOutput.getStyleType());
        data.add(secondKongItem);
        adapter.setNewData(data);
        int styleType = homeComponentOutput.getStyleType();
        int size = secondData.size();
        // Rows for page two follow the same reduction as buildKingKong. With styleType 2 and 14
        // icons, page two holds 10, 10 < 10 is false, so 2 rows give endH = 174dp.
        if (size < styleType * 5){
            styleType = size / 5;
        }
        if (styleType == 0){
            styleType = 1;
        }
        int endH = SizeUtils.dp2px(87) * styleType;
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(kingKongRecyclerView);
        // One full page of scroll is taken as the screen width minus 26dp.
        int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(26);
        kingKongRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int startH = SizeUtils.dp2px(87);
                int current = recyclerView.computeHorizontalScrollOffset();
                // Example at density 3 on a 1080px screen: the width is 1002 and startH is 261.
                // With endH 522 and offset 501, rate is 0.5 and the height is 261 + 0.5 × 261 =
                // 391px. Scrolling further keeps rate at 1.
                float rate = (float) current / width;
                if (rate >= 1f){
                    rate = 1f;
                }
                View viewByPosition = ((LinearLayoutManager) parentRecyclerView.getLayoutManager()).findViewByPosition(helper.getLayoutPosition());
                if (viewByPosition == null) return;
                ViewGroup.LayoutParams layoutParams = viewByPosition.getLayoutParams();
                layoutParams.height = (int) (SizeUtils.dp2px(87) + (rate) * (endH - startH));
                viewByPosition.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Up to three benefits fill a fixed weighted row. More than three switch to a horizontal
     * scrolling list. Exactly one of the two views is visible.
     */
    private void buildBenefit(BaseViewHolder helper, HomeComponentOutput homeComponentOutput) {
        LinearLayout benefitLayout = helper.getView(ViewIds3.ll_benefit);
        RecyclerView benefitRecycler = helper.getView(ViewIds3.benefit_recycler_view);
        List<ComponentItemOutput> itemOutputs = homeComponentOutput.getItemList();
        if (CollectionUtils.isEmpty(itemOutputs)){
            return;
        }
        int size = itemOutputs.size();
        benefitLayout.setVisibility(size <= 3?View.VISIBLE:View.GONE);
        benefitRecycler.setVisibility(size > 3?View.VISIBLE:View.GONE);

        if (size <= 3){
            showLinearLayoutBenefitData(benefitLayout,itemOutputs,homeComponentOutput);
        }else{
            showRecyclerViewBenefitData(benefitRecycler,itemOutputs,homeComponentOutput);
        }
    }

    /**
     * Recently viewed goods strip. Exposure is logged on every bind, a card tap opens goods
     * detail, and a tap elsewhere on the row opens the component route.
     */
    private void buildRecentlyView(BaseViewHolder helper, HomeComponentOutput homeComponentOutput) {
        final int pageId = homeComponentOutput.getPageId();
        HashMap<String, Object> blankParams = new HashMap<>();
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_RECENTLY_VIEW_ENTRY, blankParams);
        RecyclerView rvRecently = helper.getView(ViewIds3.recently_view_recyclerView);
        TextView tvTitle = helper.getView(ViewIds3.tv_title);
        // An empty title keeps the layout's own text.
        if (!TextUtils.isEmpty(homeComponentOutput.getTitle())){
            tvTitle.setText(homeComponentOutput.getTitle());
        }
        //加粗
        TextPaint paint = tvTitle.getPaint();
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        HomeComponentHistoryAdapter adapter = new HomeComponentHistoryAdapter(homeComponentOutput);
        rvRecently.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        rvRecently.setAdapter(adapter);
        List<GoodsListOutput> goodsList = homeComponentOutput.getGoodsInfo();
        adapter.setNewData(goodsList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("com_pos", position);
                params.put("goods_id", goodsList.get(position).getGoodsId());
                params.put("extraInfo", goodsList.get(position).getExtra_info());
                if (homeComponentOutput!=null){
                    params.put("page_id", homeComponentOutput.getPageId());
                    params.put("page_index", homeComponentOutput.getPageIndex());
                    params.put("index", homeComponentOutput.getIndex());
                }
                HashMap<String, Object> afParams = new HashMap<>();
                afParams.put("params", params);
                // The page id is passed to analytics and to GoodsSkipManager as a string.
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_RECENTLY_VIEW_GOODS, afParams,String.valueOf(pageId));
                GoodsSkipManager.skip(GoodsListPageEnum.HOME_RECENTLY_VIEW_PAGE, null, "1", goodsList.get(position).getGoodsId(), String.valueOf(pageId),goodsList.get(position).getExtra_info());
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_RECENTLY_VIEW_ENTRY, params);
                String routeUrl = homeComponentOutput.getRouteUrl();
                skipRoute(routeUrl);
            }
        });
    }

    /**
     * All binding is delegated to the touch-point view itself.
     */
    private void buildTouchPoint(DayCountDownViewHolder helper, HomeComponentOutput homeComponentOutput) {
        HomeTouchPointView touchPointView = helper.getView(ViewIds3.touch_point_view);
        touchPointView.showBenefitView(homeComponentOutput);
    }

    /**
     * Sizes both tag images from their aspect ratios over half the screen width less 30dp. Both
     * subtitle areas then get the taller total height, so the halves line up.
     */
    private void buildSameHeightTag(ImageView leftIvTag, ImageView rightIvTag, LinearLayout leftSubtitle, LinearLayout rightSubtitle,
            String leftTagUrl, String rightTagUrl, long leftTime, long rightTime, int maxHeight) {
        int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
        int leftImageWidth = ProductDetailImageUtils.getCommonImageWidth(leftTagUrl,(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2);
        int leftImageHeight = ProductDetailImageUtils.getCommonImageHeight(leftTagUrl,maxHeight);
        leftIvTag.getLayoutParams().height = leftImageHeight * width / leftImageWidth;
        GlideUtils.intoRoundedWithCropCenter(mContext,leftIvTag,leftTagUrl);
        int rightImageWidth = ProductDetailImageUtils.getCommonImageWidth(rightTagUrl,(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2);
        int rightImageHeight = ProductDetailImageUtils.getCommonImageHeight(rightTagUrl,maxHeight);
        rightIvTag.getLayoutParams().height = width * rightImageHeight / rightImageWidth;
        GlideUtils.intoRoundedWithCropCenter(mContext,rightIvTag,rightTagUrl);
        //有倒计时的一侧额外加上倒计时的高度，两侧取最大值保持等高
        int leftHeight = leftIvTag.getLayoutParams().height;
        // Example: left tag 100px with a countdown adds 17dp (51px at density 3) for 151. Right
        // tag 130px without one stays 130. Both subtitle areas get 151.
        int leftTotal = leftTime > 0 ? leftHeight + SizeUtils.dp2px(17) : leftHeight;
        int rightHeight = rightIvTag.getLayoutParams().height;
        int max = Math.max(leftTotal, rightTime > 0 ? rightHeight + SizeUtils.dp2px(17) : rightHeight);
        leftSubtitle.getLayoutParams().height = max;
        rightSubtitle.getLayoutParams().height = max;
    }

    /**
     * Row of equal-weight image tiles that fill the parent's height. Exposure and click logging
     * work as in buildHighDouble.
     */
    private void buildTofu(BaseViewHolder helper, HomeComponentOutput homeComponentOutput) {
        LinearLayout llTofu = helper.getView(ViewIds3.ll_tofu);
        llTofu.removeAllViews();
        List<ComponentItemOutput> itemOutputs = homeComponentOutput.getItemList();
        if (!CollectionUtils.isEmpty(itemOutputs)){
            int size = itemOutputs.size();
            HashMap<String, Object> params = new HashMap<>();
            params.put("com_id",homeComponentOutput.getComponentId());
            for (int i = 0; i < size; i++) {
                ComponentItemOutput tofuData = itemOutputs.get(i);
                if (tofuData != null){
                    ImageView tofuIv = new ImageView(mContext);
                    // Width 0 with weight 1 splits the row evenly among however many tiles there
                    // are.
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    params1.weight = 1;
                    if (i != 0 && size == 2){
                        params1.leftMargin = SizeUtils.dp2px(10);
                    }
                    if (!TextUtils.isEmpty(itemOutputs.get(i).getRouteUrl())){
                        params.put("url",itemOutputs.get(i).getRouteUrl());
                    }
                    analyseComponent(AnalyseSPMEnums.SHOW_NEW_STOCK_MORE_NEW,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),i,params);
                    tofuIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            analyseComponent(AnalyseSPMEnums.NEW_STOCK_MORE_NEW,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),itemOutputs.indexOf(tofuData),params);
                            skipRoute(tofuData.getRouteUrl());
                        }
                    });
                    tofuIv.setLayoutParams(params1);
                    GlideUtils.intoCommonActivity(mContext,tofuIv,tofuData.getImage());
                    llTofu.addView(tofuIv);
                }
            }
        }
    }

    /**
     * Shows or hides the tag, sizes its height from the URL's aspect ratio over half the screen
     * width less 30dp, and loads it rounded.
     */
    private void buildTag(ImageView imageView,String url,int maxHeight){
        if (TextUtils.isEmpty(url)){
            imageView.setVisibility(View.INVISIBLE);
        }else{
            imageView.setVisibility(View.VISIBLE);
        }
        int imageWidth = ProductDetailImageUtils.getCommonImageWidth(url,(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2);
        int imageHeight = ProductDetailImageUtils.getCommonImageHeight(url,maxHeight);
        int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
        imageView.getLayoutParams().height =  width * imageHeight/imageWidth;
        GlideUtils.intoRoundedWithCropCenter(mContext,imageView,url);
    }

    /**
     * Builds one card (image plus price) per goods item. All cards are stacked in the same
     * container and returned in list order for the switcher. An empty list returns an empty result
     * and leaves the container's old children.
     */
    private List<LinearLayout> createView(RelativeLayout rlLeftLeft, List<GoodsListOutput> leftLeftGoods) {
        List<LinearLayout> viewList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(leftLeftGoods)){
            int size = leftLeftGoods.size();
            rlLeftLeft.removeAllViews();
            for (int i = 0; i < size; i++) {
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.MATCH_PARENT);
                LinearLayout layout = new LinearLayout(mContext);
                layout.setLayoutParams(params1);
                layout.setOrientation(LinearLayout.VERTICAL);
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
                // The card width is half of the half-screen, less 18dp. At 1080px and density 3:
                // (1080 − 90) / 2 = 495, then (495 − 54) / 2 = 220. The image height is 220 × 4 /
                // 3 = 293.
                width = (width - SizeUtils.dp2px(18)) / 2;
                // 3/4
                int height = width * 4/3;
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,height);
                imageView.setLayoutParams(params2);
                TextView priceTv = new TextView(mContext);
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT);
                priceTv.setLayoutParams(params3);
                priceTv.setText(PayUtils.getPrice(leftLeftGoods.get(i).getPrice()));
                priceTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                TextPaint paint = priceTv.getPaint();
                paint.setStrokeWidth(1);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                priceTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                priceTv.setSingleLine(true);
                priceTv.setEllipsize(TextUtils.TruncateAt.END);
                GlideUtils.intoRoundedWithCropCenter(mContext,imageView,leftLeftGoods.get(i).getImgUrl());
                layout.addView(imageView);
                layout.addView(priceTv);
                layout.setBackgroundResource(DrawableIds5.corner_ffffff_8);
                // Each card is inserted at index 0, so later cards sit underneath, and goods 0
                // ends up drawn on top.
                rlLeftLeft.addView(layout,0);
                viewList.add(layout);
            }
        }
        return viewList;
    }

    /**
     * Horizontal benefit list. Exposure is logged once per bind at position 0. A tap opens the
     * route first, then logs the click with the tapped position.
     */
    private void showRecyclerViewBenefitData(RecyclerView rvBenefit, final List<ComponentItemOutput> itemOutputs, final HomeComponentOutput homeComponentOutput) {
        if (rvBenefit.getItemDecorationCount() < 1){
            rvBenefit.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildAdapterPosition(view) == 0){
                        outRect.left = SizeUtils.dp2px(10);
                    }
                    outRect.right = SizeUtils.dp2px(5);
                }
            });
        }
        final HashMap<String, Object> params = new HashMap<>();
        params.put("com_id",homeComponentOutput.getComponentId());
        HomeBenefitItemAdapter adapter = new HomeBenefitItemAdapter(itemOutputs);
        analyseComponent(AnalyseSPMEnums.SHOW_BENEFIT,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),0,params);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ComponentItemOutput itemOutput = itemOutputs.get(position);
                skipRoute(itemOutput.getRouteUrl());
                analyseComponent(AnalyseSPMEnums.CLICK_BENEFIT,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),position,params);
            }
        });
        rvBenefit.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        rvBenefit.setAdapter(adapter);
    }

    /**
     * Weighted row of up to three benefit images. Null entries are skipped. Each entry logs its
     * own exposure with index i.
     */
    private void showLinearLayoutBenefitData(LinearLayout llBenefit, final List<ComponentItemOutput> itemOutputs, final HomeComponentOutput homeComponentOutput) {
        llBenefit.removeAllViews();
        int size = itemOutputs.size();
        final HashMap<String, Object> params = new HashMap<>();
        params.put("com_id",homeComponentOutput.getComponentId());
        for (int i = 0; i < size; i++) {
            ComponentItemOutput itemOutput = itemOutputs.get(i);
            if (itemOutput == null){
                continue;
            }
            if (!TextUtils.isEmpty(itemOutputs.get(i).getRouteUrl())){
                params.put("url",itemOutputs.get(i).getRouteUrl());
            }
            analyseComponent(AnalyseSPMEnums.SHOW_BENEFIT,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),i,params);
            ImageView ivItem = new ImageView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            // Gaps go only between tiles: 10dp when there are two, 5dp when there are three.
            if (i != 0){
                if (size == 2){
                    layoutParams.leftMargin = SizeUtils.dp2px(10);
                }else{
                    layoutParams.leftMargin = SizeUtils.dp2px(5);
                }
            }
            ivItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    analyseComponent(AnalyseSPMEnums.CLICK_BENEFIT,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),itemOutputs.indexOf(itemOutput),params);
                    skipRoute(itemOutput.getRouteUrl());
                }
            });
            ivItem.setLayoutParams(layoutParams);
            // Benefit images are loaded with 4dp rounded corners.
            GlideUtils.intoCommonActivity(mContext,ivItem,itemOutput.getImage(),SizeUtils.dp2px(4));
            llBenefit.addView(ivItem);
        }
    }


    /**
     * Auto-turning banner. It is 160dp tall for type 1 and 110dp otherwise, loops only with more
     * than one page, turns every 3 seconds, and starts on a random page.
     */
    private void buildBanner(final BaseViewHolder helper, final HomeComponentOutput homeComponentOutput){
        List<ComponentItemOutput> bannerListInfo = homeComponentOutput.getItemList();
        if (CollectionUtils.isEmpty(bannerListInfo)){
            return;
        }
        int type = homeComponentOutput.getType();
        ConvenientBanner convenientBanner = helper.getView(ViewIds3.home_banner);
        convenientBanner.getLayoutParams().height = SizeUtils.dp2px(type == 1?160:110);
        if (bannerListInfo.size() > 1) {
            convenientBanner.setCanLoop(true);
        } else {
            convenientBanner.setCanLoop(false);
        }
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        convenientBanner.setPages(new BlissViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new LocalComponentImageHolderAdapter();
                    }
                }, bannerListInfo)
                .setPageIndicator(new int[]{DrawableIds6.ic_un_select_circle, DrawableIds6.ic_select_circle})// 设置两个点作为指示器
                .startTurning(3000);
        if (bannerListInfo.size() >= 2){
            Random random = new Random();
            // nextInt(size − 1) gives 0 to size − 2. With 3 banners the start page is 0 or 1.
            convenientBanner.setcurrentitem(random.nextInt(bannerListInfo.size() - 1));
        }
        List<String> routeList = new ArrayList<>();
        for (ComponentItemOutput itemOutput : bannerListInfo){
            routeList.add(itemOutput.getRouteUrl());
        }
        HashMap<String, Object> params = new HashMap<>();
        // The exposure event lists every banner's route under value_list, in page order.
        params.put("value_list",routeList);
        analyseComponent(AnalyseSPMEnums.SHOW_BANNER,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),0,params);
        //item点击
        convenientBanner.setOnItemClickListener(new com.pelsavia.app.services.widget.viewpage.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is checked against the list before use, so an out-of-range page
                // index is ignored.
                if (position >= 0 && position < bannerListInfo.size()){
                    ComponentItemOutput itemOutput = bannerListInfo.get(position);
                    if (itemOutput != null){
                        String routeUrl = itemOutput.getRouteUrl();
                        skipRoute(routeUrl);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("value",routeUrl);
                        analyseComponent(AnalyseSPMEnums.CLICK_BANNER,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),position,params);
                    }

                }
            }
        });
    }


    /**
     * 横向滚动到中间
     * @param position
     * @param rvTab
     */
    private void smoothScrollToCenter(int position, RecyclerView rvTab) {
        // The offset is the item's left edge minus where a centered item's left edge would be.
        // With a 1000px list and a 200px tab at left 700: 700 − (500 − 100) = 300, so the list
        // scrolls 300px right. A tab that is not laid out is not scrolled.
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvTab.getLayoutManager();
        if (layoutManager != null) {
            View viewItem = layoutManager.findViewByPosition(position);
            if (viewItem != null) {
                int recyclerViewWidth = rvTab.getWidth();
                int itemWidth = viewItem.getWidth();
                int offset = viewItem.getLeft() - (recyclerViewWidth / 2 - itemWidth / 2);
                rvTab.smoothScrollBy(offset, 0);
            }
        }
    }


    /**
     * Shows or hides the background, sets its height from the URL's aspect ratio over half the
     * screen width less 30dp, and loads it rounded and center-cropped.
     */
    private void buildBg(ImageView imageView,String url,int maxHeight){
        if (TextUtils.isEmpty(url)){
            imageView.setVisibility(View.INVISIBLE);
        }else{
            imageView.setVisibility(View.VISIBLE);
        }
        int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
        int imageWidth = ProductDetailImageUtils.getCommonImageWidth(url,width);
        int imageHeight = ProductDetailImageUtils.getCommonImageHeight(url,maxHeight);
        width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
        // Multiplies before dividing. A 400×600 ratio at width 495 gives 495 × 600 / 400 = 742px.
        imageView.getLayoutParams().height =  width * imageHeight/imageWidth;
        GlideUtils.intoRoundedWithCropCenter(mContext,imageView,url);
    }



    /**
     * Plain horizontal coupon list. Each coupon-get tap is forwarded to receiveCouponListener.
     */
    private void buildCouponView(BaseViewHolder baseHolder, HomeComponentOutput homeComponentOutput) {
        List<ActivityCouponOutput> couponList = homeComponentOutput.getCouponList();
        if (CollectionUtils.isEmpty(couponList)){
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        RecyclerView couponRecyclerView = baseHolder.getView(ViewIds3.coupon_view_recyclerView);
        couponRecyclerView.setLayoutManager(layoutManager);
        ActivityCouponViewAdapter couponAdapter = new ActivityCouponViewAdapter();
        couponRecyclerView.setAdapter(couponAdapter);
        couponAdapter.setNewData(couponList);
        couponAdapter.setCouponGetListener(new ActivityCouponViewAdapter.CouponGetListener() {
            @Override
            public void onGet(ActivityCouponOutput output) {
                if (receiveCouponListener != null){
                    receiveCouponListener.callback(output);
                }
            }
        });
    }

    /**
     * 构建优惠券
     */
    private void buildCouponNewView(BaseViewHolder helper, HomeComponentOutput homeComponentOutput) {
        final RecyclerView comCateRecyclerView = helper.getView(ViewIds3.coupon_tab_recycler_view);
        comCateRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // A null item list is counted as empty, so the count falls back to lineType, with a floor
        // of 1.
        int lineNum = getRealLineCount(homeComponentOutput.getItemList() == null ? new ArrayList<ComponentItemOutput>() : homeComponentOutput.getItemList(),homeComponentOutput.getLineType());
        final RecyclerView couponRecyclerView = helper.getView(ViewIds3.coupon_recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,lineNum, RecyclerView.HORIZONTAL, false);
        couponRecyclerView.setLayoutManager(layoutManager);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) couponRecyclerView.getLayoutParams();
        // The grid's height is fixed at 76dp per row, so two rows make it 152dp.
        layoutParams.height = SizeUtils.dp2px(76) * lineNum;
        couponRecyclerView.setLayoutParams(layoutParams);

        if (couponRecyclerView.getItemDecorationCount() < 1){
            couponRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int pos = parent.getChildAdapterPosition(view);
                    // In a horizontal grid, positions 0 to lineNum − 1 fill the first column. With
                    // 2 rows, positions 0 and 1 get the 10dp left inset.
                    if (pos / lineNum == 0){
                        outRect.left = SizeUtils.dp2px(10);
                    }
                }
            });
        }

        final List<ComponentItemOutput> itemList = homeComponentOutput.getItemList();
        if (CollectionUtils.isEmpty(itemList)){
            return;
        }
        //曝光
        HashMap<String, Object> params = new HashMap<>();
        params.put("com_id",homeComponentOutput.getComponentId());
        analyseComponent(AnalyseSPMEnums.SHOW_HOME_NEW_COUPON_MODULE,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),0,params);
        // Marks the first tab selected on the shared models. The tab adapter reads this flag.
        itemList.get(0).setSelect(true);
        CouponTabNewAdapter comCateAdapter = new CouponTabNewAdapter(itemList);
        comCateRecyclerView.setAdapter(comCateAdapter);
        // The tab strip is shown only when there is more than one tab.
        comCateRecyclerView.setVisibility(itemList.size() > 1?View.VISIBLE:View.GONE);
        List<ActivityCouponOutput> couponList = itemList.get(0).getCouponList();
        if (CollectionUtils.isEmpty(couponList)){
            return;
        }
        HomeCouponItemNewAdapter couponAdapter = new HomeCouponItemNewAdapter(couponList,homeComponentOutput,null);
        couponAdapter.setCouponGetListener(new HomeCouponItemNewAdapter.CouponGetListener() {
            @Override
            public void onGet(ActivityCouponOutput output) {
                if (receiveCouponListener != null){
                    receiveCouponListener.callback(output);
                }
            }
        });
        couponRecyclerView.setAdapter(couponAdapter);
        comCateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                updateSelectCouponStatus(position,comCateAdapter,itemList,couponAdapter);
            }
        });
    }

    /**
     * Selects exactly one tab, shows that tab's coupons in the same coupon adapter, and redraws
     * the tabs.
     */
    private void updateSelectCouponStatus(int position, CouponTabNewAdapter comCateAdapter, List<ComponentItemOutput> itemList, HomeCouponItemNewAdapter couponAdapter) {
        for(int i = 0; i<itemList.size(); i++){
            if(i == position){
                itemList.get(i).setSelect(true);
            }else{
                itemList.get(i).setSelect(false);
            }
        }
        couponAdapter.setNewData(itemList.get(position).getCouponList());
        comCateAdapter.notifyDataSetChanged();
    }

    /**
     * Row count for the coupon grid: the smallest half-count over all non-empty coupon lists,
     * never above lineType and never below 1. With lineType 3 and lists of 4 and 7, min(3, 2, 3) =
     * 2. Lists of 1 give 0, which rises to 1.
     */
    private int getRealLineCount(List<ComponentItemOutput> itemList, int lineType) {
        int resultLine = lineType;
        for (ComponentItemOutput outputItem : itemList) {
            List<ActivityCouponOutput> couponList = outputItem.getCouponList();
            if (CollectionUtils.isEmpty(couponList)){
                continue;
            }
            //取出最小的值
            resultLine = Math.min(resultLine, couponList.size() / 2);
        }
        if (resultLine < 1){
            return 1;
        }
        return resultLine;
    }

    /**
     * Store block: a rounded background, a banner of large images that turns every 5 seconds, and
     * up to three 50dp small images. The banner and the whole row open the store page and log the
     * same event.
     */
    public void buildStore(BaseViewHolder helper, QualityStoreImgOutput homeQualityStoreOutput) {
        ImageView ivStoreBg = helper.getView(ViewIds3.iv_store_bg);
        ConvenientBanner storeBanner = helper.getView(ViewIds3.home_store_banner);
        LinearLayout llImageContainer = helper.getView(ViewIds3.ll_store_imageContainer);

        String bgImg = homeQualityStoreOutput.getBackgroundImg();
        List<String> bigImgs = homeQualityStoreOutput.getBigImgs();
        List<String> smallImgs = homeQualityStoreOutput.getSmallImgs();

        GlideUtils.intoRounded(mContext, ivStoreBg, bgImg);//背景图片
        if (CollectionUtils.isNotEmpty(bigImgs)){
            storeBanner.setVisibility(View.VISIBLE);
            if (bigImgs.size() > 1) {
                storeBanner.setCanLoop(true);
            } else {
                storeBanner.setCanLoop(false);
            }
            storeBanner.setPages(new BlissViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new LocalImageStringHolderAdapter();
                        }
                    }, bigImgs)
                    .startTurning(5000);
            //item点击
            storeBanner.setOnItemClickListener(new com.pelsavia.app.services.widget.viewpage.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    ActivityManager.qualityStoreActivity();
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_MAIN_PAGE_SHOP, new HashMap<>());
                }
            });
        }else{
            storeBanner.setVisibility(View.GONE);
        }

        //轮播图下的图片
        if (CollectionUtils.isNotEmpty(smallImgs)){
            llImageContainer.removeAllViews();
            // Only the first three small images are shown.
            int size = smallImgs.size() > 3?3:smallImgs.size();
            for (int i = 0; i < size; i++) {
                String imageUrl = smallImgs.get(i);
                ImageView imageView = new ImageView(mContext);
                // Each small image is 50dp wide, with a 6dp left margin.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(50), ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(SizeUtils.dp2px(6),0,0,0);
                imageView.setLayoutParams(layoutParams);
                GlideUtils.intoRounded(mContext, imageView, imageUrl);
                llImageContainer.addView(imageView);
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


    private void skipRoute(String routeUrl) {
        SkipRouteUtils.skipRoute(routeUrl);
    }

    /**
     * Stops the adapter-level timers for the host. Holder countdowns and loops stop in
     * onViewRecycled instead.
     */
    public void cancelDown() {
        if(downManager != null) {
            downManager.cancel();
        }
        if (timer != null){
            timer.cancel();
        }
    }

    /**
     * Restarts the tracked slide view with a 1000 ms delay. setRunning(false) comes first so start
     * runs from a stopped state.
     */
    public void onResume() {
        if (autoSlideView != null && autoSlideView.isCanRun()){
            autoSlideView.setRunning(false);
            autoSlideView.start(1000);
        }
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }


    public void setOnClickListener(View.OnClickListener clickListener) {
        this.onClickListener = clickListener;
    }

    public void setReceiveCouponListener(ReceiveCouponCallback callback) {
        this.receiveCouponListener = callback;
    }

    private boolean isFromCache;

    /**
     * Read by buildSlide and the attach/detach hooks. Set it before the rows are bound.
     */
    public void setIsCache(boolean isFromCache){
        this.isFromCache = isFromCache;
    }

    /**
     * Pauses the tracked slide view when a slide row leaves the window. With several slide rows,
     * the tracked one is the last bound.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull DayCountDownViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getItemViewType() == HomeComponentItem.HOME_SLIDE && autoSlideView != null && !isFromCache){
            LogUtils.d("view is running start type onViewDetachedFromWindow== ======" + holder.getItemViewType());
            autoSlideView.setRunning(false);
        }
    }

    /**
     * Cancels the holder's countdowns and switcher rotation so a recycled holder stops writing
     * ticks into views that are now bound to another item.
     */
    @Override
    public void onViewRecycled(@NonNull DayCountDownViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels the first countdown, used by the activity cards and the left half of the double
        // switcher.
        TimeCountDownManager countDownManager = holder.getCountDownManager();
        if (countDownManager != null){
            countDownManager.cancel();
        }
        if (holder.getCountDownManager2() != null){
            holder.getCountDownManager2().cancel();
        }
        if (holder.getHandler() != null){
            holder.getHandler().removeCallbacksAndMessages(null);
        }
    }

    /**
     * Restarts the tracked slide view after 1000 ms when a slide row returns to the window, unless
     * the data came from cache.
     */
    @Override
    public void onViewAttachedToWindow(DayCountDownViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getItemViewType() == HomeComponentItem.HOME_SLIDE && autoSlideView != null && !isFromCache){
            LogUtils.d("view is running start type onViewAttachedToWindow == ======" + holder.getItemViewType());
            autoSlideView.start(1000);
        }
    }

    /**
     * Adds page id, page index, row index and component position to the caller's own map, then
     * nests it under "params". Callers that reuse one map therefore keep the last values written.
     */
    private void analyseComponent(AnalyseSPMEnums spm, int pageId, int pageIndex,int index ,int componentPosition, Map<String, Object> params) {
        if (params == null) {
            params =  new HashMap<>();
        }
        params.put("page_id", pageId);
        params.put("page_index", pageIndex);
        params.put("index", index);
        params.put("com_pos", componentPosition);

        HashMap<String, Object> afParams = new HashMap<>();
        afParams.put("params", params);

        AnalyseManager.getInstance().afAnalyse(mContext, spm, afParams);
    }

    /**
     * Click event for a double-switcher card. The page id is sent as a string.
     */
    private void analyseSc(AnalyseSPMEnums spm, int comPos, String goodsId, String routeUrl, int pageId, String extra_info) {
        Map<String, Object> params = new HashMap<>();
        params.put("com_pos", comPos);
        params.put("goods_id", goodsId);
        params.put("url", routeUrl);
        params.put("extraInfo",extra_info);
        HashMap<String, Object> afParams = new HashMap<>();
        afParams.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, spm, afParams,"" + pageId);
    }

    /**
     * Rotating card columns for the double switcher. It keeps a current index and an on/off flag
     * per column, and reposts itself every 4 seconds until its handler is cleared.
     */
    public class DoubleSwitcherRunnable implements Runnable{
        private int[] currentIndex;
        private boolean[] interval;
        private Map<Integer, List<LinearLayout>> map;
        private Handler handler;

        public DoubleSwitcherRunnable(Map<Integer, List<LinearLayout>> map,Handler handler,boolean leftInterval,boolean rightInterval) {
            this.map = map;
            this.handler = handler;
            // The arrays are sized to the map's four columns. A column with one card or fewer
            // never rotates. Columns 0 and 1 follow the left flag, and 2 and 3 follow the right
            // flag.
            currentIndex = new int[map.size()];
            interval = new boolean[map.size()];
            for (int i = 0; i < map.size(); i++) {
                currentIndex[i] = 0;
                if (map.get(i) == null || map.get(i).size() <= 1){
                    interval[i] = false;
                }else{
                    if (i <= 1){
                        interval[i] = leftInterval;
                    }else{
                        interval[i] = rightInterval;
                    }
                }
            }
            initData();
        }

        /**
         * One-millisecond animations that hold their end state snap card 0 to the near pose and
         * every other card to the away pose right away.
         */
        private void initData() {
            for (int i = 0; i < map.size(); i++) {
                List<LinearLayout> leftViews = map.get(i);
                if (!CollectionUtils.isEmpty(leftViews)){
                    for (int j = 0; j < leftViews.size(); j++) {
                        if (j == 0){
                            Animation animation = AnimationHelper.createZoomOutNearAnim(1);
                            animation.setFillAfter(true);
                            leftViews.get(j).startAnimation(animation);
                        }else{
                            Animation animation = AnimationHelper.createZoomOutAwayAnim(1);
                            animation.setFillAfter(true);
                            leftViews.get(j).startAnimation(animation);
                        }
                    }
                }
            }
        }

        /**
         * Returns the live array, not a copy, so click handlers always see the current indexes.
         */
        public int[] getCurrentPosition(){
            return currentIndex;
        }

        @Override
        public void run() {
            for (int i = 0; i < map.size(); i++) {
                List<LinearLayout> leftViews = map.get(i);
                if (!CollectionUtils.isNotEmpty(leftViews)){
                   continue;
                }
                if (!interval[i]){
                    continue;
                }
                // Indexes advance modulo the column size. Three cards cycle 0 → 1 → 2 → 0.
                currentIndex[i] = (currentIndex[i] + 1) % leftViews.size();
                Animation animation = AnimationHelper.createZoomOutAwayAnim(500);
                animation.setFillAfter(true);
                // The outgoing card is the previous index, or the last card when the index has
                // wrapped to 0. In both branches the last card is then set GONE.
                if (currentIndex[i] == 0){
                    leftViews.get(leftViews.size() - 1).startAnimation(animation);
                    leftViews.get(leftViews.size() - 1).setVisibility(View.GONE);
                }else{
                    leftViews.get(currentIndex[i] -1).startAnimation(animation);
                    leftViews.get(leftViews.size() - 1).setVisibility(View.GONE);
                }

                Animation animation1 = AnimationHelper.createZoomOutNearAnim(500);
                animation1.setFillAfter(true);
                // The incoming card is made visible before its zoom-in starts, so the animation is
                // seen.
                leftViews.get(currentIndex[i]).setVisibility(View.VISIBLE);
                leftViews.get(currentIndex[i]).startAnimation(animation1);
            }
            // Reschedules even when no column rotates. Only removeCallbacksAndMessages on the
            // handler stops the loop.
            handler.postDelayed(this,4000);
        }
    }

    public class TabRunnable implements Runnable{
        private int position;
        private Handler handler;

        @Override
        public void run() {

        }
    }

}
