/*
 * Shows recently viewed goods as a paged list that only grows by load-more, reusing the
 * fragment_zoomies_order layout. onInflateView sets up the recycler view, fetches page 1 and then
 * registers the pager listener for later pages. getProductList calls API.recentlyViewedList and
 * hands the returned records straight to the adapter without reshaping them. A type of 1 replaces
 * the rows and any other value appends. Each success or failure goes back to the recycler view
 * with the same type.
 */
package com.pelsavia.app.services.ui.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.GoodsListOutput;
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
import com.pelsavia.app.services.ui.adapter.ZoomiesViewedAdapter;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;

import java.util.HashMap;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ZoomiesViewedFragment extends BaseFragment {

    private ZoomiesViewedAdapter zoomiesViewedAdapter;
    private RefreshLoadRecyclerView recyclerView;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_zoomies_order;
    }

    @Override
    public void onInflateView(View inflateView) {
        // recyclerView must be set first, and initView builds the adapter before initData's
        // asynchronous request can call back into it.
        recyclerView = inflateView.findViewById(R.id.recycler_view);
        initView();
        initData();
        initEvent();
    }

    private void initView() {

        recyclerView.setEmptyViewDesResid(R.string.no_product_available);
        recyclerView.setEmptyViewDesResId2(R.string.no_product_available_subtitle);
        recyclerView.setEmptyViewImageResource(R.mipmap.icon_no_list_product);
        recyclerView.setPageSize(20);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // With refresh off, new pages come only through onLoadMore.
        recyclerView.setEnableRefresh(false);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {


            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // The first row gets 10dp above it and every row gets 10dp below, so neighbours
                // are spaced 10dp apart.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = SizeUtils.dp2px(10f);
                }
                outRect.bottom = SizeUtils.dp2px(10f);
            }
        });

        zoomiesViewedAdapter = new ZoomiesViewedAdapter();
        recyclerView.setAdapter(zoomiesViewedAdapter);
    }

    private void initData() {
        // The initial request uses type 1 (replace), page 1 and 20 items, matching the page size
        // set in initView.
        getProductList(1, 1, 20);
    }

    private void initEvent(){

        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {

            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int state, int page, int pageSize) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int state, int page, int pageSize) {
                // The pager's state becomes type, which decides between replacing and appending.
                getProductList(state, page, pageSize);
            }
        });



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void analyseGoods(AnalyseSPMEnums spmEnum, String goodsId, String showOrderId) {
        HashMap<String, Object> p = new HashMap<>();
        p.put("goods_id", goodsId);
        p.put("extraInfo", showOrderId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", p);
        AnalyseManager.getInstance().afAnalyse(context, spmEnum, params);
    }

    private void getProductList(int type, int pageNumber, int pageSize) {

        // Records reach the adapter exactly as returned, so each record is one row, unlike the
        // order list, which splits orders into goods.
        API.recentlyViewedList(getContext(), pageNumber, pageSize,null, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {

            @Override
            public void onError(HError hError) {
                super.onError(hError);
                // The same type is passed back so the recycler view can tell which load failed.
                recyclerView.onLoadingError(type, hError);
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {

                // A null response, null data or no records all fall into the else branch.
                if (response != null && response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getRecords())) {

                    if (type == 1) {
                        zoomiesViewedAdapter.replaceData(response.getData().getRecords());
                    } else {
                        zoomiesViewedAdapter.addData(response.getData().getRecords());
                    }
                    // Here the reported count equals the number of rows added, because records are
                    // not flattened.
                    recyclerView.onLoadingData(type, response.getData().getRecords().size());
                } else {
                    // Only a replacing load clears the old rows; an empty append keeps what is
                    // already shown.
                    if (1 == type) {
                        zoomiesViewedAdapter.getData().clear();
                        zoomiesViewedAdapter.notifyDataSetChanged();
                    }
                    recyclerView.onLoadingData(type, 0);
                }

            }
        });
    }

}
