/*
 * Shows search results for a keyword as a two-column staggered grid, with an optional ad banner
 * and shop card above a sticky sort-and-filter bar. initData reads the search parameters from the
 * launching or new intent, resets sorting and filters, and fires the ad, filter, first-page, cart
 * and benefit requests. getData fetches keyword results, then, depending on an empty result, an
 * error or the server's orderby flag, chains getRecommendGoods or getMorePickGoods, which add a
 * header row and recommended goods to the same list. searchItemList mirrors what the adapter
 * shows, and searchRequestType decides which of the three sources a pull-up load-more calls, with
 * curSearchPage and curRecommendPage tracking the pages. Scrolling fades in the top bar, shows a
 * back-to-top button and hides the keyboard.
 */
package com.pelsavia.app.category.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.input.ExtraInfoInput;
import com.pelsavia.app.api.input.GoodsInput;
import com.pelsavia.app.api.input.RecommendGoodsInput;
import com.pelsavia.app.api.input.SearchAdInput;
import com.pelsavia.app.api.input.SearchGoodsFilterInput;
import com.pelsavia.app.api.item.HomeCategoryItem;
import com.pelsavia.app.api.output.ComponentItemOutput;
import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.HotWordOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.api.output.PopUpOutput;
import com.pelsavia.app.api.output.ProductFilterItemOutput;
import com.pelsavia.app.api.output.ProductTagOutput;
import com.pelsavia.app.api.output.SearchAdOutput;
import com.pelsavia.app.api.output.SearchGoodsFilterOutput;
import com.pelsavia.app.api.output.SelectPriceInfo;
import com.pelsavia.app.api.output.ShopSearchOutput;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.KeyboardUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.category.ui.adapter.SearchCategoryAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.FloatCartInfoCallback;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.manager.GetCartManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.manager.NoticeManager;
import com.pelsavia.app.services.ui.adapter.LocalBannerImageHolderAdapter;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.BenefitView;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.FloatAskShopView;
import com.pelsavia.app.services.widget.FloatCartView;
import com.pelsavia.app.services.widget.SearchGoodsFilterView;
import com.pelsavia.app.services.widget.decoration.GridSpaceItemDecoration;
import com.pelsavia.app.services.widget.recycler.ConsecutiveScrollerLayout;
import com.pelsavia.app.services.widget.view.BlurUtil;
import com.pelsavia.app.services.widget.viewpage.BlissViewHolderCreator;
import com.pelsavia.app.services.widget.viewpage.ConvenientBanner;
import com.pelsavia.app.services.widget.viewpage.OnItemClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.request.transition.Transition;
import org.greenrobot.eventbus.Subscribe;
import unnamed.DrawableIds3;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewIds;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * 搜索商品页面
 */
@Route(path = "/category/SearchGoodsActivity")
public class SearchGoodsActivity extends BaseActivity {

    /**
     * Two-column staggered grid holding keyword results followed by any recommendation block; its
     * layout manager, decoration and adapter are set in initData.
     */
    private RecyclerView refreshRecyclerView;
    /**
     * Shows the current search word; tapping it reopens the search input page prefilled with that
     * word.
     */
    private TextView text;

    /**
     * Sticky sort and filter bar; its selections are copied into orderBy, currentSelectMap and
     * currentSelectPriceInfo before a reload.
     */
    private SearchGoodsFilterView filterViewNew;

    /**
     * 排序类型
     */
    private String orderBy = "8";

    /**
     * Keyword sent with the goods, filter, ad and recommendation requests, and stamped on every
     * goods record through setKeyWord.
     */
    private String searchName;
    /**
     * Sent only with the ad request in getSearchAdData.
     */
    private String searchValue;
    private String searchType;

    /**
     * Created anew in every initData call, so a new intent starts from an empty grid.
     */
    private SearchCategoryAdapter goodsAdapter;

    /**
     * Ad carousel; hidden when the ad request fails or returns no route values.
     */
    private ConvenientBanner defaultBanner;
    private View viewAdSpace;
    private RelativeLayout rlShop;
    private LinearLayout tagLayout;
    private TextView tvShopName;
    private ImageView ivShopLogo;
    private TextView tvShopNow;

    private EmptyView emptyView;

    private SmartRefreshLayout smartRefreshLayout;

    private FloatCartView floatCartView;

    /**
     * onLoadMore reads this to choose between getData, getRecommendGoods and getMorePickGoods;
     * getData sets it back to 0 before each request and then sets it again from the response.
     */
    private int searchRequestType = 0; //0表示正常关键字搜索 1表示关联推荐搜索 2表示取货推荐搜索

    /**
     * Page counter shared by both recommendation sources: a type 1 call sets it to 1, a type 2
     * call adds one, and a failed type 2 call subtracts it again, so after a failed move from page
     * 2 to 3 the next load-more asks for page 3 again.
     */
    private int curRecommendPage = 1;
    /**
     * Keyword result page; raised by one before each load-more and set back to 1 on refresh and in
     * initData.
     */
    private int curSearchPage = 1;

    /**
     * Everything currently in the adapter, in display order: keyword results or the no-result row,
     * then the recommendation header and goods; recommendation callbacks append here and hand the
     * whole list back to the adapter.
     */
    private List<HomeCategoryItem> searchItemList = new ArrayList<>();
    /**
     * Only the recommendation rows, including their header; cleared when a type 1 recommendation
     * response arrives.
     */
    private List<HomeCategoryItem> recommendItemList = new ArrayList<>();

    /**
     * Read from the launching intent only; a later intent clears it. getData and getMorePickGoods
     * pass it as search param info when present.
     */
    private String recommendSearchParamString;
    /**
     * Attribute filters from the filter bar; null or empty means none are sent.
     */
    private Map<String, List<String>> currentSelectMap;
    /**
     * Price range from the filter bar; null means no price bounds are sent.
     */
    private SelectPriceInfo currentSelectPriceInfo;
    private StaggeredGridLayoutManager layoutManage;

    /**
     * Sent only when positive; pull-to-refresh sets it back to 0.
     */
    private long categoryId;

    /**
     * When present, the ad request is skipped in initData and getRecommendGoods returns without
     * loading anything.
     */
    private String activityId;

    /**
     * JSON form of an ExtraInfoInput carrying ActivityManager.source, built in initData only when
     * that source is positive.
     */
    private String extraInfoString;

    /**
     * Scroll container that keeps the filter bar stuck at the top; its scroll position drives the
     * top bar fade and the back-to-top button.
     */
    private ConsecutiveScrollerLayout scrollerLayout;
    private ImageView topView;
    /**
     * One screen height in pixels; the back-to-top button appears once scrolling passes it.
     */
    private int screenHeight;
    /**
     * Top bar whose white background alpha follows the scroll position.
     */
    private RelativeLayout rlTop;
    /**
     * Blurred copy of the first banner image shown behind the ad area.
     */
    private ImageView ivBg;


    private FloatAskShopView floatAskShopView;
    private BenefitView benefitView;
    private ImageView ivPhoto;

    /**
     * Sends an analytics event whose only parameter is the keyword, wrapped in a nested params map
     * like the other analyse helpers.
     */
    private void analyse(AnalyseSPMEnums spm, String keyWord) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("key_word", keyWord);
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, spm, data);
    }

    /**
     * Sends an analytics event for the ask-shop button with the page id as its only parameter.
     */
    private void analyseAskShop(AnalyseSPMEnums spm, String pageId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("page_id", pageId);
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, spm, data);
    }

    /**
     * Reports a banner click with banner id, shop id and the current keyword.
     */
    private void analyseBanner(ComponentItemOutput componentItemOutput) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("banner_id", componentItemOutput.getBannerId());
        params.put("shop_id", componentItemOutput.getShopId());
        params.put("key_word", searchName);
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.CLICK_SEARCH_AD_RESULT_BANNER, data);
    }

    /**
     * Same shape as analyseBanner but with the event and values passed in by the caller.
     */
    private void analyseBannerClick(AnalyseSPMEnums spm, String keyWord, String shopId, String bannerId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("key_word", keyWord);
        params.put("shop_id", shopId);
        params.put("banner_id", bannerId);
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, spm, data);
    }

    /**
     * Reports that the result page loaded, with if_have_banner set to 1 when banners were returned
     * and 0 otherwise.
     */
    private void analyseResult(AnalyseSPMEnums spm, String keyWord, int isBanner) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("key_word", keyWord);
        params.put("if_have_banner", isBanner);
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, spm, data);
    }

    private void customerServiceData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", "searchGoodsPage");
    }


    /**
     * Hides the benefit view first so it stays hidden unless NoticeManager has data for page P4.
     */
    private void getBenefitInfo() {
        benefitView.setVisibility(View.GONE);
        PopUpOutput popUpOutput = NoticeManager.getBenefitDataByPage("P4");
        if (popUpOutput != null) {
            benefitView.showBenefitView(popUpOutput);
        }
    }

    /**
     * Asks GetCartManager for the cart summary and pushes the result into the floating cart view;
     * also rerun on event type 68.
     */
    private void getCartNumber() {
        GetCartManager.getFloatCartInfo(this, 0, new FloatCartInfoCallback() {
            @Override
            public void onResult(FloatCartOutput floatCartOutput) {
                floatCartView.setData(floatCartOutput);
            }
        });
    }

    /**
     * Loads one page of keyword results. type 1 replaces the grid and finishes a refresh, type 2
     * appends and finishes a load-more; needAnimation goes to the API call, and callback runs
     * after success or error.
     */
    private void getData(final int type, int pageIndex, int pageSize, boolean needAnimation, final SuccessCallback callback) {
        GoodsInput goodsInput = new GoodsInput();
        goodsInput.setPageNow(pageIndex);
        goodsInput.setPageSize(pageSize);
        // Each optional field is sent only when set, so an unfiltered search carries only page,
        // size and sort.
        if (StringUtils.isNotEmpty(searchName)) {
            goodsInput.setName(searchName);
        }
        if (orderBy != null) {
            goodsInput.setOrderType(orderBy);
        }
        if (orderBy != null) {
            goodsInput.setOrderBy(orderBy);
        }
        // An empty filter map is treated the same as null and left out.
        if (currentSelectMap != null && !currentSelectMap.isEmpty()) {
            goodsInput.setFilterMap(currentSelectMap);
        }
        // Both bounds are taken from the selected price info and passed as BigDecimal values.
        if (currentSelectPriceInfo != null) {
            goodsInput.setMinPrice(new BigDecimal(currentSelectPriceInfo.getLow()));
            goodsInput.setMaxPrice(new BigDecimal(currentSelectPriceInfo.getHigh()));
        }
        LogUtils.d("select map = " + new Gson().toJson(currentSelectMap));
        // Zero or negative means no category restriction.
        if (categoryId > 0) {
            goodsInput.setCategoryId(categoryId);
        }

        if (!TextUtils.isEmpty(activityId)) {
            goodsInput.setActivityId(activityId);
        }
        if (!TextUtils.isEmpty(extraInfoString)) {
            goodsInput.setExtraInfo(extraInfoString);
        }
        if (!TextUtils.isEmpty(recommendSearchParamString)) {
            goodsInput.setSearchParamInfo(recommendSearchParamString);
        }

        // Treat the request as a plain keyword search until the response says otherwise.
        searchRequestType = 0;
        API.searchPageGoods(this, goodsInput, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                // Non-empty page: convert records to grid items; an empty or missing page takes
                // the no-result path below.
                if (response != null && response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    // On a first page, if the filter bar is currently stuck at the top, scroll
                    // back to it so the new results start directly below the bar.
                    if (pageIndex == 1) {
                        boolean isOnTop = scrollerLayout.theChildIsStick(filterViewNew);
                        if (isOnTop) {
                            scrollerLayout.scrollToChild(filterViewNew);
                        }
                    }
                    List<GoodsListOutput> recordsBean = response.getData().getRecords();
                    List<HomeCategoryItem> itemList = new ArrayList<>();
                    // Each record is wrapped as an item of type 3 and tagged with the keyword.
                    for (GoodsListOutput i : recordsBean) {
                        i.setKeyWord(searchName);
                        HomeCategoryItem<GoodsListOutput> item = new HomeCategoryItem<GoodsListOutput>(3);
                        item.setData(i);
                        itemList.add(item);
                    }
                    // The server's orderby flag decides whether recommendations follow the
                    // results: empty or "0" keeps plain keyword paging, "1" chains
                    // getRecommendGoods and mode 1, any other value chains getMorePickGoods and
                    // mode 2.
                    String orderby = response.getData().getOrderby();
                    if (!TextUtils.isEmpty(orderby) && !"0".equals(orderby)) {
                        if ("1".equals(orderby)) {
                            searchRequestType = 1;
                            getRecommendGoods(1, 1, 10);
                        } else {
                            searchRequestType = 2;
                            getMorePickGoods(1, 1, 10);
                        }
                    } else {
                        searchRequestType = 0;
                    }
                    // type 1 rebuilds searchItemList and the adapter from this page; type 2
                    // appends to both.
                    if (1 == type) {
                        searchItemList.clear();
                        searchItemList.addAll(itemList);
                        goodsAdapter.replaceData(searchItemList);
                        smartRefreshLayout.finishRefresh();
                        // A first page with fewer than 5 goods, for example 3, is reported as a
                        // short result.
                        if (itemList.size() < 5) {
                            analyse(AnalyseSPMEnums.SHOW_LESS_SEARCH_RESULT_GOODS, searchName);
                        }

                    } else {
                        searchItemList.addAll(itemList);
                        goodsAdapter.addData(itemList);
                        smartRefreshLayout.finishLoadMore();
                    }
                    EmptyViewStateManager.setEmptyViewHide(emptyView);
                } else {
                    // No goods for this page: report it, and on a first load replace the grid with
                    // a single type 5 item carrying the keyword.
                    analyse(AnalyseSPMEnums.SEARCH_NO_RESULT, searchName);

                    if (type == 1) {
                        searchItemList.clear();
                        HomeCategoryItem<String> emptyItem = new HomeCategoryItem<String>(5);
                        emptyItem.setData(searchName);
                        searchItemList.add(emptyItem);
                        goodsAdapter.replaceData(searchItemList);

                    }
                    // A first load with no results falls back to recommendations and sets mode 2
                    // for later load-more; a load-more with no results only stops the footer.
                    if (type == 1) {
                        searchRequestType = 2;
                        getRecommendGoods(1, 1, 10);
                        smartRefreshLayout.finishRefresh();
                    } else if (type == 2) {
                        smartRefreshLayout.finishLoadMore();
                    }
                    EmptyViewStateManager.setEmptyViewHide(emptyView);
                }
                // Runs on both the success and the empty path, so the filter bar is always
                // released after a filter reload.
                if (callback != null) {
                    callback.callback();
                }
            }

            @Override
            public void onError(HError error) {
                // Error handling follows the empty-result case: recommendations on a first load,
                // footer finished on a load-more.
                super.onError(error);
                if (type == 1) {
                    searchRequestType = 2;
                    getRecommendGoods(1, 1, 10);
                    smartRefreshLayout.finishRefresh();
                } else if (type == 2) {
                    smartRefreshLayout.finishLoadMore();
                }
                if (callback != null) {
                    callback.callback();
                }
            }
        }, needAnimation);
    }

    /**
     * Loads the filter options for the keyword; an error or a null response hands null to the
     * filter bar.
     */
    private void getFilterData() {
        SearchGoodsFilterInput goodsFilterInput = new SearchGoodsFilterInput();
        goodsFilterInput.setName(searchName);
        API.getSearchGoodsCategoryList(this, goodsFilterInput, new ResponseListener<JsonResponse<SearchGoodsFilterOutput>>() {
            @Override
            public void onError(HError e) {
                filterViewNew.setFilterData(null);
            }

            @Override
            public void onSuccess(JsonResponse<SearchGoodsFilterOutput> searchGoodsFilterOutputJsonResponse) {
                if (searchGoodsFilterOutputJsonResponse != null) {
                    filterViewNew.setFilterData(searchGoodsFilterOutputJsonResponse.getData());
                } else {
                    filterViewNew.setFilterData(null);
                }
            }
        });
    }

    /**
     * 取货推荐
     */
    private void getMorePickGoods(final int type, int pageIndex, int pageSize) {
        // Builds the same request fields as getData, but the page number is taken from
        // curRecommendPage below rather than from pageIndex.
        GoodsInput goodsInput = new GoodsInput();
        goodsInput.setPageSize(pageSize);

        if (StringUtils.isNotEmpty(searchName)) {
            goodsInput.setName(searchName);
        }
        if (orderBy != null) {
            goodsInput.setOrderType(orderBy);
        }
        if (orderBy != null) {
            goodsInput.setOrderBy(orderBy);
        }
        if (currentSelectMap != null && !currentSelectMap.isEmpty()) {
            goodsInput.setFilterMap(currentSelectMap);
        }
        if (currentSelectPriceInfo != null) {
            goodsInput.setMinPrice(new BigDecimal(currentSelectPriceInfo.getLow()));
            goodsInput.setMaxPrice(new BigDecimal(currentSelectPriceInfo.getHigh()));
        }
        if (categoryId > 0) {
            goodsInput.setCategoryId(categoryId);
        }

        if (!TextUtils.isEmpty(activityId)) {
            goodsInput.setActivityId(activityId);
        }
        if (!TextUtils.isEmpty(extraInfoString)) {
            goodsInput.setExtraInfo(extraInfoString);
        }
        if (!TextUtils.isEmpty(recommendSearchParamString)) {
            goodsInput.setSearchParamInfo(recommendSearchParamString);
        }

        //获取数据
        if (type == 1) {
            // type 1 starts the recommendation paging at 1; any other type moves to the next page,
            // so the pageIndex argument is overwritten in both cases.
            curRecommendPage = 1;
            pageIndex = 1;
        } else {
            curRecommendPage++;
            pageIndex = curRecommendPage;
        }
        goodsInput.setPageNow(pageIndex);
        // Collects the header and goods of this response before they are merged into the shared
        // lists.
        final List<HomeCategoryItem> newRecommendList = new ArrayList<>();
        API.searchMorePickGoods(this, goodsInput, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onError(HError e) {
                // Redisplays the current list; for a load-more, the page counter is rolled back so
                // the next attempt asks for the same page.
                goodsAdapter.replaceData(searchItemList);
                EmptyViewStateManager.setEmptyViewHide(emptyView);
                if (type != 1) {
                    curRecommendPage--;
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                // Only a non-empty page is added; an empty page just finishes the footer.
                if (response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    List<GoodsListOutput> recordsBean = response.getData().getRecords();
                    // A type 1 response starts with a type 6 header item whose type string "2"
                    // marks this source.
                    if (type == 1) {
                        HomeCategoryItem item = new HomeCategoryItem<>(6);
                        item.setType("2");
                        newRecommendList.add(item);
                    }
                    // Records alternate left and right margins by index: 0, 2, 4 get true and 1,
                    // 3, 5 get false, matching the two grid columns; each is also marked as list
                    // type 1.
                    for (int i = 0; i < recordsBean.size(); i++) {
                        GoodsListOutput record = recordsBean.get(i);
                        HomeCategoryItem<GoodsListOutput> item = new HomeCategoryItem<GoodsListOutput>(3);
                        if (i % 2 == 0) {
                            record.setMarginLeft(true);
                        } else {
                            record.setMarginLeft(false);
                        }
                        record.setGoodsListType(1);
                        record.setKeyWord(searchName);
                        item.setData(record);
                        newRecommendList.add(item);
                    }
                    // type 1 appends the new block after the existing search items and hands the
                    // whole list to the adapter; type 2 appends only the new rows.
                    if (type == 1) {
                        recommendItemList.clear();
                        recommendItemList.addAll(newRecommendList);
                        searchItemList.addAll(recommendItemList);
                        goodsAdapter.replaceData(searchItemList);
                        smartRefreshLayout.finishRefresh();
                    } else {
                        recommendItemList.addAll(newRecommendList);
                        searchItemList.addAll(newRecommendList);
                        goodsAdapter.addData(newRecommendList);
                        smartRefreshLayout.finishLoadMore();
                    }

                } else {
                    smartRefreshLayout.finishLoadMore();
                }
                EmptyViewStateManager.setEmptyViewHide(emptyView);
            }
        });
    }

    /**
     * 获取推荐数据
     */
    private void getRecommendGoods(final int type, int pageIndex, int pageSize) {
        // With an activity id no recommendations are loaded; only the refresh or load-more
        // indicator is finished.
        if (!TextUtils.isEmpty(activityId)) {
            if (type == 1) {
                smartRefreshLayout.finishRefresh();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
            return;
        }
        // Same paging rule as getMorePickGoods: type 1 resets to page 1, otherwise the shared
        // counter moves on by one.
        if (type == 1) {
            curRecommendPage = 1;
            pageIndex = 1;
        } else {
            curRecommendPage++;
            pageIndex = curRecommendPage;
        }
        RecommendGoodsInput recommendGoodsInput = new RecommendGoodsInput();

        recommendGoodsInput.setKeyword(searchName);
        recommendGoodsInput.setPageNow(pageIndex);
        recommendGoodsInput.setPageSize(pageSize);

        final List<HomeCategoryItem> newRecommendList = new ArrayList<>();
        // Response handling matches getMorePickGoods except that the header type string is "1".
        API.recommendGoods(this, recommendGoodsInput, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onError(HError e) {
                goodsAdapter.replaceData(searchItemList);
                EmptyViewStateManager.setEmptyViewHide(emptyView);
                if (type != 1) {
                    curRecommendPage--;
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                if (response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    List<GoodsListOutput> recordsBean = response.getData().getRecords();
                    if (type == 1) {
                        HomeCategoryItem item = new HomeCategoryItem<>(6);
                        item.setType("1");
                        newRecommendList.add(item);
                    }
                    for (int i = 0; i < recordsBean.size(); i++) {
                        GoodsListOutput record = recordsBean.get(i);
                        HomeCategoryItem<GoodsListOutput> item = new HomeCategoryItem<GoodsListOutput>(3);
                        if (i % 2 == 0) {
                            record.setMarginLeft(true);
                        } else {
                            record.setMarginLeft(false);
                        }
                        record.setGoodsListType(1);
                        record.setKeyWord(searchName);
                        item.setData(record);
                        newRecommendList.add(item);
                    }
                    if (type == 1) {
                        recommendItemList.clear();
                        recommendItemList.addAll(newRecommendList);
                        searchItemList.addAll(recommendItemList);
                        goodsAdapter.replaceData(searchItemList);
                        smartRefreshLayout.finishRefresh();
                    } else {
                        recommendItemList.addAll(newRecommendList);
                        searchItemList.addAll(newRecommendList);
                        goodsAdapter.addData(newRecommendList);
                        smartRefreshLayout.finishLoadMore();
                    }

                } else {
                    smartRefreshLayout.finishLoadMore();
                }
                EmptyViewStateManager.setEmptyViewHide(emptyView);
            }
        });
    }

    /**
     * Loads banners and shop info for the keyword and value; the ad area, background and spacer
     * are shown only when the route value list is non-empty.
     */
    private void getSearchAdData() {
        SearchAdInput adInput = new SearchAdInput();
        adInput.setKeyWord(searchName);
        adInput.setValue(searchValue);

        API.getSearchAdData(this, adInput, new ResponseListener<JsonResponse<SearchAdOutput>>() {
            @Override
            public void onError(HError e) {
                defaultBanner.setVisibility(View.GONE);
                viewAdSpace.setVisibility(View.GONE);
                analyseResult(AnalyseSPMEnums.SHOW_SEARCH_RESULT_PAGE_API_DATA, searchName, 0);

            }

            @Override
            public void onSuccess(JsonResponse<SearchAdOutput> searchAdOutputJsonResponse) {
                // A null response, null data or an empty banner list all hide the ad area and
                // report that no banner was shown.
                if (searchAdOutputJsonResponse == null || searchAdOutputJsonResponse.getData() == null || CollectionUtils.isEmpty(searchAdOutputJsonResponse.getData().getRouteValueList())) {
                    defaultBanner.setVisibility(View.GONE);
                    ivBg.setVisibility(View.GONE);
                    viewAdSpace.setVisibility(View.GONE);
                    analyseResult(AnalyseSPMEnums.SHOW_SEARCH_RESULT_PAGE_API_DATA, searchName, 0);
                } else {
                    defaultBanner.setVisibility(View.VISIBLE);
                    ivBg.setVisibility(View.VISIBLE);
                    viewAdSpace.setVisibility(View.VISIBLE);
                    showAdData(searchAdOutputJsonResponse.getData());
                    analyseResult(AnalyseSPMEnums.SHOW_SEARCH_RESULT_PAGE_API_DATA, searchName, 1);
                }
            }
        });
    }

    /**
     * Sets up a search from an intent; onCreate passes null to use the launching intent,
     * onNewIntent passes the new one, and in both cases all filters and paging are reset.
     */
    private void initData(Intent intent) {
        if (intent != null) {
            searchName = intent.getStringExtra("searchName");
            searchValue = intent.getStringExtra("searchValue");
            searchType = intent.getStringExtra("searchType");
            activityId = intent.getStringExtra("activity_id");
            // A new intent always drops the recommendation parameter; only the launching intent
            // supplies it.
            recommendSearchParamString = null;
        } else {
            searchName = getIntent().getStringExtra("searchName");
            searchValue = getIntent().getStringExtra("searchValue");
            searchType = getIntent().getStringExtra("searchType");
            activityId = getIntent().getStringExtra("activity_id");
            recommendSearchParamString = getIntent().getStringExtra("search_recommend_extra_info");
        }

        if (StringUtils.isNotEmpty(searchName)) {
            text.setText(searchName);
        }

        // A positive source becomes JSON extra info sent with goods requests; onDestroy resets the
        // source to 0.
        if (ActivityManager.source > 0) {
            ExtraInfoInput extraInfoInput = new ExtraInfoInput();
            extraInfoInput.setSearchType(ActivityManager.source);
            extraInfoString = new Gson().toJson(extraInfoInput);
        }

        // Two vertical columns; the item decoration is added only once because this method also
        // runs for every new intent.
        layoutManage = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        refreshRecyclerView.setLayoutManager(layoutManage);
        if (refreshRecyclerView.getItemDecorationCount() < 1) {
            refreshRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2, SizeUtils.dp2px(10), 3));
        }

        goodsAdapter = new SearchCategoryAdapter(new ArrayList<>());
        refreshRecyclerView.setAdapter(goodsAdapter);
        // Ads are requested only for plain searches without an activity id.
        if (TextUtils.isEmpty(activityId)) {
            getSearchAdData();
        }

        // Back to the default sort "8" with no filters or price range, so a new search does not
        // inherit the previous one's selections.
        orderBy = "8";
        curSearchPage = 1;
        currentSelectPriceInfo = null;
        currentSelectMap = null;
        initFilterView();
        getFilterData();
        // First page of 20 goods, replacing the grid, with no loading animation and no callback.
        getData(1, curSearchPage, 20, false, null);
        getCartNumber();

        getBenefitInfo();

        // The photo search button is visible only when the config switch equals "1".
        String imageSearchSwitch = LoadConfigManager.getInstance().getImageSearchSwitch();
        ivPhoto.setVisibility(TextUtils.equals("1", imageSearchSwitch) ? View.VISIBLE : View.GONE);

        analyse(AnalyseSPMEnums.SHOW_SEARCH_RESULT_PAGE, searchName);
    }

    /**
     * Wires the search box, photo button, refresh and load-more handlers, scroll effects,
     * back-to-top and floating cart click; called after initView and initData.
     */
    private void initEvent() {
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索输入框
                if (TextUtils.isEmpty(text.getText())) {
                    return;
                }
                // The searchPageNeedFinish flag is passed to SearchActivity along with the current
                // word; a fade animation replaces the default transition.
                Intent intent = new Intent(SearchGoodsActivity.this, SearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("searchWord", text.getText().toString());
                bundle.putBoolean("searchPageNeedFinish", true);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(com.pelsavia.app.services.R.anim.fade_in, com.pelsavia.app.services.R.anim.fade_out);
            }
        });

        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.skipCustomCamera();
            }
        });

        // Pull-to-refresh clears the category and reloads the first keyword page, which also
        // clears any recommendation block.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                categoryId = 0;
                curSearchPage = 1;
                getData(1, 1, 20, false, null);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more goes to whichever source the last getData response selected; the
                // recommendation calls ignore the 0 page argument and use curRecommendPage.
                if (searchRequestType == 0) {
                    curSearchPage++;
                    getData(2, curSearchPage, 20, false, null);
                } else if (searchRequestType == 1) {
                    getRecommendGoods(2, 0, 10);
                } else {
                    getMorePickGoods(2, 0, 10);
                }
            }
        });
        // The sticky offset follows the footer's drag offset so the stuck filter bar moves along
        // while the footer is pulled.
        smartRefreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                scrollerLayout.setStickyOffset(offset);
            }
        });

        // On each scroll change: show back-to-top past one screen height, fade in the top bar and
        // hide the keyboard.
        scrollerLayout.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollY, int oldScrollY, int scrollState) {
                topView.setVisibility(scrollY > screenHeight ? View.VISIBLE : View.GONE);
                // Alpha rises linearly over the first 160dp of scroll and then stays at 255;
                // halfway through, the ratio is 0.5 and alpha is 127.
                float ratio = Math.min(1f, scrollY / (float) SizeUtils.dp2px(160));
                int alpha = (int) (255 * ratio);
                rlTop.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                KeyboardUtils.hideSoftKeyboard(text);
            }
        });

        // Back-to-top scrolls to the filter bar, not to the very top of the page.
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollerLayout.scrollToChild(filterViewNew);
            }
        });

        floatCartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.cartActivity();
            }
        });

    }

    /**
     * Passed only by the filter bar's onSelect reload; re-enables the filter tags once that
     * getData request has succeeded, come back empty or failed.
     */
    private SuccessCallback callback = new SuccessCallback() {
        @Override
        public void callback() {
            filterViewNew.setTagClickable(true);
        }
    };


    /**
     * Builds the sort options: a recommend entry "8" with children "8" and "new arrivals" "5",
     * then top sales "4" and price "1", after clearing the bar's previous state.
     */
    private void initFilterView() {
        List<ProductFilterItemOutput> datas = new ArrayList<>();
        ProductFilterItemOutput recommend = new ProductFilterItemOutput("8", getString(R.string.filter_recommend), false, true);
        List<ProductFilterItemOutput> datas2 = new ArrayList<>();
        datas2.add(new ProductFilterItemOutput("8", getString(R.string.filter_recommend), false, true));
        datas2.add(new ProductFilterItemOutput("5", getString(R.string.filter_new_arrivals), false, false));
        recommend.setChildFilterItem(datas2);
        datas.add(recommend);
        datas.add(new ProductFilterItemOutput("4", getString(R.string.filter_top_sales), false, false));
        datas.add(new ProductFilterItemOutput("1", getString(R.string.filter_price), true, false));
        filterViewNew.resetData();
        filterViewNew.setData(datas);
        // A selection stores the new sort, filters and price range, returns to keyword mode and
        // reloads the first page with animation, passing callback to release the tags.
        filterViewNew.setFilterClickListener(new SearchGoodsFilterView.FilterNewClickListener() {
            @Override
            public void onSelect(String orderBy1, SelectPriceInfo priceInfo, Map<String, List<String>> map) {
                orderBy = orderBy1;
                currentSelectMap = map;
                currentSelectPriceInfo = priceInfo;
                searchRequestType = 0;
                getData(1, 1, 20, true, callback);

            }
        });

    }

    /**
     * Binds views and sets up the back button, the top bar height and the ask-shop button; runs
     * before initData, which relies on these views.
     */
    private void initView() {
        findViewById(ViewIds.iv_search_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshRecyclerView = findViewById(ViewIds.search_refreshRecyclerView);
        text = findViewById(ViewIds.et_search_name);
        filterViewNew = findViewById(ViewIds.filter_sortView);
        emptyView = findViewById(ViewIds.search_empty);
        floatCartView = findViewById(ViewIds.float_cart_view);
        benefitView = findViewById(ViewIds.benefit_view);

        defaultBanner = findViewById(ViewIds.ad_banner);
        viewAdSpace = findViewById(ViewIds.view_ad_space);
        rlShop = findViewById(ViewIds.rl_shop_info);
        tagLayout = findViewById(ViewIds.ll_label);
        tvShopName = findViewById(ViewIds.tv_shop_name);
        ivShopLogo = findViewById(ViewIds.iv_shop_avatar);
        tvShopNow = findViewById(ViewIds.tv_shop_now);

        smartRefreshLayout = findViewById(ViewIds.new_smart_layout);
        scrollerLayout = findViewById(ViewIds.scroller_layout);
        topView = findViewById(ViewIds.ic_list_top);

        ivBg = findViewById(ViewIds.iv_bg);

        ivPhoto = findViewById(ViewIds.iv_photo);

        // The top bar gets 44dp plus the status bar height, since onCreate makes the status bar
        // immersive and content draws beneath it.
        rlTop = findViewById(ViewIds.rl_top);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlTop.getLayoutParams();
        params.height = SizeUtils.dp2px(44) + getStatusBarHeight(this);
        rlTop.setLayoutParams(params);
        screenHeight = ScreenUtils.getScreenHeight();


        // The ask-shop button shows only when the config flag is 1, and its display is reported
        // only in that case; page id "003" is used for both events.
        floatAskShopView = (FloatAskShopView) findViewById(ViewIds.float_ask_shop_view);
        int askShopOpen = LoadConfigManager.getInstance().getAskShopOpen();
        String askShopLogo = LoadConfigManager.getInstance().getAskShopLogo();
        floatAskShopView.setVisibility(askShopOpen == 1 ? View.VISIBLE : View.GONE);
        if (askShopOpen == 1) {
            analyseAskShop(AnalyseSPMEnums.SHOW_ASK_SHOP_FLOAT_BUTTON, "003");
        }
        floatAskShopView.setData(askShopLogo);
        floatAskShopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseAskShop(AnalyseSPMEnums.CLICK_ASK_SHOP_FLOAT_BUTTON, "003");
                ActivityManager.goToAskShop(2, searchName);
            }
        });

    }

    /**
     * Looks up the cached hot word list for an entry whose value equals value and whose url is not
     * empty; on a match, copies url, show flag, keyword and value into hotWordOutput and returns
     * true. Returns false when the cache is empty, the list is empty or nothing matches.
     */
    private boolean isCanSkipScheme(String value, HotWordOutput hotWordOutput) {
        String hotWordValue = SPUtils.getInstance().getString("HOT_WORD_KEY");
        if (TextUtils.isEmpty(hotWordValue)) {
            return false;
        }
        List<HotWordOutput> hotWordOutputList = new Gson().fromJson(hotWordValue, new TypeToken<List<HotWordOutput>>() {
        }.getType());
        if (CollectionUtils.isEmpty(hotWordOutputList)) {
            return false;
        }
        for (HotWordOutput hotWordOutput0 : hotWordOutputList) {
            if (TextUtils.equals(value, hotWordOutput0.getValue())) {
                if (!TextUtils.isEmpty(hotWordOutput0.getUrl())) {
                    hotWordOutput.setUrl(hotWordOutput0.getUrl());
                    hotWordOutput.setIsShow(hotWordOutput0.getIsShow());
                    hotWordOutput.setKeyWord(hotWordOutput0.getKeyWord());
                    hotWordOutput.setValue(hotWordOutput0.getValue());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fills the banner carousel and shop card from a response whose route value list the caller
     * has already checked to be non-empty.
     */
    private void showAdData(SearchAdOutput data) {
        List<ComponentItemOutput> bannerList = data.getRouteValueList();
        // Looping is enabled only for two or more banners; with one banner the carousel stays
        // still.
        if (bannerList.size() > 1) {
            defaultBanner.setCanLoop(true);
        } else {
            defaultBanner.setCanLoop(false);
        }

        // The first banner's image becomes the blurred page background; any failure there is
        // caught so the banners still load.
        try {
            setThumbCoverBg(bannerList.get(0).getImage());
        } catch (Exception e) {
            e.printStackTrace();
        }

        defaultBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Each page is rendered by a holder created with the keyword; pages turn automatically
        // every 5000 ms with circle indicators centred horizontally.
        defaultBanner.setPages(new BlissViewHolderCreator() {

            @Override
            public Object createHolder() {
                return new LocalBannerImageHolderAdapter(searchName);
            }
        }, bannerList)
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{DrawableIds3.ic_un_select_circle, DrawableIds3.ic_select_circle}).startTurning(5000);

        defaultBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions outside the list or null entries are ignored; otherwise the banner's
                // route is opened and the click is reported twice, once with each banner event.
                if (position < 0 || position >= bannerList.size()) {
                    return;
                }
                ComponentItemOutput componentItemOutput = bannerList.get(position);
                if (componentItemOutput == null) {
                    return;
                }
                String routeUrl = componentItemOutput.getRouteUrl();
                skipRoute(routeUrl);
                Map<String, String> map = new HashMap<>();
                map.put("value", routeUrl);
                analyseBannerClick(AnalyseSPMEnums.CLICK_SEARCH_RESULT_BANNER, searchName, componentItemOutput.getShopId(), componentItemOutput.getBannerId());
                analyseBanner(componentItemOutput);
            }
        });

        // No shop route hides the shop card; otherwise the logo, name, tags and click target are
        // filled in.
        ShopSearchOutput output = data.getShopRoute();
        if (output == null) {
            rlShop.setVisibility(View.GONE);
        } else {
            rlShop.setVisibility(View.VISIBLE);
            String logo = output.getLogo();
            String shopName = output.getShopName();
            String url = output.getUrl();
            String shopId = output.getShopId();

            // The logo is fitted into a 74dp by 36dp box: height is fixed at 36dp and width
            // follows the aspect ratio, and if that width exceeds 74dp it is capped and the height
            // scaled down instead. With a 300 by 100 image at density 1, width 108 is too wide, so
            // the result is 74 by 24.
            int imageWidth = ProductDetailImageUtils.getCommonImageWidth(logo, SizeUtils.dp2px(74));
            int imageHeight = ProductDetailImageUtils.getCommonImageHeight(logo, SizeUtils.dp2px(36));
            int currentHeight = SizeUtils.dp2px(36);
            int currentWidth = (currentHeight * imageWidth) / imageHeight;
            if (currentWidth > SizeUtils.dp2px(74)) {
                currentWidth = SizeUtils.dp2px(74);
                currentHeight = (imageHeight * currentWidth) / imageWidth;
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivShopLogo.getLayoutParams();
            layoutParams.height = currentHeight;
            layoutParams.width = currentWidth;
            ivShopLogo.setLayoutParams(layoutParams);

            GlideUtils.intoFit(this, ivShopLogo, logo);
            tvShopName.setText(shopName);

            // Without a shop url the click opens the store page by name and id; with one it
            // follows the url.
            rlShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(url)) {
                        ActivityManager.store(shopName, shopId);
                    } else {
                        skipRoute(url);
                    }
                }
            });

            // Tag icons are rebuilt from scratch on every call; entries without an image are
            // skipped.
            List<ProductTagOutput> shopTagInfoList = output.getShopTagInfoList();
            tagLayout.removeAllViews();
            if (CollectionUtils.isNotEmpty(shopTagInfoList)) {
                tagLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < shopTagInfoList.size(); i++) {
                    if (!TextUtils.isEmpty(shopTagInfoList.get(i).getTagImg())) {
                        int imageWidth1 = ProductDetailImageUtils.getImageWidth(shopTagInfoList.get(i).getTagImg());
                        int imageHeight1 = ProductDetailImageUtils.getImageHeight(shopTagInfoList.get(i).getTagImg());
                        int currentHeight1 = SizeUtils.dp2px(12);
                        // Each tag is 12dp tall with width from its aspect ratio, for example 60
                        // by 20 gives 36 at density 1; every icon after the first gets a 5dp left
                        // margin.
                        int currentWidth1 = (currentHeight1 * imageWidth1) / imageHeight1;

                        ImageView imageView = new ImageView(this);
                        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(currentWidth1, currentHeight1);
                        if (i != 0) {
                            layoutParams3.leftMargin = SizeUtils.dp2px(5);
                        }
                        imageView.setLayoutParams(layoutParams3);
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        GlideUtils.intoFit(this, imageView, shopTagInfoList.get(i).getTagImg());
                        tagLayout.addView(imageView);
                    }
                }
            }
        }
    }

    /**
     * Hands the url to SkipRouteUtils, shared by banner and shop clicks.
     */
    private void skipRoute(String url) {
        SkipRouteUtils.skipRoute(url);
    }

    /**
     * Hides the soft keyboard using the decor view's window token; does nothing if the decor view
     * does not exist yet.
     */
    public void hideInput() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (v != null) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(),
                    0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views, and initView must run before
        // initData, which uses them.
        setContentView(R.layout.activity_search_category);
        StatusBarUtil.immersive(getWindow(), R.color.fui_transparent, 0);
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        notShowKeyboard();
        initView();
        initData(null);
        initEvent();
        customerServiceData();
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.SEARCH_PRODUCT_ACTION, new HashMap<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared search source so a later search page does not send stale extra info.
        ActivityManager.source = 0;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; events of type 68 refresh the floating cart count, and other types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event == null) return;
        if (event.getType() == 68) {
            getCartNumber();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses this page for a new search, running the full initData setup with the new intent.
        initData(intent);
    }

    /**
     * Loads the image as a bitmap, blurs it with BlurUtil and shows the result in ivBg with a
     * centre-crop and placeholder image.
     */
    public void setThumbCoverBg(String imageUrl) {
        final RequestOptions normalOptions = new RequestOptions().transform(new CenterCrop())
                .placeholder(com.pelsavia.app.services.R.mipmap.ic_image)
                .error(com.pelsavia.app.services.R.mipmap.ic_image)
                .skipMemoryCache(false);
        Glide.with(this).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                try {
                    Bitmap blurBitmap = BlurUtil.doBlur(resource, 10, 10);
                    // Glide.with rejects a destroyed activity, so the blurred image is applied
                    // only while the page is still alive.
                    if (!isFinishing() && !isDestroyed()) {
                        Glide.with(SearchGoodsActivity.this)
                                .load(blurBitmap).apply(normalOptions).into(ivBg);
                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

        });

    }
}
