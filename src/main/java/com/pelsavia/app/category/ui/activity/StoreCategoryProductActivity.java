/*
 * Shows a store's products for one category in a two-column staggered grid, loaded page by page
 * from the shop list API and re-sorted from a row of sort labels. Intent extras fix the store,
 * category and route data once. After that, getShopList builds each request from those values, the
 * current orderBy, and the page numbers supplied by the refresh view's callbacks. A sort click
 * resets every label through initSortViewUI, stores a new orderBy, scrolls to the top and reloads
 * page 1 with a loading indicator. Results are wrapped as type-3 items that either replace or
 * extend the adapter's data, and the refresh view is told the outcome in every case.
 */
package com.pelsavia.app.category.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.ShopInput;
import com.pelsavia.app.api.item.HomeCategoryItem;
import com.pelsavia.app.api.item.MultiItem;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.ShopOutput;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.category.ui.adapter.StoreAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;
import com.pelsavia.app.services.widget.decoration.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.DrawableIds3;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewIds;

@Route(path = "/category/StoreCategoryProductActivity")
public class StoreCategoryProductActivity extends ToolbarActivity {

    private RefreshLoadRecyclerView recyclerView;
    private StaggeredGridLayoutManager layoutManager;
    private StoreAdapter adapter;

    private TextView tvMostPopular;
    private TextView tvTopSales;
    private TextView tvMostRecent;
    private TextView tvPrice;

    private LinearLayout priceLayout;
    private ImageView ivPriceSort;

    private String storeName;
    private String storeId;
    private Map<String, String> routeDataMap;

    private int page = 1;

    /**
     * orderBy is sent with every request. It starts as "8", the same code the popular label sends,
     * which is why that label is drawn bold in initView.
     */
    private String orderBy = "8";
    //升序，降序
    private int priceSortType = 1;

    /**
     * Zero, the default when the category_id extra is missing, means no category filter is added
     * to the request.
     */
    private long categoryId;
    private String categoryName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_category_product);
        // Views must be bound before initEvent attaches listeners to them, and the listeners are
        // in place before initData fires the first request.
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        recyclerView = findViewById(ViewIds.recycler_view);
        tvMostPopular = findViewById(ViewIds.tv_popular);
        // The popular label starts highlighted to match the initial orderBy. The click handlers
        // also read its bold typeface as the selected state.
        tvMostPopular.setTextColor(getResources().getColor(R.color.color_f3b847));
        tvMostPopular.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTopSales = findViewById(ViewIds.tv_top);
        tvMostRecent = findViewById(ViewIds.tv_recent);
        tvPrice = findViewById(ViewIds.tv_price);
        priceLayout = findViewById(ViewIds.ll_price);
        ivPriceSort = findViewById(ViewIds.iv_price_sort);

        initRecyclerView();
    }

    private void initData() {
        storeName = getIntent().getStringExtra("storeName");
        storeId = getIntent().getStringExtra("storeId");
        // The route map is read as a Serializable and cast without a check, so it may be null. It
        // is only sent until the first response that carries data clears it.
        routeDataMap = (Map<String, String>) getIntent().getSerializableExtra("route_map");
        categoryId = getIntent().getLongExtra("category_id", 0);
        categoryName = getIntent().getStringExtra("category_name");
        setTitle(categoryName);

        // The first load uses refreshType 1, so the adapter's data is replaced with page 1 of 20
        // items, without the loading indicator.
        getShopList(1, 1, 20, false);
    }

    private void initEvent() {
        // Pull-to-refresh and load-more both go through getShopList, using the refresh type and
        // page numbers the view passes in.
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int refreshType, int pageNow, int pageSize) {
                getShopList(refreshType, pageNow, pageSize, false);
            }

            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int refreshType, int pageNow, int pageSize) {
                getShopList(refreshType, pageNow, pageSize, false);
            }
        });

        recyclerView.addOnScrollListener(true, null);

        tvMostPopular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bold label is already the active sort, so tapping it again returns early and
                // sends no request.
                if (tvMostPopular.getTypeface().getStyle() == Typeface.BOLD) {
                    return;
                }
                // updateSortType clears every label to normal text, so the highlight must be
                // applied after it. In the other order the highlight would be wiped.
                updateSortType("8");
                tvMostPopular.setTextColor(getResources().getColor(R.color.color_f3b847));
                tvMostPopular.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        });
        tvTopSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvTopSales.getTypeface().getStyle() == Typeface.BOLD) {
                    return;
                }
                updateSortType("4");
                tvTopSales.setTextColor(getResources().getColor(R.color.color_f3b847));
                tvTopSales.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        });
        tvMostRecent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvMostRecent.getTypeface().getStyle() == Typeface.BOLD) {
                    return;
                }
                updateSortType("5");
                tvMostRecent.setTextColor(getResources().getColor(R.color.color_f3b847));
                tvMostRecent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        });

        priceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price label has no bold check, so each tap flips between ascending and
                // descending and reloads the list.
                updatePriceSortType();
                tvPrice.setTextColor(getResources().getColor(R.color.color_f3b847));
                tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        });
    }

    private void initRecyclerView() {
        // Two columns laid out vertically, with each item's height set by its own content.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new StoreAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Items of type 3 report a span of 2 and all others 1. The size check stops a
                // position past the end of the data from throwing.
                if (adapter != null && adapter.getData().size() > position
                        && adapter.getData().get(position).getItemType() == 3) {
                    return 2;
                }
                return 1;
            }
        });

        // 10dp is converted to pixels so the gap is the same physical size across screen
        // densities.
        int spaceDecor = SizeUtils.dp2px(10.0F);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, spaceDecor, 3));

    }


    /**
     * Sets every sort label to grey, normal-weight text and the price arrow to its default icon,
     * leaving the caller to highlight the chosen sort.
     */
    private void initSortViewUI() {
        int disableColors = getResources().getColor(R.color.color_666666);
        Typeface typefaceNormal = Typeface.defaultFromStyle(Typeface.NORMAL);

        tvMostPopular.setTextColor(disableColors);
        tvMostPopular.setTypeface(typefaceNormal);

        tvTopSales.setTextColor(disableColors);
        tvTopSales.setTypeface(typefaceNormal);


        tvMostRecent.setTextColor(disableColors);
        tvMostRecent.setTypeface(typefaceNormal);

        tvPrice.setTextColor(disableColors);
        tvPrice.setTypeface(typefaceNormal);

        ivPriceSort.setImageResource(DrawableIds3.icon_sort_default);
    }

    private void updatePriceSortType() {

        // With priceSortType starting at 1, the first tap gives index 1, so orderBy becomes "1"
        // with the up arrow, and the counter moves to 2. The next tap gives index 0, so orderBy
        // becomes "2" with the down arrow, and the pattern alternates from there.
        int index = priceSortType % 2;
        initSortViewUI();
        if (index == 1) {
            orderBy = "1";

            ivPriceSort.setImageResource(DrawableIds3.icon_sort_up);
        } else {
            orderBy = "2";
            ivPriceSort.setImageResource(DrawableIds3.icon_sort_down);
        }
        priceSortType++;
        // The list jumps to the top because it is about to be replaced by page 1.
        recyclerView.getRecyclerView().scrollToPosition(0);
        getShopList(1, 1, 20, true);

    }


    /**
     * Stores the chosen sort code, clears all label highlights, and reloads page 1 with the
     * loading indicator shown.
     */
    private void updateSortType(String sortType) {
        orderBy = sortType;
        initSortViewUI();
        recyclerView.getRecyclerView().scrollToPosition(0);
        getShopList(1, 1, 20, true);
    }

    /**
     * Builds a ShopInput from the page arguments and the activity's current store, sort, route and
     * category state. It then passes the API result to the adapter and the refresh view, keyed by
     * refreshType.
     */
    public void getShopList(int refreshType, int pageNow, int pageSize, boolean isShowLoading) {

        ShopInput shopInput = new ShopInput();
        shopInput.setPageNow(pageNow);
        shopInput.setPageSize(pageSize);
        shopInput.setShopName(storeName);
        shopInput.setStoreId(storeId);
        shopInput.setOrderBy(orderBy);
        shopInput.setRouteData(routeDataMap);

        // The category filter is only set for a positive id, so a missing extra leaves the request
        // unfiltered.
        if (categoryId > 0) {
            shopInput.setFrontCategoryId(categoryId);
        }

        API.shopList(this, shopInput, new ResponseListener<JsonResponse<ShopOutput>>() {
            @Override
            public void onError(HError error) {
                recyclerView.onLoadingError(refreshType, error);
            }

            @Override
            public void onSuccess(JsonResponse<ShopOutput> response) {
                // A missing body or data field still ends the view's loading state, reported as
                // zero results.
                if (null == response || null == response.getData()) {
                    recyclerView.onLoadingData(refreshType, 0);
                    return;
                }
                // The route map is dropped after the first response with data, so later pages and
                // re-sorts are sent without it.
                routeDataMap = null;
                List<GoodsListOutput> dataList = response.getData().getRecords();
                if (CollectionUtils.isNotEmpty(dataList)) {

                    List needViews = new ArrayList<>();
                    for (GoodsListOutput item : dataList) {
                        // Each record is wrapped as a type-3 item, the type the span lookup gives
                        // two spans.
                        MultiItem output = new HomeCategoryItem<>(3);
                        output.setData(item);
                        needViews.add(output);
                    }

                    // A refreshType of 1 replaces the list. Any other value appends a page. An
                    // empty first page clears the adapter, an empty later page leaves it as it is,
                    // and the view is still told so it can end its loading state.
                    if (refreshType == 1) {
                        adapter.replaceData(needViews);
                    } else {
                        adapter.addData(needViews);
                    }
                } else if (refreshType == 1) {
                    adapter.replaceData(new ArrayList<>());
                }

                // The view is told after every response with data, including an empty one, so its
                // refreshing or load-more state always ends.
                recyclerView.onLoadingData(refreshType, response.getData());

            }
        }, isShowLoading);
    }
}
