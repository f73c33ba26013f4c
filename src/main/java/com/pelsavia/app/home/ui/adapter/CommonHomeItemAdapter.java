/*
 * Binds the rows of a home or activity feed, each a HomeTypeItem, to one layout per view type and
 * fills each row from its payload. Binding goes through convert, which switches on the item type
 * and passes the holder and item to one builder method per kind of row; those methods nest their
 * own adapters, banners and timers and route taps through GoodsSkipManager, SkipRouteUtils or
 * ActivityManager. The activity id and keyword from setBaseInfo are shared by the analytics calls
 * and the nested adapters. Running timers are kept in fields and in downManagers so that
 * cancelDown, setRefreshInfo and the recycle, attach and detach callbacks can stop or restart
 * them. setBaseInfo, setOnClickListener and setItemLayoutCounts therefore need to be called before
 * rows bind.
 */
package com.pelsavia.app.home.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelsavia.app.R;
import com.pelsavia.app.api.event.CommonActivityEvent;
import com.pelsavia.app.api.item.HomeTypeItem;
import com.pelsavia.app.api.output.ActivityCouponOutput;
import com.pelsavia.app.api.output.ComponentItemOutput;
import com.pelsavia.app.api.output.FeedDataOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.IndexOutput;
import com.pelsavia.app.api.output.PopUpOutput;
import com.pelsavia.app.api.output.QualityStoreImgOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.callback.AddCartListener;
import com.pelsavia.app.services.callback.DayTimeCountDownCallback;
import com.pelsavia.app.services.callback.TimeCountDownCallback;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.manager.TimeCountDownManager;
import com.pelsavia.app.services.ui.adapter.CommonFlashSaleAdapter;
import com.pelsavia.app.services.ui.holder.DayCountDownViewHolder;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;
import com.pelsavia.app.services.utils.QuickAddToCartUtils;
import com.pelsavia.app.services.utils.ServiceTimeUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.BenefitView;
import com.pelsavia.app.services.widget.ProductItemRelativeLayout;
import com.pelsavia.app.services.widget.dialog.MessageDialog;
import com.pelsavia.app.services.widget.dialog.ServiceRemindDialog;
import com.pelsavia.app.services.widget.view.AutoSlideView;
import com.pelsavia.app.services.widget.viewpage.BlissViewHolderCreator;
import com.pelsavia.app.services.widget.viewpage.ConvenientBanner;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import unnamed.DrawableIds6;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import androidx.core.app.NotificationManagerCompat;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import unnamed.StringIds;
import unnamed.ViewIds3;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.bumptech.glide.request.target.CustomViewTarget;

/**
 * Uses DayCountDownViewHolder so that each holder can own a countdown manager, which convert's
 * builders start and onViewRecycled cancels.
 */
public class CommonHomeItemAdapter extends BaseMultiItemQuickAdapter<HomeTypeItem, DayCountDownViewHolder> {

	/**
	 * Number of rows that come before the product grid. It is subtracted from a grid holder's
	 * layout position to get the product's own index: layout position 7 with 5 leading rows gives
	 * index 2, and negative results are clamped to 0.
	 */
	private int itemLayoutCounts = 0;
	/**
	 * Every limit-sale countdown started by setItemValue, kept so that cancelDown and
	 * setRefreshInfo can cancel them together. A holder's old manager is removed again when that
	 * holder is rebound.
	 */
	private final List<TimeCountDownManager> downManagers = new ArrayList<>();
	/**
	 * One timer shared by every seven-days row. Binding such a row cancels whatever timer an
	 * earlier bind left here before it starts a new one.
	 */
	private CountDownTimer timer;
	/**
	 * Holds only the most recently bound common-activity banner; the attach and detach callbacks
	 * start and stop this one instance, whichever holder triggered them.
	 */
	private ConvenientBanner convenientBanner;
	private View.OnClickListener onClickListener;
	private String activityId;
	private String keyword;
	private Gson mGson;
	/**
	 * Manager of the most recent COMMON_COUNT_DOWN_TIMER bind; cancelDown stops it, setRefreshInfo
	 * does not.
	 */
	private TimeCountDownManager countDownManager;
	/**
	 * Manager of the most recent flash-sale bind, handled the same way as countDownManager.
	 */
	private TimeCountDownManager flashSaleCountDownManager;
	/**
	 * Slide view from the most recent COMMON_SLIDE bind; it is paused on detach and restarted on
	 * attach.
	 */
	private AutoSlideView autoSlideView;
	/**
	 * Glide options shared by the flash-deal, seven-days and new-stock backgrounds: center crop
	 * and then 8dp rounded corners, with the same drawable used as both placeholder and error
	 * image.
	 */
	private static RequestOptions flashOptions;

	static {
		// Runs once when the class loads, so SizeUtils.dp2px has to work before any adapter is
		// created.
		flashOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8))).placeholder(DrawableIds6.ic_flash_bg).error(DrawableIds6.ic_flash_bg);
	}

	/**
	 * Each addItemType pairs an item type with the layout inflated for it; HOME_BANNER and
	 * HOME_NEW_BANNER share holder_home_banner.
	 */
	public CommonHomeItemAdapter(List<HomeTypeItem> data) {
		super(data);
		// Field initializers run before the constructor body, so types already exists here even
		// though it is declared further down. Grid and store types go into this list, which
		// convert passes to isFullSpan on every bind.
		types.add(HomeTypeItem.HOME_GRID);
		types.add(HomeTypeItem.HOME_STORE);
		// Used to read and write the JSON list of subscribed activity ids.
		mGson = new Gson();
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
		addItemType(HomeTypeItem.HOME_NEW_STOCK, R.layout.holder_new_stock_activity);
		addItemType(HomeTypeItem.HOME_KING_KONG, R.layout.holder_king_kong);
		addItemType(HomeTypeItem.COMMON_ACTIVITY_RECOMMEND, R.layout.holder_recommend_view);
		addItemType(HomeTypeItem.COMMON_ACTIVITY_COUPON, R.layout.holder_common_coupon_view);
		addItemType(HomeTypeItem.NEW_COMMON_ACTIVITY_ENTRY, R.layout.holder_common_activity_entry_view);
		addItemType(HomeTypeItem.COMMON_NOTICE, R.layout.holder_common_notice);
		addItemType(HomeTypeItem.COMMON_ACTIVITY_FLASH_SALE, R.layout.holder_common_flash_sale_view);
		addItemType(HomeTypeItem.COMMON_CALENDAR, R.layout.holder_calendar_view);
		addItemType(HomeTypeItem.COMMON_SLIDE, R.layout.holder_common_slide);
	}

	/**
	 * Optional receiver for coupon taps; when it is unset, buildCouponDetails drops the tap.
	 */
	private CouponGetListener couponGetListener;

	/**
	 * Item types handed to isFullSpan together with each row's type.
	 */
	private List<Integer> types = new ArrayList<>();

	/**
	 * Each case casts item.getData() to the payload type it expects, so a payload of another type
	 * throws ClassCastException at bind time. Types without a case, and HOME_STORE with a null
	 * payload, bind nothing, so a recycled holder keeps what it showed before.
	 */
	@Override
	public void convert(DayCountDownViewHolder helper, HomeTypeItem item) {
		final int type = item.getItemType();

		isFullSpan(type, types, helper);
		switch (type) {
			case HomeTypeItem.HOME_BANNER:
				buildBanner(helper, item, (List<FeedDataOutput>) item.getData());
				break;
			case HomeTypeItem.COMMON_ACTIVITY_BANNER:
				buildCommonBanner(helper, item, (List<FeedDataOutput>) item.getData());
				break;
			case HomeTypeItem.COMMON_COUNT_DOWN_TIMER:
				// The countdown starts before the background is loaded; the background is only
				// loaded when the payload and its image URL are present.
				buildCountDownTimer(helper, item.getEndTime(), item.getIsShowDay());
				IndexOutput data = (IndexOutput) item.getData();
				ImageView iv_timer_bg = helper.getView(ViewIds3.iv_timer_bg);
				if (data != null && !TextUtils.isEmpty(data.getBackGroudImg())) {
					GlideUtils.intoFit(mContext, iv_timer_bg, data.getBackGroudImg());
				}
				break;
			case HomeTypeItem.HOME_THEME:
				final List<FeedDataOutput> themeList = (List<FeedDataOutput>) item.getData();
				RecyclerView idHomeThemeLayout = helper.getView(ViewIds3.id_home_theme_layout);
				// Four-column grid. A fresh adapter is set on each bind, so a recycled view never
				// shows the previous row's themes.
				idHomeThemeLayout.setLayoutManager(new GridLayoutManager(mContext, 4));
				HomeThemeAdapter homeThemeAdapter = new HomeThemeAdapter(themeList);
				idHomeThemeLayout.setAdapter(homeThemeAdapter);
				homeThemeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
						// Positions outside the captured list are ignored, which keeps a stale
						// click from indexing past the data.
						if (themeList == null || position < 0 || position >= themeList.size()) {
							return;
						}
						FeedDataOutput feedDataOutput = themeList.get(position);
						GoodsSkipManager.skip(feedDataOutput.getTitle(), feedDataOutput.getType(), feedDataOutput.getValue());
					}
				});
				break;
			case HomeTypeItem.HOME_GRID:
				if (item.getData() != null) {
					// The mute flag is set on the GSY manager singleton, so it applies to players
					// beyond this cell.
					GSYVideoManager.instance().setNeedMute(true);
					ProductItemRelativeLayout homeProduct = helper.getView(ViewIds3.rl_home_goodsContainer);
					GoodsListOutput goodsListInfo = (GoodsListOutput) item.getData();
					// getLayoutPosition counts every row above, including banners and headers;
					// subtracting itemLayoutCounts turns it into the product's position in the
					// grid for buildGoodsInfo.
					int layoutPosition = helper.getLayoutPosition() - itemLayoutCounts;
					if (layoutPosition < 0) {
						layoutPosition = 0;
					}
					homeProduct.buildGoodsInfo(GoodsListPageEnum.HOME_PAGE, layoutPosition, goodsListInfo);
				}
				break;
			case HomeTypeItem.HOME_HORIZONTAL:
				// The number picks the variant in setHorizontalValue: 5 uses
				// HomeHorizontalProductAdapter and has no clickable title, while 9
				// (HOME_NEW_HORIZONTAL) uses the new adapter and adds a title link.
				setHorizontalValue(5, (List<FeedDataOutput>) item.getData(), item, helper);
				break;
			case HomeTypeItem.HOME_BRAND:
				List<FeedDataOutput> homeBrands = (List<FeedDataOutput>) item.getData();
				RecyclerView rvHomeBrands = helper.getView(ViewIds3.rv_home_brands);
				// Two-column brand grid with no click handling wired up here.
				rvHomeBrands.setLayoutManager(new GridLayoutManager(mContext, 2));
				HomeBrandAdapter homeBrandAdapter = new HomeBrandAdapter(homeBrands);
				rvHomeBrands.setAdapter(homeBrandAdapter);
				break;
			case HomeTypeItem.HOME_HOT_LIST:
				final List<FeedDataOutput> hotList = (List<FeedDataOutput>) item.getData();
				final String limitTitle = item.getTitle();
				LinearLayout llMoreHot = helper.getView(ViewIds3.ll_more_hot);
				TextView tvName = helper.getView(ViewIds3.tv_hot_name);
				RecyclerView more_hot_recyclerView = helper.getView(ViewIds3.home_hot_recyclerView);
				tvName.setText(limitTitle);
				more_hot_recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

				// The hot list passes true as the second argument, while the other uses of this
				// adapter pass false.
				final HomeNewHorizontalProductAdapter newHorizontalProductAdapter = new HomeNewHorizontalProductAdapter(hotList, true);
				more_hot_recyclerView.setAdapter(newHorizontalProductAdapter);
				llMoreHot.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The "more" area opens the section's own type and value, with the row
						// title as the page title.
						GoodsSkipManager.skip(limitTitle, item.getType(), item.getValue());
					}
				});
				newHorizontalProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
						if (hotList == null || position < 0 || position >= hotList.size()) {
							return;
						}
						FeedDataOutput feedDataOutput = hotList.get(position);
						// A product tap sends the literal type "1" together with the goods value
						// and its extraInfo, so every hot-list entry is opened as that type
						// whatever type the entry holds.
						GoodsSkipManager.skip(null, limitTitle, "1", feedDataOutput.getValue(), feedDataOutput.getExtraInfo());
					}
				});
				break;
			case HomeTypeItem.HOME_NEW_HORIZONTAL:
				List<FeedDataOutput> horizontData_new = (List<FeedDataOutput>) item.getData();
				ImageView iv_horizontal_bg = helper.getView(ViewIds3.iv_horizontal_bg);
				GlideUtils.homeHorizontalBg(mContext, iv_horizontal_bg, item.getBackGroudImg());
				setHorizontalValue(9, horizontData_new, item, helper);
				break;
			case HomeTypeItem.HOME_LIMIT_SALE:
				List<FeedDataOutput> horizontData = (List<FeedDataOutput>) item.getData();
				// 7 makes setItemValue use HomeLimitAdapter and show the subtitle; 10
				// (HOME_NEW_LIMIT_SALE) uses HomeNewHorizontalProductAdapter and leaves the
				// subtitle alone.
				setItemValue(7, horizontData, item, helper);
				break;
			case HomeTypeItem.HOME_NEW_LIMIT_SALE:
				List<FeedDataOutput> horizontData2 = (List<FeedDataOutput>) item.getData();
				ImageView iv_limit_sale_bg = helper.getView(ViewIds3.iv_limit_sale_bg);
				GlideUtils.homeLimitSaleBg(mContext, iv_limit_sale_bg, item.getBackGroudImg());
				setItemValue(10, horizontData2, item, helper);
				break;
			case HomeTypeItem.HOME_REMIND_SERVICE:
				List<FeedDataOutput> remindList = (List<FeedDataOutput>) item.getData();
				// An empty or null list binds nothing, leaving the three remind slots as a
				// previous bind left them.
				if (!CollectionUtils.isEmpty(remindList)) {
					buildRemind(helper, remindList);
				}
				break;
			case HomeTypeItem.HOME_STORE:
				QualityStoreImgOutput storeImgInfo = (QualityStoreImgOutput) item.getData();
				// Returning here has the same effect as break, because nothing follows the switch.
				if (storeImgInfo == null) {
					return;
				}
				buildStore(helper, storeImgInfo);
				break;
			case HomeTypeItem.HOME_FLASH_DEALS:
				buildFlashDeals(helper, item);
				break;
			case HomeTypeItem.HOME_SEVEN_DAYS:
				buildSevenDays(helper, item);
				break;
			case HomeTypeItem.HOME_REFER_FRIENDS:
				ImageView iv_home_image = helper.getView(ViewIds3.iv_home_image);
				String backGroudImg = item.getBackGroudImg();
				// The banner loader is used so that animated images play; the whole image opens
				// the row's own type and value.
				GlideUtils.intoBannerGIF(mContext, iv_home_image, backGroudImg);
				iv_home_image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						GoodsSkipManager.skip(null, item.getType(), item.getValue());
					}
				});
				break;
			case HomeTypeItem.HOME_RECENTLY_VIEW:
				buildRecentlyView(helper, item);
				break;
			case HomeTypeItem.HOME_NEW_STOCK:
				buildNewStock(helper, item);
				break;
			case HomeTypeItem.COMMON_ACTIVITY_RECOMMEND:
				buildActivityRecommend(helper, item);
				break;
			case HomeTypeItem.COMMON_ACTIVITY_COUPON:
				buildCouponDetails(helper, item);
				break;
			case HomeTypeItem.NEW_COMMON_ACTIVITY_ENTRY:
				buildNewCommonActivityEntry(helper, item);
				break;
			case HomeTypeItem.COMMON_NOTICE:
				buildNotice(helper, item);
				break;
			case HomeTypeItem.COMMON_ACTIVITY_FLASH_SALE:
				buildFlashSale(helper, item);
				break;
			case HomeTypeItem.COMMON_CALENDAR:
				buildCalendarView(helper, item);
				break;
			case HomeTypeItem.COMMON_SLIDE:
				buildSlide(helper, item);
				break;
			default:
				break;
		}
	}

	/**
	 * Maps each FeedDataOutput onto a ComponentItemOutput: imgUrl becomes image, value becomes
	 * routeUrl, and title and subTitle carry over. The result goes into a two-row horizontal grid.
	 * The slide view is stored in autoSlideView so that attach and detach can pause and resume its
	 * scrolling.
	 */
	private void buildSlide(BaseViewHolder helper, HomeTypeItem item) {
		List<FeedDataOutput> outputList = (List<FeedDataOutput>) item.getData();
		autoSlideView = helper.getView(ViewIds3.slide_recycler_view);
		autoSlideView.setEnd(false);
		TextView tv_title = helper.getView(ViewIds3.tv_title);
		TextPaint paint = tv_title.getPaint();
		// A stroke width of 1 with FILL_AND_STROKE thickens the glyphs so the title looks bold
		// without a bold typeface.
		paint.setStrokeWidth(1);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		List<ComponentItemOutput> feedDataOutputs = new ArrayList<>();
		for (FeedDataOutput output : outputList) {
			ComponentItemOutput itemOutput = new ComponentItemOutput();
			itemOutput.setImage(output.getImgUrl());
			itemOutput.setTitle(output.getTitle());
			itemOutput.setSubTitle(output.getSubTitle());
			itemOutput.setRouteUrl(output.getValue());
			feedDataOutputs.add(itemOutput);
		}
		// With two rows laid out horizontally, items fill column by column: positions 0 and 1 form
		// the first column, 2 and 3 the second, and so on.
		GridLayoutManager manager = new GridLayoutManager(mContext, 2, RecyclerView.HORIZONTAL, false);
		autoSlideView.setLayoutManager(manager);
		// The view is reused across binds, so the decoration is added only once; without this
		// check the offsets would stack up on every rebind.
		if (autoSlideView.getItemDecorationCount() < 1) {
			autoSlideView.addItemDecoration(new RecyclerView.ItemDecoration() {
				@Override
				public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
					super.getItemOffsets(outRect, view, parent, state);
					// Every item gets a 10dp bottom gap, and the first column also gets a 10dp
					// left edge.
					outRect.bottom = SizeUtils.dp2px(10f);
					int position = parent.getChildAdapterPosition(view);
					if (position == 0 || position == 1) {
						outRect.left = SizeUtils.dp2px(10f);
					}

					// The last column gets a 10dp right edge and every other column 18dp. With 6
					// items the last column is positions 4 and 5; with 5 items only position 4 is
					// alone in it, so position 3 still gets 18dp.
					if (feedDataOutputs.size() % 2 == 0) {
						if (position == feedDataOutputs.size() - 1 || position == feedDataOutputs.size() - 2) {
							outRect.right = SizeUtils.dp2px(10f);
						} else {
							outRect.right = SizeUtils.dp2px(18f);
						}
					} else {
						if (position == feedDataOutputs.size() - 1) {
							outRect.right = SizeUtils.dp2px(10f);
						} else {
							outRect.right = SizeUtils.dp2px(18f);
						}
					}
				}
			});
		}
		HomeSlideAdapter homeBrandAdapter = new HomeSlideAdapter(feedDataOutputs);
		autoSlideView.setAdapter(homeBrandAdapter);
		homeBrandAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Positions index the converted list. A tap routes through the stored routeUrl and
				// is then logged with its subtitle as the component name.
				ComponentItemOutput itemOutput = feedDataOutputs.get(position);
				if (itemOutput == null) {
					return;
				}
				String routeUrl = itemOutput.getRouteUrl();
				skipRoute(routeUrl);
				analyseSlide(position, itemOutput.getSubTitle(), routeUrl);

			}
		});


	}

	/**
	 * Sends CLICK_SLIDE_ITEM with its fields nested under "params". The tap position goes out as
	 * com_pos, while "index" is always the constant 2.
	 */
	private void analyseSlide(int position, String name, String value) {
		HashMap<String, Object> params = new HashMap<>();

		HashMap<String, Object> map = new HashMap<>();
		map.put("parent_activity_id", activityId);
		map.put("com_pos", position);
		map.put("com_name", name);
		map.put("value", value);
		map.put("index", 2);

		params.put("params", map);
		AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_SLIDE_ITEM, params);
	}

	/**
	 * The end time goes through ServiceTimeUtils.getUTCTimeMillis, and a countdown ticking every
	 * 1000ms starts only when the result is positive; otherwise the text views keep what they
	 * showed before. The manager comes from the holder afterwards, so the field always points at
	 * the latest countdown row.
	 */
	private void buildCountDownTimer(DayCountDownViewHolder helper, long endTime, int isShowDay) {
		TextView tv_day = helper.getView(ViewIds3.tv_day);
		TextView tv_d = helper.getView(ViewIds3.tv_d);
		TextView tv_hour = helper.getView(ViewIds3.tv_hour);
		TextView tv_minute = helper.getView(ViewIds3.tv_minute);
		TextView tv_second = helper.getView(ViewIds3.tv_second);
		long countEndTime = ServiceTimeUtils.getUTCTimeMillis(endTime);
		if (countEndTime > 0) {
			helper.setCountDownManager(countEndTime, 1000, new DayTimeCountDownCallback() {
				@Override
				public void onTick(String day, String hour, String minute, String second) {
					// Day visibility is applied again on every tick, so isShowDay of 0 keeps the
					// day fields hidden even on a holder where they were visible before.
					if (isShowDay == 0) {
						tv_day.setVisibility(View.GONE);
						tv_d.setVisibility(View.GONE);
					} else {
						tv_day.setVisibility(View.VISIBLE);
						tv_d.setVisibility(View.VISIBLE);
					}


					tv_day.setText(day);
					tv_hour.setText(hour);
					tv_minute.setText(minute);
					tv_second.setText(second);
				}

				@Override
				public void onFinish() {
					tv_day.setText("00");
					tv_hour.setText("00");
					tv_minute.setText("00");
					tv_second.setText("00");
					// Reaching zero posts a page-refresh event so that the activity page can
					// reload.
					EventBus.getDefault().post(new CommonActivityEvent(CommonActivityEvent.COMMON_ACTIVITY_PAGE_REFRESH));
				}
			});
			countDownManager = helper.getCountDownManager();
		}
	}

	/**
	 * Sizes the calendar image to full screen width at the image's aspect ratio, then shows
	 * "subscribed" state from the local cache of activity ids.
	 */
	private void buildCalendarView(BaseViewHolder helper, HomeTypeItem item) {
		ImageView iv_calendar = helper.getView(ViewIds3.iv_calendar);
		LinearLayout ll_subscribe = helper.getView(ViewIds3.ll_subscribe);
		ImageView iv_subscribe_icon = helper.getView(ViewIds3.iv_subscribe_icon);
		TextView tv_subscribe = helper.getView(ViewIds3.tv_subscribe);
		String backGroudImg = item.getBackGroudImg();
		// The helpers fall back to 375dp by 172dp when the URL carries no size.
		int imageWidth = ProductDetailImageUtils.getCommonImageWidth(backGroudImg, SizeUtils.dp2px(375f));
		int imageHeight = ProductDetailImageUtils.getCommonImageHeight(backGroudImg, SizeUtils.dp2px(172f));
		int screenWidth = ScreenUtils.getScreenWidth();
		// Integer arithmetic that truncates: a 1080px screen with a 750 by 344 image gives 1080 *
		// 344 / 750 = 495px. A width of 0 would throw ArithmeticException.
		int height = screenWidth * imageHeight / imageWidth;
		iv_calendar.getLayoutParams().width = screenWidth;
		iv_calendar.getLayoutParams().height = height;
		GlideUtils.intoNormal(mContext, iv_calendar, backGroudImg);
		GlideUtils.intoNormal(mContext, iv_subscribe_icon, item.getSubscribeImg());
		tv_subscribe.setText(StringIds.subscribe);
		tv_subscribe.getPaint().setStrokeWidth(1);
		tv_subscribe.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		boolean subscribeStatus = getSubscribeStatus();
		// Once this activity is subscribed, the button is disabled so the id is not appended a
		// second time.
		ll_subscribe.setEnabled(!subscribeStatus);
		if (subscribeStatus) {
			tv_subscribe.setText(StringIds.subscribed);
		}
		ll_subscribe.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button is disabled and relabelled at once. The activity id is appended to
				// the cached list and written back as JSON under SUBSCRIBE_ID_LIST; then a toast
				// is shown, the tap is logged, and the user may be asked to enable notifications.
				ll_subscribe.setEnabled(false);
				tv_subscribe.setText(StringIds.subscribed);
				List<String> cacheList = getSubscribeCache();
				if (cacheList == null) {
					cacheList = new ArrayList<>();
				}
				cacheList.add(activityId);
				String cache = mGson.toJson(cacheList);
				SPUtils.getInstance().put("SUBSCRIBE_ID_LIST", cache);
				ToastUtils.showLong(StringIds.toast_subscribe);
				analyseCalendar();
				openNotification();
			}
		});

	}

	/**
	 * Returns at once when notifications are already enabled. Otherwise it shows a dialog whose
	 * confirm button opens the app's notification settings. The cast needs mContext to be an
	 * Activity.
	 */
	private void openNotification() {
		/*
		 * 判断是否开启推送
		 * */
		boolean enabled = NotificationManagerCompat.from(mContext).areNotificationsEnabled();
		if (enabled) {
			return;
		}
		final MessageDialog cancelDialog = new MessageDialog((Activity) mContext);
		cancelDialog.showDialog(new MessageDialog.Builder()
				.setTitle(StringIds.notification_permission)
				.setMessage(StringIds.notification_permission_content)
				.setCancelButton(StringIds.cancel, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						cancelDialog.dismiss();
					}
				})
				.setConfirmButton(StringIds.setting, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						/*
						 * 开启推送开关
						 * */
						Intent intent = new Intent();
						// Both branches use the same settings action; only the extras differ. O
						// and later identify the app through EXTRA_APP_PACKAGE, and older releases
						// through the "app_package" and "app_uid" extras.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
							intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
							intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.getPackageName());
						} else {
							intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
							intent.putExtra("app_package", mContext.getPackageName());
							intent.putExtra("app_uid", mContext.getApplicationInfo().uid);
						}
						mContext.startActivity(intent);
						cancelDialog.dismiss();
					}
				}));
	}

	/**
	 * Logs the subscribe tap with the current activity id nested under "params".
	 */
	private void analyseCalendar() {
		Map<String, Object> params = new HashMap<>();
		params.put("activity_id", activityId);
		Map<String, Object> eventInto = new HashMap<>();
		eventInto.put("params", params);
		AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_CALENDAR_SUBSCRIBE, eventInto);
	}

	/**
	 * True only when the cached list exists and contains the current activityId. A null activityId
	 * matches only when null was stored in the list earlier.
	 */
	private boolean getSubscribeStatus() {
		List<String> cacheList = getSubscribeCache();
		if (cacheList == null || CollectionUtils.isEmpty(cacheList)) {
			return false;
		}
		return cacheList.contains(activityId);
	}

	/**
	 * Reads the subscribed-id list from SPUtils. Gson returns null for a null string, so a missing
	 * key and an empty list both come back as null; callers must treat null as "nothing
	 * subscribed". Malformed JSON makes Gson throw JsonSyntaxException.
	 */
	private List<String> getSubscribeCache() {
		String cacheJson = SPUtils.getInstance().getString("SUBSCRIBE_ID_LIST");
		Type type = new TypeToken<List<String>>() {
		}.getType();
		List<String> cacheList = mGson.fromJson(cacheJson, type);
		if (cacheList == null || CollectionUtils.isEmpty(cacheList)) {
			return null;
		}
		return cacheList;
	}

	/**
	 * Rendering of the notice payload is left entirely to BenefitView.
	 */
	private void buildNotice(BaseViewHolder helper, HomeTypeItem item) {
		PopUpOutput noticeInfo = (PopUpOutput) item.getData();
		BenefitView benefitView = helper.getView(ViewIds3.benefit_view);
		benefitView.showBenefitView(noticeInfo);

	}

	/**
	 * Handed to QuickAddToCartUtils in showAddGoodsDialog, so a confirmed quick add-to-cart from a
	 * flash-sale row is logged with its quantity.
	 */
	private AddCartConfirmCallback addCartConfirmCallback = new AddCartConfirmCallback() {
		@Override
		public void onConfirmFinish(GoodsOrderInfoOutput goodsOrderInfoOutput, int count) {
			analyseFlashSaleAddCartConfirm(goodsOrderInfoOutput, count);
		}
	};

	/**
	 * Title falls back to the best-price string. A countdown with no day field runs only while the
	 * converted end time is positive, and the time area is hidden otherwise. Goods go into a
	 * vertical CommonFlashSaleAdapter that receives the activity id and keyword. Taps and
	 * add-to-cart presses are logged before they navigate or open the cart dialog.
	 */
	private void buildFlashSale(DayCountDownViewHolder helper, HomeTypeItem item) {
		final List<FeedDataOutput> goodsData = (List<FeedDataOutput>) item.getData();
		long lessTime = item.getLessTime();
		long endTime = item.getEndTime();
		TextView tv_flash_sale_title = helper.getView(ViewIds3.tv_flash_sale_title);
		ImageView iv_flash_sale = helper.getView(ViewIds3.iv_flash_sale);
		LinearLayout ll_time = helper.getView(ViewIds3.ll_time);
		TextView tvHour = helper.getView(ViewIds3.tv_hour);
		TextView tvMinute = helper.getView(ViewIds3.tv_minute);
		TextView tvSecond = helper.getView(ViewIds3.tv_second);
		if (!TextUtils.isEmpty(item.getTitle())) {
			tv_flash_sale_title.setText(item.getTitle());
		} else {
			tv_flash_sale_title.setText(StringIds.best_price);
		}
		tv_flash_sale_title.getPaint().setStrokeWidth(1);
		tv_flash_sale_title.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		long counTime = ServiceTimeUtils.getUTCTimeMillis(endTime);
		if (counTime > 0) {
			ll_time.setVisibility(View.VISIBLE);
			helper.setCountDownManagerWithNoDay(counTime, 1000, new TimeCountDownCallback() {
				@Override
				public void onTick(String hour, String minute, String second) {
					tvHour.setText(hour);
					tvMinute.setText(minute);
					tvSecond.setText(second);
				}

				@Override
				public void onFinish() {
					tvHour.setText("00");
					tvMinute.setText("00");
					tvSecond.setText("00");
					// As with the plain countdown, reaching zero posts a page-refresh event.
					EventBus.getDefault().post(new CommonActivityEvent(CommonActivityEvent.COMMON_ACTIVITY_PAGE_REFRESH));
				}
			});
			flashSaleCountDownManager = helper.getCountDownManager();
		} else {
			ll_time.setVisibility(View.GONE);
		}
		RecyclerView flash_sale_recyclerView = helper.getView(ViewIds3.flash_sale_recyclerView);
		flash_sale_recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		final CommonFlashSaleAdapter commonFlashSaleAdapter = new CommonFlashSaleAdapter(goodsData);
		commonFlashSaleAdapter.setBaseInfo(activityId, keyword);
		flash_sale_recyclerView.setAdapter(commonFlashSaleAdapter);

		commonFlashSaleAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The tap is logged before navigation, and the goods value serves as the goods id.
				analyseFlashSale(AnalyseSPMEnums.CLICK_NEW_STOCK_FLASH_SALE_GOODS, position, goodsData.get(position).getValue());
				GoodsSkipManager.skip(GoodsListPageEnum.COMMON_ACTIVITY_FLASH_SALE_GOODS, goodsData.get(position).getGoodsName(), goodsData.get(position).getType(), goodsData.get(position).getValue(), activityId, null);

			}
		});

		commonFlashSaleAdapter.setAddCartListener(new AddCartListener() {
			@Override
			public void onAddCart(String goodsId, int position) {
				analyseFlashSaleAddCart(position, goodsId, goodsData.get(position));
				// The logged goods id comes from the adapter, and the same id feeds the quick-add
				// dialog.
				showAddGoodsDialog(goodsId);
			}
		});

	}

	/**
	 * Builds a "params" map holding the list index and goods id, and adds key_word only when a
	 * keyword is set. activityId goes to AnalyseManager as a separate argument.
	 */
	private void analyseFlashSale(AnalyseSPMEnums spm, int position, String goodsId) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("index", position);
		params.put("goods_id", goodsId);
		if (!TextUtils.isEmpty(keyword)) {
			params.put("key_word", keyword);
		}
		HashMap<String, Object> eventInto = new HashMap<>();
		eventInto.put("params", params);
		AnalyseManager.getInstance().afAnalyse(mContext, spm, eventInto, activityId);
	}

	private void analyseFlashSaleAddCart(int position, String goodsId, FeedDataOutput goodsListOutput) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("index", position);
		params.put("goods_id", goodsId);
		// "pre" tags the source as flash-sale goods of this activity, so for activity A1 it is
		// "A1_activityFlashSaleGoods"; the confirm event uses the same tag.
		params.put("pre", activityId + "_activityFlashSaleGoods");
		if (!TextUtils.isEmpty(keyword)) {
			params.put("key_word", keyword);
		}
		if (!TextUtils.isEmpty(goodsListOutput.getExtraInfo())) {
			params.put("extraInfo", goodsListOutput.getExtraInfo());
		}

		HashMap<String, Object> eventInto = new HashMap<>();
		eventInto.put("params", params);
		AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_ALL_GOODS_QUICK_ADD_CART, eventInto, activityId);
	}

	/**
	 * Logs a confirmed quick add. A null order returns without logging, and the price fields are
	 * added only when a price exists.
	 */
	private void analyseFlashSaleAddCartConfirm(GoodsOrderInfoOutput goodsOrderInfoOutput, int count) {
		if (goodsOrderInfoOutput == null) {
			return;
		}
		HashMap<String, Object> params = new HashMap<>();
		params.put("goods_id", goodsOrderInfoOutput.getGoodsId());
		params.put("sku_id", goodsOrderInfoOutput.getSkuId());
		params.put("is_preSale", goodsOrderInfoOutput.isPresale() ? 1 : 0);
		if (!TextUtils.isEmpty(keyword)) {
			params.put("key_word", keyword);
		}
		if (goodsOrderInfoOutput.getPrice() != null) {
			// total_amount is price times quantity in BigDecimal, so 19.90 with count 3 gives
			// 59.70 with no floating-point rounding; "amount" holds the count and "price" its
			// plain string.
			BigDecimal multiply = goodsOrderInfoOutput.getPrice().multiply(new BigDecimal(count));
			params.put("amount", count);
			params.put("total_amount", multiply);
			params.put("price", goodsOrderInfoOutput.getPrice().toString());
		}
		params.put("pre", activityId + "_activityFlashSaleGoods");

		// The invoke chain is JSON for PrePageInfo; only its extraInfo is logged. Malformed JSON
		// makes Gson throw.
		if (!TextUtils.isEmpty(goodsOrderInfoOutput.getInvokeChain())) {
			String extraInfo = goodsOrderInfoOutput.getInvokeChain();
			if (!TextUtils.isEmpty(extraInfo)) {
				Gson gson = new Gson();
				PrePageInfo pre = gson.fromJson(extraInfo, PrePageInfo.class);
				if (pre != null) {
					String prePage = pre.getExtraInfo();
					params.put("extraInfo", prePage);
				}
			}
		}

		HashMap<String, Object> eventInto = new HashMap<>();
		eventInto.put("params", params);
		AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_CONFIRM_ALL_GOODS_QUICK_ADD_CART, eventInto, activityId);

	}

	/**
	 * Logs a tap on an activity-recommend product; extraInfo is included only when non-empty.
	 */
	private void analyseGoods(int position, String goodsId, String extraInfo) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("index", position);
		params.put("goods_id", goodsId);
		if (!TextUtils.isEmpty(keyword)) {
			params.put("key_word", keyword);
		}
		if (StringUtils.isNotEmpty(extraInfo)) {
			params.put("extraInfo", extraInfo);
		}
		HashMap<String, Object> eventInto = new HashMap<>();
		eventInto.put("params", params);
		AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_NEW_STOCK_RECOMMEND_GOODS, eventInto, activityId);
	}

	/**
	 * A full-width entry image sized from its URL, with 375dp by 250dp as fallback sizes. The tap
	 * opens the row's type and value even when no image was given.
	 */
	private void buildNewCommonActivityEntry(BaseViewHolder helper, HomeTypeItem item) {
		ImageView iv_activity_bg = helper.getView(ViewIds3.iv_activity_bg);
		String backGroudImg = item.getBackGroudImg();
		String type = item.getType();
		String value = item.getValue();
		if (!TextUtils.isEmpty(backGroudImg)) {
			int imageWidth = ProductDetailImageUtils.getCommonImageWidth(backGroudImg, SizeUtils.dp2px(375f));
			int imageHeight = ProductDetailImageUtils.getCommonImageHeight(backGroudImg, SizeUtils.dp2px(250f));
			int screenWidth = ScreenUtils.getScreenWidth();
			int height = screenWidth * imageHeight / imageWidth;
			iv_activity_bg.getLayoutParams().width = screenWidth;
			iv_activity_bg.getLayoutParams().height = height;
			GlideUtils.intoNormal(mContext, iv_activity_bg, backGroudImg);
		}
		iv_activity_bg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GoodsSkipManager.skip(null, type, value);
			}
		});

	}

	/**
	 * Fills the new-stock entry: an optional tag image, a horizontal goods strip shown only when
	 * goods exist, a background sized to the screen width, and taps on goods and container.
	 * jumpType picks how a goods tap navigates.
	 */
	private void buildNewStock(BaseViewHolder helper, HomeTypeItem item) {
		View flashContainer = helper.getView(ViewIds3.rl_flash_container);
		ImageView iv_container = helper.getView(ViewIds3.iv_container);
		ImageView tvFlashName = helper.getView(ViewIds3.tv_flash_name);
		RecyclerView flashGoodsRecycler = helper.getView(ViewIds3.ll_flash_goodsRecycler);
		final List<FeedDataOutput> goodsData = (List<FeedDataOutput>) item.getData();
		String tagUrl = item.getTagUrl();
		String backGroudImg = item.getBackGroudImg();
		final String type = item.getType();
		final String value = item.getValue();
		final int jumpType = item.getJumpType();
		if (StringUtils.isNotEmpty(tagUrl)) {
			tvFlashName.setVisibility(View.VISIBLE);
			GlideUtils.intoFit(mContext, tvFlashName, tagUrl);
		} else {
			tvFlashName.setVisibility(View.GONE);
		}
		final int position = item.getComponentPosition();
		Map<String, Object> map = new HashMap<>();
		map.put("activity_id", value);
		// The show event is sent on every bind, so a row that scrolls away and is bound again logs
		// once more. The same map instance is reused later by the container tap.
		analyseActivity(AnalyseSPMEnums.SHOW_NEW_STOCK_ACTIVITY_ENTRY, position, 0, activityId, map);
		if (CollectionUtils.isNotEmpty(goodsData)) {
			flashGoodsRecycler.setVisibility(View.VISIBLE);
			flashGoodsRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
			NewStockItemAdapter flashItemAdapter = new NewStockItemAdapter(goodsData);
			flashItemAdapter.setActivityId(activityId, value, position, jumpType);
			flashGoodsRecycler.setAdapter(flashItemAdapter);
			flashItemAdapter.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
					Map<String, Object> map = new HashMap<>();
					map.put("index", i);
					map.put("goods_id", goodsData.get(i).getValue());
					map.put("extraInfo", goodsData.get(i).getExtraInfo());
					Map<String, Object> eventInfo = new HashMap<>();
					eventInfo.put("params", map);
					String routeUrl;
					// jumpType 2 builds an in-app route whose query carries the entry value and
					// the tapped goods id; any other jumpType opens the goods through
					// GoodsSkipManager with the entry value and extraInfo.
					if (jumpType == 2) {
						analyseActivityGoods(AnalyseSPMEnums.CLICK_NEW_STOCK_GOODS_ACTIVITY_ENTRY, position, i, activityId, goodsData.get(i).getValue(), value, goodsData.get(i).getExtraInfo());

                        routeUrl = "pelsavia://approuter/newStock?value=" + value + "&gid=" + goodsData.get(i).getValue();
						skipRoute(routeUrl);
					} else {
						analyseActivityGoods(AnalyseSPMEnums.CLICK_NEW_STOCK_GOODS_ACTIVITY_ENTRY_GD, position, i, activityId, goodsData.get(i).getValue(), value, goodsData.get(i).getExtraInfo());
						GoodsSkipManager.skip(GoodsListPageEnum.STOCK_ACTIVITY_PAGE_GOODS, null, goodsData.get(i).getType(), goodsData.get(i).getValue(), value, goodsData.get(i).getExtraInfo());
					}
				}
			});
		} else {
			flashGoodsRecycler.setVisibility(View.GONE);
		}
		flashContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				analyseActivity(AnalyseSPMEnums.CLICK_NEW_STOCK_ACTIVITY_ENTRY, position, 0, activityId, map);
				GoodsSkipManager.skip(null, type, value);
			}
		});

		// The override size matches the container, screen width minus 20dp by 208dp, so Glide
		// decodes at that size before flashOptions crops and rounds it.
		int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20f);
		int height = SizeUtils.dp2px(208f);
		com.bumptech.glide.Glide.with(mContext).load(backGroudImg).override(width, height).apply(flashOptions).into(iv_container);
	}

	/**
	 * Adds parent id, index and com_pos to the caller's map, or to a new one when it is null, so
	 * the caller's map is changed in place. The map is then nested under "params" and sent.
	 */
	private void analyseActivity(AnalyseSPMEnums spm, int position, int com_pos, String parentActivityId, Map<String, Object> map) {
		if (map == null) {
			map = new HashMap<>();
		}
		map.put("parent_activity_id", parentActivityId);
		map.put("index", position);
		map.put("com_pos", com_pos);
		Map<String, Object> eventInfo = new HashMap<>();
		eventInfo.put("params", map);
		AnalyseManager.getInstance().afAnalyse(mContext, spm, eventInfo);
	}

	/**
	 * The activityId parameter shadows the field. Callers pass the entry value here, and the field
	 * goes in as parentActivityId.
	 */
	private void analyseActivityGoods(AnalyseSPMEnums spm, int position, int com_pos, String parentActivityId, String goodsId, String activityId, String extraInfo) {
		Map<String, Object> map = new HashMap<>();
		map.put("parent_activity_id", parentActivityId);
		map.put("goods_id", goodsId);
		map.put("index", position);
		map.put("com_pos", com_pos);
		map.put("extraInfo", extraInfo);
		Map<String, Object> eventInfo = new HashMap<>();
		eventInfo.put("params", map);
		AnalyseManager.getInstance().afAnalyse(mContext, spm, eventInfo, activityId);
	}

	/**
	 * Fills a limit-sale row: title, an optional no-day countdown, and a horizontal product list
	 * whose taps open each product with the row title.
	 */
	private void setItemValue(final int itemType, final List<FeedDataOutput> horizontData, final HomeTypeItem item, final BaseViewHolder helper) {
		final String limitTitle = item.getTitle();
		TextView tv_limit_name = helper.getView(ViewIds3.tv_limit_name);
		LinearLayout ll_seckill_time = helper.getView(ViewIds3.ll_seckill_time);
		TextView tv_hour = helper.getView(ViewIds3.tv_hour);
		TextView tv_minute = helper.getView(ViewIds3.tv_minute);
		TextView tv_second = helper.getView(ViewIds3.tv_second);
		RecyclerView limit_recyclerView = helper.getView(ViewIds3.home_limit_recyclerView);
		RelativeLayout rl_limit_sale = helper.getView(ViewIds3.rl_limit_sale);
		tv_limit_name.setText(limitTitle);
		long endTime = item.getEndTime();
		final long well = ServiceTimeUtils.getUTCTimeMillis(endTime);
		// The cast holds because convert only hands over DayCountDownViewHolder instances.
		DayCountDownViewHolder holder = (DayCountDownViewHolder) helper;
		// A rebound holder still owns the previous row's countdown; cancelling it and dropping it
		// from downManagers keeps two timers from writing to the same views.
		if (holder.getCountDownManager() != null) {
			holder.getCountDownManager().cancel();
			downManagers.remove(holder.getCountDownManager());
		}
		if (well > 0) {
			ll_seckill_time.setVisibility(View.VISIBLE);
			// Each limit-sale row's countdown is owned by its holder, and all are kept in
			// downManagers. onFinish calls onClickListener with a null view, so
			// setOnClickListener must have been called before a row with a positive end time is
			// bound.
			holder.setCountDownManagerWithNoDay(well, 1000, new TimeCountDownCallback() {
				@Override
				public void onTick(String hour, String minute, String second) {
					tv_hour.setText(hour);
					tv_minute.setText(minute);
					tv_second.setText(second);
				}

				@Override
				public void onFinish() {
					ll_seckill_time.setVisibility(View.GONE);
					onClickListener.onClick(null);
				}
			});
			downManagers.add(holder.getCountDownManager());
		} else {
			ll_seckill_time.setVisibility(View.GONE);
		}
		limit_recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
		BaseQuickAdapter horizontalProductAdapter;
		// 7 (HOME_LIMIT_SALE) shows the tag as a subtitle and uses HomeLimitAdapter; any other
		// value uses the new horizontal adapter without a subtitle.
		if (itemType == 7) {
			TextView tv_limit_subName = helper.getView(ViewIds3.tv_limit_subName);
			tv_limit_subName.setText(item.getTag());
			horizontalProductAdapter = new HomeLimitAdapter(horizontData);

		} else {
			horizontalProductAdapter = new HomeNewHorizontalProductAdapter(horizontData, false);
		}

		limit_recyclerView.setAdapter(horizontalProductAdapter);
		horizontalProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				if (horizontData == null || position < 0 || position >= horizontData.size()) {
					return;
				}
				FeedDataOutput feedDataOutput = horizontData.get(position);
				GoodsSkipManager.skip(limitTitle, feedDataOutput.getType(), feedDataOutput.getValue());
			}
		});
	}

	/**
	 * Sets title, slogan and a horizontal product list. Only the non-5 variant looks up the new
	 * title layout and makes it open the section's own type and value.
	 */
	private void setHorizontalValue(final int itemType, final List<FeedDataOutput> horizontData, final HomeTypeItem item, BaseViewHolder helper) {
		final String horzonTitle = item.getTitle();
		TextView horzontalTitle = helper.getView(ViewIds3.tv_horizontal_title);
		TextView horzontalSlogon = helper.getView(ViewIds3.tv_horizontal_slogon);
		RecyclerView horizontalRecyclerView = helper.getView(ViewIds3.home_horizontal_recyclerView);
		horzontalTitle.setText(item.getTitle());
		horzontalSlogon.setText(item.getTag());
		horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

		BaseQuickAdapter horizontalProductAdapter;
		LinearLayout llTitleNew = null;
		if (itemType == 5) {
			horizontalProductAdapter = new HomeHorizontalProductAdapter(horizontData);
		} else {
			llTitleNew = helper.getView(ViewIds3.home_layout_horizontal_title_new);
			horizontalProductAdapter = new HomeNewHorizontalProductAdapter(horizontData, false);
		}

		horizontalRecyclerView.setAdapter(horizontalProductAdapter);
		horizontalProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				if (horizontData == null || position < 0 || position >= horizontData.size()) {
					return;
				}
				FeedDataOutput feedDataOutput = horizontData.get(position);
				GoodsSkipManager.skip(horzonTitle, feedDataOutput.getType(), feedDataOutput.getValue());
			}
		});
		// For itemType 5 no title view was looked up, so no title click is wired.
		if (llTitleNew == null) {
			return;
		}
		llTitleNew.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GoodsSkipManager.skip(horzonTitle, item.getType(), item.getValue());
			}
		});
	}

	/**
	 * Looping is turned on only for more than one page, so a single image does not cycle. Pages
	 * auto-turn every 5000ms, and the indicator takes the unselected drawable first and the
	 * selected one second.
	 */
	private void buildBanner(BaseViewHolder helper, HomeTypeItem item, List<FeedDataOutput> bannerListInfo) {
		ConvenientBanner homeBanner = helper.getView(ViewIds3.home_banner);
		if (bannerListInfo.size() > 1) {
			homeBanner.setCanLoop(true);
		} else {
			homeBanner.setCanLoop(false);
		}
		homeBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
		homeBanner.setPages(new BlissViewHolderCreator() {
			@Override
			public Object createHolder() {
				return new LocalImageHolderAdapter();
			}
		}, bannerListInfo).setPageIndicator(new int[]{DrawableIds6.ic_un_select_circle, DrawableIds6.ic_select_circle})
				.startTurning(5000);
		homeBanner.setOnItemClickListener(new com.pelsavia.app.services.widget.viewpage.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// Banner click positions are checked against the list before they are used.
				if (position < 0 || position >= bannerListInfo.size()) {
					return;
				}
				FeedDataOutput feedDataOutput = bannerListInfo.get(position);
				GoodsSkipManager.skip(feedDataOutput.getTitle(), feedDataOutput.getType(), feedDataOutput.getValue());
			}
		});
	}

	/**
	 * Works like buildBanner but keeps the banner in convenientBanner for the attach and detach
	 * callbacks, and a tap routes through SkipRouteUtils with the entry's value as the route,
	 * skipping entries whose value is empty.
	 */
	private void buildCommonBanner(BaseViewHolder helper, HomeTypeItem item, List<FeedDataOutput> bannerListInfo) {
		ConvenientBanner homeBanner = helper.getView(ViewIds3.home_banner);
		if (bannerListInfo.size() > 1) {
			homeBanner.setCanLoop(true);
		} else {
			homeBanner.setCanLoop(false);
		}
		convenientBanner = homeBanner;
		homeBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
		homeBanner.setPages(new BlissViewHolderCreator() {
			@Override
			public Object createHolder() {
				return new LocalImageHolderAdapter();
			}
		}, bannerListInfo).setPageIndicator(new int[]{DrawableIds6.ic_un_select_circle, DrawableIds6.ic_select_circle})
				.startTurning(5000);
		homeBanner.setOnItemClickListener(new com.pelsavia.app.services.widget.viewpage.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				if (position < 0 || position >= bannerListInfo.size()) {
					return;
				}
				FeedDataOutput feedDataOutput = bannerListInfo.get(position);
				if (feedDataOutput != null && !TextUtils.isEmpty(feedDataOutput.getValue())) {
					Uri.parse(feedDataOutput.getValue());
					SkipRouteUtils.skipRoute(feedDataOutput.getValue());
				}
			}
		});
	}

	/**
	 * Shows a looping banner of big images only when there are some, and below it up to three
	 * small thumbnails, each 50dp wide with a 6dp left margin. Any tap, on the banner or the whole
	 * row, opens the quality-store page.
	 */
	public void buildStore(BaseViewHolder helper, QualityStoreImgOutput storeImgInfo) {
		ImageView iv_store_bg = helper.getView(ViewIds3.iv_store_bg);
		ConvenientBanner home_store_banner = helper.getView(ViewIds3.home_store_banner);
		LinearLayout ll_store_imageContainer = helper.getView(ViewIds3.ll_store_imageContainer);

		String backgroundImg = storeImgInfo.getBackgroundImg();
		List<String> bigImgs = storeImgInfo.getBigImgs();
		List<String> smallImgs = storeImgInfo.getSmallImgs();
		GlideUtils.intoRounded(mContext, iv_store_bg, backgroundImg);
		if (CollectionUtils.isNotEmpty(bigImgs)) {
			home_store_banner.setVisibility(View.VISIBLE);
			if (bigImgs.size() > 1) {
				home_store_banner.setCanLoop(true);
			} else {
				home_store_banner.setCanLoop(false);
			}
			home_store_banner.setPages(new BlissViewHolderCreator() {
				@Override
				public Object createHolder() {
					return new LocalImageStringHolderAdapter();
				}
			}, bigImgs).startTurning(5000);
			home_store_banner.setOnItemClickListener(new com.pelsavia.app.services.widget.viewpage.OnItemClickListener() {
				@Override
				public void onItemClick(int position) {
					ActivityManager.qualityStoreActivity();
				}
			});
		} else {
			home_store_banner.setVisibility(View.GONE);
		}

		if (CollectionUtils.isNotEmpty(smallImgs)) {
			// The holder is reused, so the old thumbnails are removed first; otherwise each rebind
			// would add three more. An empty small-image list skips this removal.
			ll_store_imageContainer.removeAllViews();
			int size = smallImgs.size();
			int limitSize = 3;

			// Caps the count at 3: five URLs make three thumbnails, two URLs make two.
			if (limitSize >= size) {
				limitSize = size;
			}
			for (int i = 0; i < limitSize; i++) {
				String url = smallImgs.get(i);
				ImageView imageView = new ImageView(mContext);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(50f), LinearLayout.LayoutParams.MATCH_PARENT);
				layoutParams.setMargins(SizeUtils.dp2px(6f), 0, 0, 0);
				imageView.setLayoutParams(layoutParams);
				GlideUtils.intoRounded(mContext, imageView, url);
				ll_store_imageContainer.addView(imageView);
			}
		}

		helper.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityManager.qualityStoreActivity();
			}
		});
	}

	/**
	 * The title is replaced only when the item has one, so the layout's text stays otherwise.
	 * Goods open with the recently-viewed page type and their extraInfo, and a tap anywhere else
	 * on the row opens the full recently-viewed list.
	 */
	private void buildRecentlyView(BaseViewHolder helper, HomeTypeItem item) {
		RecyclerView recently_view_recyclerView = helper.getView(ViewIds3.recently_view_recyclerView);
		TextView tvTitle = helper.getView(ViewIds3.tv_title);
		if (!TextUtils.isEmpty(item.title)) {
			tvTitle.setText(item.title);
		}
		TextPaint paint = tvTitle.getPaint();
		paint.setStrokeWidth(1);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		HomeRecentlyViewAdapter recentlyViewAdapter = new HomeRecentlyViewAdapter();
		recently_view_recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
		recently_view_recyclerView.setAdapter(recentlyViewAdapter);
		final List<FeedDataOutput> feedDataOutputs = (List<FeedDataOutput>) item.getData();
		recentlyViewAdapter.setNewData(feedDataOutputs);
		recentlyViewAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
				Map<String, Object> map = new HashMap<>();
				map.put("index", i);
				map.put("goods_id", feedDataOutputs.get(i).getValue());
				Map<String, Object> eventInfo = new HashMap<>();
				eventInfo.put("params", map);
				GoodsSkipManager.skip(GoodsListPageEnum.HOME_RECENTLY_VIEW_PAGE, null, feedDataOutputs.get(i).getType(), feedDataOutputs.get(i).getValue(), feedDataOutputs.get(i).getExtraInfo());
			}
		});

		helper.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ActivityManager.recentlyView();
			}
		});
	}

	/**
	 * Returns early on a null or empty list. The adapter gets the activity id and keyword before
	 * its data. Elements are cast to FeedDataOutput only when tapped, and each tap is logged
	 * through analyseGoods before it opens the product.
	 */
	private void buildActivityRecommend(BaseViewHolder helper, HomeTypeItem item) {
		final List recommendGoodsList = (List) item.getData();
		if (recommendGoodsList == null || recommendGoodsList.isEmpty()) {
			return;
		}
		RecyclerView recently_view_recyclerView = helper.getView(ViewIds3.recommend_view_recyclerView);
		ActivityRecommendViewAdapter recommendViewAdapter = new ActivityRecommendViewAdapter();
		recently_view_recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
		recently_view_recyclerView.setAdapter(recommendViewAdapter);
		recommendViewAdapter.setBaseInfo(activityId, keyword);
		recommendViewAdapter.setNewData(recommendGoodsList);
		// Added once per reused view so the 10dp left gap before the first item does not stack up.
		if (recently_view_recyclerView.getItemDecorationCount() < 1) {
			recently_view_recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
				@Override
				public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
					super.getItemOffsets(outRect, view, parent, state);
					int position = parent.getChildAdapterPosition(view);
					if (position == 0) {
						outRect.left = SizeUtils.dp2px(10);
					}
				}
			});
		}
		recommendViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				FeedDataOutput goodsListOutput = (FeedDataOutput) recommendGoodsList.get(position);
				if (goodsListOutput == null) {
					return;
				}
				analyseGoods(position, goodsListOutput.getValue(), goodsListOutput.getExtraInfo());
				GoodsSkipManager.skip(GoodsListPageEnum.COMMON_ACTIVITY_RECOMMEND, goodsListOutput.getGoodsName(), goodsListOutput.getType(), goodsListOutput.getValue(), activityId, goodsListOutput.getExtraInfo());
			}
		});


	}

	/**
	 * Fills the flash-deals entry: an optional tag image, a horizontal goods strip, and a
	 * container that opens the entry's type and value. The background is the default drawable when
	 * no URL is given, and is otherwise loaded into the container's background.
	 */
	private void buildFlashDeals(BaseViewHolder helper, HomeTypeItem item) {
		View flashContainer = helper.getView(ViewIds3.rl_flash_container);
		ImageView tvFlashName = helper.getView(ViewIds3.tv_flash_name);
		RecyclerView flashGoodsRecycler = helper.getView(ViewIds3.ll_flash_goodsRecycler);
		final List<FeedDataOutput> goodsData = (List<FeedDataOutput>) item.getData();
		String tagUrl = item.getTagUrl();
		String backGroudImg = item.getBackGroudImg();
		final String type = item.getType();
		final String value = item.getValue();
		if (StringUtils.isNotEmpty(tagUrl)) {
			tvFlashName.setVisibility(View.VISIBLE);
			GlideUtils.intoFit(mContext, tvFlashName, tagUrl);
		} else {
			tvFlashName.setVisibility(View.GONE);
		}
		if (CollectionUtils.isNotEmpty(goodsData)) {
			flashGoodsRecycler.setVisibility(View.VISIBLE);
			flashGoodsRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
			FlashItemAdapter flashItemAdapter = new FlashItemAdapter(goodsData);
			flashGoodsRecycler.setAdapter(flashItemAdapter);
			flashItemAdapter.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
					Map<String, Object> map = new HashMap<>();
					map.put("index", i);
					map.put("goods_id", goodsData.get(i).getValue());
					Map<String, Object> eventInfo = new HashMap<>();
					eventInfo.put("params", map);
					// Goods open with the HOME_NEW_STOCK page type and pass the entry value along.
					GoodsSkipManager.skip(GoodsListPageEnum.HOME_NEW_STOCK, null, goodsData.get(i).getType(), goodsData.get(i).getValue(), value, goodsData.get(i).getExtraInfo());
				}
			});
		} else {
			flashGoodsRecycler.setVisibility(View.GONE);
		}
		Map<String, Object> map = new HashMap<>();
		map.put("activity_id", value);
		Map<String, Object> eventInfo = new HashMap<>();
		eventInfo.put("params", map);
		flashContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				GoodsSkipManager.skip(null, type, value);
			}
		});
		// Glide.with throws for an Activity that is already destroyed; the catch logs this and any
		// other setup failure instead of crashing the bind.
		try {
			if (StringUtils.isEmpty(backGroudImg)) {
				flashContainer.setBackgroundResource(DrawableIds6.ic_flash_bg);
			} else {
				com.bumptech.glide.Glide.with(mContext).load(backGroudImg)
						.apply(flashOptions)
						.into(new CustomViewTarget<View, Drawable>(flashContainer) {
							@Override
							public void onLoadFailed(Drawable errorDrawable) {
							}

							@Override
							public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
								flashContainer.setBackground(resource);

							}

							@Override
							public void onResourceCleared(Drawable placeholder) {

							}
						});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	/**
	 * Fills the seven-days entry: button text, background, and up to four goods images. The images
	 * rotate through the list when there are more than four. Container and button both open the
	 * entry's type and value.
	 */
	private void buildSevenDays(BaseViewHolder helper, HomeTypeItem item) {
		final View sevenContainer = helper.getView(ViewIds3.rl_seven_container);
		final ImageView iv_seven_img = helper.getView(ViewIds3.iv_seven_img);
		final ImageView iv_seven_img2 = helper.getView(ViewIds3.iv_seven_img2);
		final ImageView iv_seven_img3 = helper.getView(ViewIds3.iv_seven_img3);
		final ImageView iv_seven_img4 = helper.getView(ViewIds3.iv_seven_img4);
		// All four images are hidden first, so slots with no goods stay hidden and buildSevenImage
		// only has to reveal the ones it fills.
		iv_seven_img.setVisibility(View.INVISIBLE);
		iv_seven_img2.setVisibility(View.INVISIBLE);
		iv_seven_img3.setVisibility(View.INVISIBLE);
		iv_seven_img4.setVisibility(View.INVISIBLE);
		com.rey.material.widget.TextView tvSevenButton = helper.getView(ViewIds3.tv_seven_button);
		String title = item.getTitle();
		String backGroudImg = item.getBackGroudImg();
		final String type = item.getType();
		final String value = item.getValue();
		tvSevenButton.setText(title);
		try {
			if (StringUtils.isEmpty(backGroudImg)) {
				sevenContainer.setBackgroundResource(DrawableIds6.ic_flash_bg);
			} else {
				com.bumptech.glide.Glide.with(mContext).load(backGroudImg)
						.apply(flashOptions)
						.into(new CustomViewTarget<View, Drawable>(sevenContainer) {
							@Override
							public void onLoadFailed(Drawable errorDrawable) {

							}

							@Override
							public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
								sevenContainer.setBackground(resource);
							}

							@Override
							public void onResourceCleared(Drawable placeholder) {
							}
						});

			}
		} catch (Exception e) {
			e.printStackTrace();
		}


		final List<FeedDataOutput> goodsData = (List<FeedDataOutput>) item.getData();

		// Only one seven-days timer exists, so binding any such row stops the previous rotation.
		if (timer != null) {
			timer.cancel();
		}
		if (CollectionUtils.isNotEmpty(goodsData)) {
			if (goodsData.size() > 4) {
				// Ticks every 4000ms over a span of 6,000,000,000ms, about 69 days. Each tick
				// moves eventImage to the next page and redraws; cancelDown or setRefreshInfo
				// stops it.
				timer = new CountDownTimer(6000000000L, 4000) {
					@Override
					public void onTick(long millisUntilFinished) {
						eventImage++;
						buildSevenImage(goodsData, iv_seven_img, iv_seven_img2, iv_seven_img3, iv_seven_img4);
					}

					@Override
					public void onFinish() {
					}
				};
				timer.start();
				// The first page is drawn right away rather than waiting for a tick.
				buildSevenImage(goodsData, iv_seven_img, iv_seven_img2, iv_seven_img3, iv_seven_img4);
			} else {
				buildSevenImage(goodsData, iv_seven_img, iv_seven_img2, iv_seven_img3, iv_seven_img4);
			}
		}
		sevenContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				GoodsSkipManager.skip(null, type, value);
			}
		});
		tvSevenButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				GoodsSkipManager.skip(null, type, value);
			}
		});


	}

	/**
	 * Page counter for the seven-days rotation. It is shared by every seven-days row and advanced
	 * only by the timer; buildSevenImage resets it to 0 once a page would start past the end.
	 */
	private int eventImage = 0;

	/**
	 * Up to four goods fill the slots in order. Beyond four, a page starts at eventImage * 4 and
	 * takes the next three indices, wrapping any that run past the end back to 0. With 6 goods,
	 * page 0 shows 0,1,2,3, page 1 shows 4,5,0,1, and page 2 starts at 8, which is at least 6, so
	 * it resets to page 0.
	 */
	private void buildSevenImage(List<FeedDataOutput> goodsData, final ImageView iv_seven_img, final ImageView iv_seven_img2, final ImageView iv_seven_img3, final ImageView iv_seven_img4) {
		if (goodsData.size() <= 4) {
			for (int i = 0; i < goodsData.size(); i++) {
				FeedDataOutput feedDataOutput = goodsData.get(i);
				if (i == 0) {
					iv_seven_img.setVisibility(View.VISIBLE);
					GlideUtils.intoRounded(mContext, iv_seven_img, feedDataOutput.getImgUrl());
				} else if (i == 1) {
					iv_seven_img2.setVisibility(View.VISIBLE);
					GlideUtils.intoRounded(mContext, iv_seven_img2, feedDataOutput.getImgUrl());
				} else if (i == 2) {
					iv_seven_img3.setVisibility(View.VISIBLE);
					GlideUtils.intoRounded(mContext, iv_seven_img3, feedDataOutput.getImgUrl());
				} else if (i == 3) {
					iv_seven_img4.setVisibility(View.VISIBLE);
					GlideUtils.intoRounded(mContext, iv_seven_img4, feedDataOutput.getImgUrl());
				}

			}
		} else {
			iv_seven_img.setVisibility(View.VISIBLE);
			iv_seven_img2.setVisibility(View.VISIBLE);
			iv_seven_img3.setVisibility(View.VISIBLE);
			iv_seven_img4.setVisibility(View.VISIBLE);
			if ((eventImage * 4) >= goodsData.size()) {
				eventImage = 0;
			}
			FeedDataOutput feedDataOutput = goodsData.get(eventImage * 4);
			GlideUtils.intoRounded(mContext, iv_seven_img, feedDataOutput.getImgUrl());
			int position = eventImage * 4 + 1;
			if (position >= goodsData.size()) {
				position = 0;
			}
			FeedDataOutput feedDataOutput2 = goodsData.get(position);
			GlideUtils.intoRounded(mContext, iv_seven_img2, feedDataOutput2.getImgUrl());
			int position2 = position + 1;
			if (position2 >= goodsData.size()) {
				position2 = 0;
			}
			FeedDataOutput feedDataOutput3 = goodsData.get(position2);
			GlideUtils.intoRounded(mContext, iv_seven_img3, feedDataOutput3.getImgUrl());
			int position3 = position2 + 1;
			if (position3 >= goodsData.size()) {
				position3 = 0;
			}
			FeedDataOutput feedDataOutput4 = goodsData.get(position3);
			GlideUtils.intoRounded(mContext, iv_seven_img4, feedDataOutput4.getImgUrl());
		}
	}


	/**
	 * Fills up to three remind slots from the first three entries and hides the slots that have no
	 * entry. A tap opens ServiceRemindDialog for that entry, but only when mContext is an
	 * Activity. The first icon loads without a placeholder, and the other two use the plain
	 * loader.
	 */
	private void buildRemind(BaseViewHolder helper, List<FeedDataOutput> remindList) {
		View rl_remindContainer = helper.getView(ViewIds3.rl_remindContainer);
		View rl_remindContainer2 = helper.getView(ViewIds3.rl_remindContainer2);
		View rl_remindContainer3 = helper.getView(ViewIds3.rl_remindContainer3);
		TextView tv_remind_title = helper.getView(ViewIds3.tv_remind_title);
		TextView tv_remind_title2 = helper.getView(ViewIds3.tv_remind_title2);
		TextView tv_remind_title3 = helper.getView(ViewIds3.tv_remind_title3);
		TextView tv_remind_des = helper.getView(ViewIds3.tv_remind_des);
		TextView tv_remind_des2 = helper.getView(ViewIds3.tv_remind_des2);
		TextView tv_remind_des3 = helper.getView(ViewIds3.tv_remind_des3);
		ImageView iv_remind_icon = helper.getView(ViewIds3.iv_remind_icon);
		ImageView iv_remind_icon2 = helper.getView(ViewIds3.iv_remind_icon2);
		ImageView iv_remind_icon3 = helper.getView(ViewIds3.iv_remind_icon3);
		if (remindList.size() > 0) {
			rl_remindContainer.setVisibility(View.VISIBLE);
			final FeedDataOutput feedDataOutput = remindList.get(0);
			String subTitle = feedDataOutput.getSubTitle();
			String title = feedDataOutput.getTitle();
			String backImg = feedDataOutput.getBackImg();
			tv_remind_title.setText(title);
			tv_remind_des.setText(subTitle);
			if (StringUtils.isNotEmpty(backImg)) {
				GlideUtils.intoNotPlaceholder(mContext, iv_remind_icon, backImg);
			}
			rl_remindContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mContext instanceof Activity) {
						new ServiceRemindDialog((Activity) mContext, feedDataOutput).show();
					}
				}
			});
		} else {
			rl_remindContainer.setVisibility(View.GONE);
		}

		if (remindList.size() > 1) {
			rl_remindContainer2.setVisibility(View.VISIBLE);
			final FeedDataOutput feedDataOutput = remindList.get(1);
			String subTitle = feedDataOutput.getSubTitle();
			String title = feedDataOutput.getTitle();
			String backImg = feedDataOutput.getBackImg();
			tv_remind_title2.setText(title);
			tv_remind_des2.setText(subTitle);
			if (StringUtils.isNotEmpty(backImg)) {
				GlideUtils.into(mContext, iv_remind_icon2, backImg);
			}
			rl_remindContainer2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mContext instanceof Activity) {
						new ServiceRemindDialog((Activity) mContext, feedDataOutput).show();
					}
				}
			});
		} else {
			rl_remindContainer2.setVisibility(View.GONE);
		}

		if (remindList.size() > 2) {
			rl_remindContainer3.setVisibility(View.VISIBLE);
			final FeedDataOutput feedDataOutput = remindList.get(2);
			String subTitle = feedDataOutput.getSubTitle();
			String title = feedDataOutput.getTitle();
			String backImg = feedDataOutput.getBackImg();
			tv_remind_title3.setText(title);
			tv_remind_des3.setText(subTitle);
			if (StringUtils.isNotEmpty(backImg)) {
				GlideUtils.into(mContext, iv_remind_icon3, backImg);
			}
			rl_remindContainer3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mContext instanceof Activity) {
						new ServiceRemindDialog((Activity) mContext, feedDataOutput).show();
					}
				}
			});
		} else {
			rl_remindContainer3.setVisibility(View.GONE);
		}

	}

	private void skipInfo(FeedDataOutput feedDataOutput) {
		GoodsSkipManager.skip(feedDataOutput.getTitle(), feedDataOutput.getType(), feedDataOutput.getValue());
	}

	/**
	 * Used by slide taps and by new-stock taps with jumpType 2.
	 */
	private void skipRoute(String routeUrl) {
		SkipRouteUtils.skipRoute(routeUrl);
	}

	/**
	 * Returns early on no coupons. Otherwise sets a horizontal ActivityCouponViewAdapter and
	 * forwards each get tap to couponGetListener, reading the field at tap time so a listener set
	 * later still receives it.
	 */
	private void buildCouponDetails(BaseViewHolder helper, HomeTypeItem item) {
		final List<ActivityCouponOutput> couponOutputs = (List<ActivityCouponOutput>) item.getData();
		if (CollectionUtils.isEmpty(couponOutputs)) {
			return;
		}
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
		RecyclerView couponRecyclerView = helper.getView(ViewIds3.coupon_view_recyclerView);
		couponRecyclerView.setLayoutManager(layoutManager);
		ActivityCouponViewAdapter couponViewAdapter = new ActivityCouponViewAdapter();
		couponRecyclerView.setAdapter(couponViewAdapter);
		couponViewAdapter.setNewData(couponOutputs);
		couponViewAdapter.setCouponGetListener(new ActivityCouponViewAdapter.CouponGetListener() {
			@Override
			public void onGet(ActivityCouponOutput output) {
				if (couponGetListener != null) {
					couponGetListener.onGet(output);
				}
			}
		});
	}

	/**
	 * Builds a GoodsListOutput that carries only the goods id and opens the quick add-to-cart flow
	 * with the stock-activity page name. addCartConfirmCallback logs the confirmed quantity; the
	 * 11 and the null last argument are passed through unchanged.
	 */
	private void showAddGoodsDialog(String goodsId) {
		GoodsListOutput goodsListInfo = new GoodsListOutput();
		goodsListInfo.setGoodsId(goodsId);
        QuickAddToCartUtils.quickAddToCart(mContext, goodsListInfo, GoodsListPageEnum.STOCK_ACTIVITY_PAGE_GOODS.getPreName(), 11, addCartConfirmCallback, null);
	}

	/**
	 * The listener field is read when a limit-sale countdown finishes, so replacing it also
	 * changes what rows that are already counting will call.
	 */
	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	public int getItemLayoutCounts() {
		return itemLayoutCounts;
	}

	/**
	 * Read when a grid row binds, so a new value only affects rows bound afterwards.
	 */
	public void setItemLayoutCounts(int itemLayoutCounts) {
		this.itemLayoutCounts = itemLayoutCounts;
	}

	/**
	 * Cancels every timer this adapter tracks: the limit-sale managers, the seven-days timer, and
	 * the last plain and flash-sale countdowns. Countdowns of earlier plain or flash-sale rows are
	 * not held in fields and are stopped only when their holders are recycled. downManagers is not
	 * cleared here.
	 */
	public void cancelDown() {
		for (TimeCountDownManager downManager : downManagers) {
			downManager.cancel();
		}
		if (timer != null) {
			timer.cancel();
		}
		if (countDownManager != null) {
			countDownManager.cancel();
		}
		if (flashSaleCountDownManager != null) {
			flashSaleCountDownManager.cancel();
		}
	}

	/**
	 * Cancels only the limit-sale managers and the seven-days timer; the plain and flash-sale
	 * countdowns keep running.
	 */
	public void setRefreshInfo() {
		for (TimeCountDownManager downManager : downManagers) {
			downManager.cancel();
		}
		if (timer != null) {
			timer.cancel();
		}
	}

	public void setCouponGetListener(CouponGetListener couponGetListener) {
		this.couponGetListener = couponGetListener;
	}

	/**
	 * Both values are read from the fields at bind time and again at tap time, so they should be
	 * set before the data binds.
	 */
	public void setBaseInfo(String activityId, String keyword) {
		this.activityId = activityId;
		this.keyword = keyword;
	}


	@Override
	public void onViewDetachedFromWindow(@NonNull DayCountDownViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		// The last bound common banner is stopped when a common banner holder detaches.
		if (holder.getItemViewType() == HomeTypeItem.COMMON_ACTIVITY_BANNER && convenientBanner != null) {
			convenientBanner.stopTurning();
		}
		// Slide auto-scroll is paused on the view stored in autoSlideView, which is the most
		// recently bound slide.
		if (holder.getItemViewType() == HomeTypeItem.COMMON_SLIDE) {
			if (autoSlideView != null) {
				LogUtils.d("view is running start type onViewDetachedFromWindow== ======" + holder.getItemViewType());
				autoSlideView.setRunning(false);
			}

		}
	}

	/**
	 * Each holder's own countdown is cancelled when it is recycled, so a reused holder does not
	 * keep ticking into views that now belong to another row.
	 */
	@Override
	public void onViewRecycled(@NonNull DayCountDownViewHolder holder) {
		super.onViewRecycled(holder);
		TimeCountDownManager countDownManager = holder.getCountDownManager();
		if (countDownManager != null) {
			countDownManager.cancel();
		}
	}

	/**
	 * Mirrors the detach callback: the stored common banner resumes turning every 5000ms and the
	 * stored slide view restarts with 1000.
	 */
	@Override
	public void onViewAttachedToWindow(DayCountDownViewHolder holder) {
		super.onViewAttachedToWindow(holder);
		if (holder.getItemViewType() == HomeTypeItem.COMMON_ACTIVITY_BANNER && convenientBanner != null) {
			convenientBanner.startTurning(5000);
		}
		if (holder.getItemViewType() == HomeTypeItem.COMMON_SLIDE) {
			if (autoSlideView != null) {
				LogUtils.d("view is running start type onViewAttachedToWindow == ======" + holder.getItemViewType());
				autoSlideView.start(1000);
			}
		}
	}

	/**
	 * Receives the coupon chosen in a coupon row, forwarded from ActivityCouponViewAdapter's own
	 * listener.
	 */
	public interface CouponGetListener {
		void onGet(ActivityCouponOutput couponOutput);
	}


}
