/*
 * Shows a category's goods in a two-column staggered grid with a header of category tabs, filter,
 * sort and price controls. A pull refresh calls getCategoryInfo, which rebuilds the header rows
 * from API.indexCategory and can seed the first goods from a block of type "22". Tab, filter,
 * price and sort callbacks and load-more call getHomePage, which pages API.queryCategoryPage. Both
 * requests share the fields value, orderBy, the price bounds, routeData and modelType. EventBus
 * events on the main thread can start a new refresh, and buildNoData adds a single type-5
 * placeholder row when page 1 comes back empty.
 */
package com.pelsavia.app.home.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.input.FilterDataInput;
import com.pelsavia.app.api.input.HomePage;
import com.pelsavia.app.api.input.HomePageInput;
import com.pelsavia.app.api.item.HomeCategoryItem;
import com.pelsavia.app.api.output.CategoryTreeOutput;
import com.pelsavia.app.api.output.FeedDataOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.HomeOutput;
import com.pelsavia.app.api.output.IndexOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.api.output.SortOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.home.R;
import com.pelsavia.app.home.ui.activity.CategoryGoodsActivity;
import com.pelsavia.app.home.ui.adapter.HomeCategoryGoodsAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.FilterPriceCallback;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;
import com.pelsavia.app.services.widget.decoration.GridSpaceItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品分类页
 *
 */
public class HomeCategoryGoodsFragment extends BaseFragment {

    private RefreshLoadRecyclerView recyclerView;
    private HomeCategoryGoodsAdapter adapter;
    /**
     * Records of the first feed entry in the last type "22" block that getCategoryInfo processed;
     * that method also turns them into type-3 rows.
     */
    private List<GoodsListOutput> records;
    /**
     * Set to "22" when getCategoryInfo meets such a block and sent as the model type of every
     * getHomePage request; it stays null until then.
     */
    private String modelType;
    private String type = "14";
    private String value = "0";
    /**
     * Compared as a string with the showIndex route value, so tag 2 matches only "2"; it keeps -1
     * while no arguments are present.
     */
    private int tagPosition = -1;   //当前展示的标签的位置
    /**
     * Route parameters forwarded unchanged to both API calls; filled by buildRouteData or by a
     * type-986 event aimed at this tag.
     */
    private Map<String, String> routeData;
    /**
     * The category value from the arguments; every pull refresh copies it back into value, so a
     * chosen tab or filter category is dropped.
     */
    private String defaultValue;

    private String categoryName;
    /**
     * Sort value sent to queryCategoryPage; each refresh resets it to "8" and the sort and filter
     * callbacks replace it.
     */
    private String orderBy = "8";

    /**
     * A null bound means getHomePage leaves that price limit out of the request.
     */
    private BigDecimal toPriceData;
    private BigDecimal fromPriceData;

    private int pageSize = 20;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call that ends onInflateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.refresh_recycler_view;
    }

    /**
     * Event types 1586 and 998 both trigger a refresh; type 986 does so only when its route data
     * names this fragment's tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event == null) {
            return;
        }
        if (event.getType() == 1586) {
            if (recyclerView != null) {
                recyclerView.autoRefresh();
            }
        } else if (998 == event.getType()) {
            if (recyclerView != null) {
                recyclerView.autoRefresh();
            }
        } else if(event.getType()== 986){
            // A payload that is not a HomePageInput makes the cast throw, and the catch drops the
            // event.
            try{
                HomePageInput input = (HomePageInput) event.getData();
                if (input != null && input.getRoutePath() == 1 && input.getRouteData() != null) {

                    Map<String, String> routeData = input.getRouteData();

                    String showIndex = routeData.get("showIndex");

                    // With tagPosition 2 and showIndex "2", routeData is replaced and a refresh
                    // starts; sibling tabs with other positions ignore the event.
                    if (("" + tagPosition).equals(showIndex)) {
                        this.routeData = routeData;

                        if (recyclerView != null) {
                            recyclerView.autoRefresh();
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onInflateView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        // This page size holds for the header load; getHomePage switches the recycler to pageSize
        // before it requests goods.
        recyclerView.setPageSize(1000);
        initRecyclerView();
        initData();
        initEvent();
        customerServiceData();
        // Registered last, so events only arrive once recyclerView and adapter exist.
        EventBus.getDefault().register(this);
    }

    /**
     *  page customer serviceData
     */
    private void customerServiceData() {
        // The map takes the type and value references current after initData; later changes to the
        // fields do not reach it.
        HashMap<String, Object> dataVal = new HashMap<>();
        dataVal.put("type", type);
        dataVal.put("value", value);
        dataVal.put("page", "categoryListPage");
        recyclerView.addCustomerOnScrollListener(true, dataVal, null);
    }

    private void initEvent() {
        recyclerView.addOnScrollListener(true,null);
        // Picking a tab makes its value the category, resets paging and fetches page 1 again with
        // the current sort and price bounds.
        adapter.setHomePageCallback(new SelectCallback<FeedDataOutput>() {
            @Override
            public void select(FeedDataOutput input) {
                value = input.getValue();
                categoryName = input.getTitle();
                setAdapterData(categoryName);

                recyclerView.setPage(1);
                recyclerView.resetNoMoreData();
                getHomePage(1, true);
                //重新获取列表数据
            }
        });
        adapter.addFilterCallback(new SelectCallback<FilterDataInput>() {
            @Override
            public void select(FilterDataInput input) {
                if (input != null) {
                    try {
                        // An empty field clears that bound; text that BigDecimal cannot parse
                        // throws, the catch skips the request, and fields set earlier in the block
                        // keep their new values.
                        if (StringUtils.isNotEmpty(input.getFromPrice())) {
                            fromPriceData = new BigDecimal(input.getFromPrice());
                        } else {
                            fromPriceData = null;
                        }
                        if (StringUtils.isNotEmpty(input.getToPrice())) {
                            toPriceData = new BigDecimal(input.getToPrice());
                        } else {
                            toPriceData = null;
                        }
                        long categoryId = input.getCategoryId();
                        // A category id of zero or less leaves value and the adapter's category
                        // untouched.
                        if (categoryId > 0) {
                            value = "" + categoryId;
                            setAdapterData(input.getCategoryName());
                        }
                        // A missing sort keeps the current orderBy.
                        SortOutput sortOutput = input.getSortOutput();
                        if (sortOutput != null) {
                            orderBy = sortOutput.getSortValue();
                        }
                        //重新获取列表数据
                        recyclerView.setPage(1);
                        recyclerView.resetNoMoreData();
                        getHomePage(1, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        adapter.addPriceCallback(new FilterPriceCallback() {
            @Override
            public void price(String fromPrice, String toPrice) {
                try {
                    // Same parsing as the filter callback: "10" to "" yields a lower bound of 10
                    // and no upper bound.
                    if (StringUtils.isNotEmpty(fromPrice)) {
                        fromPriceData = new BigDecimal(fromPrice);
                    } else {
                        fromPriceData = null;
                    }

                    if (StringUtils.isNotEmpty(toPrice)) {
                        toPriceData = new BigDecimal(toPrice);
                    } else {
                        toPriceData = null;
                    }
                    recyclerView.setPage(1);
                    recyclerView.resetNoMoreData();
                    getHomePage(1, true);
                    //重新获取列表数据
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        adapter.addSortSelectCallback(new SelectCallback<SortOutput>() {
            @Override
            public void select(SortOutput input) {
                // A null sort selection is ignored and starts no request.
                if (input != null) {
                    orderBy = input.getSortValue();
                    recyclerView.setPage(1);
                    recyclerView.resetNoMoreData();
                    getHomePage(1, true);
                    //重新获取列表数据
                }
            }
        });
    }

    private void initRecyclerView() {

        // Ten density-independent pixels of spacing between grid cells.
        int dimens = SizeUtils.dp2px(10);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter = new HomeCategoryGoodsAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, dimens, 3));
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int loadPagerType, int page, int pageSize) {
                value = defaultValue;
                if (adapter != null) {
                    // For type "14" the adapter gets no category name, matching initData.
                    if ("14".equals(type)) {
                        setAdapterData(null);
                    } else {
                        setAdapterData(categoryName);
                    }

                    adapter.cleanData();
                }
                orderBy = "8";
                getCategoryInfo(1);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int loadPagerType, int page, int size) {
                // Load-more pages append without the refresh flag.
                getHomePage(page, false);
            }
        });
    }

    /**
     * Pushes value and type to the adapter; if value is null or not numeric, parseLong throws, the
     * catch ends the method and setCategoryName is skipped.
     */
    private void setAdapterData(String categoryName) {
        if (adapter == null) {
            return;
        }
        try {
            adapter.setValue(value);
            adapter.setType(type);
            adapter.setCategoryId(Long.parseLong(value));
            adapter.setCategoryName(categoryName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initData() {

        // Without arguments the empty view is shown and no request is made; recyclerView must
        // already be bound.
        if (getArguments() == null) {
            recyclerView.getEmptyView().setEmptyStatus();
            return;
        }
        type = getArguments().getString("HOME_FRAGMENT_TYPE_KEY");
        value = getArguments().getString("HOME_FRAGMENT_VALUE_KEY");
        // getInt returns 0 when the key is absent.
        tagPosition = getArguments().getInt("HOME_FRAGMENT_POSITION_KEY");
        categoryName = getArguments().getString("HOME_CATEGORY_NAME_KEY");
        defaultValue = value;
        if ("14".equals(type)) {
            setAdapterData(null);
        } else {
            setAdapterData(categoryName);
        }

        // routeData has to be built before getCategoryInfo so that the first request carries it.
        buildRouteData();
        getCategoryInfo(1);
    }

    /**
     * Inside a HomeFragment the parent's route data is taken only when its shown index matches
     * this tag; otherwise a CategoryGoodsActivity's query map is used.
     */
    private void buildRouteData() {
        if (getParentFragment() instanceof HomeFragment) {
            String showIndex = ((HomeFragment) getParentFragment()).getShowIndex();
            if (("" + tagPosition).equals(showIndex)) {
                routeData = ((HomeFragment) getParentFragment()).getRouteData();
            }
        } else {
            if (context instanceof CategoryGoodsActivity) {
                routeData = ((CategoryGoodsActivity) context).getQueryParameterMap();
            }
        }

    }

    /**
     * 查询分类信息
     */
    private void getCategoryInfo(int refreshType) {

        API.indexCategory(context, type, value, routeData, new ResponseListener<JsonResponse<HomeOutput>>() {
            @Override
            public void onSuccess(JsonResponse<HomeOutput> response) {

                // A null response or an empty feed list reports zero loaded items and leaves the
                // adapter as it is.
                if (response == null || response.getData() == null || CollectionUtils.isEmpty(response.getData().getFeedDataList())) {
                    recyclerView.onLoadingData(refreshType, 0);
                }else {

                    List<CategoryTreeOutput> categoryTreeOutputs = new ArrayList<>();
                    List<IndexOutput> feedDataList = response.getData().getFeedDataList();
                    List<HomeCategoryItem> homeCategoryItems = new ArrayList<>();
                    // Example: a "15" block with 3 entries plus a "22" block whose first entry has
                    // 4 records yields one type-1 row, one type-2 row and four type-3 rows, 6 rows
                    // in all, and 3 category tree entries.
                    for (IndexOutput indexOutput : feedDataList) {
                        String title = indexOutput.getTitle();
                        String indexType = indexOutput.getType();
                        if ("15".equals(indexType)) {
                            List<FeedDataOutput> feedDatas = indexOutput.getFeedDatas();
                            if (CollectionUtils.isEmpty(feedDatas)) {
                                continue;
                            }
                            // The first tab starts selected.
                            feedDatas.get(0).setSelect(true);
                            HomeCategoryItem homeCategoryItem = new HomeCategoryItem(1);
                            homeCategoryItem.setData(feedDatas);
                            homeCategoryItem.setTitle(title);
                            homeCategoryItems.add(homeCategoryItem);
                            // A category id that parseLong cannot read stops the tree entries for
                            // this block, but the block's tab row is already added.
                            try {
                                for (FeedDataOutput feedDataOutput : feedDatas) {
                                    CategoryTreeOutput categoryTreeOutput = new CategoryTreeOutput();
                                    categoryTreeOutput.setId(Long.parseLong(feedDataOutput.getCategoryId()));
                                    categoryTreeOutput.setName(feedDataOutput.getTitle());
                                    categoryTreeOutput.setChildCategory(null);
                                    categoryTreeOutputs.add(categoryTreeOutput);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Checked separately, not with else-if; the two type strings cannot both
                        // match, so at most one branch runs.
                        if ("22".equals(indexType)) {
                            modelType = indexType;

                            List<FeedDataOutput> feedDatas = indexOutput.getFeedDatas();
                            if (CollectionUtils.isEmpty(feedDatas)) {
                                continue;
                            }
                            // Only the first feed entry's records are used.
                            FeedDataOutput feedDataOutput = feedDatas.get(0);
                            if (feedDataOutput != null && !CollectionUtils.isEmpty(feedDataOutput.getRecords())) {

                                homeCategoryItems.add(new HomeCategoryItem(2));

                                records = feedDataOutput.getRecords();
                                for (GoodsListOutput goodsList : records) {
                                    HomeCategoryItem homeCategoryItem = new HomeCategoryItem(3);
                                    homeCategoryItem.setData(goodsList);
                                    homeCategoryItem.setTitle(title);
                                    homeCategoryItems.add(homeCategoryItem);
                                }
                            }

                        }
                    }
                    adapter.setCategoryList(categoryTreeOutputs);
                    // refreshType 1 replaces all rows; any other value appends.
                    if (refreshType == 1) {
                        adapter.replaceData(homeCategoryItems);
                    } else {
                        adapter.addData(homeCategoryItems);
                    }

                    // The row count, headers included, goes to the recycler's loading state.
                    recyclerView.onLoadingData(refreshType, homeCategoryItems.size());
                }

            }

            @Override
            public void onError(HError error) {
                super.onError(error);
                recyclerView.onLoadingError(refreshType, error);
            }
        });
    }

    /**
     * Builds a page request from the shared filter fields; route data and price bounds are only
     * set when present.
     */
    public void getHomePage(int pageNow, boolean isRefresh) {
        recyclerView.setPageSize(pageSize);
        HomePage homePageInput = new HomePage();
        homePageInput.setOrderBy(orderBy);
        homePageInput.setCategoryId(value);
        homePageInput.setPageNow(pageNow);
        homePageInput.setPageSize(pageSize);
        homePageInput.setModelType(modelType);

        if (routeData != null) {
            homePageInput.setRouteData(routeData);
        }
        if (fromPriceData != null) {
            homePageInput.setStartPrice(fromPriceData);
        }

        if (toPriceData != null) {
            homePageInput.setEndPrice(toPriceData);
        }

        API.queryCategoryPage(context, homePageInput, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> pageOutputJsonResponse) {

                List<HomeCategoryItem> homeCategoryItems = new ArrayList<>();

                // A response without data reports zero items; the empty-row check below then runs.
                if (pageOutputJsonResponse.getData() != null) {
                    if (CollectionUtils.isNotEmpty(pageOutputJsonResponse.getData().getRecords())) {
                        for (GoodsListOutput goodsListOutput : pageOutputJsonResponse.getData().getRecords()) {
                            HomeCategoryItem homeCategoryItem = new HomeCategoryItem(3);
                            homeCategoryItem.setData(goodsListOutput);
                            homeCategoryItems.add(homeCategoryItem);
                        }

                        // Page 1 keeps the header rows, dropping old goods (3) and placeholders
                        // (5), appends the new goods and re-marks the tab whose value equals
                        // value.
                        if (pageNow == 1) {

                            List<HomeCategoryItem> copyData = new ArrayList<>();

                            int selectCategoryIndex = -1;
                            for (HomeCategoryItem data : adapter.getData()) {
                                int dataType = data.getItemType();

                                // Example: adapter rows [1, 2, 3, 3, 5] keep [1, 2], and the new
                                // goods are added after them.
                                if (dataType != 3 && dataType != 5) {
                                    copyData.add(data);
                                }

                                if (dataType == 1 && StringUtils.isNotEmpty(value) && data.getData() != null) {
                                    List<FeedDataOutput> feedList = (List<FeedDataOutput>) data.getData();
                                    FeedDataOutput feedDataOutput;
                                    for (int i = 0; i < feedList.size(); i++) {
                                        feedDataOutput = feedList.get(i);
                                        // Tabs are matched on getValue, the same field the tab
                                        // callback copies into value.
                                        if (value.equals(feedDataOutput.getValue())) {
                                            feedDataOutput.setSelect(true);
                                            selectCategoryIndex = i;
                                        } else {
                                            feedDataOutput.setSelect(false);
                                        }
                                    }
                                }
                            }

                            copyData.addAll(homeCategoryItems);

                            adapter.replaceData(copyData);
                            // selectCategoryIndex holds the last matching tab; it stays -1 when
                            // none match and then no tab refresh happens.
                            if (selectCategoryIndex >= 0) {
                                adapter.categoryNotifyDataSetChanged(selectCategoryIndex);
                            }
                        } else {
                            // Later pages remove any placeholder row before appending, so the
                            // placeholder never sits among goods.
                            Iterator<HomeCategoryItem> iterator = adapter.getData().iterator();
                            while (iterator.hasNext()) {
                                HomeCategoryItem next = iterator.next();
                                if (next.getItemType() == 5) {
                                    iterator.remove();
                                }
                            }
                            adapter.addData(homeCategoryItems);
                        }
                    }

                    // The whole page object goes to the recycler, which works out its paging state
                    // from it.
                    recyclerView.onLoadingData(2, pageOutputJsonResponse.getData());

                } else {
                    recyclerView.onLoadingData(2, 0);
                }

                // An empty list on page 1 shows the placeholder; on later pages buildNoData does
                // nothing.
                if (homeCategoryItems.size() <= 0) {
                    buildNoData(pageNow);
                }
            }

            @Override
            public void onError(HError error) {
                // An error also reaches buildNoData, so a failed page 1 shows the placeholder as
                // well.
                recyclerView.onLoadingError(2, error);
                buildNoData(pageNow);
            }
        }, isRefresh);

    }

    /**
     * Only page 1 is handled: rows of type 3 or 4 are removed and one type-5 row is appended
     * unless one is already present, so repeated empty results never stack placeholders.
     */
    private void buildNoData(int pageNow) {
        if (pageNow == 1) {
            boolean hasNoData = false;
            Iterator<HomeCategoryItem> iterator = adapter.getData().iterator();
            while (iterator.hasNext()) {
                HomeCategoryItem next = iterator.next();
                if (next.getItemType() == 3 || next.getItemType() == 4) {
                    iterator.remove();
                }
                if (next.getItemType() == 5) {
                    hasNoData = true;
                }
            }

            if (!hasNoData) {
                HomeCategoryItem item = new HomeCategoryItem(5);
                // The row list is edited in place, so the full notifyDataSetChanged is needed to
                // redraw.
                adapter.getData().add(item);
                adapter.notifyDataSetChanged();
            }

        }
    }

}
