/*
 * Binds the rows of a mixed home feed in one RecyclerView. The constructor maps each HomeTypeItem
 * type constant to a layout. convert() switches on the row's type, casts item.getData() to the
 * model that type carries, and hands it to a builder that fills the views and wires clicks. Clicks
 * log through AnalyseManager and then navigate through GoodsSkipManager or ActivityManager. Fields
 * shared across binds hold the limit-sale countdown manager, the seven-days rotation timer and its
 * page counter, the row offset for product indexes, an activity id and an end-of-countdown
 * listener. cancelDown and setRefreshInfo stop both adapter-held timers.
 */
package com.pelsavia.app.home.ui.adapter;

import com.bumptech.glide.Glide;
import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.event.CommonActivityEvent;
import com.pelsavia.app.api.item.HomeTypeItem;
import com.pelsavia.app.api.output.FeedDataOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.IndexOutput;
import com.pelsavia.app.api.output.QualityStoreImgOutput;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.callback.DayTimeCountDownCallback;
import com.pelsavia.app.services.callback.TimeCountDownCallback;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.manager.TimeCountDownManager;
import com.pelsavia.app.services.ui.holder.DayCountDownViewHolder;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;
import com.pelsavia.app.services.utils.ServiceTimeUtils;
import com.pelsavia.app.services.widget.ProductItemRelativeLayout;
import com.pelsavia.app.services.widget.dialog.ServiceRemindDialog;
import com.pelsavia.app.services.widget.viewpage.BlissViewHolderCreator;
import com.pelsavia.app.services.widget.viewpage.ConvenientBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.pelsavia.app.R;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.CustomViewTarget;

public class HomeItemAdapter extends BaseMultiItemQuickAdapter<HomeTypeItem, DayCountDownViewHolder> {
    /**
     * Count subtracted from a HOME_GRID row's layout position to get the product's index in the
     * grid; the host sets it through setItemLayoutCounts. Example: with 6 and a grid row at
     * position 9, convert passes index 3 to the card and to analytics.
     */
    private int itemLayoutCounts = 0;
    /**
     * Created lazily by setItemValue the first time a limit-sale row has time left, then reused by
     * later binds. cancelDown and setRefreshInfo cancel it but keep the instance.
     */
    private TimeCountDownManager downManager;
    /**
     * Called with a null View when a limit-sale countdown finishes, so it must be set through
     * setOnClickListener before any such countdown can end.
     */
    private View.OnClickListener onClickListener;
    /**
     * Read when a recommendation is clicked, not when it is bound, so a later setActivityId call
     * changes the argument that already bound items pass.
     */
    private String activityId;
    /**
     * Types passed to isFullSpan for each bound row; the constructor fills it with the product
     * grid and store types.
     */
    private List<Integer> types = new ArrayList<>();
    /**
     * Page counter for the seven-days thumbnails. The rotation timer increments it, and
     * buildSevenImage turns it into a start index and resets it to 0 once that index runs past the
     * list. It is one value for the whole adapter, not one per row.
     */
    private int eventImage = 0;
    /**
     * The single seven-days rotation timer. buildSevenDays cancels the previous one before
     * starting a new one, so repeated binds leave one running.
     */
    private CountDownTimer timer;
    /**
     * Shared by all instances: center-crops the image, rounds its corners by 8dp, and names the
     * flash background drawable as placeholder and error image. Applied to the flash-deals,
     * new-stock and seven-days backgrounds.
     */
    private static RequestOptions flashOptions = new RequestOptions()
            .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8)))
            .placeholder(R.mipmap.ic_flash_bg)
            .error(R.mipmap.ic_flash_bg);

    /**
     * Registers a layout for each row type before any binding happens. HOME_BANNER and
     * HOME_NEW_BANNER share one layout, as do HOME_FLASH_DEALS and HOME_NEW_STOCK, so the builders
     * for each pair read the same view ids. A type registered here without a case in convert falls
     * to the default branch, and its layout is left as inflated.
     */
    public HomeItemAdapter(List<HomeTypeItem> data) {
        super(data);
        // 注意了这⾥，如果是我们⾃定义的 layout 中包含的控件中也有 recyclerView ⽽且没有外部包含⼀个 recyclerView 那么这⾥需要添加全部占⽤
        types.add(HomeTypeItem.HOME_GRID);
        types.add(HomeTypeItem.HOME_STORE);
        addItemType(HomeTypeItem.HOME_BANNER, R.layout.holder_home_banner);
        addItemType(HomeTypeItem.COMMON_ACTIVITY_BANNER, R.layout.holder_common_banner);
        addItemType(HomeTypeItem.COMMON_COUNT_DOWN_TIMER, R.layout.holder_common_count_down_timer);
        addItemType(HomeTypeItem.HOME_THEME, R.layout.holder_home_theme);
        addItemType(HomeTypeItem.HOME_HORIZONTAL, R.layout.holder_home_horizontal);
        addItemType(HomeTypeItem.HOME_BRAND, R.layout.holder_home_brands);
        addItemType(HomeTypeItem.HOME_TITLE, R.layout.holder_home_title_info);
        addItemType(HomeTypeItem.HOME_GRID, R.layout.holder_home_product);
        addItemType(HomeTypeItem.HOME_LIMIT_SALE, R.layout.holder_home_limit_sale);
        addItemType(HomeTypeItem.HOME_HOT_LIST, R.layout.holder_home_hot_list);
        addItemType(HomeTypeItem.HOME_NEW_HORIZONTAL, R.layout.holder_home_new_horizontal);
        addItemType(HomeTypeItem.HOME_NEW_LIMIT_SALE, R.layout.holder_home_new_limit_sale);
        addItemType(HomeTypeItem.HOME_REMIND_SERVICE, R.layout.holder_home_remind);
        addItemType(HomeTypeItem.HOME_NEW_BANNER, R.layout.holder_home_banner);
        addItemType(HomeTypeItem.HOME_STORE, R.layout.item_home_store);
        addItemType(HomeTypeItem.HOME_FLASH_DEALS, R.layout.holder_flash_deals);
        addItemType(HomeTypeItem.HOME_SEVEN_DAYS, R.layout.holder_seven_days);
        addItemType(HomeTypeItem.HOME_REFER_FRIENDS, R.layout.holder_home_image);
        addItemType(HomeTypeItem.HOME_RECENTLY_VIEW, R.layout.holder_recently_view);
        addItemType(HomeTypeItem.HOME_NEW_STOCK, R.layout.holder_flash_deals);
        addItemType(HomeTypeItem.HOME_KING_KONG, R.layout.holder_king_kong);
        addItemType(HomeTypeItem.COMMON_ACTIVITY_RECOMMEND,R.layout.holder_recommend_view);
        addItemType(HomeTypeItem.NEW_COMMON_ACTIVITY_ENTRY,R.layout.holder_common_activity_entry_view);
    }

    /**
     * 埋点 Banner
     */
    private void analyseBanner(int position, String type, String value) {
        // Nests the banner position, entry type and value under a "params" key and sends them as
        // the BANNER event through afAnalyse; buildBanner calls it with the clicked page index.
        Map<String, Object> params = new HashMap<>();
        params.put("index", position);
        params.put("type", type);
        params.put("value", value);
        Map<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.BANNER, map);
    }

    /**
     * 分析商品埋点
     */
    private void analyseGoods(AnalyseSPMEnums enums, int i, GoodsListOutput goods) {
        // Same nested "params" shape as the banner event. video_url is added only when the product
        // has a non-empty video URL, so events for products without video carry just index and
        // goods_id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("index", i);
        map.put("goods_id", goods.getValue());
        if (StringUtils.isNotEmpty(goods.getVideoUrl())) {
            map.put("video_url", goods.getVideoUrl());
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("params", map);
        AnalyseManager.getInstance().afAnalyse(mContext, enums, hashMap);
    }

    /**
     * Unlike the other helpers, sends a flat map through analyse() rather than afAnalyse().
     * Callers pass the section item's type as customId and the clicked entry's value as itemId.
     */
    private void analyseInfo(String customId, String itemId) {
        Map<String, Object> customMaps = new HashMap<>();
        customMaps.put("item_id", itemId);
        customMaps.put("custom_id", customId);
        AnalyseManager.getInstance().analyse(mContext, AnalyseEventEnums.MAIN_PAGE_ENTRANCE_EVENT, customMaps);
    }

    /**
     * Fills a horizontal strip of recommendations. Null or empty data returns before any view is
     * touched, so a recycled holder keeps whatever it showed before; otherwise a new adapter and
     * layout manager are installed on each bind.
     */
    private void buildActivityRecommend(BaseViewHolder helper, HomeTypeItem item) {
        List<FeedDataOutput> recommendList = (List<FeedDataOutput>) item.getData();
        if (recommendList == null || recommendList.isEmpty()) {
            return;
        }
        RecyclerView recyclerView = helper.getView(R.id.recommend_view_recyclerView);
        ActivityRecommendViewAdapter adapter = new ActivityRecommendViewAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(recommendList);
        // The holder's RecyclerView is reused across binds, so the 10dp leading inset for the
        // first item is added only while no decoration exists; adding it on each bind would stack
        // offsets.
        if (recyclerView.getItemDecorationCount() < 1) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = SizeUtils.dp2px(10);
                    }
                }
            });
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The index comes from the inner adapter and maps straight into the list captured
                // at bind time; null entries are ignored. The activityId field is read at click
                // time and passed as the last skip argument.
                FeedDataOutput recommend = recommendList.get(i);
                if(recommend == null) {
                    return;
                }
                GoodsSkipManager.skip(GoodsListPageEnum.NEW_STOCK, recommend.getGoodsName(), recommend.getType(), recommend.getValue(), activityId);
            }
        });
    }

    /**
     * Banner
     */
    private void buildBanner(BaseViewHolder helper, HomeTypeItem item, List<FeedDataOutput> bannerListInfo) {
        // Looping is enabled only with two or more pages, so a single banner image does not scroll
        // onto itself.
        ConvenientBanner banner = helper.getView(R.id.home_banner);
        if (bannerListInfo.size() > 1) {
            banner.setCanLoop(true);
        } else {
            banner.setCanLoop(false);
        }
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Pages are drawn by LocalImageHolderAdapter from the FeedDataOutput list, with a
        // two-state dot indicator, and auto-turn every 5000 ms.
        banner.setPages(new BlissViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new LocalImageHolderAdapter();
            }
        }, bannerListInfo).setPageIndicator(new int[]{R.mipmap.ic_un_select_circle, R.mipmap.ic_select_circle}).startTurning(5000);
        banner.setOnItemClickListener(new com.pelsavia.app.services.widget.viewpage.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Out-of-range indexes are ignored. A valid click logs the entrance event with the
                // section type, then the banner event with the page index, and finally navigates
                // by the entry's title, type and value.
                if (i >= 0 && i < bannerListInfo.size()) {
                    FeedDataOutput info = bannerListInfo.get(i);
                    analyseInfo(item.getType(), info.getValue());
                    analyseBanner(i, info.getType(), info.getValue());
                    GoodsSkipManager.skip(info.getTitle(), info.getType(), info.getValue());
                }
            }
        });
    }

    /**
     * 通用 banner，点击只处理 pelsavia:// 协议跳转
     */
    private void buildCommonBanner(BaseViewHolder helper, HomeTypeItem item, List<FeedDataOutput> bannerListInfo) {
        // Same banner setup as buildBanner, including looping only for more than one page and a
        // 5000 ms turn; only the click handling differs.
        ConvenientBanner banner = helper.getView(R.id.home_banner);
        if (bannerListInfo.size() > 1) {
            banner.setCanLoop(true);
        } else {
            banner.setCanLoop(false);
        }
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        banner.setPages(new BlissViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new LocalImageHolderAdapter();
            }
        }, bannerListInfo).setPageIndicator(new int[]{R.mipmap.ic_un_select_circle, R.mipmap.ic_select_circle}).startTurning(5000);
        banner.setOnItemClickListener(new com.pelsavia.app.services.widget.viewpage.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                if (i >= 0 && i < bannerListInfo.size()) {
                    FeedDataOutput info = bannerListInfo.get(i);
                    // Clicks do nothing for a null entry, an empty value, or a value without the
                    // app's own scheme prefix. Matching values are parsed into a Uri and handed as
                    // a string to pageSkipByScheme, and the cast requires mContext to be a
                    // BaseActivity.
                    if (info == null || TextUtils.isEmpty(info.getValue()) || !info.getValue().startsWith("pelsavia://")) {
                        return;
                    }
                    Uri uri = Uri.parse(info.getValue());
                    ActivityManager.pageSkipByScheme((BaseActivity) mContext, uri.toString());
                }
            }
        });
    }

    /**
     * Drives the day, hour, minute and second fields from an end time. getUTCTimeMillis turns the
     * end time into a duration. At zero or below, the method returns without starting anything, so
     * the text views keep their current text.
     */
    private void buildCountDownTimer(DayCountDownViewHolder helper, long time) {
        TextView tvDay = helper.getView(R.id.tv_day);
        TextView tvHour = helper.getView(R.id.tv_hour);
        TextView tvMinute = helper.getView(R.id.tv_minute);
        TextView tvSecond = helper.getView(R.id.tv_second);
        long duration = ServiceTimeUtils.getUTCTimeMillis(time);
        if (duration <= 0) {
            return;
        }
        // The countdown is owned by the view holder rather than by this adapter and ticks every
        // 1000 ms; cancelDown and setRefreshInfo do not stop it. On finish the four fields show
        // "00", and a page-refresh event is posted on the default EventBus.
        helper.setCountDownManager(duration, 1000, new DayTimeCountDownCallback() {
            @Override
            public void onFinish() {
                tvDay.setText("00");
                tvHour.setText("00");
                tvMinute.setText("00");
                tvSecond.setText("00");
                EventBus.getDefault().post(new CommonActivityEvent(CommonActivityEvent.COMMON_ACTIVITY_PAGE_REFRESH));
            }

            @Override
            public void onTick(String day, String hour, String min, String second) {
                tvDay.setText(day);
                tvHour.setText(hour);
                tvMinute.setText(min);
                tvSecond.setText(second);
            }
        });
    }

    /**
     * Binds a flash-deals row: an optional title image, a horizontal product strip, a show event,
     * a click on the whole container, and a background image. The section's type and value are
     * captured for the container click and analytics. The value is also the extra analytics
     * argument and the last skip argument.
     */
    private void buildFlashDeals(BaseViewHolder helper, HomeTypeItem item) {
        View flashContainer = helper.getView(R.id.rl_flash_container);
        ImageView tvFlashName = helper.getView(R.id.tv_flash_name);
        RecyclerView goodsRecycler = helper.getView(R.id.ll_flash_goodsRecycler);
        List<FeedDataOutput> goodsData = (List<FeedDataOutput>) item.getData();
        String title = item.getTagUrl();
        String backGroudImg = item.getBackGroudImg();
        String type = item.getType();
        String value = item.getValue();
        // The title is an image URL taken from the item's tag URL. With none, the view is hidden
        // rather than left showing a recycled image.
        if (StringUtils.isNotEmpty(title)) {
            tvFlashName.setVisibility(View.VISIBLE);
            GlideUtils.intoFit(mContext, tvFlashName, title);
        } else {
            tvFlashName.setVisibility(View.GONE);
        }
        // A new FlashItemAdapter is created on each bind; with null or empty goods the strip is
        // hidden.
        if (CollectionUtils.isNotEmpty(goodsData)) {
            goodsRecycler.setVisibility(View.VISIBLE);
            goodsRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            FlashItemAdapter flashItemAdapter = new FlashItemAdapter(goodsData);
            goodsRecycler.setAdapter(flashItemAdapter);
            flashItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                    // Logs the product click with its position and id, passing the section value
                    // along, then opens the product with the HOME_NEW_STOCK page enum and the
                    // section value.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("index", i);
                    params.put("goods_id", goodsData.get(i).getValue());
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("params", params);
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_HOME_COMMON_ACTIVITY_PRODUCT, map, value);

                    GoodsSkipManager.skip(GoodsListPageEnum.HOME_NEW_STOCK, null, goodsData.get(i).getType(), goodsData.get(i).getValue(), value);
                }
            });
        } else {
            goodsRecycler.setVisibility(View.GONE);
        }
        /**
         * 埋点 新版 限时抢购-查看更多
         */
        HashMap<String, Object> params = new HashMap<>();
        // The show event is sent on each bind of this row, so scrolling it back into view logs it
        // again. The same map is reused for the container click event.
        params.put("activity_id", value);
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_NEW_STOCK_MORE_NEW, map, value);
        flashContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 埋点 新版 限时抢购-查看更多
                 */
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.NEW_STOCK_MORE_NEW, map, value);
                GoodsSkipManager.skip(null, type, value);
            }
        });

        // An empty background URL falls back to the bundled flash background. Otherwise Glide
        // loads the image with flashOptions into a CustomViewTarget, because the container is a
        // plain View and the drawable has to become its background. The failure and clear
        // callbacks are empty, so on failure the container keeps whatever background it had. Any
        // exception here is printed and swallowed so binding continues.
        try {
            if (StringUtils.isEmpty(backGroudImg)) {
                flashContainer.setBackgroundResource(R.mipmap.ic_flash_bg);
            } else {
                Glide.with(mContext)
                        .load(backGroudImg)
                        .apply(flashOptions)
                        .into(new CustomViewTarget<View, Drawable>(flashContainer) {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                flashContainer.setBackground(resource);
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
    }

    /**
     * Lays out the icon strip and its scroll indicator. The item data must be a non-null list. Its
     * size chooses between one horizontal row and a two-row horizontal grid, and also decides
     * whether the indicator is shown.
     */
    private void buildKingKong(BaseViewHolder helper, HomeTypeItem item) {
        RecyclerView kingKongRecyclerView = helper.getView(R.id.king_kong_recycler_view);
        View mainLine = helper.getView(R.id.main_line);
        RelativeLayout rlIndicator = helper.getView(R.id.rl_indicator);
        // Removes the decoration added by a previous bind of this holder so one spacing rule is
        // active, since the layout choice can change between binds.
        if (kingKongRecyclerView.getItemDecorationCount() >= 1) {
            kingKongRecyclerView.removeItemDecorationAt(0);
        }
        List<FeedDataOutput> feedDataOutputs = (List<FeedDataOutput>) item.getData();
        // Fewer than 10 entries gives one row: a 10dp bottom gap on each item, 10dp before the
        // first and 10dp after the last. Example: 7 entries get the trailing inset on position 6.
        if (feedDataOutputs.size() < 10) {
            kingKongRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            kingKongRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.bottom = SizeUtils.dp2px(10);
                    int position = parent.getChildAdapterPosition(view);
                    if (position == 0) {
                        outRect.left = SizeUtils.dp2px(10);
                    }
                    if (position == feedDataOutputs.size() - 1) {
                        outRect.right = SizeUtils.dp2px(10);
                    }
                }
            });
        } else {
            // Ten or more entries gives a horizontal grid with spanCount 2, which fills columns
            // top to bottom. Positions 0 and 1 form the first column and get the leading inset.
            kingKongRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, LinearLayoutManager.HORIZONTAL, false));
            kingKongRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.bottom = SizeUtils.dp2px(10);
                    int position = parent.getChildAdapterPosition(view);
                    if (position == 0 || position == 1) {
                        outRect.left = SizeUtils.dp2px(10);
                    }
                    // The trailing inset goes on the last column. An even count fills it with two
                    // items; an odd count leaves one. Example: 12 entries inset positions 10 and
                    // 11; 11 entries inset only position 10.
                    if (feedDataOutputs.size() % 2 == 0) {
                        if (position == feedDataOutputs.size() - 1 || position == feedDataOutputs.size() - 2) {
                            outRect.right = SizeUtils.dp2px(10);
                        }
                    } else {
                        if (position == feedDataOutputs.size() - 1) {
                            outRect.right = SizeUtils.dp2px(10);
                        }
                    }
                }
            });
        }
        // Exactly 5 or 10 entries hide the indicator. Any other count shows it and replaces all
        // scroll listeners on this RecyclerView with one that moves the thumb.
        if (feedDataOutputs.size() == 5 || feedDataOutputs.size() == 10) {
            rlIndicator.setVisibility(View.GONE);
        } else {
            rlIndicator.setVisibility(View.VISIBLE);
            kingKongRecyclerView.clearOnScrollListeners();
            kingKongRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Maps scroll progress onto the indicator: proportion = offset / (range -
                    // extent), or 0 when there is nothing to scroll, and the thumb moves by (track
                    // width - thumb width) times that. Example: range 1200, extent 400 and offset
                    // 200 give 0.25; with a 60px track and a 20px thumb it moves 10px.
                    int range = recyclerView.computeHorizontalScrollRange();
                    if (range <= 0) {
                        range = 0;
                    }
                    float sy = recyclerView.computeHorizontalScrollOffset();
                    float ey = recyclerView.computeHorizontalScrollExtent();
                    float proportion = range - ey > 0 ? (float) (sy * 1.0 / (range - ey)) : 0f;
                    float offset = rlIndicator.getWidth() - mainLine.getWidth();
                    mainLine.setTranslationX(offset * proportion);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        }
    }

    /**
     * Shows a full-width activity image sized to the image's own aspect ratio and opens the item's
     * type and value on tap. With no background URL the view keeps its previous size and image,
     * but the click is still wired.
     */
    private void buildNewCommonActivityEntry(BaseViewHolder helper, HomeTypeItem item) {
        ImageView ivActivityBg = helper.getView(R.id.iv_activity_bg);
        String backGroudImg = item.getBackGroudImg();
        String type = item.getType();
        String value  = item.getValue();
        if (!TextUtils.isEmpty(backGroudImg)) {
            // Width and height come from ProductDetailImageUtils given the URL, with 375dp and
            // 250dp as the second arguments; commonWidth must be non-zero for the division. Height
            // scales with screen width by integer division: a 1080px screen and a 750 by 500 image
            // give 1080 * 500 / 750 = 720px.
            int commonWidth = ProductDetailImageUtils.getCommonImageWidth(backGroudImg, SizeUtils.dp2px(375));
            int commonHeight = ProductDetailImageUtils.getCommonImageHeight(backGroudImg, SizeUtils.dp2px(250));
            int width = ScreenUtils.getScreenWidth();
            int height = width * commonHeight / commonWidth;
            ivActivityBg.getLayoutParams().width = width;
            ivActivityBg.getLayoutParams().height = height;
            GlideUtils.intoNormal(mContext,ivActivityBg,backGroudImg);
        }
        ivActivityBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsSkipManager.skip(null,type,value);
            }
        });
    }

    /**
     * Same structure as buildFlashDeals on the same layout. The product strip instead uses
     * NewStockItemAdapter, which receives the section value through setActivityId before it is
     * attached.
     */
    private void buildNewStock(BaseViewHolder helper, HomeTypeItem item) {
        View flashContainer = helper.getView(R.id.rl_flash_container);
        ImageView tvFlashName = helper.getView(R.id.tv_flash_name);
        RecyclerView goodsRecycler = helper.getView(R.id.ll_flash_goodsRecycler);
        List<FeedDataOutput> goodsData = (List<FeedDataOutput>) item.getData();
        String title = item.getTagUrl();
        String backGroudImg = item.getBackGroudImg();
        String type = item.getType();
        String value = item.getValue();
        if (StringUtils.isNotEmpty(title)) {
            tvFlashName.setVisibility(View.VISIBLE);
            GlideUtils.intoFit(mContext, tvFlashName, title);
        } else {
            tvFlashName.setVisibility(View.GONE);
        }
        if (CollectionUtils.isNotEmpty(goodsData)) {
            goodsRecycler.setVisibility(View.VISIBLE);
            goodsRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            NewStockItemAdapter newStockItemAdapter = new NewStockItemAdapter(goodsData);
            newStockItemAdapter.setActivityId(null, value, 0, 0);
            goodsRecycler.setAdapter(newStockItemAdapter);
            newStockItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                    HashMap<String, Object> params = new HashMap<>();
                    params.put("index", i);
                    params.put("goods_id", goodsData.get(i).getValue());
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("params", params);
                    // Product click logs the position and id with the section value, then opens
                    // the product under the HOME_NEW_STOCK page enum, matching the flash-deals
                    // row.
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_HOME_COMMON_ACTIVITY_PRODUCT, map, value);

                    GoodsSkipManager.skip(GoodsListPageEnum.HOME_NEW_STOCK, null, goodsData.get(i).getType(), goodsData.get(i).getValue(), value);
                }
            });
        } else {
            goodsRecycler.setVisibility(View.GONE);
        }
        /**
         * 埋点 新版 限时抢购-查看更多
         */
        HashMap<String, Object> params = new HashMap<>();
        params.put("activity_id", value);
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        // As in flash deals, the show event fires on each bind and its map is reused by the
        // container click event.
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_NEW_STOCK_MORE_NEW, map, value);
        flashContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 埋点 新版 限时抢购-查看更多
                 */
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.NEW_STOCK_MORE_NEW, map, value);
                GoodsSkipManager.skip(null, type, value);
            }
        });

        // Background handling matches buildFlashDeals: the bundled drawable when the URL is empty,
        // otherwise a Glide load applied as the container background, with exceptions printed.
        try {
            if (StringUtils.isEmpty(backGroudImg)) {
                flashContainer.setBackgroundResource(R.mipmap.ic_flash_bg);
            } else {
                Glide.with(mContext)
                        .load(backGroudImg)
                        .apply(flashOptions)
                        .into(new CustomViewTarget<View, Drawable>(flashContainer) {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                flashContainer.setBackground(resource);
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
    }

    /**
     * Binds the recently viewed row: a title, a horizontal strip of products, and a row-level
     * click that opens the recently viewed page.
     */
    private void buildRecentlyView(BaseViewHolder helper, HomeTypeItem item) {
        RecyclerView recyclerView = helper.getView(R.id.recently_view_recyclerView);
        TextView bgTv = helper.getView(R.id.tv_title);
        // The title is replaced only when the item has one, so an empty title leaves the layout's
        // or the previous bind's text.
        if (!TextUtils.isEmpty(item.title)) {
            bgTv.setText(item.title);
        }
        // Stroking the glyphs with FILL_AND_STROKE at width 1 thickens the title text. The paint
        // belongs to the TextView, so the change persists on that view across binds.
        TextPaint tp = bgTv.getPaint();
        tp.setStrokeWidth(1);
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        HomeRecentlyViewAdapter adapter = new HomeRecentlyViewAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        List<FeedDataOutput> feedDataOutputs = (List<FeedDataOutput>) item.getData();
        adapter.setNewData(feedDataOutputs);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Logs the product click with a fixed extra string argument, then opens the
                // product under the recently viewed page enum, passing the entry's extra info as
                // the last argument.
                Map<String, Object> params = new HashMap<>();
                params.put("index", i);
                params.put("goods_id", feedDataOutputs.get(i).getValue());
                HashMap<String, Object> map = new HashMap<>();
                map.put("params", params);
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_MAIN_PAGE_GOODS, map, "44");
                GoodsSkipManager.skip(GoodsListPageEnum.HOME_RECENTLY_VIEW_PAGE, null, feedDataOutputs.get(i).getType(), feedDataOutputs.get(i).getValue(), feedDataOutputs.get(i).getExtraInfo());
            }
        });
        // Tapping the row itself logs the entry click with empty params and opens the recently
        // viewed page.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击最近浏览入口埋点
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_RECENTLY_VIEW_ENTRY, new HashMap<>());
                ActivityManager.recentlyView();
            }
        });
    }

    /**
     * Fills up to three fixed reminder slots from the list: slot k is shown only when the list has
     * more than k entries and is hidden otherwise. Example: two entries show the first two slots
     * and hide the third. Entries past the third are ignored. convert calls this only with a
     * non-empty list.
     */
    private void buildRemind(BaseViewHolder helper, List<FeedDataOutput> remindList) {
        View llRemind = helper.getView(R.id.rl_remindContainer);
        View llRemind2 = helper.getView(R.id.rl_remindContainer2);
        View llRemind3 = helper.getView(R.id.rl_remindContainer3);
        TextView tvTitle = helper.getView(R.id.tv_remind_title);
        TextView tvTitle2 = helper.getView(R.id.tv_remind_title2);
        TextView tvTitle3 = helper.getView(R.id.tv_remind_title3);
        TextView tvDes = helper.getView(R.id.tv_remind_des);
        TextView tvDes2 = helper.getView(R.id.tv_remind_des2);
        TextView tvDes3 = helper.getView(R.id.tv_remind_des3);
        ImageView ivIcon = helper.getView(R.id.iv_remind_icon);
        ImageView ivIcon2 = helper.getView(R.id.iv_remind_icon2);
        ImageView ivIcon3 = helper.getView(R.id.iv_remind_icon3);
        if (remindList.size() > 0) {
            llRemind.setVisibility(View.VISIBLE);
            FeedDataOutput feedDataOutput = remindList.get(0);
            String message = feedDataOutput.getSubTitle();
            String name = feedDataOutput.getTitle();
            String img = feedDataOutput.getBackImg();
            tvTitle.setText(name);//设置提醒
            tvDes.setText(message);//设置提示内容
            // Icons load only for non-empty URLs, so a slot with no icon keeps the image from the
            // last bind. The first slot uses the loader without a placeholder; the other two use
            // GlideUtils.into.
            if (StringUtils.isNotEmpty(img)) {
                GlideUtils.intoNotPlaceholder(mContext, ivIcon, img);//设置一个 icon
            }
            // The dialog needs an Activity, so when mContext is not one the tap does nothing. Each
            // slot's listener captures its own entry.
            llRemind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContext instanceof Activity) {
                        ServiceRemindDialog serviceRemindDialog = new ServiceRemindDialog((Activity) mContext, feedDataOutput);
                        serviceRemindDialog.show();
                    }
                }
            });
        } else {
            llRemind.setVisibility(View.GONE);
        }

        if (remindList.size() > 1) {
            llRemind2.setVisibility(View.VISIBLE);
            FeedDataOutput feedDataOutput = remindList.get(1);
            String message = feedDataOutput.getSubTitle();
            String name = feedDataOutput.getTitle();
            String img = feedDataOutput.getBackImg();
            tvTitle2.setText(name);
            tvDes2.setText(message);
            if (StringUtils.isNotEmpty(img)) {
                GlideUtils.into(mContext, ivIcon2, img);
            }
            llRemind2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContext instanceof Activity) {
                        ServiceRemindDialog serviceRemindDialog = new ServiceRemindDialog((Activity) mContext, feedDataOutput);
                        serviceRemindDialog.show();
                    }
                }
            });
        } else {
            llRemind2.setVisibility(View.GONE);
        }


        if (remindList.size() > 2) {
            llRemind3.setVisibility(View.VISIBLE);
            FeedDataOutput feedDataOutput = remindList.get(2);
            String message = feedDataOutput.getSubTitle();
            String name = feedDataOutput.getTitle();
            String img = feedDataOutput.getBackImg();
            tvTitle3.setText(name);
            tvDes3.setText(message);
            if (StringUtils.isNotEmpty(img)) {
                GlideUtils.into(mContext, ivIcon3, img);
            }
            llRemind3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContext instanceof Activity) {
                        ServiceRemindDialog serviceRemindDialog = new ServiceRemindDialog((Activity) mContext, feedDataOutput);
                        serviceRemindDialog.show();
                    }
                }
            });
        } else {
            llRemind3.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the seven-days row: a background, a button with the item's title, four thumbnails that
     * rotate when there are more than four goods, a show event, and two clicks leading to the same
     * place.
     */
    private void buildSevenDays(BaseViewHolder helper, HomeTypeItem item) {
        View flashContainer = helper.getView(R.id.rl_seven_container);
        ImageView ivSevenImg = helper.getView(R.id.iv_seven_img);
        ImageView ivSevenImg2 = helper.getView(R.id.iv_seven_img2);
        ImageView ivSevenImg3 = helper.getView(R.id.iv_seven_img3);
        ImageView ivSevenImg4 = helper.getView(R.id.iv_seven_img4);
        // All four thumbnails start INVISIBLE, keeping their space, and buildSevenImage makes
        // visible only those it fills, so a recycled row with fewer goods does not show stale
        // images.
        ivSevenImg.setVisibility(View.INVISIBLE);
        ivSevenImg2.setVisibility(View.INVISIBLE);
        ivSevenImg3.setVisibility(View.INVISIBLE);
        ivSevenImg4.setVisibility(View.INVISIBLE);
        com.rey.material.widget.TextView tvSevenBottom = helper.getView(R.id.tv_seven_button);
        String title = item.getTitle();
        String backGroudImg = item.getBackGroudImg();
        String type = item.getType();
        String value = item.getValue();
        tvSevenBottom.setText(title);
        try {
            // Background handling matches buildFlashDeals on a different container.
            if (StringUtils.isEmpty(backGroudImg)) {
                flashContainer.setBackgroundResource(R.mipmap.ic_flash_bg);
            } else {
                Glide.with(mContext)
                        .load(backGroudImg)
                        .apply(flashOptions)
                        .into(new CustomViewTarget<View, Drawable>(flashContainer) {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                flashContainer.setBackground(resource);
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

        List<FeedDataOutput> goodsList = (List<FeedDataOutput>) item.getData();
        if (CollectionUtils.isNotEmpty(goodsList)) {
            // With more than four goods, any previous rotation timer is cancelled and a new one
            // ticks every 4000 ms, advancing eventImage and redrawing. The direct call draws the
            // current page without waiting for a tick. eventImage is not reset here, so a rebind
            // continues from the current page. With four or fewer goods, one static draw is made.
            if (goodsList.size() > 4) {
                if (timer != null) {
                    timer.cancel();
                }
                timer = new CountDownTimer(6000000000L, 4000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        eventImage++;
                        buildSevenImage(goodsList, ivSevenImg, ivSevenImg2, ivSevenImg3, ivSevenImg4);
                    }

                    @Override
                    public void onFinish() {
                    }
                }.start();
                buildSevenImage(goodsList, ivSevenImg, ivSevenImg2, ivSevenImg3, ivSevenImg4);
            } else {
                buildSevenImage(goodsList, ivSevenImg, ivSevenImg2, ivSevenImg3, ivSevenImg4);
            }
        }

        /**
         * 埋点 新版 限时抢购-查看更多
         */
        HashMap<String, Object> params = new HashMap<>();
        // The show event fires on each bind. The container and the bottom button both log the same
        // click event and open the item's type and value.
        params.put("activity_id", value);
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_NEW_STOCK_MORE_NEW, map, value);
        flashContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 埋点 新版 限时抢购-查看更多
                 */
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.NEW_STOCK_MORE_NEW, map, value);
                GoodsSkipManager.skip(null, type, value);
            }
        });
        tvSevenBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 埋点 新版 限时抢购-查看更多
                 */
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.NEW_STOCK_MORE_NEW, map, value);
                GoodsSkipManager.skip(null, type, value);
            }
        });
    }

    /**
     * 展示 4 个商品小图，超过 4 个时按 eventImage 轮换
     */
    private void buildSevenImage(List<FeedDataOutput> goodsList, ImageView ivSevenImg, ImageView ivSevenImg2,
                                 ImageView ivSevenImg3, ImageView ivSevenImg4) {
        // With four or fewer goods, slot j gets entry j and becomes visible; unfilled slots stay
        // as the caller left them. Thumbnails are loaded rounded and limited to 57dp square.
        if (goodsList.size() <= 4) {
            for (int j = 0; j < goodsList.size(); j++) {
                FeedDataOutput dataOutput = goodsList.get(j);
                if (j == 0) {
                    ivSevenImg.setVisibility(View.VISIBLE);
                    GlideUtils.intoRoundedLimitSize(mContext, ivSevenImg, dataOutput.getImgUrl(), SizeUtils.dp2px(57), SizeUtils.dp2px(57));
                } else if (j == 1) {
                    ivSevenImg2.setVisibility(View.VISIBLE);
                    GlideUtils.intoRoundedLimitSize(mContext, ivSevenImg2, dataOutput.getImgUrl(), SizeUtils.dp2px(57), SizeUtils.dp2px(57));
                } else if (j == 2) {
                    ivSevenImg3.setVisibility(View.VISIBLE);
                    GlideUtils.intoRoundedLimitSize(mContext, ivSevenImg3, dataOutput.getImgUrl(), SizeUtils.dp2px(57), SizeUtils.dp2px(57));
                } else if (j == 3) {
                    ivSevenImg4.setVisibility(View.VISIBLE);
                    GlideUtils.intoRoundedLimitSize(mContext, ivSevenImg4, dataOutput.getImgUrl(), SizeUtils.dp2px(57), SizeUtils.dp2px(57));
                }
            }
        } else {
            // With more than four goods, the page starts at 4 * eventImage. It wraps to 0, with
            // eventImage reset, when that start passes the end, and each further slot wraps to 0
            // on its own. Example with 6 goods: page 0 shows 0,1,2,3; page 1 shows 4,5,0,1; page 2
            // starts at 8, resets, and shows 0,1,2,3 again.
            int startIndex = 4 * eventImage;
            ivSevenImg.setVisibility(View.VISIBLE);
            ivSevenImg2.setVisibility(View.VISIBLE);
            ivSevenImg3.setVisibility(View.VISIBLE);
            ivSevenImg4.setVisibility(View.VISIBLE);
            if (startIndex >= goodsList.size()) {
                startIndex = 0;
                eventImage = 0;
            }
            FeedDataOutput dataOutput = goodsList.get(startIndex);
            GlideUtils.intoRoundedLimitSize(mContext, ivSevenImg, dataOutput.getImgUrl(), SizeUtils.dp2px(57), SizeUtils.dp2px(57));
            startIndex++;
            if (startIndex >= goodsList.size()) {
                startIndex = 0;
            }
            FeedDataOutput dataOutput2 = goodsList.get(startIndex);
            GlideUtils.intoRoundedLimitSize(mContext, ivSevenImg2, dataOutput2.getImgUrl(), SizeUtils.dp2px(57), SizeUtils.dp2px(57));
            startIndex++;
            if (startIndex >= goodsList.size()) {
                startIndex = 0;
            }
            FeedDataOutput dataOutput3 = goodsList.get(startIndex);
            GlideUtils.intoRoundedLimitSize(mContext, ivSevenImg3, dataOutput3.getImgUrl(), SizeUtils.dp2px(57), SizeUtils.dp2px(57));
            startIndex++;
            if (startIndex >= goodsList.size()) {
                startIndex = 0;
            }
            FeedDataOutput dataOutput4 = goodsList.get(startIndex);
            GlideUtils.intoRoundedLimitSize(mContext, ivSevenImg4, dataOutput4.getImgUrl(), SizeUtils.dp2px(57), SizeUtils.dp2px(57));
        }
    }

    /**
     * Horizontal
     */

    private void setHorizontalValue(int type, List<FeedDataOutput> dataList, HomeTypeItem item, BaseViewHolder helper) {
        // Binds a horizontal product row. Type 5, passed for HOME_HORIZONTAL, uses
        // HomeHorizontalProductAdapter. Any other type, such as the 9 passed for
        // HOME_NEW_HORIZONTAL, uses HomeNewHorizontalProductAdapter and a clickable title row from
        // the newer layout.
        String title = item.getTitle();
        TextView horizontalTitle = helper.getView(R.id.tv_horizontal_title);
        TextView horizontalSubtitle = helper.getView(R.id.tv_horizontal_slogon);
        RecyclerView horizontalRecyclerView = helper.getView(R.id.home_horizontal_recyclerView);
        LinearLayout linearLayout = null;
        horizontalTitle.setText(item.getTitle());
        horizontalSubtitle.setText(item.getTag());
        horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        BaseQuickAdapter baseQuickAdapter;
        if (type == 5) {
            baseQuickAdapter = new HomeHorizontalProductAdapter(dataList);
        } else {
            // Only the newer layout has this title row, so it is looked up only in this branch;
            // linearLayout stays null for type 5.
            linearLayout = helper.getView(R.id.home_layout_horizontal_title_new);
            baseQuickAdapter = new HomeNewHorizontalProductAdapter(dataList, false);
        }
        horizontalRecyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Out-of-range or missing data is ignored. A click navigates with the row title
                // and the entry's type and value, then logs the entrance event.
                if (dataList != null && i >= 0 && i < dataList.size()) {
                    FeedDataOutput info = dataList.get(i);
                    GoodsSkipManager.skip(title, info.getType(), info.getValue());
                    analyseInfo(item.getType(), info.getValue());
                }
            }
        });
        // Type 5 has no title row to wire, so it stops here.
        if (linearLayout == null) {
            return;
        }
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsSkipManager.skip(title, item.getType(), item.getValue());
            }
        });
    }

    /**
     * 限时抢购
     */
    private void setItemValue(int type, List<FeedDataOutput> dataList, HomeTypeItem item, BaseViewHolder helper) {
        // Binds a limit-sale row with an optional hour, minute and second countdown.
        // getUTCTimeMillis turns the item's end time into a remaining duration. At zero or below,
        // the countdown area is hidden and no countdown starts.
        String title = item.getTitle();
        TextView horizontalTitle = helper.getView(R.id.tv_limit_name);
        LinearLayout linSeckillTime = helper.getView(R.id.ll_seckill_time);
        TextView limHourTxt = helper.getView(R.id.tv_hour);
        TextView limMinuteTxt = helper.getView(R.id.tv_minute);
        TextView limSecondTxt = helper.getView(R.id.tv_second);
        RecyclerView horizontalRecyclerView = helper.getView(R.id.home_limit_recyclerView);
        RelativeLayout rlLimit = helper.getView(R.id.rl_limit_sale);
        horizontalTitle.setText(title);
        long duration = ServiceTimeUtils.getUTCTimeMillis(item.getEndTime());
        if (duration > 0) {
            linSeckillTime.setVisibility(View.VISIBLE);
            // The manager is shared through the downManager field by all limit-sale rows this
            // adapter binds. On finish the countdown area hides, and onClickListener is called
            // with a null View.
            if (downManager == null) {
                downManager = new TimeCountDownManager();
            }
            downManager.timeCountDown(duration, 1000, new TimeCountDownCallback() {
                @Override
                public void onFinish() {
                    linSeckillTime.setVisibility(View.GONE);
                    onClickListener.onClick(null);
                }

                @Override
                public void onTick(String hour, String minute, String second) {
                    limHourTxt.setText(hour);
                    limMinuteTxt.setText(minute);
                    limSecondTxt.setText(second);
                }
            });
        } else {
            linSeckillTime.setVisibility(View.GONE);
        }
        horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        BaseQuickAdapter baseQuickAdapter;
        // Type 7, passed for HOME_LIMIT_SALE, also fills the subtitle from the tag and uses
        // HomeLimitAdapter. Any other type, such as the 10 passed for HOME_NEW_LIMIT_SALE, uses
        // HomeNewHorizontalProductAdapter.
        if (type == 7) {
            TextView horizontalSubtitle = helper.getView(R.id.tv_limit_subName);
            horizontalSubtitle.setText(item.getTag());
            baseQuickAdapter = new HomeLimitAdapter(dataList);
        } else {
            baseQuickAdapter = new HomeNewHorizontalProductAdapter(dataList, false);
        }
        horizontalRecyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (dataList != null && i >= 0 && i < dataList.size()) {
                    FeedDataOutput info = dataList.get(i);
                    GoodsSkipManager.skip(title, info.getType(), info.getValue());
                    analyseInfo(item.getType(), info.getValue());
                }
            }
        });
    }

    /**
     * Binds the store row from a QualityStoreImgOutput: a rounded background, a banner of big
     * images and up to three small thumbnails. Tapping the banner or the row opens the quality
     * store screen and logs the shop click.
     */
    public void buildStore(BaseViewHolder helper, QualityStoreImgOutput qualityStoreImgOutput) {
        ImageView ivStoreBg = helper.getView(R.id.iv_store_bg);
        ConvenientBanner homeStoreBanner = helper.getView(R.id.home_store_banner);
        LinearLayout llStoreImgContainer = helper.getView(R.id.ll_store_imageContainer);
        String backgroundImg = qualityStoreImgOutput.getBackgroundImg();
        List<String> bigImgs = qualityStoreImgOutput.getBigImgs();
        List<String> smallImgs = qualityStoreImgOutput.getSmallImgs();
        GlideUtils.intoRounded(mContext, ivStoreBg, backgroundImg);
        // The banner is shown only when there are big images. It loops only with more than one,
        // turns every 5 seconds, and draws string URLs through LocalImageStringHolderAdapter.
        if (CollectionUtils.isNotEmpty(bigImgs)) {
            homeStoreBanner.setVisibility(View.VISIBLE);
            if (bigImgs.size() > 1) {
                homeStoreBanner.setCanLoop(true);
            } else {
                homeStoreBanner.setCanLoop(false);
            }
            homeStoreBanner.setPages(new BlissViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new LocalImageStringHolderAdapter();
                }
            }, bigImgs).startTurning(5 * 1000);

            homeStoreBanner.setOnItemClickListener(new com.pelsavia.app.services.widget.viewpage.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    ActivityManager.qualityStoreActivity();
                    AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_MAIN_PAGE_SHOP, new HashMap<>());
                }
            });
        } else {
            homeStoreBanner.setVisibility(View.GONE);
        }

        // Thumbnails are views created in code, so the container is emptied first to keep rebinds
        // from piling them up. At most three are added, each 50dp wide with a 6dp left margin; for
        // example, five URLs yield three images.
        llStoreImgContainer.removeAllViews();
        if (CollectionUtils.isNotEmpty(smallImgs)) {
            int count = smallImgs.size() > 3 ? 3 : smallImgs.size();
            for (int i = 0; i < count; i++) {
                String imgUrl = smallImgs.get(i);
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(50), LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(SizeUtils.dp2px(6), 0, 0, 0);
                imageView.setLayoutParams(layoutParams);
                GlideUtils.intoRounded(mContext, imageView, imgUrl);
                llStoreImgContainer.addView(imageView);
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
     * Stops the limit-sale countdown and the seven-days rotation. The fields keep their objects,
     * so later binds reuse downManager and cancel the old timer again. Countdowns held by view
     * holders are not touched.
     */
    public void cancelDown() {
        if (downManager != null) {
            downManager.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    public int getItemLayoutCounts() {
        return itemLayoutCounts;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * HOME_GRID indexes are the layout position minus this value, clamped at 0.
     */
    public void setItemLayoutCounts(int itemLayoutCounts) {
        this.itemLayoutCounts = itemLayoutCounts;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Same effect as cancelDown: cancels both adapter-held timers without clearing the fields.
     */
    public void setRefreshInfo() {
        if (downManager != null) {
            downManager.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Called to bind each row. isFullSpan runs first with the row's type and the types list. The
     * switch then casts item.getData() to the model that type carries, so the data must match its
     * type or the cast throws. Store, grid and reminder rows return early on missing data and
     * leave the holder as last bound.
     */
    @Override
    public void convert(DayCountDownViewHolder helper, HomeTypeItem item) {
        isFullSpan(item.getItemType(), types, helper);
        switch (item.getItemType()) {
            case HomeTypeItem.HOME_BANNER:
            case HomeTypeItem.HOME_NEW_BANNER:
                // This declaration of bannerListInfo is in scope for the whole switch, which is
                // why the COMMON_ACTIVITY_BANNER case assigns it without declaring it.
                List<FeedDataOutput> bannerListInfo = (List<FeedDataOutput>) item.getData();
                buildBanner(helper, item, bannerListInfo);
                break;
            case HomeTypeItem.HOME_STORE:
                // The store show event is logged on each bind that has non-null data.
                QualityStoreImgOutput qualityStoreImgOutput = (QualityStoreImgOutput) item.getData();
                if (qualityStoreImgOutput == null) {
                    return;
                }
                buildStore(helper, qualityStoreImgOutput);
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_MAIN_PAGE_SHOP, new HashMap<String, Object>());
                break;
            case HomeTypeItem.HOME_THEME:
                final List<FeedDataOutput> themeList = (List<FeedDataOutput>) item.getData();
                // Themes use a four-column grid. Clicks navigate with the entry's own title, then
                // log the entrance event.
                RecyclerView gridView = helper.getView(R.id.id_home_theme_layout);
                gridView.setLayoutManager(new GridLayoutManager(mContext, 4));
                HomeThemeAdapter gridAdapter = new HomeThemeAdapter(themeList);
                gridView.setAdapter(gridAdapter);
                gridAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                        if (themeList != null && i >= 0 && i < themeList.size()) {
                            FeedDataOutput info = themeList.get(i);
                            GoodsSkipManager.skip(info.getTitle(), info.getType(), info.getValue());
                            analyseInfo(item.getType(), info.getValue());
                        }
                    }
                });
                break;
            case HomeTypeItem.HOME_HORIZONTAL:
                List<FeedDataOutput> dataList = (List<FeedDataOutput>) item.getData();
                setHorizontalValue(5, dataList, item, helper);
                break;
            case HomeTypeItem.HOME_BRAND:
                final List<FeedDataOutput> brandList = (List<FeedDataOutput>) item.getData();
                // Brands use a two-column grid, and no click handler is set here.
                RecyclerView rvBrands = helper.getView(R.id.rv_home_brands);
                rvBrands.setLayoutManager(new GridLayoutManager(mContext, 2));
                HomeBrandAdapter homeBrandAdapter = new HomeBrandAdapter(brandList);
                rvBrands.setAdapter(homeBrandAdapter);
                break;
            case HomeTypeItem.HOME_LIMIT_SALE:
                List<FeedDataOutput> dataList7 = (List<FeedDataOutput>) item.getData();
                setItemValue(7, dataList7, item, helper);
                break;
            case HomeTypeItem.HOME_HOT_LIST:
                final List<FeedDataOutput> hotList = (List<FeedDataOutput>) item.getData();
                final String limitTitle = item.getTitle();
                // In the hot list, the more link opens the section's type and value under its
                // title. Product clicks pass the literal type "1" with the entry's value instead
                // of the entry's own type.
                LinearLayout moreHot = helper.getView(R.id.ll_more_hot);
                TextView limitTitleTxt = helper.getView(R.id.tv_hot_name);
                RecyclerView hotRecyclerView = helper.getView(R.id.home_hot_recyclerView);
                limitTitleTxt.setText(limitTitle);
                hotRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                HomeNewHorizontalProductAdapter homeHorizontalProductAdapter = new HomeNewHorizontalProductAdapter(hotList, true);
                hotRecyclerView.setAdapter(homeHorizontalProductAdapter);
                moreHot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsSkipManager.skip(limitTitle, item.getType(), item.getValue());
                    }
                });
                homeHorizontalProductAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                        if (hotList != null && i >= 0 && i < hotList.size()) {
                            FeedDataOutput info = hotList.get(i);
                            GoodsSkipManager.skip(limitTitle, "1", info.getValue());
                            analyseInfo(item.getType(), info.getValue());
                        }
                    }
                });
                break;
            case HomeTypeItem.HOME_GRID:
                if (item.getData() == null) {
                    return;
                }
                // Video playback is set to mute before the product card is built.
                GSYVideoManager.instance().setNeedMute(true);
                ProductItemRelativeLayout gridLayout = helper.getView(R.id.rl_home_goodsContainer);
                GoodsListOutput goods = (GoodsListOutput) item.getData();
                // Product index = layout position minus itemLayoutCounts, clamped at 0. Example:
                // position 4 with itemLayoutCounts 6 gives -2, which becomes 0. The same index
                // goes to the card and to the goods analytics event, which is logged on each bind.
                int i = helper.getLayoutPosition() - itemLayoutCounts;
                if (i < 0) {
                    i = 0;
                }
                gridLayout.buildGoodsInfo(GoodsListPageEnum.HOME_PAGE, i, goods);
                analyseGoods(AnalyseSPMEnums.PAGE_MAIN_PAGE_GOODS, i, goods);
                break;
            case HomeTypeItem.HOME_NEW_HORIZONTAL:
                List<FeedDataOutput> dataList9 = (List<FeedDataOutput>) item.getData();
                ImageView ivHorizontalBg = helper.getView(R.id.iv_horizontal_bg);
                // The newer horizontal and limit-sale rows load a background image, then share the
                // helpers of their older types, told apart by the 9 and 10 passed.
                GlideUtils.homeHorizontalBg(mContext, ivHorizontalBg, item.getBackGroudImg());
                setHorizontalValue(9, dataList9, item, helper);
                break;
            case HomeTypeItem.HOME_NEW_LIMIT_SALE:
                List<FeedDataOutput> dataList10 = (List<FeedDataOutput>) item.getData();
                ImageView ivLimitSaleBg = helper.getView(R.id.iv_limit_sale_bg);
                GlideUtils.homeLimitSaleBg(mContext, ivLimitSaleBg, item.getBackGroudImg());
                setItemValue(10, dataList10, item, helper);
                break;
            case HomeTypeItem.HOME_REMIND_SERVICE:
                final List<FeedDataOutput> remindList = (List<FeedDataOutput>) item.getData();
                // A null or empty reminder list returns before buildRemind, so the slots keep
                // their previous state.
                if (CollectionUtils.isEmpty(remindList)) {
                    return;
                }
                buildRemind(helper, remindList);
                break;
            case HomeTypeItem.HOME_FLASH_DEALS:
                buildFlashDeals(helper, item);
                break;
            case HomeTypeItem.HOME_SEVEN_DAYS:
                // 七天活动
                buildSevenDays(helper, item);
                break;
            case HomeTypeItem.HOME_REFER_FRIENDS:
                // The image is loaded through intoBannerGIF. The show event is logged on each
                // bind, and a tap logs the invite click before navigating by the item's type and
                // value.
                ImageView home_image = helper.getView(R.id.iv_home_image);
                final String backGroudImg = item.getBackGroudImg();
                GlideUtils.intoBannerGIF(mContext, home_image, backGroudImg);
                home_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_HOME_PAGE_INVITE, new HashMap<String, Object>());
                        GoodsSkipManager.skip(null, item.getType(), item.getValue());
                    }
                });
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_HOME_PAGE_INVITE, new HashMap<String, Object>());
                break;
            case HomeTypeItem.HOME_RECENTLY_VIEW:
                buildRecentlyView(helper, item);
                break;
            case HomeTypeItem.HOME_NEW_STOCK:
                buildNewStock(helper, item);
                break;
            case HomeTypeItem.HOME_KING_KONG:
                buildKingKong(helper, item);
                break;
            case HomeTypeItem.COMMON_ACTIVITY_BANNER:
                bannerListInfo = (List<FeedDataOutput>) item.getData();
                buildCommonBanner(helper, item, bannerListInfo);
                break;
            case HomeTypeItem.COMMON_COUNT_DOWN_TIMER:
                // The countdown starts from the item's end time. The background comes from the
                // IndexOutput data and is loaded only when that data is present and its image URL
                // is non-empty.
                buildCountDownTimer(helper, item.getEndTime());
                IndexOutput indexOutput = (IndexOutput) item.getData();
                ImageView tabBgIv = helper.getView(R.id.iv_timer_bg);
                if (indexOutput != null && !TextUtils.isEmpty(indexOutput.getBackGroudImg())) {
                    GlideUtils.intoFit(mContext, tabBgIv, indexOutput.getBackGroudImg());
                }
                break;
            case HomeTypeItem.COMMON_ACTIVITY_RECOMMEND:
                buildActivityRecommend(helper, item);
                break;
            case HomeTypeItem.NEW_COMMON_ACTIVITY_ENTRY:
                buildNewCommonActivityEntry(helper,item);
                break;
            default:
                break;
        }
    }

    /**
     * 处理商品的跳转
     */
    private void skipInfo(FeedDataOutput m) {
        // Navigates by an entry's title, type and value, the same arguments the banner and theme
        // clicks pass.
        GoodsSkipManager.skip(m.getTitle(), m.getType(), m.getValue());
    }
}
