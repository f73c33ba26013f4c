/*
 * Shows a two-column staggered grid of activity goods that supports pull-to-refresh and paged
 * loading. The filter fields are type and value, inherited, plus schemeCouponId. initData fills
 * them from the intent only when value and coupon ID are both empty, then sets up the grid and
 * requests page 1. After that, RefreshLoadRecyclerView drives getHomePage through the pager
 * listener, passing a request kind and a page number. Each response either replaces or extends the
 * adapter's list, and the loaded page or error is then handed back to the widget.
 */
package com.pelsavia.app.home.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.CommonActivityGoodsInput;
import com.pelsavia.app.api.item.MultiItem;
import com.pelsavia.app.api.item.SaleProductItem;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.home.ui.adapter.SaleProductAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.activity.SchemeToolbarBaseActivity;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;
import com.pelsavia.app.services.widget.decoration.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewIds3;

@Route(path = "/home/CommonGridProductActivity")
public class CommonGridProductActivity extends SchemeToolbarBaseActivity {

    private RefreshLoadRecyclerView recyclerView;
    private StaggeredGridLayoutManager layoutManage;
    private SaleProductAdapter adapter;
    /**
     * The same value is given to the widget and to each request, so the page size the widget
     * expects matches what the server is asked for.
     */
    private int pageSize = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_grid_product);
        initView();
        initData();
        initEvent();
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Reports the list page with the type and value nested under "params". This method is not
     * called in this class.
     */
    private void analyse(String type, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("value", value);
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.LIST_PAGE, data);
    }

    private void initData() {

        // A non-empty activity ID or coupon ID keeps the existing values. Only when both are empty
        // are type, activity ID and coupon ID all taken from the extras.
        if(StringUtils.isEmpty(value) && StringUtils.isEmpty( schemeCouponId)) {
            type = getIntent().getStringExtra("type");
            value = getIntent().getStringExtra("activity_id");
            schemeCouponId = getIntent().getStringExtra("coupon_id");
        }

        layoutManage = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManage);
        adapter = new SaleProductAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // The list holding 5 is passed to GridSpaceItemDecoration as its third argument, alongside
        // two columns and a 10dp spacing converted to pixels.
        List<Integer> hsv = new ArrayList<>();
        hsv.add(5);
        int spanSize = SizeUtils.dp2px(10);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, spanSize, hsv));
        // The first load is made as request kind 1, so it replaces the adapter's empty list.
        getHomePage(1, 1);
    }



    private void initEvent() {
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onRefreshing(RefreshLayout mRefreshView, int what, int page, int sum) {
                getHomePage(what, page);
            }

            @Override
            public void onLoadMore(RefreshLayout mRefreshView, int what, int page, int sum) {
                // Each load-more is reported with an empty parameter map before the next page is
                // requested; refreshes are not reported.
                AnalyseManager.getInstance().afAnalyse(CommonGridProductActivity.this, AnalyseSPMEnums.LOAD_MG_LIST_PAGE, new HashMap());
                getHomePage(what, page);
            }
        });
        recyclerView.addOnScrollListener(true, null);
    }

    private void initView() {
        recyclerView = findViewById(ViewIds3.rl_sale_recyclerView);

    }


    public void getHomePage(int requestType, int page) {

        recyclerView.setPageSize(pageSize);
        CommonActivityGoodsInput input = new CommonActivityGoodsInput();
        // Empty filters are left unset on the input rather than sent as empty strings.
        if(!TextUtils.isEmpty(value)){
            input.setActivityId(value);
        }
        if(!TextUtils.isEmpty(type)){
            input.setActivityType(type);
        }
        input.setPageNow(page);
        input.setPageSize(pageSize);
        if(!TextUtils.isEmpty(schemeCouponId)){
            input.setCouponId(schemeCouponId);
        }
        API.queryActivityPageData(this, input, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> data) {
                // A null page or empty record list goes to the else branch and reports zero items.
                if (data.getData() != null && CollectionUtils.isNotEmpty(data.getData().getRecords())) {
                    List<MultiItem> data1 = new ArrayList<>();
                    for (GoodsListOutput output : data.getData().getRecords()) {
                        MultiItem saleProductItem = new SaleProductItem(SaleProductItem.HOME_GRID);
                        // Each item is stamped with the page's type and value, so an item's later
                        // use can tell which list it came from.
                        output.setPageType(type);
                        output.setPageValue(value);
                        saleProductItem.setData(output);
                        data1.add(saleProductItem);
                    }
                    // Kind 1 (first load or pull-to-refresh) replaces the list; any other kind
                    // appends. For example, page 3 from load-more adds 20 items after the existing
                    // 40.
                    if (requestType == 1) {
                        adapter.replaceData(data1);
                    } else {
                        adapter.addData(data1);
                    }
                    // The whole PageOutput is passed, not just the count, so the widget gets the
                    // server's paging data.
                    recyclerView.onLoadingData(requestType, data.getData());
                } else {
                    recyclerView.onLoadingData(requestType, 0);
                }
            }

            @Override
            public void onError(HError error) {
                // The request kind goes with the error so the widget can end the matching refresh
                // or load-more.
                recyclerView.onLoadingError(requestType, error);
            }
        });
    }
}
