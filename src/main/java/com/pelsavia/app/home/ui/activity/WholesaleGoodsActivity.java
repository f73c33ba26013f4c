/*
 * Shows a two-column, paged grid of wholesale goods for a category and tag set, with a sort and
 * filter bar and a customer-service button in the toolbar. onCreate runs initView, initData and
 * initEvent in that order, because initData and initEvent use the recycler view and filter view
 * that initView looks up. Every goods request goes through getSimilarGoods. It reads the shared
 * orderBy and selectList fields, which the filter bar's selection listener overwrites, and its
 * shared callback makes the filter tags clickable again once a response or error arrives. Filter
 * options come from a separate category request in getFilterData.
 */
package com.pelsavia.app.home.ui.activity;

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
import com.pelsavia.app.api.input.RecommendWholesaleListInput;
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
import com.pelsavia.app.home.ui.adapter.RecommendWholesaleAdapter;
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
import com.pelsavia.app.services.widget.textview.RoundRectTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.StringIds;
import unnamed.ViewIds3;

@Route(path = "/home/WholesaleGoodsActivity")
public class WholesaleGoodsActivity extends SchemeToolbarBaseActivity {

    /**
     * Holds the grid items; page 1 responses replace its data, and later pages append to it.
     */
    private RecommendWholesaleAdapter adapter;
    private StaggeredGridLayoutManager layoutManage;
    /**
     * Sort code sent with every goods request. It starts as "8", the code of the default recommend
     * entry built in initFilterView, and each filter selection replaces it.
     */
    private String orderBy = "8";
    private RefreshLoadRecyclerView recyclerView;
    private ProductFilterViewNew filterViewNew;
    /**
     * Filter items chosen in the filter bar. It is null until the first selection and is sent only
     * when not empty.
     */
    private List<FilterItemCommonOutput> selectList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_similar_goods);
        // initView must come first, because initData and initEvent use recyclerView and
        // filterViewNew, which it assigns.
        initView();
        initData();
        initEvent();
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        // The intent extras are only a fallback: a category id or tag ids already set on the base
        // activity are kept, and the extras fill them only when empty.
        if (StringUtils.isEmpty(frontCategoryId)) {
            frontCategoryId = getIntent().getStringExtra("categoryId");
        }
        if (StringUtils.isEmpty(tagIds)) {
            tagIds = getIntent().getStringExtra("tagIds");
        }
        setTitle(title);
        analyse();
        // Two staggered columns. The decoration below spaces them by 10dp converted to pixels for
        // the device density, and it is given a layout type list holding 5.
        layoutManage = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManage);
        adapter = new RecommendWholesaleAdapter(new ArrayList<>());
        adapter.setTitle(title);
        recyclerView.setAdapter(adapter);
        List<Integer> layoutTypes = new ArrayList<Integer>();
        layoutTypes.add(Integer.valueOf(5));
        int dp10 = SizeUtils.dp2px(10.0f);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, dp10, layoutTypes));
        // The filter request and the first page request run independently. Page 1 with refresh
        // type 1 replaces whatever the adapter holds and shows no loading indicator.
        getFilterData();
        getSimilarGoods(1, 1, false, callback);
    }

    /**
     * Shared completion hook for every goods request. It runs on both success and error, so the
     * filter tags become clickable again whatever the outcome.
     */
    private SuccessCallback callback = new SuccessCallback() {
        @Override
        public void callback() {
            filterViewNew.setTagClickable(true);
        }
    };

    private void initEvent() {
        // Pull-to-refresh and load-more both pass the recycler view's refresh type and page number
        // to getSimilarGoods. Load-more also logs a list-page analytics event with empty
        // parameters.
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int refreshType, int pageNo, int itemTotalCount) {
                getSimilarGoods(refreshType, pageNo,false, callback);
            }

            @Override
            public void onLoadMore(RefreshLayout nextPageLoad, int refreshType, int pageNo, int itemTotalCount) {
                HashMap<String, Object> params = new HashMap<>();
                AnalyseManager.getInstance().afAnalyse(WholesaleGoodsActivity.this, AnalyseSPMEnums.LOAD_MG_LIST_PAGE, params);
                getSimilarGoods(refreshType, pageNo,false, callback);
            }
        });
        recyclerView.addOnScrollListener(true, null);
    }

    /**
     * Page size for every goods request. It is set on the recycler view before each request so
     * that the view's paging matches what the server is asked for.
     */
    private int pageSize = 20;

    /**
     * Builds one page request from the current sort, filter selection, category, tag ids and any
     * route query data, then feeds the result to the adapter and recycler view. Refresh type 1
     * replaces the list; any other value appends to it.
     */
    public void getSimilarGoods(final int refreshType, int pageNo,boolean showLoad, final SuccessCallback callback) {
        recyclerView.setPageSize(pageSize);
        RecommendWholesaleListInput listInput = new RecommendWholesaleListInput();
        listInput.setOrderBy(orderBy);
        // An empty or null selection is not sent, so the request carries no filter items until the
        // user picks some.
        if(CollectionUtils.isNotEmpty(selectList)){
            listInput.setFilterItemsList(selectList);
        }
        listInput.setFrontCategoryId(frontCategoryId);
        listInput.setPageNow(pageNo);
        listInput.setPageSize(pageSize);
        listInput.setTagIds(tagIds);
        // Route query data is attached only while the map has entries. The map is cleared after
        // the first response that has records, so later pages and refreshes are sent without it.
        if (queryParameterMap.size() > 0) {
            listInput.setRouteData(queryParameterMap);
        }
        API.getRecommendWholesaleList(this, listInput,showLoad, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onError(HError e) {
                recyclerView.onLoadingError(refreshType, e);
                if (callback != null) {
                    callback.callback();
                }
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                // A null page or an empty record list reports zero items to the recycler view;
                // on a first page it also clears the goods of the previous filter.
                if (response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    queryParameterMap.clear();
                    List<MultiItem> items = new ArrayList<>();
                    for (GoodsListOutput listOutput : response.getData().getRecords()) {
                        // Each record becomes a home-grid sale item, stamped with the base
                        // activity's page type and value before it is wrapped.
                        MultiItem<GoodsListOutput> item = new SaleProductItem<>(SaleProductItem.HOME_GRID);
                        listOutput.setPageType(type);
                        listOutput.setPageValue(value);
                        item.setData(listOutput);
                        items.add(item);
                    }
                    if (refreshType == 1) {
                        adapter.replaceData(items);
                    } else {
                        adapter.addData(items);
                    }
                    recyclerView.onLoadingData(refreshType, response.getData());
                } else {
                    if (refreshType == 1) {
                        adapter.replaceData(new ArrayList<>());
                    }
                    recyclerView.onLoadingData(refreshType, 0);
                }
                if (callback != null) {
                    callback.callback();
                }
            }
        });
    }

    private void initView() {
        // Both views must be found before addCustomerServiceView and initFilterView run, since
        // initFilterView configures filterViewNew.
        recyclerView = (RefreshLoadRecyclerView) findViewById(ViewIds3.rl_sale_recyclerView);
        filterViewNew = findViewById(ViewIds3.filter_view);
        addCustomerServiceView();
        initFilterView();
    }

    private void initFilterView() {
        List<ProductFilterItemOutput> list = new ArrayList<>();
        // The first entry is a "8" recommend option whose children are "8" recommend and "5" new
        // arrivals. Top sales "4" and price "1" follow at the top level, and only price passes
        // true as the third argument.
        ProductFilterItemOutput itemOutput = new ProductFilterItemOutput("8", getString(StringIds.recommend), false, true);
        List<ProductFilterItemOutput> filterItemOutputs = new ArrayList<>();
        filterItemOutputs.add(new ProductFilterItemOutput("8", getString(StringIds.recommend), false, true));
        filterItemOutputs.add(new ProductFilterItemOutput("5", getString(StringIds.new_arrivals), false, false));
        itemOutput.setChildFilterItem(filterItemOutputs);
        list.add(itemOutput);
        list.add(new ProductFilterItemOutput("4", getString(StringIds.top_sales), false, false));
        list.add(new ProductFilterItemOutput("1", getString(StringIds.price), true, false));
        filterViewNew.setData(list);
        filterViewNew.setFilterClickListener(new ProductFilterViewNew.FilterNewClickListener() {
            @Override
            public void onSelect(String order, List<FilterItemCommonOutput> Allselectlist) {
                orderBy = order;
                selectList=Allselectlist;
                getSimilarGoods(1, 1, true, callback);
            }
        });
    }

    private void getFilterData() {
        FilterItemInput input = new FilterItemInput();
        // Long.parseLong throws NumberFormatException if frontCategoryId is null or not numeric;
        // in that case no filter request is made and the filter view is given null.
        long categoryId;
        try {
            categoryId = Long.parseLong(frontCategoryId);
        } catch (NumberFormatException e) {
            filterViewNew.setFilterData(null);
            return;
        }
        input.setCategoryId(categoryId);
        API.getFilterData(this, input, new ResponseListener<JsonResponse<List<FilterItemCommonOutput>>>() {
            @Override
            public void onError(HError e) {
                filterViewNew.setFilterData(null);
            }

            @Override
            public void onSuccess(JsonResponse<List<FilterItemCommonOutput>> response) {
                // A null response is handled like an error and sets the filter data to null.
                if (response != null) {
                    filterViewNew.setFilterData(response.getData());
                } else {
                    filterViewNew.setFilterData(null);
                }
            }
        });
    }

    private void analyse() {
        HashMap<String, Object> params = new HashMap<>();
        // Example: a title of "Shoes" logs page_name "wholesale&Shoes", and the parameters are
        // nested under a "params" key.
        params.put("page_name", "wholesale&" + title);
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.SHOW_WHOLESALE_PAGE, map);
    }

    private void addCustomerServiceView() {
        // The view is inflated without a parent and added to the toolbar's right container.
        // Tapping anywhere on it starts the customer service lookup.
        View customerServiceView = LayoutInflater.from(this).inflate(R.layout.item_customer_servicer, null);
        RoundRectTextView tvCustomerCounts = customerServiceView.findViewById(ViewIds3.tv_customer_counts);
        rightContainerAddOneView(customerServiceView);
        customerServiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCustomerServiceData();
            }
        });
    }

    private void getCustomerServiceData() {
        CustomerServiceInput customerServiceInput = new CustomerServiceInput();
        // Requests the customer service entry for the "listByTags" resource with a loading
        // indicator shown.
        customerServiceInput.setResourceName("listByTags");
        API.getCustomerServiceDataV2(this, customerServiceInput, true, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {
            @Override
            public void onError(HError e) {

            }

            @Override
            public void onSuccess(JsonResponse<CustomerServiceItemOutput> response) {
                // Nothing happens unless a non-empty URL comes back.
                if (response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().getUrl())) {
                    String url = response.getData().getUrl();
                    // Users who are not logged in are sent to login with argument 2 instead of
                    // being routed.
                    if (App.getInstance().getUser_2().getIsLogin()) {
                        // Anything not starting with http: or https: is opened as an app scheme
                        // from the top activity. A failure there is only printed and leaves the
                        // user on this screen.
                        if (!url.startsWith("http:") && !url.startsWith("https:")) {
                            try {
                                //schema  跳转
                                ActivityManager.pageSkipByScheme(ActivityUtils.getTopActivity(), url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // H5
                            ActivityManager.bridgeWebView(url, "");
                        }
                    } else {
                        ActivityManager.login(2);
                    }
                }
            }
        });
    }
}
