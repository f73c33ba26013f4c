/*
 * Lists products similar to one source product in a two-column staggered grid, with a sort and
 * filter bar above it and a customer-service button in the toolbar. The source product id comes
 * from the base activity's productId or, failing that, the "goodsId" intent extra, and without one
 * the screen closes. getSimilarGoods is the single loader: pull-to-refresh, load-more and filter
 * selection all call it, and it reads the current orderBy and selectList fields. The filter
 * listener updates those fields before reloading. The shared callback makes the filter tags
 * clickable after every load, whether it succeeded or failed.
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
import com.pelsavia.app.api.input.RecommendSimilarListInput;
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
import com.pelsavia.app.home.ui.adapter.RecommendSimilarAdapter;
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
import unnamed.StringIds;
import unnamed.ViewIds3;

/**
 * 相似商品推荐
 */
@Route(path = "/home/RecommendSimilarGoodsActivity")
public class RecommendSimilarGoodsActivity extends SchemeToolbarBaseActivity {
    /**
     * Current sort code sent with each request. It starts at "8", the code given to the recommend
     * entry in initFilterView, and is replaced whenever the filter bar reports a selection.
     */
    private String orderBy = "8";
    private RefreshLoadRecyclerView recyclerView;
    private RecommendSimilarAdapter adapter;
    private StaggeredGridLayoutManager layoutManage;
    /**
     * Filters chosen in the filter bar. It is null until the first selection, and the filters are
     * sent only when the list is non-empty.
     */
    private List<FilterItemCommonOutput> selectList;
    private ProductFilterViewNew filterViewNew;
    /**
     * Passed to every getSimilarGoods call and run on both the error and success paths, so the
     * filter tags become clickable once a request ends.
     */
    private SuccessCallback callback = new SuccessCallback() {
        @Override
        public void callback() {
            filterViewNew.setTagClickable(true);
        }
    };
    /**
     * Given both to the server and to the recycler view, so both sides page with the same size.
     */
    private int pageSize = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_similar_goods);
        initView();
        setTitle(StringIds.recommend);
        initData();
        initEvent();
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        recyclerView = findViewById(ViewIds3.rl_sale_recyclerView);
        filterViewNew = findViewById(ViewIds3.filter_view);
        initFilterView();
        addCustomerServiceView();
    }

    private void addCustomerServiceView() {
        // Inflated with no root, so the layout attributes on the XML root element are not applied.
        View view = LayoutInflater.from(this).inflate(R.layout.item_customer_servicer, null);
        rightContainerAddOneView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap requests the customer-service link again instead of reusing an earlier
                // one.
                getCustomerServiceData();
            }
        });
    }

    private void initData() {
        // A productId already set by the base activity wins. The "goodsId" extra is read only when
        // productId is empty.
        if (StringUtils.isEmpty(productId)) {
            productId = getIntent().getStringExtra("goodsId");
        }
        if (TextUtils.isEmpty(productId)) {
            // With no source product nothing can be loaded, so the screen closes before the
            // adapter or any request is set up.
            finish();
            return;
        }

        layoutManage = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManage);
        adapter = new RecommendSimilarAdapter(new ArrayList<>());
        adapter.setParentGoodsId(productId, activityId, spm);
        recyclerView.setAdapter(adapter);
        // Grid spacing uses two columns and a 10dp gap converted to pixels. The list holding 5 is
        // passed to the decoration with them.
        List<Integer> sizeInfoList = new ArrayList<>();
        sizeInfoList.add(5);
        int itemSpace = SizeUtils.dp2px(10);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, itemSpace, sizeInfoList));

        getFilterData();
        // First load uses refresh type 1 (replace), page 1, and the loading flag off.
        getSimilarGoods(1, 1, false, callback);
    }

    /**
     * A refreshType of 1 replaces the adapter data, and any other value appends to it. Pages start
     * at 1. For example, the filter listener calls (1, 1, true, callback), which reloads page 1,
     * replaces the list, and passes true as the loading flag to the API.
     */
    public void getSimilarGoods(final int refreshType, int pageNow, boolean loadLoading, SuccessCallback callback) {
        recyclerView.setPageSize(pageSize);
        RecommendSimilarListInput input = new RecommendSimilarListInput();
        input.setOrderBy(orderBy);
        if (CollectionUtils.isNotEmpty(selectList)) {
            input.setFilterItemsList(selectList);
        }
        input.setPageNow(pageNow);
        input.setPageSize(pageSize);
        if (!TextUtils.isEmpty(productId)) {
            input.setGoodsId(productId);
        }
        // Route query parameters from the base activity are sent only while the map is non-empty.
        // They are cleared after the first page that has records, so later requests go out without
        // them.
        if (queryParameterMap.size() > 0) {
            input.setRouteData(queryParameterMap);
        }
        API.getRecommendSimilarList(this, input, loadLoading, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onError(HError error) {
                recyclerView.onLoadingError(refreshType, error);
                if (callback != null) {
                    callback.callback();
                }
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                // Only a non-empty records list counts as data. Null data or an empty list reports
                // a count of 0 to the recycler view for this refresh type.
                if (response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    queryParameterMap.clear();
                    List<MultiItem> list = new ArrayList<>();
                    for (GoodsListOutput item : response.getData().getRecords()) {
                        MultiItem multiItem = new SaleProductItem<>(SaleProductItem.HOME_GRID);
                        // Each item is stamped with the base activity's page type and value before
                        // being wrapped as a home-grid cell.
                        item.setPageType(type);
                        item.setPageValue(value);
                        multiItem.setData(item);
                        list.add(multiItem);
                    }
                    if (refreshType == 1) {
                        adapter.replaceData(list);
                    } else {
                        adapter.addData(list);
                    }
                    // The whole page output is handed to the recycler view so it can update its
                    // paging state.
                    recyclerView.onLoadingData(refreshType, response.getData());
                } else {
                    recyclerView.onLoadingData(refreshType, 0);
                }
                if (callback != null) {
                    callback.callback();
                }
            }
        });
    }

    private void initEvent() {
        // Both callbacks use the refresh type and page number chosen by the recycler view.
        // Load-more also logs a load event with an empty parameter map first.
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onRefreshing(RefreshLayout layout, int refreshType, int pageNow, int pageSize) {
                getSimilarGoods(refreshType, pageNow, false, callback);
            }

            @Override
            public void onLoadMore(RefreshLayout layout, int refreshType, int pageNow, int pageSize) {
                HashMap<String, Object> map = new HashMap<>();
                AnalyseManager.getInstance().afAnalyse(RecommendSimilarGoodsActivity.this, AnalyseSPMEnums.LOAD_MG_LIST_PAGE, map);
                getSimilarGoods(refreshType, pageNow, false, callback);
            }
        });
        recyclerView.addOnScrollListener(true, null);
    }

    private void initFilterView() {
        List<ProductFilterItemOutput> itemInputs = new ArrayList<>();
        // The recommend entry has two children, recommend ("8") and new arrivals ("5"). Top sales
        // is "4" and price is "1", and the third constructor argument is true only for price.
        ProductFilterItemOutput recommend = new ProductFilterItemOutput("8", getString(StringIds.recommend), false, true);
        List<ProductFilterItemOutput> itemInputs1 = new ArrayList<>();
        itemInputs1.add(new ProductFilterItemOutput("8", getString(StringIds.recommend), false, true));
        itemInputs1.add(new ProductFilterItemOutput("5", getString(StringIds.new_arrivals), false, false));
        recommend.setChildFilterItem(itemInputs1);
        itemInputs.add(recommend);
        itemInputs.add(new ProductFilterItemOutput("4", getString(StringIds.top_sales), false, false));
        itemInputs.add(new ProductFilterItemOutput("1", getString(StringIds.price), true, false));
        filterViewNew.setData(itemInputs);
        filterViewNew.setFilterClickListener(new ProductFilterViewNew.FilterNewClickListener() {
            @Override
            public void onSelect(String orderBy, List<FilterItemCommonOutput> selectList) {
                // The fields are stored before reloading because getSimilarGoods reads them rather
                // than taking them as arguments. Then page 1 is reloaded with replace and the
                // loading flag on.
                RecommendSimilarGoodsActivity.this.orderBy = orderBy;
                RecommendSimilarGoodsActivity.this.selectList = selectList;
                getSimilarGoods(1, 1, true, callback);
            }
        });
    }

    private void getFilterData() {
        FilterItemInput input = new FilterItemInput();
        if (!TextUtils.isEmpty(productId)) {
            // Long.parseLong throws NumberFormatException when productId is not a decimal number.
            input.setGoodsId(Long.parseLong(productId));
        }
        API.getFilterData(this, input, new ResponseListener<JsonResponse<List<FilterItemCommonOutput>>>() {
            @Override
            public void onError(HError error) {
                // On an error or a null response, the filter bar receives null filter data.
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

    private void getCustomerServiceData() {
        CustomerServiceInput input = new CustomerServiceInput();
        input.setResourceName("recommended");
        API.getCustomerServiceDataV2(this, input, true, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {
            @Override
            public void onError(HError error) {

            }

            @Override
            public void onSuccess(JsonResponse<CustomerServiceItemOutput> response) {
                // Nothing happens when the response, its data, or its URL is missing.
                if (response == null || response.getData() == null || TextUtils.isEmpty(response.getData().getUrl())) {
                    return;
                }
                String url = response.getData().getUrl();
                // For a logged-in user, http and https links open in a web view and any other
                // string goes to the scheme router from the top activity. A user who is not logged
                // in is sent to login with argument 2.
                if (App.getInstance().getUser_2().getIsLogin()) {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        ActivityManager.bridgeWebView(url, "");
                    } else {
                        // Exceptions from scheme routing are caught and printed, so they do not
                        // propagate out of the callback.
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
        });
    }

    /**
     * Logs a list-page event with type and value nested under "params", the same nesting the
     * author page uses for its page event.
     */
    private void analyse(String type, String value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("value", value);
        HashMap<String, Object> mapData = new HashMap<>();
        mapData.put("params", map);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.LIST_PAGE, mapData);
    }
}
