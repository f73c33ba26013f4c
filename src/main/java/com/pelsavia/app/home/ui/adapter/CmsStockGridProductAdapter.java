/*
 * Binds a two-type product grid for a campaign page. Type 1 items are single products drawn by a
 * ProductItemRelativeLayout; type 2 items are goods cards that stack product tiles in two or four
 * slots and can rotate them on a timer. convert picks the path by item type. For a card,
 * buildGoodsCard splits the goods into per-slot lists, builds the stacked tiles with createView,
 * and hands them to a SwitcherRunnable posted on a Handler stored on the holder. The slot click
 * listeners read that runnable's live index array to route to whichever product is currently
 * shown. Analytics events carry the activityId set by setActivityId, which is read at each bind,
 * and onViewRecycled stops the holder's countdown and switcher.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.pelsavia.app.R;
import com.pelsavia.app.api.event.CommonActivityEvent;
import com.pelsavia.app.api.item.HomeGridItem;
import com.pelsavia.app.api.output.GoodsCardOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.callback.DayTimeCountDownCallback;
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
import com.pelsavia.app.services.widget.ProductItemRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import unnamed.DrawableIds5;
import unnamed.ViewIds3;

public class CmsStockGridProductAdapter extends BaseMultiItemQuickAdapter<HomeGridItem, DayCountDownViewHolder> {
    /**
     * View types registered in the constructor and passed to isFullSpan on every bind.
     */
    private List<Integer> types = new ArrayList<>();
    private boolean isLoading = false;
    private String activityId;

    public CmsStockGridProductAdapter(List<HomeGridItem> data) {
        super(data);
        types.add(1);
        types.add(2);
        addItemType(1, R.layout.holder_home_product);
        addItemType(2, R.layout.holder_home_goods_card);
    }

    /**
     * Reports a product show event, using the same route test as convert. A non-empty route that
     * does not contain /goodsDetail goes to the fixed recommend-entry enum without a separate
     * activity id argument. Every other product goes to spmEnum with activityId passed as an extra
     * argument. Null data sends nothing, and extraInfo is added only when it is non-empty.
     */
    private void analyseGoods(AnalyseSPMEnums spmEnum, int position, GoodsListOutput goodsInfo) {
        if (goodsInfo == null) {
            return;
        }
        //spm分析
        Map<String, Object> eventParameter = new HashMap<>();
        eventParameter.put("index", position);
        eventParameter.put("page_name", "new_campaign");
        eventParameter.put("activity_id", activityId);
        eventParameter.put("goods_id", goodsInfo.getValue());
        if (!TextUtils.isEmpty(goodsInfo.getExtra_info())) {
            eventParameter.put("extraInfo", goodsInfo.getExtra_info());
        }

        // The event fields are nested under a single "params" key, the payload shape every
        // analytics call in this adapter uses.
        HashMap<String, Object> param = new HashMap<>();
        param.put("params", eventParameter);
        if (!TextUtils.isEmpty(goodsInfo.getRouteUrl()) && !goodsInfo.getRouteUrl().contains("/goodsDetail")) {
            //活动组件推荐商品
            AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_CMS_STOCK_GRID_GOODS_RECOMMEND_ENTRY, param);
        } else {
            AnalyseManager.getInstance().afAnalyse(mContext, spmEnum, param, activityId);
        }
    }

    /**
     * Card-level event whose com_pos is the card's adapter position; here activityId travels only
     * inside params, not as a separate argument.
     */
    private void analyseGoodsCard(AnalyseSPMEnums spmEnum, int comPos, String url) {
        //spm分析
        Map<String, Object> eventParameter = new HashMap<>();
        eventParameter.put("com_pos", comPos);
        eventParameter.put("url", url);
        eventParameter.put("page_name", "new_campaign");
        eventParameter.put("activity_id", activityId);
        HashMap<String, Object> param = new HashMap<>();
        param.put("params", eventParameter);
        AnalyseManager.getInstance().afAnalyse(mContext, spmEnum, param);
    }

    /**
     * Same payload as analyseGoodsCard, but com_pos is the slot number 0 to 3 inside the card, and
     * activityId is also passed as its own argument.
     */
    private void analyseGoodsItemCard(AnalyseSPMEnums spmEnum, int comPos, String url) {
        //spm分析
        Map<String, Object> eventParameter = new HashMap<>();
        eventParameter.put("com_pos", comPos);
        eventParameter.put("url", url);
        eventParameter.put("page_name", "new_campaign");
        eventParameter.put("activity_id", activityId);
        HashMap<String, Object> param = new HashMap<>();
        param.put("params", eventParameter);
        AnalyseManager.getInstance().afAnalyse(mContext, spmEnum, param, activityId);
    }

    /**
     * Binds one goods card. Each call that has goods and a non-zero style clears the holder's
     * previous switcher Handler and installs a new one, so a rebound holder runs only the current
     * card's rotation.
     */
    private void buildGoodsCard(DayCountDownViewHolder holder, HomeGridItem item) {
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
        GoodsCardOutput goodsCardOutput = (GoodsCardOutput) item.getData();
        // A card without data returns before any view or listener is touched, so the views keep
        // whatever a previous bind left on them.
        if (goodsCardOutput == null) {
            return;
        }
        // Fires on every bind, so a card scrolled back into view is reported again.
        analyseGoodsCard(AnalyseSPMEnums.SHOW_CMS_STOCK_GOODS_CARD, holder.getLayoutPosition(), goodsCardOutput.getRouteUrl());
        int style = goodsCardOutput.getStyleType();
        int finalDay = goodsCardOutput.getIsShowDay();
        long endTime = goodsCardOutput.getEndTime();
        String bgUrl = goodsCardOutput.getBackgroundImg();

        // Sizing and loading the background is posted to the card view's queue, so it runs after
        // this bind finishes rather than inline; maxHeight 0 is handed to the image-height helper.
        rlGoodsCard.post(new Runnable() {
            @Override
            public void run() {
                buildTag(ivBg, bgUrl, 0);
            }
        });

        // The slot containers set their own click listeners below, so this one handles taps on the
        // rest of the card; an empty route neither navigates nor reports.
        rlGoodsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String routeUrl = goodsCardOutput.getRouteUrl();
                if (TextUtils.isEmpty(routeUrl)) {
                    return;
                }
                analyseGoodsCard(AnalyseSPMEnums.CLICK_CMS_STOCK_GOODS_CARD, holder.getLayoutPosition(), routeUrl);
                SkipRouteUtils.skipRoute(routeUrl);
            }
        });

        List<GoodsListOutput> goodsInfo = goodsCardOutput.getGoodsInfo();
        // With no goods or style 0, both rows are hidden and neither a countdown nor a switcher is
        // started for this bind.
        if (CollectionUtils.isEmpty(goodsInfo) || style == 0) {
            llFirst.setVisibility(View.GONE);
            llSecond.setVisibility(View.GONE);
        } else {
            // preload all goods images so switching between them is smooth
            for (GoodsListOutput item1 : goodsInfo) {
                Glide.with(mContext).load(item1.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).preload();
            }
            // The tag image is sized with a 50dp height limit passed to the height helper.
            buildTag(ivTag, goodsCardOutput.getTagImg(), SizeUtils.dp2px(50));

            // Only a positive millisecond value starts the countdown, stepping every 1000 ms; zero
            // or negative hides the time text.
            long mill = ServiceTimeUtils.getUTCTimeMillis(endTime);
            if (mill > 0) {
                tvTime.setVisibility(View.VISIBLE);
                holder.setCountDownManager(mill, 1000, new DayTimeCountDownCallback() {
                    @Override
                    public void onTick(String day, String hour, String minute, String second) {
                        // Example: strings day "2", hour "05", minute "10", second "09" give "05h
                        // : 10m : 09s", or "2d 05h : 10m : 09s" when isShowDay is 1.
                        String defaultTime = hour + "h : " + minute + "m : " + second + "s";
                        hour = finalDay == 1 ? day + "d " + defaultTime : defaultTime;
                        tvTime.setText(hour);
                    }

                    @Override
                    public void onFinish() {
                        tvTime.setText("0h : 0m : 0s");
                        // Besides showing zero, the finish posts a page-refresh event on the
                        // default EventBus for subscribers elsewhere to handle.
                        EventBus.getDefault().post(new CommonActivityEvent(CommonActivityEvent.COMMON_ACTIVITY_PAGE_REFRESH));
                    }
                });
            } else {
                tvTime.setVisibility(View.GONE);
            }
            // Only whether interval is above zero is used, turning rotation on or off; the switch
            // delay itself is the fixed 4000 ms in SwitcherRunnable.
            float interval = goodsCardOutput.getInterval();

            // Style 2 shows one row of two slots and style 4 two rows of four; any other non-zero
            // style leaves row visibility as it was, while the goods are still dealt four ways
            // below.
            if (style == 2) {
                llFirst.setVisibility(View.VISIBLE);
                llSecond.setVisibility(View.GONE);
            } else if (style == 4) {
                llFirst.setVisibility(View.VISIBLE);
                llSecond.setVisibility(View.VISIBLE);
            }
            Map<Integer, List<LinearLayout>> map = new HashMap<>();
            List<GoodsListOutput> firstLeftList = new ArrayList<>();
            List<GoodsListOutput> firstRightList = new ArrayList<>();
            List<GoodsListOutput> secondLeftList = new ArrayList<>();
            List<GoodsListOutput> secondRightList = new ArrayList<>();
            // Goods are dealt round-robin: style 2 alternates left and right, every other style
            // cycles through four slots. Example: six goods in style 4 give firstLeft [0, 4],
            // firstRight [1, 5], secondLeft [2], secondRight [3].
            for (int i = 0; i < goodsInfo.size(); i++) {
                if (style == 2) {
                    if (i % 2 == 0) {
                        firstLeftList.add(goodsInfo.get(i));
                    } else {
                        firstRightList.add(goodsInfo.get(i));
                    }
                } else {
                    if (i % 4 == 0) {
                        firstLeftList.add(goodsInfo.get(i));
                    } else if (i % 4 == 1) {
                        firstRightList.add(goodsInfo.get(i));
                    } else if (i % 4 == 2) {
                        secondLeftList.add(goodsInfo.get(i));
                    } else {
                        secondRightList.add(goodsInfo.get(i));
                    }
                }
            }

            // Map keys are slot numbers 0 to 3, added only for visible rows. For styles 2 and 4
            // this gives 2 or 4 keys, numbered 0 upward, which is how SwitcherRunnable walks them.
            if (llFirst.getVisibility() == View.VISIBLE) {
                List<LinearLayout> firstLeft = createView(rlFirstLeft, firstLeftList);
                List<LinearLayout> firstRight = createView(rlFirstRight, firstRightList);
                map.put(0, firstLeft);
                map.put(1, firstRight);
            }
            if (llSecond.getVisibility() == View.VISIBLE) {
                List<LinearLayout> secondLeft = createView(rlSecondLeft, secondLeftList);
                List<LinearLayout> secondRight = createView(rlSecondRight, secondRightList);
                map.put(2, secondLeft);
                map.put(3, secondRight);
            }

            // Clearing the old Handler first stops a previous card's switcher from reposting
            // itself on this recycled holder.
            if (holder.getHandler() != null) {
                holder.getHandler().removeCallbacksAndMessages(null);
            }
            // The no-argument Handler binds to the calling thread's Looper, here the UI thread
            // that runs convert.
            Handler handler = new Handler();
            holder.setHandler(handler);
            SwitcherRunnable switcherRunnable = new SwitcherRunnable(map, handler, interval > 0);
            // Posting runs the first step on the next loop pass. With rotation on, each slot that
            // has several tiles moves to index 1 almost at once, then advances every 4 seconds.
            holder.getHandler().post(switcherRunnable);
            rlFirstLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getCurrentPosition returns the runnable's live array, so this reads the tile
                    // shown right now. The length check covers a map with fewer slots, and the
                    // bounds check covers a slot list that is empty or shorter than the index.
                    int[] position = switcherRunnable.getCurrentPosition();
                    if (position == null || position.length < 1) {
                        return;
                    }
                    int p = position[0];
                    if (p >= firstLeftList.size() || p < 0) {
                        return;
                    }
                    String routeUrl = firstLeftList.get(p).getRouteUrl();
                    if (!TextUtils.isEmpty(routeUrl)) {
                        analyseGoodsItemCard(AnalyseSPMEnums.CLICK_CMS_STOCK_GOODS_CARD_GOODS, 0, routeUrl);
                        SkipRouteUtils.skipRoute(routeUrl);
                    }
                }
            });
            // The remaining slots repeat the left-slot pattern with their own array index and
            // list, reporting slot number 1, 2 or 3 as com_pos.
            rlFirstRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int[] position = switcherRunnable.getCurrentPosition();
                    if (position == null || position.length < 2) {
                        return;
                    }
                    int p = position[1];
                    if (p >= firstRightList.size() || p < 0) {
                        return;
                    }
                    String routeUrl = firstRightList.get(p).getRouteUrl();
                    if (!TextUtils.isEmpty(routeUrl)) {
                        analyseGoodsItemCard(AnalyseSPMEnums.CLICK_CMS_STOCK_GOODS_CARD_GOODS, 1, routeUrl);
                        SkipRouteUtils.skipRoute(routeUrl);
                    }
                }
            });
            rlSecondLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int[] position = switcherRunnable.getCurrentPosition();
                    if (position == null || position.length < 3) {
                        return;
                    }
                    int p = position[2];
                    if (p >= secondLeftList.size() || p < 0) {
                        return;
                    }
                    String routeUrl = secondLeftList.get(p).getRouteUrl();
                    if (!TextUtils.isEmpty(routeUrl)) {
                        analyseGoodsItemCard(AnalyseSPMEnums.CLICK_CMS_STOCK_GOODS_CARD_GOODS, 2, routeUrl);
                        SkipRouteUtils.skipRoute(routeUrl);
                    }
                }
            });
            rlSecondRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int[] position = switcherRunnable.getCurrentPosition();
                    if (position == null || position.length < 4) {
                        return;
                    }
                    int p = position[3];
                    if (p >= secondRightList.size() || p < 0) {
                        return;
                    }
                    String routeUrl = secondRightList.get(p).getRouteUrl();
                    if (!TextUtils.isEmpty(routeUrl)) {
                        analyseGoodsItemCard(AnalyseSPMEnums.CLICK_CMS_STOCK_GOODS_CARD_GOODS, 3, routeUrl);
                        SkipRouteUtils.skipRoute(routeUrl);
                    }
                }
            });
        }
    }

    /**
     * An empty url hides the view with INVISIBLE, so it keeps its space. The height is then the
     * half-column width scaled by the helpers' height over width. Example: a 495 px column with
     * helper values 330 wide and 150 high gives 495 * 150 / 330 = 225 px. The integer division
     * truncates and needs imgW to be non-zero.
     */
    private void buildTag(ImageView tag, String url, int maxHeight) {
        if (TextUtils.isEmpty(url)) {
            tag.setVisibility(View.INVISIBLE);
        } else {
            tag.setVisibility(View.VISIBLE);
        }

        int imgW = ProductDetailImageUtils.getCommonImageWidth(url, (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2);
        int logoHeight = ProductDetailImageUtils.getCommonImageHeight(url, maxHeight);
        int tagWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
        ViewGroup.LayoutParams layoutParams2 = tag.getLayoutParams();
        layoutParams2.height = tagWidth * logoHeight / imgW;
        GlideUtils.intoRoundedWithCropCenter(mContext, tag, url);
    }

    /**
     * Rebuilds one slot: it removes the old tiles, then stacks one full-size vertical tile per
     * product, image above price, in the same RelativeLayout. It returns the tiles in list order
     * for the switcher; an empty list only clears the slot and returns an empty list.
     */
    private List<LinearLayout> createView(RelativeLayout parentLayout, List<GoodsListOutput> list) {
        List<LinearLayout> llList = new ArrayList<>();
        if (CollectionUtils.isEmpty(list)) {
            parentLayout.removeAllViews();
            return llList;
        }
        int size = list.size();
        parentLayout.removeAllViews();
        for (int i = 0; i < size; i++) {
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            LinearLayout ll = new LinearLayout(mContext);
            ll.setLayoutParams(rl);
            ll.setOrientation(LinearLayout.VERTICAL);

            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Tile images are 3:4 and derived from the screen width. Example at 1080 px and
            // density 3: (1080 - 90) / 2 = 495, minus 54 = 441, halved to 220, so the height is
            // 220 * 4 / 3 = 293 px.
            int imgW = ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2 - SizeUtils.dp2px(18)) / 2;
            int logoHeight = imgW * 4 / 3;
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, logoHeight);
            imageView.setLayoutParams(imgParams);

            TextView tv = new TextView(mContext);
            LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(tvParams);

            tv.setText(PayUtils.getPrice(list.get(i).getPrice()));
            tv.setTextColor(mContext.getResources().getColor(R.color.color_ff450d));
            // Stroking the fill at width 1 thickens the price glyphs for a bolder look without
            // changing the typeface.
            TextPaint mPaint = tv.getPaint();
            mPaint.setStrokeWidth(1.0f);
            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);

            GlideUtils.intoRoundedWithCropCenter(mContext, imageView, list.get(i).getImgUrl());

            ll.addView(imageView);

            ll.addView(tv);
            ll.setBackgroundResource(DrawableIds5.corner_ffffff_8);

            // Inserting at index 0 puts each new tile beneath the earlier ones, so the first
            // product is drawn on top while llList stays in list order.
            parentLayout.addView(ll, 0);
            llList.add(ll);
        }

        return llList;
    }

    /**
     * Rotates the stacked tiles of each slot. currentIndex holds the shown tile per slot and is
     * shared with the click listeners; interval marks which slots rotate. It reposts itself every
     * 4000 ms on its Handler until that Handler's callbacks are removed.
     */
    public class SwitcherRunnable implements Runnable {
        private Map<Integer, List<LinearLayout>> map;
        private Handler handler;
        private int[] currentIndex;
        private boolean isInterval;
        private boolean[] interval; // 循环，最少2个
        private int leftRight = -1;

        public SwitcherRunnable(Map<Integer, List<LinearLayout>> map, Handler handler, boolean isInterval) {
            this.map = map;
            this.handler = handler;
            this.isInterval = isInterval;
            // Both arrays are sized by map.size() and indexed by key, which relies on the keys
            // running from 0 to size minus 1 as buildGoodsCard adds them.
            this.currentIndex = new int[map.size()];
            this.interval = new boolean[map.size()];
            for (int i = 0; i < map.size(); i++) {
                currentIndex[i] = 0;
                // A slot rotates only when rotation is enabled and it holds at least two tiles.
                if (map.get(i) != null && map.get(i).size() > 1) {
                    interval[i] = isInterval;
                } else {
                    interval[i] = false;
                }
            }
            initData();
        }

        /**
         * Sets the starting state with 1 ms animations kept by fillAfter: tile 0 gets the near
         * animation and every other tile the away animation.
         */
        private void initData() {
            for (int i = 0; i < map.size(); i++) {
                List<LinearLayout> list = map.get(i);
                if (CollectionUtils.isEmpty(list)) {
                    continue;
                }
                for (int j = 0; j < list.size(); j++) {
                    if (j == 0) {
                        Animation animation = AnimationHelper.createZoomOutNearAnim(1);
                        animation.setFillAfter(true);
                        list.get(j).startAnimation(animation);
                    } else {
                        Animation animation = AnimationHelper.createZoomOutAwayAnim(1);
                        animation.setFillAfter(true);
                        list.get(j).startAnimation(animation);
                    }
                }
            }
        }

        public int[] getCurrentPosition() {
            return currentIndex;
        }

        @Override
        public void run() {
            for (int i = 0; i < map.size(); i++) {
                List<LinearLayout> list = map.get(i);
                if (CollectionUtils.isNotEmpty(list) && interval[i]) {
                    // Advances with wrap-around; with three tiles, the index goes 1, 2, 0, 1.
                    currentIndex[i] = ++currentIndex[i] % list.size();
                    Animation animation = AnimationHelper.createZoomOutAwayAnim(500);
                    animation.setFillAfter(true);
                    int current = currentIndex[i];
                    // The tile leaving is the one before the new index, or the last tile when
                    // wrapping to 0; in both branches the last tile is set to GONE.
                    if (current == 0) {
                        list.get(list.size() - 1).startAnimation(animation);
                        list.get(list.size() - 1).setVisibility(View.GONE);
                    } else {
                        list.get(current - 1).startAnimation(animation);
                        list.get(list.size() - 1).setVisibility(View.GONE);
                    }

                    Animation animation2 = AnimationHelper.createZoomOutNearAnim(500);
                    animation2.setFillAfter(true);
                    // The incoming tile is made visible before its near animation starts.
                    list.get(currentIndex[i]).setVisibility(View.VISIBLE);
                    list.get(currentIndex[i]).startAnimation(animation2);
                }
            }

            // Reposts even when no slot rotates, so the loop keeps running until the Handler is
            // cleared.
            handler.postDelayed(this, 4000);
        }
    }

    /**
     * Returns the flag written only by setLoading.
     */
    @Override
    public boolean isLoading() {
        return isLoading;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    /**
     * Dispatches on item type. For type 1 the container is cast to ProductItemRelativeLayout, so
     * the product layout must supply that view at rl_home_goodsContainer.
     */
    @Override
    public void convert(DayCountDownViewHolder helper, HomeGridItem item) {
        int itemViewType = item.getItemType();
        isFullSpan(itemViewType, types, helper);
        switch (itemViewType) {
            case 1:
                RelativeLayout rl_home_goodsContainer = helper.getView(ViewIds3.rl_home_goodsContainer);
                GoodsListOutput goodsInfo = (GoodsListOutput) item.getData();
                int position = helper.getLayoutPosition();
                // Recommend entries are products whose route is non-empty and lacks /goodsDetail;
                // they receive the activity id as an argument, while other products get it through
                // setActivityId before building.
                if (goodsInfo != null && !TextUtils.isEmpty(goodsInfo.getRouteUrl()) && !goodsInfo.getRouteUrl().contains("/goodsDetail")) {
                    //活动组件推荐商品
                    ((ProductItemRelativeLayout) rl_home_goodsContainer).buildGoodsInfo(GoodsListPageEnum.RECOMMEND_CMS_SIMILAR_GOODS_ENTRY, position, goodsInfo, activityId);
                } else {
                    ((ProductItemRelativeLayout) rl_home_goodsContainer).setActivityId(activityId);
                    ((ProductItemRelativeLayout) rl_home_goodsContainer).buildGoodsInfo(GoodsListPageEnum.NEW_STOCK, position, goodsInfo);
                }
                // Reported on every bind with the adapter position; analyseGoods returns early
                // when the data is null.
                analyseGoods(AnalyseSPMEnums.SHOW_COMMON_ACTIVITY_PAGE_PRODUCT, helper.getLayoutPosition(), goodsInfo);
                break;
            case 2:
                buildGoodsCard(helper, item);
                break;
        }
    }

    /**
     * Stops the countdown and the switcher when a holder is recycled, so their callbacks do not
     * keep changing views that will be bound to another item.
     */
    @Override
    public void onViewRecycled(@NonNull DayCountDownViewHolder holder) {
        super.onViewRecycled(holder);
        TimeCountDownManager timeCount = holder.getCountDownManager();
        if (timeCount != null) {
            timeCount.cancel();
        }
        if (holder.getHandler() != null) {
            holder.getHandler().removeCallbacksAndMessages(null);
        }
    }
}
