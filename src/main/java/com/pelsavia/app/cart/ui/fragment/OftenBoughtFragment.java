/*
 * Shows a two-column staggered grid of goods for one price band, with an optional coupon row at
 * the top, inside a RefreshLoadRecyclerView that drives paging. On view inflation the fragment
 * reads its arguments, may fetch coupons, and requests the first goods page. Refresh and load-more
 * callbacks from the list route back into the same goods request. The coupon and goods responses
 * arrive separately and both write into the adapter's list, so the coupon row ends up at index 0
 * whichever response comes first.
 */
package com.pelsavia.app.cart.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.HomePage;
import com.pelsavia.app.api.item.OftenBoughtItem;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.OftenTabTitleOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.cart.ui.adapter.OftenBoughtAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;
import com.pelsavia.app.services.widget.decoration.GridSpaceItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewResourceIds;

public class OftenBoughtFragment extends BaseFragment {

    private OftenBoughtAdapter boughtAdapter;
    /**
     * Overwritten from the "OftenFragmentPath" argument; only the value 2 makes initData fetch
     * coupons.
     */
    private int pathType = 2;
    private RefreshLoadRecyclerView recyclerView;
    private StaggeredGridLayoutManager layoutManage;
    private OftenTabTitleOutput tabTitleOutput;
    /**
     * Set only when a coupon response has records, and kept so that a first-page reload can put
     * the coupon row back at the top.
     */
    private List<CouponOutput> couponList;

    @Override
    public int getLayoutResource() {
        return R.layout.refresh_recycler_view;
    }
    /**
     * Tags the list's scroll listener with this page's name; the false and null arguments are
     * passed through unchanged.
     */
    private void customerServiceData() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("page", "OftenBoughtPage");
        recyclerView.addCustomerOnScrollListener(false, param, null);
    }


    @Override
    public void onInflateView(View view) {
        recyclerView = view.findViewById(ViewResourceIds.recycler_view);
        // Two vertical spans; the decoration below is also built for 2 spans, with a 10dp gap
        // converted to pixels.
        layoutManage = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManage);
        int spaceWidth = SizeUtils.dp2px(10.0F);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, spaceWidth, 2));
        boughtAdapter = new OftenBoughtAdapter(new ArrayList<>());
        recyclerView.setAdapter(boughtAdapter);
        // Runs after the adapter is set, because both request callbacks write into boughtAdapter.
        initData();
        initEvent();
        customerServiceData();
    }
    private void initEvent() {
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int type, int pageNo, int pageTotal) {
                // A refresh always restarts at page 1 with page size 20 and ignores the page
                // number the list reports. Type 1 makes getOftenList replace the list instead of
                // appending to it.
                getOftenList(type, 1, 20);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int type, int pageNo, int pageTotal) {
                // Load-more passes on the list's own page number and page size.
                getOftenList(type, pageNo, pageTotal);
            }
        });
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Without an OftenTabTitleOutput argument the fragment only shows the empty state and
        // makes no request; tabTitleOutput stays null, and getOftenList then ends the load empty.
        if (bundle == null || bundle.getSerializable("OftenBoughtData") == null
                || !(bundle.getSerializable("OftenBoughtData") instanceof OftenTabTitleOutput)) {
            recyclerView.getEmptyView().setEmptyStatus();
            return;
        }
        // Bundle.getInt returns 0 when the key is absent, so no coupons are fetched in that case.
        pathType = bundle.getInt("OftenFragmentPath");
        tabTitleOutput = (OftenTabTitleOutput) getArguments().getSerializable("OftenBoughtData");
        if (pathType == 2) {
            getCouponList();
        }
        // Type 1 marks this first load as a replace, the same as a refresh.
        getOftenList(1, 1, 20);
    }

    private void getCouponList() {
        // A failed request is ignored, and the goods list still loads without a coupon row.
        API.couponList(context, 10, 1, 1000, null, new ResponseListener<JsonResponse<PageOutput<CouponOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<PageOutput<CouponOutput>> response) {
                if (response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    couponList = response.getData().getRecords();
                    List<OftenBoughtItem> data = boughtAdapter.getData();
                    if (data == null){
                        data = new ArrayList<>();
                    }

                    // Inserted at index 0 of the adapter's live list so the row sits above any
                    // goods that have already loaded; notifyDataSetChanged then redraws every row.
                    OftenBoughtItem item = new OftenBoughtItem<>(OftenBoughtItem.OFTEN_BOUGHT_COUPON);
                    item.setData(couponList);
                    data.add(0,item);
                    boughtAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(HError error) {

            }
        });
    }

    private void getOftenList(int type, int pageNo, int pageTotal) {
        // No tab argument was given, so the load ends with a count of 0 and no request is made.
        if (tabTitleOutput == null) {
            recyclerView.onLoadingData(type, 0);
            return;
        }
        // A missing bound defaults to 0 or 999. For example, a tab with only a start price of 50
        // queries prices from 50 to 999.
        BigDecimal startPrice = tabTitleOutput.getStartPrice();
        if (startPrice == null){
            startPrice = new BigDecimal(0);
        }
        BigDecimal endPrice = tabTitleOutput.getEndPrice();
        if (endPrice == null){
            endPrice = new BigDecimal(999);
        }
        HomePage homePage = new HomePage();
        homePage.setStartPrice(startPrice);
        homePage.setEndPrice(endPrice);
        homePage.setPageNow(pageNo);
        homePage.setPageSize(pageTotal);

        API.getOftenList(context,homePage, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                recyclerView.onLoadingError(type, error);
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                if (response != null && response.getData() != null &&
                        CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    PageOutput<GoodsListOutput> pageOutput = response.getData();
                    List<GoodsListOutput> records = response.getData().getRecords();

                    List<OftenBoughtItem> list = new ArrayList<>();
                    for (GoodsListOutput listOutput : records){
                        OftenBoughtItem markerPointsItem = new OftenBoughtItem<>(OftenBoughtItem.OFTEN_BOUGHT_GOODS);
                        markerPointsItem.setData(listOutput);
                        list.add(markerPointsItem);
                    }
                    // A type 1 load rebuilds the whole list, with the cached coupon row first. Any
                    // other type appends the new page to the existing items.
                    if (type == 1) {
                        if (CollectionUtils.isNotEmpty(couponList)) {
                            OftenBoughtItem item = new OftenBoughtItem<>(OftenBoughtItem.OFTEN_BOUGHT_COUPON);
                            item.setData(couponList);
                            list.add(0, item);
                        }
                        boughtAdapter.replaceData(list);
                    } else {
                        boughtAdapter.addData(list);
                    }
                    // Hands the page metadata back to the list so it can end the current load.
                    recyclerView.onLoadingData(type, pageOutput);
                } else {
                    // With no records, a first-page load empties the list, coupon row included. A
                    // load-more keeps the rows already shown. Both cases report 0.
                    if (type == 1) {
                        boughtAdapter.getData().clear();
                        boughtAdapter.notifyDataSetChanged();
                    }
                    recyclerView.onLoadingData(type, 0);
                }
            }

        });
    }
}
