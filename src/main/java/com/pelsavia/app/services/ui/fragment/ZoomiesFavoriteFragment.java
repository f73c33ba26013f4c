/*
 * Shows the user's wish-listed goods in a vertical list, 20 per page. The first page is requested
 * on inflation with type 1, and later pages come through the RefreshLoadRecyclerView load-more
 * callback, which supplies the type, page and page size. getProductList replaces the list for type
 * 1 and appends otherwise, then reports how many records arrived so the widget can update its
 * loading state. Pull-to-refresh is turned off.
 */
package com.pelsavia.app.services.ui.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.GoodsWishOutput;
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
import com.pelsavia.app.services.ui.adapter.ZoomiesFavoriteAdapter;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;

import java.util.HashMap;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ZoomiesFavoriteFragment extends BaseFragment {

    private RefreshLoadRecyclerView recyclerView;
    private ZoomiesFavoriteAdapter zoomiesFavoriteAdapter;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_zoomies_order;
    }


    @Override
    public void onInflateView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        // Type 1, page 1 and 20 per page, matching setPageSize in initView.
        getProductList(1, 1, 20);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initEvent() {
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int type, int page, int pageSize) {
                // Passes the widget's own type, page and page size through unchanged; the fragment
                // keeps no page counter.
                getProductList(type, page, pageSize);
            }

            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int type, int page, int pageSize) {

            }
        });
    }

    /**
     * Nests goods_id and extraInfo under the "params" key and sends the map with the spm value to
     * AnalyseManager.
     */
    private void analyseGoods(AnalyseSPMEnums spm, String goodsID, String extraInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsID);
        params.put("extraInfo", extraInfo);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, spm, paramsMap);
    }

    private void initView() {
        recyclerView.setEmptyViewDesResid(R.string.no_product_available);
        recyclerView.setEmptyViewDesResId2(R.string.no_product_available_subtitle);
        recyclerView.setEmptyViewImageResource(R.mipmap.icon_no_list_product);
        recyclerView.setPageSize(20);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setEnableRefresh(false);
        // Adds 10dp above the first row only and 10dp below every row, giving even 10dp gaps.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = SizeUtils.dp2px(10);
                }
                outRect.bottom = SizeUtils.dp2px(10);
            }
        });
        zoomiesFavoriteAdapter = new ZoomiesFavoriteAdapter();
        recyclerView.setAdapter(zoomiesFavoriteAdapter);
    }

    /**
     * A type of 1 replaces the adapter data, and any other value appends; page counting is left to
     * the widget.
     */
    private void getProductList(int type, int pageNum, int pageSize) {
        API.goodsWithList(getContext(), pageNum, pageSize, new ResponseListener<JsonResponse<PageOutput<GoodsWishOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsWishOutput>> response) {
                if (null != response && null != response.getData() && CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    if (type == 1) {
                        zoomiesFavoriteAdapter.replaceData(response.getData().getRecords());
                    } else {
                        zoomiesFavoriteAdapter.addData(response.getData().getRecords());
                    }
                    // Reports how many records this page held, so the widget can update its
                    // paging.
                    recyclerView.onLoadingData(type, response.getData().getRecords().size());
                } else {
                    // An empty first page clears whatever was shown; an empty later page keeps the
                    // existing items and reports 0.
                    if (1 == type) {
                        zoomiesFavoriteAdapter.getData().clear();
                        zoomiesFavoriteAdapter.notifyDataSetChanged();
                    }
                    recyclerView.onLoadingData(type, 0);
                }
            }

            @Override
            public void onError(HError e) {
                super.onError(e);
                // Passes the failure back to the widget with the same type value.
                recyclerView.onLoadingError(type, e);
            }
        });
    }
}
