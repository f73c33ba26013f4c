/*
 * Shows a two-column grid of goods similar to one product, with sort and filter controls and a
 * customer service button in the toolbar. The product id comes from the inherited productId or,
 * failing that, the intent extra "goodsId", and the screen closes when neither is set. onCreate
 * binds the views, then loads the filter options and the first page. Every list request goes
 * through getSimilarGoods, which reads the shared orderBy and selectList fields. Those two fields
 * are overwritten whenever the filter bar reports a new selection, and that selection reloads the
 * list from page 1.
 */
package com.pelsavia.app.category.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.CustomerServiceInput;
import com.pelsavia.app.api.input.FilterItemInput;
import com.pelsavia.app.api.input.RecommendPitInput;
import com.pelsavia.app.api.item.MultiItem;
import com.pelsavia.app.api.item.SaleProductItem;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.api.output.FilterItemCommonOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.api.output.ProductFilterItemOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.category.ui.adapter.GDFindSimilarAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.activity.SchemeToolbarBaseActivity;
import com.pelsavia.app.services.widget.ProductFilterViewNew;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;
import com.pelsavia.app.services.widget.decoration.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewIds;

/**
 *
 * 找相似商品
 */
@Route(path = "/category/GDFindSimilarGoodsActivity")
public class GDFindSimilarGoodsActivity extends SchemeToolbarBaseActivity {

    private RefreshLoadRecyclerView recyclerView;
    private GDFindSimilarAdapter adapter;
    private ProductFilterViewNew filterViewNew;
    /**
     * The current sort tag sent as orderBy on every list request. It starts as "8", the same tag
     * as the default "recommend" entry built in initFilterView.
     */
    private String orderBy = "8";
    private StaggeredGridLayoutManager layoutManage;
    /**
     * Filter items the user last chose in the filter bar. It stays null until the first selection,
     * and getSimilarGoods only attaches it when it is non-empty.
     */
    private List<FilterItemCommonOutput> selectList;

    /**
     * Runs after each list response, on success and on error alike, so the filter bar's tags
     * become clickable again.
     */
    private SuccessCallback successCallback = () -> filterViewNew.setTagClickable(true);
    /**
     * Page size used for both the request and the list widget's paging, so the widget can tell a
     * short final page from a full one.
     */
    private int pageSize = 20;

    /**
     * Puts the customer service item into the toolbar's right container; tapping it fetches that
     * service's target address.
     */
    private void addCustomerServiceView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.item_customer_servicer, null);
        rightContainerAddOneView(view);
        view.setOnClickListener(v -> getCustomerServiceData());
    }

    private void analyse(String type, String value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("value", value);

        HashMap<String, Object> extend = new HashMap<>();
        extend.put("params", params);

        AnalyseManager.getInstance().afAnalyse(GDFindSimilarGoodsActivity.this, AnalyseSPMEnums.LIST_PAGE, extend);
    }

    /**
     * Asks the server where customer service for the "findSimilarProducts" resource lives, then
     * opens it. An empty or missing URL does nothing, and errors are ignored.
     */
    private void getCustomerServiceData() {
        CustomerServiceInput transgressorInput = new CustomerServiceInput();
        transgressorInput.setResourceName("findSimilarProducts");
        API.getCustomerServiceDataV2(GDFindSimilarGoodsActivity.this, transgressorInput, true, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {
            @Override
            public void onSuccess(JsonResponse<CustomerServiceItemOutput> response) {
                if (response == null || response.getData() == null || TextUtils.isEmpty(response.getData().getUrl())) {
                    return;
                }
                String url = response.getData().getUrl();
                // Only logged-in users are sent on. Guests are routed to login(2) instead.
                if (App.getInstance().getUser_2().getIsLogin()) {
                    // Web addresses open in the in-app web view. Anything else is treated as an
                    // app scheme and resolved from the top activity, and a failing scheme only
                    // logs its stack trace.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        ActivityManager.bridgeWebView(url, "");
                    } else {
                        try {
                            ActivityManager.pageSkipByScheme(ActivityUtils.getTopActivity(), url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    ActivityManager.login(2);
                }
            }

            @Override
            public void onError(HError error) {

            }
        });
    }

    /**
     * Loads the server-side filter options for this product into the filter bar. On error or a
     * null response the bar gets null, so it can reset its filter state.
     */
    private void getFilterData() {
        FilterItemInput input = new FilterItemInput();
        // The goods id is only set when productId is non-empty. Long.parseLong expects it to hold
        // digits only.
        if (!TextUtils.isEmpty(productId)) {
            input.setGoodsId(Long.parseLong(productId));
        }
        API.getFilterData(GDFindSimilarGoodsActivity.this, input, new ResponseListener<JsonResponse<List<FilterItemCommonOutput>>>() {
            @Override
            public void onError(HError error) {
                filterViewNew.setFilterData(null);
            }

            @Override
            public void onSuccess(JsonResponse<List<FilterItemCommonOutput>> response) {
                if (response != null) {
                    filterViewNew.setFilterData(response.getData());
                } else {
                    filterViewNew.setFilterData(null);
                }
            }
        });
    }

    /**
     * Resolves the product id, sets up the grid and its adapter, then starts the filter and
     * first-page requests. It needs recyclerView, so initView must run first.
     */
    private void initData() {
        // An id already held by the inherited productId takes priority over the intent extra.
        if (StringUtils.isEmpty(productId)) {
            productId = getIntent().getStringExtra("goodsId");
        }
        // Without a product id nothing can be queried, so the activity finishes before any adapter
        // or request is set up.
        if (TextUtils.isEmpty(productId)) {
            finish();
            return;
        }

        // Two vertical columns. The decoration below is given the same span count, 2.
        layoutManage = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManage);
        adapter = new GDFindSimilarAdapter(new ArrayList<>());
        // The adapter gets the parent goods id together with the inherited activityId and spm.
        adapter.setParentGoodsId(productId, activityId, spm);
        recyclerView.setAdapter(adapter);

        // View type 5 goes into the decoration's list of types, alongside span count 2 and a 10dp
        // gap.
        List<Integer> uselessViewType = new ArrayList<>();
        uselessViewType.add(5);
        int space = SizeUtils.dp2px(10);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, space, uselessViewType));

        getFilterData();
        // First page: type 1 replaces the adapter data, page number 1, and no loading dialog.
        getSimilarGoods(1, 1, false, successCallback);
    }

    /**
     * Connects pull-to-refresh and load-more from the list widget to getSimilarGoods. The widget
     * supplies the type and the page number.
     */
    private void initEvent() {
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout,
                                   int type, int isRefresh, int pagerSize) {
                // Each load-more is reported to analytics before the next page is requested.
                AnalyseManager.getInstance().afAnalyse(GDFindSimilarGoodsActivity.this, AnalyseSPMEnums.LOAD_MG_LIST_PAGE, new HashMap<>());
                getSimilarGoods(type, isRefresh, false, successCallback);
            }

            @Override
            public void onRefreshing(RefreshLayout refreshLayout,
                                     int type, int isRefresh, int pagerSize) {
                getSimilarGoods(type, isRefresh, false, successCallback);
            }
        });

        recyclerView.addOnScrollListener(true, null);
    }

    /**
     * Builds the fixed sort options. "Recommend" has tag "8" and has child options "8" and "5",
     * then come "4" for top sales and "1" for price. The listener stores the chosen sort and
     * filters, then reloads the list.
     */
    private void initFilterView() {
        List<ProductFilterItemOutput> filterCategoryData = new ArrayList<>();
        ProductFilterItemOutput recommendItem = new ProductFilterItemOutput("8", getString(R.string.recommend), false, true);
        List<ProductFilterItemOutput> recommendChildren = new ArrayList<>();
        recommendChildren.add(new ProductFilterItemOutput("8", getString(R.string.recommend), false, true));
        recommendChildren.add(new ProductFilterItemOutput("5", getString(R.string.new_arrivals), false, false));
        recommendItem.setChildFilterItem(recommendChildren);
        filterCategoryData.add(recommendItem);
        filterCategoryData.add(new ProductFilterItemOutput("4", getString(R.string.top_sales), false, false));
        // The third constructor argument is true only for the price entry. The fourth is true only
        // for the recommend entries, which match the initial orderBy "8".
        filterCategoryData.add(new ProductFilterItemOutput("1", getString(R.string.price), true, false));
        filterViewNew.setData(filterCategoryData);
        filterViewNew.setFilterClickListener(new ProductFilterViewNew.FilterNewClickListener() {
            @Override
            public void onSelect(String orderFilterTag, List<FilterItemCommonOutput> selectList) {
                // Both fields are written before the reload, because getSimilarGoods reads them
                // rather than taking them as arguments.
                GDFindSimilarGoodsActivity.this.orderBy = orderFilterTag;
                GDFindSimilarGoodsActivity.this.selectList = selectList;
                // A new selection always restarts at page 1 with type 1, so the current list is
                // replaced, and it shows a loading indicator.
                getSimilarGoods(1, 1, true, successCallback);
            }
        });
    }

    /**
     * Binds the list and the filter bar and configures them. This must happen before initData and
     * initEvent, which use these views.
     */
    private void initView() {
        recyclerView = findViewById(ViewIds.rl_sale_recyclerView);
        filterViewNew = findViewById(ViewIds.filter_view);
        initFilterView();
        addCustomerServiceView();
    }

    /**
     * Requests one page of similar goods. isRefresh is passed as pageNow, so it is the page
     * number, and type decides whether results replace (1) or append to the adapter. Example:
     * first load calls (1, 1) to replace with page 1, and a later load-more might call (2, 2) to
     * append page 2.
     */
    public void getSimilarGoods(int type, int isRefresh, boolean showLoading, SuccessCallback successCallback) {
        recyclerView.setPageSize(pageSize);

        RecommendPitInput input = new RecommendPitInput();
        input.setGoodsId(productId);
        input.setType(6);
        input.setPageSize(pageSize);
        input.setPageNow(isRefresh);
        // Route parameters from the inherited queryParameterMap go out only while the map is
        // non-empty. It is cleared after the first non-empty page, so later requests omit them.
        if (queryParameterMap.size() > 0) {
            input.setRouteData(queryParameterMap);
        }
        input.setOrderBy(orderBy);
        // Filter items are attached only when something has been selected.
        if (CollectionUtils.isNotEmpty(selectList)) {
            input.setFilterItemsList(selectList);
        }

        API.queryRecommendPitInfo(GDFindSimilarGoodsActivity.this, input, showLoading, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onError(HError error) {
                recyclerView.onLoadingError(type, error);
                if (successCallback != null) {
                    successCallback.callback();
                }
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                // Only a response whose data holds at least one record changes the adapter. An
                // empty page tells the list widget it got 0 items.
                if (response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    queryParameterMap.clear();

                    List<MultiItem> multiItems = new ArrayList<>();
                    for (GoodsListOutput goodsListOutput : response.getData().getRecords()) {
                        SaleProductItem<GoodsListOutput> saleProductItem = new SaleProductItem<>(SaleProductItem.HOME_GRID);
                        // GDFindSimilarGoodsActivity.this.type is the inherited page type, not the
                        // type parameter of this method. The inherited value is attached to each
                        // goods item with setPageValue.
                        goodsListOutput.setPageType(GDFindSimilarGoodsActivity.this.type);
                        goodsListOutput.setPageValue(value);
                        saleProductItem.setData(goodsListOutput);
                        multiItems.add(saleProductItem);
                    }
                    // Type 1 stores the sort that produced this data and replaces the list. Any
                    // other type appends to it.
                    if (type == 1) {
                        adapter.setSortValue(orderBy);
                        adapter.replaceData(multiItems);
                    } else {
                        adapter.addData(multiItems);
                    }
                    // The page output is handed to the widget, so it can stop refreshing or
                    // loading and decide whether more pages remain.
                    recyclerView.onLoadingData(type, response.getData());
                } else {
                    recyclerView.onLoadingData(type, 0);
                }
                if (successCallback != null) {
                    successCallback.callback();
                }

            }
        });
    }

    /**
     * initView runs before setTitle and initData because initData uses the bound list. initEvent
     * comes last, so paging listeners are added only after the first request has started.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_find_similar_goods);

        initView();
        setTitle(R.string.similar_items);
        initData();
        initEvent();
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
