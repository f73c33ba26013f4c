/*
 * Shows the user's ordered goods as a paged list that only grows by load-more. onInflateView sets
 * up the recycler view, asks for page 1 and then registers the pager listener that fetches later
 * pages. getProductList calls API.orderList and, on success, flattens each order's goods into
 * single rows, each stamped with its order's showOrderId, before handing them to the adapter. The
 * type value from the pager picks the outcome: 1 replaces the adapter's rows and any other value
 * appends. Each result or error goes back to the recycler view through onLoadingData or
 * onLoadingError.
 */
package com.pelsavia.app.services.ui.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.OrderOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.adapter.ZoomiesOrderAdapter;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ZoomiesOrderFragment extends BaseFragment {

    private ZoomiesOrderAdapter zoomiesOrderAdapter;
    private RefreshLoadRecyclerView recyclerView;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_zoomies_order;
    }

    @Override
    public void onInflateView(View inflateView) {
        // recyclerView must be found before the three init steps, since all of them use it.
        // initView also creates the adapter, which the first request's asynchronous callback
        // writes into.
        recyclerView = inflateView.findViewById(R.id.recycler_view);
        initView();
        initData();
        initEvent();
    }

    private void initView() {

        recyclerView.setEmptyViewDesResid(R.string.no_product_available);
        recyclerView.setEmptyViewDesResId2(R.string.no_product_available_subtitle);
        recyclerView.setEmptyViewImageResource(R.mipmap.icon_no_list_product);
        // A page size of 20 matches the size hard-coded in initData's first request.
        recyclerView.setPageSize(20);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Pull-to-refresh is off, so further pages arrive through onLoadMore.
        recyclerView.setEnableRefresh(false);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {


            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Only the first row gets a 10dp top gap, while every row gets a 10dp bottom gap.
                // With three rows that gives 10dp above the first row and 10dp after each row, and
                // the gap between neighbours is never doubled.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = SizeUtils.dp2px(10f);
                }
                outRect.bottom = SizeUtils.dp2px(10f);
            }
        });

        zoomiesOrderAdapter = new ZoomiesOrderAdapter();
        recyclerView.setAdapter(zoomiesOrderAdapter);
    }

    private void initData() {
        // On the first load, type 1 makes the callback replace any existing rows, starting at page
        // 1 with 20 per page.
        getProductList(1, 1, 20);
    }

    private void initEvent(){

        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {

            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int state, int page, int pageSize) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int state, int page, int pageSize) {
                // The pager's state is passed on as getProductList's type, so it decides whether
                // the loaded page replaces the rows or is appended.
                getProductList(state, page, pageSize);
            }
        });



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Flattens orders into goods rows and appends them. Each goods item is changed in place to
     * carry its parent order's showOrderId, and an order whose goods list is null or empty adds no
     * rows. For example, order A with 2 goods and order B with none yield 2 rows, both tagged with
     * A's id.
     */
    private void addData(List<OrderOutput> records) {
        List<GoodsOrderInfoOutput> goodsOrderInfoOutputList = new ArrayList<>();
        for (OrderOutput orderOutput : records) {
            String showOrderId = orderOutput.getShowOrderId();
            if (CollectionUtils.isNotEmpty(orderOutput.getGoodsDataList())) {
                for (GoodsOrderInfoOutput output : orderOutput.getGoodsDataList()) {
                    output.setShowOrderId(showOrderId);
                    goodsOrderInfoOutputList.add(output);
                }
            }
        }
        zoomiesOrderAdapter.addData(goodsOrderInfoOutputList);
    }

    /**
     * Uses the same flattening as addData, but swaps out the adapter's rows entirely; the callback
     * uses it when type is 1.
     */
    private void replaceData(List<OrderOutput> records) {
        List<GoodsOrderInfoOutput> goodsOrderInfoOutputList = new ArrayList<>();
        for (OrderOutput orderOutput : records) {
            String showOrderId = orderOutput.getShowOrderId();
            if (CollectionUtils.isNotEmpty(orderOutput.getGoodsDataList())) {
                for (GoodsOrderInfoOutput output : orderOutput.getGoodsDataList()) {
                    output.setShowOrderId(showOrderId);
                    goodsOrderInfoOutputList.add(output);
                }
            }
        }
        zoomiesOrderAdapter.replaceData(goodsOrderInfoOutputList);
    }


    private void analyseGoods(AnalyseSPMEnums spmEnum, String goodsId, String showOrderId) {
        HashMap<String, Object> p = new HashMap<>();
        p.put("goods_id", goodsId);
        p.put("extraInfo", showOrderId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", p);
        AnalyseManager.getInstance().afAnalyse(context, spmEnum, params);
    }

    /**
     * type is not sent to the server; it is only handed back, unchanged, to the adapter choice and
     * the recycler view callbacks.
     */
    private void getProductList(int type, int pageNumber, int pageSize) {

        API.orderList(getContext(), pageNumber, pageSize, "-1", null, new ResponseListener<JsonResponse<PageOutput<OrderOutput>>>() {

            @Override
            public void onError(HError hError) {
                super.onError(hError);
                // The error is forwarded with the same type, so the recycler view knows which kind
                // of load failed.
                recyclerView.onLoadingError(type, hError);
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<OrderOutput>> response) {

                // A null response, null data or an empty record list all take the else branch.
                if (response != null && response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getRecords())) {


                    if (type == 1) {
                        replaceData(response.getData().getRecords());
                    } else {
                        addData(response.getData().getRecords());
                    }
                    // Reports the number of orders received, not the number of goods rows built
                    // from them: 20 orders that produce 35 rows report 20.
                    recyclerView.onLoadingData(type, response.getData().getRecords().size());
                } else {
                    // A replacing load with no data clears the old rows, so the list ends up empty
                    // instead of keeping stale entries. An empty append leaves the existing rows
                    // untouched.
                    if (1 == type) {
                        zoomiesOrderAdapter.getData().clear();
                        zoomiesOrderAdapter.notifyDataSetChanged();
                    }
                    recyclerView.onLoadingData(type, 0);
                }

            }
        });
    }

}
