/*
 * Loads a store's goods page by page into a two-column staggered grid and lets the user reorder
 * them by popularity, sales, recency or price. Sorting can start from three tab labels, a price
 * toggle or the filter view. Each of these paths stores an order code in orderBy, resets page to
 * 1, scrolls to the top and calls getShopList with type 1. getShopList sends the store name, id,
 * order code and route data, then replaces the list for type 1 or appends to it for type 2. It
 * then reports back to the hosting StoreActivity so that its refresh or load-more indicator stops,
 * while the host drives paging through freshData and loadingMoreData.
 */
package com.pelsavia.app.category.ui.fragment;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.ShopInput;
import com.pelsavia.app.api.item.HomeCategoryItem;
import com.pelsavia.app.api.output.FilterItemOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.ShopOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.category.ui.activity.StoreActivity;
import com.pelsavia.app.category.ui.adapter.StoreAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.ProductFilterView;
import com.pelsavia.app.services.widget.decoration.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.DrawableIds3;
import unnamed.ViewIds;

public class StoreItemsFragment  extends BaseFragment {
    private RecyclerView recyclerView;
    private StoreAdapter adapter;
    private EmptyView emptyView;
    private String storeName;
    private String storeId;


    /**
     * A tab counts as selected when its typeface is bold; the click handlers read the typeface
     * instead of a separate flag.
     */
    private TextView tvMostPopular,tvTopSales,tvMostRecent,tvPrice;
    private LinearLayout priceLayout;
    private ImageView ivPriceSort;
    private ProductFilterView productFilterView;
    private List<FilterItemOutput> filterItemOutputList;

    /**
     * The 1-based page last requested. freshData, loadingMoreData and every sort change move it,
     * and getShopList rolls it back after a failed append.
     */
    private int page = 1;
    /**
     * Route data passed in the arguments; it is sent with requests only until the first response
     * that carries data, after which getShopList sets it to null.
     */
    private Map<String, String> routeDataMap;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * The order code sent to the server; it starts at "8", the code of the popular tab, which
     * onInflateView shows bold to match.
     */
    private String orderBy = "8";
    /**
     * Counts price clicks: an odd value selects code "1" with the up arrow and an even value
     * selects "2" with the down arrow; the other tabs set it back to 1.
     */
    private int priceSortType = 1;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_store_items;
    }

    @Override
    public void onInflateView(View view) {
        recyclerView = view.findViewById(ViewIds.recycler_view);
        emptyView = view.findViewById(ViewIds.emptyView);
        tvMostPopular = view.findViewById(ViewIds.tv_popular);
        // Bold marks the popular tab as selected from the start, matching the default orderBy.
        tvMostPopular.setTextColor(getResources().getColor(R.color.color_f3b847));
        tvMostPopular.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTopSales = view.findViewById(ViewIds.tv_top);
        tvMostRecent = view.findViewById(ViewIds.tv_recent);
        tvPrice = view.findViewById(ViewIds.tv_price);
        priceLayout = view.findViewById(ViewIds.ll_price);
        ivPriceSort = view.findViewById(ViewIds.iv_price_sort);
        productFilterView = view.findViewById(ViewIds.filter_view);
        // The grid and adapter are set up before initData, which builds the filter view and starts
        // the first request; the listeners are attached last.
        initRecyclerView();
        initData();
        initEvent();
    }

    private void initData() {
        // Without arguments nothing is loaded, and storeName and storeId stay null.
        if (getArguments() == null){
            return;
        }
        storeName = getArguments().getString("storeName","");
        storeId = getArguments().getString("storeId");
        routeDataMap = (Map<String, String>) getArguments().getSerializable("route_map");
        initFilterView();
        // The first page loads without a loading indicator; the sort paths below pass true.
        getShopList(1,1,20,false);
    }

    private void initEvent() {

        tvMostPopular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the tab that is already bold is ignored, so no duplicate request is
                // sent.
                if (tvMostPopular.getTypeface().getStyle() ==Typeface.BOLD){
                    return;
                }
                // updateSortType first resets every tab to normal, so the bold style must be
                // applied after it or it would be cleared.
                updateSortType("8");
                tvMostPopular.setTextColor(getResources().getColor(R.color.color_f3b847));
                tvMostPopular.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        });

        tvTopSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvTopSales.getTypeface().getStyle() ==Typeface.BOLD){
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
                if (tvMostRecent.getTypeface().getStyle() ==Typeface.BOLD){
                    return;
                }
                updateSortType("5");
                tvMostRecent.setTextColor(getResources().getColor(R.color.color_f3b847));
                tvMostRecent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        });

        // Unlike the other tabs there is no bold check here, so each click flips the price
        // direction and reloads.
        priceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePriceSortType();
                tvPrice.setTextColor(getResources().getColor(R.color.color_f3b847));
                tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        });

    }


    private void initFilterView() {
        filterItemOutputList = new ArrayList<>();
        filterItemOutputList.add(new FilterItemOutput("8",getString(R.string.most_popular),false,true,false));
        filterItemOutputList.add(new FilterItemOutput("4",getString(R.string.top_sales),false,false,false));
        filterItemOutputList.add(new FilterItemOutput("5",getString(R.string.most_recent),false,false,false));
        filterItemOutputList.add(new FilterItemOutput("1",getString(R.string.price),true,false,false));
        productFilterView.setData(filterItemOutputList);
        productFilterView.setFilterClickListener(new ProductFilterView.FilterClickListener() {
            @Override
            public void onSelect(int position) {
                // A non-multi-select entry sets orderBy to its code and returns early if that code
                // is already current; a multi-select entry keeps the current orderBy and only
                // reloads.
                if (!CollectionUtils.isEmpty(filterItemOutputList)){
                    FilterItemOutput filterItemOutput = filterItemOutputList.get(position);
                    if (!filterItemOutput.isMultiSelect()){
                        if (TextUtils.equals(orderBy,filterItemOutput.getOrderBy())){
                            return;
                        }else {
                            orderBy = filterItemOutput.getOrderBy();
                        }
                    }

                    // As on the tab paths, a change reloads from page 1 and shows the loading
                    // indicator.
                    page = 1;
                    recyclerView.scrollToPosition(0);
                    getShopList(1,1,20,true);

                }
            }
        });
    }

    private void initRecyclerView() {
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new StoreAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Entries whose item type is 3 take both columns and all others take one; a position past
        // the data, or a null adapter, gets 1.
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                if (adapter!=null&&adapter.getData().size()>position){
                    HomeCategoryItem homeCategoryItem = adapter.getData().get(position);
                    if (homeCategoryItem.getItemType() == 3){
                        return 2;
                    }
                }

                return 1;
            }
        });
        // The spacing is 10dp converted to pixels, for the two-column grid.
        int dp10 = SizeUtils.dp2px(10);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2,dp10,3));

    }

    /**
     * Returns all four sort labels to grey at normal weight and the price arrow to its neutral
     * icon; callers then style the chosen one.
     */
    private void initSortViewUI(){
        int color = getResources().getColor(R.color.color_666666);
        Typeface typefaceNormal = Typeface.defaultFromStyle(Typeface.NORMAL);

        tvMostPopular.setTextColor(color);
        tvMostPopular.setTypeface(typefaceNormal);

        tvTopSales.setTextColor(color);
        tvTopSales.setTypeface(typefaceNormal);

        tvMostRecent.setTextColor(color);
        tvMostRecent.setTypeface(typefaceNormal);

        tvPrice.setTextColor(color);
        tvPrice.setTypeface(typefaceNormal);

        ivPriceSort.setImageResource(DrawableIds3.icon_sort_default);
    }

    private void updatePriceSortType() {

        initSortViewUI();
        // Example: priceSortType 1 gives "1" and the up arrow and then becomes 2; the next click
        // gives "2" and the down arrow and becomes 3.
        if (priceSortType %2 == 1){
            orderBy = "1";
            ivPriceSort.setImageResource(DrawableIds3.icon_sort_up);
        }else {
            orderBy = "2";
            ivPriceSort.setImageResource(DrawableIds3.icon_sort_down);
        }
        priceSortType+=1;
        page = 1;
        recyclerView.scrollToPosition(0);
        getShopList(1, 1, 20, true);
    }

    private void updateSortType(String orderBy) {
        this.orderBy = orderBy;
        initSortViewUI();
        // Restarting the price toggle means the next price click sorts with "1" again.
        priceSortType = 1;
        page = 1;
        recyclerView.scrollToPosition(0);
        getShopList(1, 1, 20, true);
    }


    /**
     * Keeps the current order and route data and shows no loading indicator.
     */
    public void freshData(){
        page = 1;
        getShopList(1,page,20,false);
    }


    public void loadingMoreData(){
        // The counter moves on before the request and steps back if this page then fails.
        page+=1;
        getShopList(2,page,20,false);
    }

    /**
     * Type 1 replaces the list and controls the empty view; type 2 appends and leaves the empty
     * view alone. pageNow and pageSize go into the request as given.
     */
    public void getShopList(int type,int pageNow,int pageSize,boolean isShowLoading) {
        ShopInput input = new ShopInput();
        input.setPageNow(pageNow);
        input.setPageSize(pageSize);
        input.setShopName(storeName);
        input.setStoreId(storeId);
        input.setOrderBy(orderBy);
        input.setRouteData(routeDataMap);
        API.shopList(getActivity(), input, new ResponseListener<JsonResponse<ShopOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // Rolls page back only if no later call moved it. A failed page 3 leaves page at
                // 2, so the next load-more asks for 3 again, while a refresh that reset page to 1
                // in the meantime is kept.
                if (type == 2 && page == pageNow){
                    page = pageNow - 1;
                }
                if (type == 1){
                    EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                }
                buildRefreshStatus(type);
            }

            @Override
            public void onSuccess(JsonResponse<ShopOutput> response) {
                // A missing body or data stops the indicator, and for type 1 the empty view is
                // shown; the route data is kept for the next request.
                if (response==null||response.getData()==null){
                    buildRefreshStatus(type);
                    if (type == 1){
                        EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                    }
                    return;
                }
                // Route data is dropped once a response carries data, so later pages and sort
                // changes are sent without it.
                routeDataMap = null;
                List<GoodsListOutput> records = response.getData().getRecords();
                if (CollectionUtils.isNotEmpty(records)){
                    List<HomeCategoryItem> list = new ArrayList<>();
                    for (GoodsListOutput goodsListOutput : records){
                        // Each record is wrapped as item type 3, the type the span lookup gives
                        // both columns.
                        HomeCategoryItem<GoodsListOutput> item = new HomeCategoryItem<>(3);
                        item.setData(goodsListOutput);
                        list.add(item);
                    }
                    // 分页 adapter 添加数据
                    if (type == 1){
                        adapter.replaceData(list);
                    }else{
                        adapter.addData(list);
                    }
                    if (type == 1){
                        EmptyViewStateManager.setEmptyViewHide(emptyView);
                    }

                }else {
                    // An empty first page shows the empty view but leaves the adapter's earlier
                    // items as they were; an empty appended page changes nothing and does not roll
                    // page back.
                    if (type == 1){
                        EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                    }
                }
                buildRefreshStatus(type);


            }
        },isShowLoading);

    }

    /**
     * Stops the host's indicator, calling finishRefresh for type 1 and finishLoadMore otherwise;
     * nothing happens when the context is not a StoreActivity.
     */
    public void buildRefreshStatus(int type) {
        if (context instanceof StoreActivity){
            if (type ==1){
                ((StoreActivity) context).finishRefresh();
            }else {
                ((StoreActivity) context).finishLoadMore();
            }
        }
    }
}
