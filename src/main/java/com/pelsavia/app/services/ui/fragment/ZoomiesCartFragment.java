/*
 * Lists the goods currently in the cart in one vertical list, loaded when the view is inflated.
 * getProductList requests the cart page and counts goods across its modules to tell the
 * RefreshLoadRecyclerView whether anything is present. showValidList then flattens the same
 * modules into the adapter's data. Both steps skip modules of modelType -1 and modules without a
 * goods list. Refresh and load-more are turned off and the pager callbacks do nothing, so the
 * request from initData is the only load.
 */
package com.pelsavia.app.services.ui.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.CartsModuleOutput;
import com.pelsavia.app.api.output.CartsPageOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.adapter.ZoomiesCartAdapter;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ZoomiesCartFragment extends BaseFragment {

    private RefreshLoadRecyclerView recyclerView;
    private ZoomiesCartAdapter zoomiesCartAdapter;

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
        getProductList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initEvent() {
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int type, int page, int pageSize) {

            }

            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int type, int page, int pageSize) {

            }
        });
    }

    /**
     * Nests goods_id and extraInfo in a map stored under the "params" key and hands it, with the
     * spm value, to AnalyseManager.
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
        // With refresh and load-more both off, the widget offers no gesture that loads again.
        recyclerView.setEnableRefresh(false);
        recyclerView.setEnableLoadMore(false);
        // Adds 10dp above the first row only and 10dp below every row, so rows are 10dp apart with
        // a 10dp margin at the top and bottom.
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
        zoomiesCartAdapter = new ZoomiesCartAdapter();
        recyclerView.setAdapter(zoomiesCartAdapter);
    }

    private void getProductList() {
        API.getCartPageInfo(getContext(), null, 1, false, null, null, new ResponseListener<JsonResponse<CartsPageOutput>>() {
            @Override
            public void onSuccess(JsonResponse<CartsPageOutput> response) {
                // A missing response, missing data or an empty module list all show the empty
                // state through a count of 0.
                if (null != response && null != response.getData() && CollectionUtils.isNotEmpty(response.getData().getCartModuleList())) {
                    List<CartsModuleOutput> cartsModuleOutputs = response.getData().getCartModuleList();
                    int cartsSize = 0;
                    // Counts goods using the same filter as showValidList. Modules with 3 goods,
                    // with modelType -1 and 2 goods, and with a null list give a count of 3.
                    for (CartsModuleOutput module : cartsModuleOutputs) {
                        if (module.getModelType() == -1) {
                            continue;
                        }
                        List<GoodsOrderInfoOutput> goodsOrderInfoOutputs = module.getCartGoods();
                        if (goodsOrderInfoOutputs == null) {
                            continue;
                        }
                        cartsSize += goodsOrderInfoOutputs.size();
                    }
                    // A count of 0 shows the empty state and leaves the adapter untouched.
                    // Otherwise the count is reported as a type-1 load and the list is filled.
                    if (cartsSize == 0) {
                        recyclerView.onLoadingData(1, 0);
                    } else {
                        recyclerView.onLoadingData(1, cartsSize);
                        showValidList(cartsModuleOutputs);
                    }
                } else {
                    recyclerView.onLoadingData(1, 0);
                }
            }

            @Override
            public void onError(HError e) {
                super.onError(e);
                // Hands the error to the widget as a type-1 load failure.
                recyclerView.onLoadingError(1, e);
            }
        });
    }

    /**
     * Flattens the goods of every kept module, in module order, and replaces the adapter data with
     * the result.
     */
    private void showValidList(List<CartsModuleOutput> validData) {
        List<GoodsOrderInfoOutput> goodsList = new ArrayList<>();
        for (CartsModuleOutput module : validData) {
            if (module.getModelType() == -1) {
                continue;
            }
            List<GoodsOrderInfoOutput> goodsOrderInfoOutputs = module.getCartGoods();
            if (goodsOrderInfoOutputs == null) {
                continue;
            }
            goodsList.addAll(goodsOrderInfoOutputs);
        }
        zoomiesCartAdapter.replaceData(goodsList);
    }
}
