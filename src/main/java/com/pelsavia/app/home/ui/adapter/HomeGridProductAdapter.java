/*
 * Binds a mixed home-page grid with three item types: single product tiles (type 1), a goods card
 * of product slots that rotate on a timer under a countdown (type 2), and a satisfaction-survey
 * card with a star rating (type 3). convert() picks the builder from the item type. Each builder
 * also sends display and click analytics through AnalyseManager, using the page context that
 * setHomeComponentOutput stores. The goods card keeps its countdown manager and its rotation
 * Handler on the DayCountDownViewHolder. A rebind clears the Handler's old callbacks, and
 * onViewRecycled stops both the countdown and the Handler, so timers do not outlive the row.
 */
package com.pelsavia.app.home.ui.adapter;

import android.graphics.Paint;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.event.CommonActivityEvent;
import com.pelsavia.app.api.item.HomeGridItem;
import com.pelsavia.app.api.output.GoodsCardOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.HomeComponentOutput;
import com.pelsavia.app.api.output.SatisfactionSurveyOutput;
import com.pelsavia.app.api.output.StarLevelOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.callback.DayTimeCountDownCallback;
import com.pelsavia.app.services.callback.ProductClickAnalyseCallback;
import com.pelsavia.app.services.callback.ProductClickCloseCallback;
import com.pelsavia.app.services.callback.UserFeedbackCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.TimeCountDownManager;
import com.pelsavia.app.services.ui.holder.DayCountDownViewHolder;
import com.pelsavia.app.services.utils.AnimationHelper;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;
import com.pelsavia.app.services.utils.ServiceTimeUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.utils.TextLayoutUtil;
import com.pelsavia.app.services.widget.ProductItemRelativeLayout;
import com.pelsavia.app.services.widget.ratingbar.MaterialRatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.DrawableIds5;
import com.bumptech.glide.RequestBuilder;
import unnamed.ViewIds3;

/**
 * Item types 1, 2 and 3 map to the product, goods-card and satisfaction layouts registered in the
 * constructor; any other type binds nothing in convert.
 */
public class HomeGridProductAdapter extends BaseMultiItemQuickAdapter<HomeGridItem, DayCountDownViewHolder> {

    /**
     * Only read and written through isLoading() and setLoading(); nothing in this adapter changes
     * it by itself.
     */
    private boolean isLoading = false;
    /**
     * Shared page context for every analytics call and for product tiles. The analytics helpers
     * tolerate null, but convert dereferences it for type 1 items, so it must be set before
     * product tiles bind.
     */
    private HomeComponentOutput homeComponentOutput;
    private ProductClickAnalyseCallback productClickAnalyseCallback;
    private ProductClickCloseCallback recommendCardCloseListener;
    /**
     * labelValue and source are combined with the page id into the analytics method key, as
     * pageId_source_label.
     */
    private String labelValue;
    private int source;
    private UserFeedbackCallback userFeedbackCallback;

    public HomeGridProductAdapter(List<HomeGridItem> data) {
        super(data);
        // The types field is declared further down, but its initializer runs before this
        // constructor body, so the list already exists when these adds run.
        types.add(1);
        types.add(2);
        types.add(3);
        addItemType(1, R.layout.holder_home_product);
        addItemType(2, R.layout.holder_home_goods_card);
        addItemType(3, R.layout.holder_home_satisfaction_card);
    }

    /**
     * Reports that a product tile was shown, with its layout position, goods id and optional extra
     * info and route. A null product sends nothing.
     */
    private void analyseGoods(int position, GoodsListOutput listOutput) {
        if (listOutput == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        if (homeComponentOutput != null) {
            params.put("page_index", homeComponentOutput.getPageIndex());
            params.put("index", homeComponentOutput.getIndex());
        }
        params.put("com_pos", position);
        params.put("goods_id", listOutput.getValue());
        if (!TextUtils.isEmpty(listOutput.getExtra_info())) {
            params.put("extraInfo", listOutput.getExtra_info());
        }
        if (!TextUtils.isEmpty(listOutput.getRouteUrl())) {
            params.put("url", listOutput.getRouteUrl());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("params", params);
        // The key falls back to the literal "null" and to page id 0 when context is missing. For
        // example, page id 12, source 3 and an empty label give "12_3_null".
        String method = labelValue;
        if (TextUtils.isEmpty(method)) {
            method = "null";
        }
        method = (homeComponentOutput != null ? homeComponentOutput.getPageId() : 0) + "_" + source + "_" + method;
        // Same split as convert uses for tiles: an empty route or a route containing
        // "/goodsDetail" counts as a plain home product; any other route counts as a
        // recommendation entry.
        if (TextUtils.isEmpty(listOutput.getRouteUrl()) || listOutput.getRouteUrl().contains("/goodsDetail")) {
            // 展示首页底部商品
            AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_HOME_PAGE_GOODS, map, method);
        } else {
            // 展示相关推荐入口
            AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_HOME_GRID_RECOMMEND_ENTRY, map, method);
        }
    }

    /**
     * Card-level event with no method key. Unlike analyseGoods, page_id goes into params, and url
     * is put even when it is null.
     */
    private void analyseGoodsCard(AnalyseSPMEnums analyseSPMEnums, int position, String url) {
        Map<String, Object> params = new HashMap<>();
        if (homeComponentOutput != null) {
            params.put("page_index", homeComponentOutput.getPageIndex());
            params.put("index", homeComponentOutput.getIndex());
            params.put("page_id", homeComponentOutput.getPageId());
        }
        params.put("com_pos", position);
        params.put("url", url);
        Map<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, map);
    }

    /**
     * Same params as analyseGoodsCard plus the pageId_source_label method key. It is used for
     * clicks on a single rotating slot, where position is the fixed slot number 0 to 3.
     */
    private void analyseGoodsItemCard(AnalyseSPMEnums analyseSPMEnums, int position, String url) {
        Map<String, Object> params = new HashMap<>();
        if (homeComponentOutput != null) {
            params.put("page_index", homeComponentOutput.getPageIndex());
            params.put("index", homeComponentOutput.getIndex());
            params.put("page_id", homeComponentOutput.getPageId());
        }
        params.put("com_pos", position);
        params.put("url", url);
        Map<String, Object> map = new HashMap<>();
        map.put("params", params);
        String method = labelValue;
        if (TextUtils.isEmpty(method)) {
            method = "null";
        }
        method = (homeComponentOutput != null ? homeComponentOutput.getPageId() : 0) + "_" + source + "_" + method;
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, map, method);
    }

    /**
     * Item types handed to isFullSpan in convert; filled once in the constructor.
     */
    private List<Integer> types = new ArrayList<>();

    /**
     * 商品卡片
     */
    private void buildGoodsCard(final DayCountDownViewHolder holder, final HomeGridItem homeGridItem) {
        // Flow: read the card data, send the show event, size the background, wire the whole-card
        // click, then (if there are goods) preload images, start the countdown, split goods into
        // slots, build the stacked pages, start the rotation, and wire the per-slot clicks.
        RelativeLayout rlGoodsCard = holder.getView(ViewIds3.rl_home_goods_card);

        ImageView ivBg = holder.getView(ViewIds3.iv_bg);
        ImageView ivTag = holder.getView(ViewIds3.iv_tag_img);
        TextView tvTime = holder.getView(ViewIds3.tv_time);
        LinearLayout llFirst = holder.getView(ViewIds3.ll_first);
        RelativeLayout rlFirstLeft = holder.getView(ViewIds3.rl_first_left);
        RelativeLayout rlFirstRight = holder.getView(ViewIds3.rl_first_right);
        LinearLayout llSecond = holder.getView(ViewIds3.ll_second);
        RelativeLayout rlSecondLeft = holder.getView(ViewIds3.rl_second_left);
        RelativeLayout rlSecondRight = holder.getView(ViewIds3.rl_second_right);

        // getData() is cast to GoodsCardOutput because type 2 items carry that model; a null card
        // leaves the recycled views as they were.
        GoodsCardOutput goodsCard = (GoodsCardOutput) homeGridItem.getData();
        if (goodsCard == null) {
            return;
        }

        // 商品模块卡片展示埋点
        analyseGoodsCard(AnalyseSPMEnums.SHOW_HOME_CARD_ACTIVITY_ENTRY, holder.getLayoutPosition(), goodsCard.getRouteUrl());

        // styleType: 2=2件商品, 4=4件商品
        final int styleType = goodsCard.getStyleType();
        // isShowDay == 1 adds a day field to the countdown text; endTime is converted to remaining
        // time below.
        final int isShowDay = goodsCard.getIsShowDay();
        final long endTime = goodsCard.getEndTime();

        final String bgUrl = goodsCard.getBackgroundImg();
        // Sizing and loading the background is deferred through the card view's message queue
        // rather than run inline. The default height 0 means the height comes only from the image
        // URL data that buildTag reads.
        rlGoodsCard.post(new Runnable() {
            @Override
            public void run() {
                buildTag(ivBg, bgUrl, 0);
            }
        });

        // The position is read at click time, so it follows the item if the list has shifted since
        // binding. A card without a route ignores clicks.
        rlGoodsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String routeUrl = goodsCard.getRouteUrl();
                if (TextUtils.isEmpty(routeUrl)) {
                    return;
                }
                // 首页-首页-商品模块卡片停留商品点击埋点
                analyseGoodsCard(AnalyseSPMEnums.CLICK_HOME_CARD_ACTIVITY_ENTRY, holder.getLayoutPosition(), routeUrl);

                SkipRouteUtils.skipRoute(routeUrl);
            }
        });

        final List<GoodsListOutput> goodsList = goodsCard.getGoodsInfo();
        // With no goods, or styleType 0, the rows, tag and timer are hidden and the method returns
        // before any countdown or rotation is set up.
        if (CollectionUtils.isEmpty(goodsList) || styleType == 0) {
            llFirst.setVisibility(View.GONE);
            llSecond.setVisibility(View.GONE);

            ivTag.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            return;
        }

        // 商品模块提前加载图片请求
        for (GoodsListOutput goodsBean : goodsList) {
            ((RequestBuilder) Glide.with(mContext).load(goodsBean.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).preload();
        }

        // Tag
        final String tagUrl = goodsCard.getTagImg();
        // The tag image falls back to a 50dp height when its URL gives no size.
        buildTag(ivTag, tagUrl, SizeUtils.dp2px(50));

        // 倒计时
        final long leftTime = ServiceTimeUtils.getUTCTimeMillis(endTime);
        // Only a positive remaining time shows the timer and starts a 1000 ms tick on the holder's
        // countdown manager.
        if (leftTime > 0) {
            tvTime.setVisibility(View.VISIBLE);
            holder.setCountDownManager(leftTime, 1000, new DayTimeCountDownCallback() {
                @Override
                public void onTick(String day, String hour, String minute, String second) {
                    // Each tick rebuilds the text from the callback's parts, for example "5h : 3m
                    // : 9s", or "1d 5h : 3m : 9s" when isShowDay is 1.
                    String hd = hour + "h : " + minute + "m : " + second + "s";
                    if (isShowDay == 1) {
                        hd = day + "d" + " " + hour + "h : " + minute + "m : " + second + "s";
                    }
                    tvTime.setText(hd);
                }

                @Override
                public void onFinish() {
                    tvTime.setText("0h : 0m : 0s");

                    // When the countdown ends, it zeroes the text and posts a page-refresh event
                    // on the default EventBus so other parts of the app can reload.
                    EventBus.getDefault().post(new CommonActivityEvent(CommonActivityEvent.COMMON_ACTIVITY_PAGE_REFRESH));
                }
            });
        } else {
            tvTime.setVisibility(View.GONE);
        }

        // Only the sign of the interval matters here: a value above 0 turns on automatic rotation.
        // It does not set the rotation period, which stays fixed at 4 s in SwitcherRunnable.
        final float interval = goodsCard.getInterval();

        // 1行2列
        if (styleType == 2) {
            // styleType 2 shows one row and 4 shows two. Other non-zero values leave row
            // visibility as the recycled view had it, and the slot split below uses the four-slot
            // rule.
            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.GONE);
        }
        // 2行2列
        else if (styleType == 4) {
            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
        }

        // Keys 0 to 3 are slots: first-left, first-right, second-left, second-right. They must run
        // from 0 with no gap, because SwitcherRunnable walks keys 0..size-1.
        final Map<Integer, List<LinearLayout>> productViewMap = new HashMap<>();
        final List<GoodsListOutput> firstLeftList = new ArrayList<>();
        final List<GoodsListOutput> firstRightList = new ArrayList<>();

        final List<GoodsListOutput> secondLeftList = new ArrayList<>();
        final List<GoodsListOutput> secondRightList = new ArrayList<>();
        // Goods are dealt round-robin into slots. For styleType 4 with 6 goods, indices 0 and 4 go
        // to first-left, 1 and 5 to first-right, 2 to second-left, and 3 to second-right; with
        // styleType 2, even indices go left and odd go right.
        for (int i = 0; i < goodsList.size(); i++) {
            if (styleType == 2) {
                if (i % 2 == 0) {
                    firstLeftList.add(goodsList.get(i));
                } else {
                    firstRightList.add(goodsList.get(i));
                }
            } else {
                int position = i % 4;
                if (position == 0) {
                    firstLeftList.add(goodsList.get(i));
                } else if (position == 1) {
                    firstRightList.add(goodsList.get(i));
                } else if (position == 2) {
                    secondLeftList.add(goodsList.get(i));
                } else {
                    secondRightList.add(goodsList.get(i));
                }
            }
        }

        // Pages are built only for visible rows, so the map has 2 entries for one row and 4 for
        // two; this size sets the length of the switcher's index array.
        if (llFirst.getVisibility() == View.VISIBLE) {
            List<LinearLayout> firstLeftViews = createView(rlFirstLeft, firstLeftList);
            List<LinearLayout> firstRightViews = createView(rlFirstRight, firstRightList);
            productViewMap.put(0, firstLeftViews);
            productViewMap.put(1, firstRightViews);
        }

        if (llSecond.getVisibility() == View.VISIBLE) {
            List<LinearLayout> secondLeftViews = createView(rlSecondLeft, secondLeftList);
            List<LinearLayout> secondRightViews = createView(rlSecondRight, secondRightList);
            productViewMap.put(2, secondLeftViews);
            productViewMap.put(3, secondRightViews);
        }

        // 处理handler
        if (holder.getHandler() != null) {
            // Cancelling the previous Handler first stops a rebound holder from running two
            // switchers that animate the same views.
            holder.getHandler().removeCallbacksAndMessages(null);
        }
        // The Handler is created on the thread that binds views, which is the UI thread, so
        // switcher runs can touch views directly.
        Handler mHandler = new Handler();
        holder.setHandler(mHandler);
        // The first run is posted right away, so the first slot advance happens on the next loop
        // pass and later ones every 4 s.
        final SwitcherRunnable switcherRunnable = new SwitcherRunnable(productViewMap, mHandler, interval > 0 ? true : false);
        holder.getHandler().post(switcherRunnable);

        rlFirstLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index array is live and shared with the switcher, so the click opens
                // whichever page is showing now. The length check guards slots that have no entry
                // in the map.
                int[] index = switcherRunnable.getCurrentPosition();
                if (index != null && index.length >= 1) {
                    // The slot's fixed number 0 is reported as com_pos rather than the card's
                    // layout position; the other three listeners use 1, 2 and 3.
                    int nIndex = index[0];
                    if (nIndex < firstLeftList.size() && nIndex >= 0) {
                        int curIndex = nIndex;
                        String routeUrl = firstLeftList.get(curIndex).getRouteUrl();
                        if (!TextUtils.isEmpty(routeUrl)) {
                            // 首页-首页-商品模块卡片停留商品点击事件
                            analyseGoodsItemCard(AnalyseSPMEnums.CLICK_HOME_CARD_GOODS_ACTIVITY_ENTRY, 0, routeUrl);
                            SkipRouteUtils.skipRoute(routeUrl);
                        }
                    }
                }
            }
        });

        rlFirstRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] index = switcherRunnable.getCurrentPosition();
                if (index != null && index.length >= 2) {
                    int nIndex = index[1];
                    if (nIndex < firstRightList.size() && nIndex >= 0) {
                        int curIndex = nIndex;
                        String routeUrl = firstRightList.get(curIndex).getRouteUrl();
                        if (!TextUtils.isEmpty(routeUrl)) {
                            // 首页-首页-商品模块卡片停留商品点击事件
                            analyseGoodsItemCard(AnalyseSPMEnums.CLICK_HOME_CARD_GOODS_ACTIVITY_ENTRY, 1, routeUrl);
                            SkipRouteUtils.skipRoute(routeUrl);
                        }
                    }
                }
            }
        });
        rlSecondLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] index = switcherRunnable.getCurrentPosition();
                if (index != null && index.length >= 3) {
                    int nIndex = index[2];
                    if (nIndex < secondLeftList.size() && nIndex >= 0) {
                        int curIndex = nIndex;
                        String routeUrl = secondLeftList.get(curIndex).getRouteUrl();
                        if (!TextUtils.isEmpty(routeUrl)) {
                            // 首页-首页-商品模块卡片停留商品点击事件
                            analyseGoodsItemCard(AnalyseSPMEnums.CLICK_HOME_CARD_GOODS_ACTIVITY_ENTRY, 2, routeUrl);
                            SkipRouteUtils.skipRoute(routeUrl);
                        }
                    }
                }
            }
        });

        rlSecondRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] index = switcherRunnable.getCurrentPosition();
                if (index != null && index.length >= 4) {
                    int nIndex = index[3];
                    if (nIndex < secondRightList.size() && nIndex >= 0) {
                        int curIndex = nIndex;
                        String routeUrl = secondRightList.get(curIndex).getRouteUrl();
                        if (!TextUtils.isEmpty(routeUrl)) {
                            // 首页-首页-商品模块卡片停留商品点击事件
                            analyseGoodsItemCard(AnalyseSPMEnums.CLICK_HOME_CARD_GOODS_ACTIVITY_ENTRY, 3, routeUrl);
                            SkipRouteUtils.skipRoute(routeUrl);
                        }
                    }
                }
            }
        });
    }

    /**
     * 动态构造view
     */
    private List<LinearLayout> createView(RelativeLayout rootView, List<GoodsListOutput> list) {
        // Builds one stacked page per product. An empty list clears rootView and returns an empty
        // result.
        List<LinearLayout> layoutList = new ArrayList<>();
        // An empty slot is cleared so no pages from a previous binding stay visible; the empty
        // result means the switcher never rotates it.
        if (CollectionUtils.isEmpty(list)) {
            rootView.removeAllViews();
            return layoutList;
        }

        int pageNum = list.size();
        rootView.removeAllViews();
        for (int i = 0; i < pageNum; i++) {
            RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setLayoutParams(rootParams);
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The slot width is a quarter of the screen minus margins, and the height is 4:3 of
            // that. For example, on a 1080 px screen at 3x density: (1080 - 90) / 2 = 495, then
            // (495 - 54) / 2 = 220 wide and 220 * 4 / 3 = 293 high, using integer division.
            int imgWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
            imgWidth = (imgWidth - SizeUtils.dp2px(18)) / 2;
            int imgHeight = imgWidth * 4 / 3;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imgHeight);
            imageView.setLayoutParams(layoutParams);

            TextView textView = new TextView(mContext);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // The price text is formatted by PayUtils and drawn fill-and-stroke with a 1 px stroke
            // to make it heavier, cut to one line with an ellipsis.
            textView.setText(PayUtils.getPrice(list.get(i).getPrice()));
            textView.setTextColor(mContext.getResources().getColor(R.color.color_ff450d));
            TextPaint textPaint = textView.getPaint();
            textPaint.setStrokeWidth(1);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);

            GlideUtils.intoRoundedWithCropCenter(mContext, imageView, list.get(i).getImgUrl());

            linearLayout.addView(imageView);
            linearLayout.addView(textView);
            linearLayout.setBackgroundResource(DrawableIds5.corner_ffffff_8);
            // Each new page is inserted at child index 0, so later pages sit beneath earlier ones
            // and the first product ends up on top. The returned list keeps product order, which
            // matches the switcher and click indices.
            rootView.addView(linearLayout, 0);
            layoutList.add(linearLayout);
        }

        return layoutList;
    }

    /**
     * 商品卡片Tag
     */
    private void buildTag(ImageView imageView, String url, int defHeight) {
        // An empty URL hides the image but keeps its space, and sizing still runs.
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }

        // The base width falls back to half the screen minus 30dp, and the height falls back to
        // defHeight, when the URL gives no size.
        int commonWidth = ProductDetailImageUtils.getCommonImageWidth(url, (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2);
        int commonHeight = ProductDetailImageUtils.getCommonImageHeight(url, defHeight);
        int realWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
        // The height scales by the display-to-base width ratio. For example, a base of 600x200
        // shown at width 495 gives a height of 200 * 495 / 600 = 165.
        int realHeight = commonHeight * realWidth / commonWidth;

        imageView.getLayoutParams().height = realHeight;

        GlideUtils.intoRoundedWithCropCenter(mContext, imageView, url);
    }

    /**
     * 商品卡片轮播切换
     */
    public class SwitcherRunnable implements Runnable {

        /**
         * Slot number to its stacked pages, as built by buildGoodsCard; the map is only read here.
         */
        private Map<Integer, List<LinearLayout>> map;
        private Handler handler;
        private int leftRight = -1;
        private int[] currentIndex;
        private boolean isInterval = false;
        private boolean[] interval;

        public SwitcherRunnable(Map<Integer, List<LinearLayout>> map, Handler handler, boolean isInterval) {
            this.map = map;
            this.handler = handler;
            this.isInterval = isInterval;

            // One index and one rotate flag per slot, indexed 0..size-1, which assumes the map
            // keys match those numbers. Every slot starts at page 0.
            this.currentIndex = new int[map.size()];
            this.interval = new boolean[map.size()];
            for (int i = 0; i < map.size(); i++) {
                currentIndex[i] = 0;

                // 只有大于1个view是才自己间隔滚动
                List<LinearLayout> firstLeftViews = map.get(i);
                // A slot rotates only when automatic rotation is on and it holds more than one
                // page; a single page stays still.
                if (firstLeftViews != null && firstLeftViews.size() > 1) {
                    interval[i] = isInterval;
                } else {
                    interval[i] = false;
                }
            }

            // Each page is snapped to its start state with 1 ms animations kept by fillAfter: page
            // 0 gets the near animation and every other page the away animation.
            initData();
        }

        private void initData() {
            for (int i = 0; i < map.size(); i++) {
                List<LinearLayout> views = map.get(i);
                if (!CollectionUtils.isEmpty(views)) {
                    for (int j = 0; j < views.size(); j++) {
                        if (j == 0) {
                            Animation inAnim = AnimationHelper.createZoomOutNearAnim(1);
                            inAnim.setFillAfter(true);
                            views.get(j).startAnimation(inAnim);
                        } else {
                            Animation inAnim = AnimationHelper.createZoomOutAwayAnim(1);
                            inAnim.setFillAfter(true);
                            views.get(j).startAnimation(inAnim);
                        }
                    }
                }
            }
        }

        /**
         * Returns the live array, not a copy, so click listeners see each advance as soon as run()
         * makes it.
         */
        public int[] getCurrentPosition() {
            return currentIndex;
        }

        @Override
        public void run() {
            // For each rotating slot, advance the index with wrap, animate out and hide the
            // previous page, then show the new page and animate it in over 500 ms.
            for (int i = 0; i < map.size(); i++) {
                List<LinearLayout> linearLayouts = map.get(i);
                if (CollectionUtils.isNotEmpty(linearLayouts) && interval[i]) {
                    // For example, with 3 pages at index 2, (2 + 1) % 3 = 0, so the previous page
                    // is the last one (index 2), and page 0 comes back.
                    currentIndex[i] = (currentIndex[i] + 1) % linearLayouts.size();
                    // 使用动画
                    Animation outAnim = AnimationHelper.createZoomOutAwayAnim(500);
                    outAnim.setFillAfter(true);
                    if (currentIndex[i] == 0) {
                        linearLayouts.get(linearLayouts.size() - 1).startAnimation(outAnim);
                        linearLayouts.get(linearLayouts.size() - 1).setVisibility(View.GONE);
                    } else {
                        linearLayouts.get(currentIndex[i] - 1).startAnimation(outAnim);
                        linearLayouts.get(currentIndex[i] - 1).setVisibility(View.GONE);
                    }
                    linearLayouts.get(currentIndex[i]).setVisibility(View.VISIBLE);

                    Animation inAnim = AnimationHelper.createZoomOutNearAnim(500);
                    inAnim.setFillAfter(true);
                    linearLayouts.get(currentIndex[i]).startAnimation(inAnim);
                }
            }
            // It reposts itself every 4000 ms even when no slot rotates. The loop stops only when
            // the holder's Handler callbacks are removed, either on rebind or in onViewRecycled.
            handler.postDelayed(this, 1000 * 4);
        }
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Set together because all three feed the analytics method key and the product tiles; this
     * must be called before type 1 items bind.
     */
    public void setHomeComponentOutput(HomeComponentOutput homeComponentOutput, String labelValue, int source) {
        this.homeComponentOutput = homeComponentOutput;
        this.labelValue = labelValue;
        this.source = source;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    /**
     * Dispatches on the item type; the full-span decision is delegated to isFullSpan with the
     * registered types before any building starts.
     */
    @Override
    public void convert(DayCountDownViewHolder holder, HomeGridItem homeGridItem) {
        int itemType = homeGridItem.getItemType();
        isFullSpan(itemType, types, holder);
        switch (itemType) {
            case 3:
                buildSatisFactionCard(holder, homeGridItem);
                break;
            case 2:
                buildGoodsCard(holder, homeGridItem);
                break;
            case 1:
                ProductItemRelativeLayout productItemRelativeLayout = holder.getView(ViewIds3.rl_home_goodsContainer);
                GoodsListOutput productBean = (GoodsListOutput) homeGridItem.getData();

                String tabName = homeGridItem.getTabName();
                // The tab name is written into the shared page context, so every tile passes the
                // latest bound tab along to buildGoodsInfo.
                homeComponentOutput.setTabName(tabName);

                int position = holder.getLayoutPosition();
                // The tile gets its layout position minus one, while analyseGoods below gets the
                // unadjusted position.
                position = position - 1;

                // A non-empty route that does not contain "/goodsDetail" marks a similar-goods
                // entry. Anything else, including a null product, is built as a home-page product.
                if (productBean != null && !TextUtils.isEmpty(productBean.getRouteUrl()) && !productBean.getRouteUrl().contains("/goodsDetail")) {
                    // 相似商品
                    productItemRelativeLayout.buildGoodsInfo(GoodsListPageEnum.RECOMMEND_SIMILAR_GOODS_ENTRY, position, productBean, homeComponentOutput, this.labelValue, source);
                } else {
                    // 首页底部商品
                    productItemRelativeLayout.buildGoodsInfo(GoodsListPageEnum.HOME_PAGE, position, productBean, homeComponentOutput, this.labelValue, source);
                }
                // Callbacks are passed on at every bind, so a listener set after binding reaches
                // only rows bound after that.
                productItemRelativeLayout.setProductClickAnalyseListener(productClickAnalyseCallback);
                productItemRelativeLayout.setRecommendCardCloseListener(recommendCardCloseListener);
                productItemRelativeLayout.setUserFeedbackCallback(userFeedbackCallback);

                analyseGoods(holder.getLayoutPosition(), productBean);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the survey title and the star text, then opens the survey web page with the chosen
     * star level, either from a rating change or from a tap on the card.
     */
    private void buildSatisFactionCard(BaseViewHolder holder, HomeGridItem item) {
        SatisfactionSurveyOutput satisfactionSurveyOutput = (SatisfactionSurveyOutput) item.getData();
        if (satisfactionSurveyOutput == null) {
            return;
        }

        String topText = satisfactionSurveyOutput.getTopCopywriting();
        String unclickedStarCopywriting = satisfactionSurveyOutput.getUnclickedStarCopywriting();
        String routeUrl = satisfactionSurveyOutput.getUrl();
        List<StarLevelOutput> starCopyList = satisfactionSurveyOutput.getUserStarCopywritingList();

        TextView tvTitle = holder.getView(ViewIds3.tv_satisfaction_title);
        TextView tvStarDesc = holder.getView(ViewIds3.tv_satisfaction_desc);
        tvTitle.setText(topText);
        TextLayoutUtil.setTextMiddleBold(tvTitle);

        // 设置星级描述
        MaterialRatingBar materialRatingBar = holder.getView(ViewIds3.satisfaction_rating_bar);
        // The rating comes from the recycled rating bar, not from the model, so a reused row shows
        // text for whatever stars it already holds.
        if (materialRatingBar.getRating() == 0) {
            tvStarDesc.setText(unclickedStarCopywriting);
        } else {
            int rating = (int) materialRatingBar.getRating();
            // Star copy is used only when exactly 5 entries exist. A rating of 3.5 becomes 3 and
            // reads entry 2; other list sizes leave the text unchanged.
            if (CollectionUtils.isNotEmpty(starCopyList) && starCopyList.size() == 5) {
                rating -= 1;
                if (rating >= 0) {
                    tvStarDesc.setText(starCopyList.get(rating).getCopywriting());
                }
            }
        }

        // The listener ignores fromUser, so any rating change, including one made by code, updates
        // the text and schedules navigation.
        materialRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(final RatingBar ratingBar, float rating, boolean fromUser) {
                final int level = (int) rating;
                if (CollectionUtils.isNotEmpty(starCopyList) && starCopyList.size() == 5) {
                    int position = level - 1;
                    if (position >= 0) {
                        tvStarDesc.setText(starCopyList.get(position).getCopywriting());
                    }
                }

                // Navigation waits 100 ms after the change, and level is captured as an int, so a
                // 4.5 rating sends star 4.
                ratingBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        skipWebPage(routeUrl, level);
                    }
                }, 100);
            }
        });

        // A tap on the card opens the page with the current whole-star rating, which is 0 when no
        // star has been chosen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int ratingLevel = (int) materialRatingBar.getRating();
                skipWebPage(routeUrl, ratingLevel);
            }
        });
    }

    /**
     * The star level is sent as a string parameter, for example starLevel 4 gives star=4, on top
     * of the common H5 parameters that SkipRouteUtils adds.
     */
    public void skipWebPage(String url, int starLevel) {
        Map<String, String> params = new HashMap<>();
        params.put("star", String.valueOf(starLevel));
        SkipRouteUtils.skipWebUrlWithH5CommonParam(url, params);
    }

    public void setProductClickAnalyseListener(ProductClickAnalyseCallback productClickAnalyseCallback) {
        this.productClickAnalyseCallback = productClickAnalyseCallback;
    }

    public void setUserFeedbackCallback(UserFeedbackCallback userFeedbackCallback) {
        this.userFeedbackCallback = userFeedbackCallback;
    }

    public void setRecommendCardCloseListener(ProductClickCloseCallback recommendCardCloseListener) {
        this.recommendCardCloseListener = recommendCardCloseListener;
    }

    /**
     * Stops the goods-card countdown and cancels every pending switcher run when a row leaves the
     * screen, so neither updates views that now show another item.
     */
    @Override
    public void onViewRecycled(@NonNull DayCountDownViewHolder holder) {
        super.onViewRecycled(holder);

        TimeCountDownManager countDownManager = holder.getCountDownManager();
        if (countDownManager != null) {
            countDownManager.cancel();
        }
        if (holder.getHandler() != null) {
            holder.getHandler().removeCallbacksAndMessages(null);
        }
    }
}
