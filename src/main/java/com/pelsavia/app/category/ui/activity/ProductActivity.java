/*
 * Shows a two-column grid of goods for the category id passed in the "categoryId" extra. The title
 * comes from "searchTitle", or a default string when that extra is empty. onCreate reads the
 * spacing sizes, builds the list in initView, checks the id and loads the first page in initData,
 * and then wires pull-to-refresh and load-more to getData in initEvent. getData asks
 * API.customList for one page and, depending on the load type, either replaces or extends the
 * adapter's items before reporting the result back to the list widget.
 */
package com.pelsavia.app.category.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsPageOutput;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.category.ui.adapter.GoodsAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.manager.CrashlyticsManager;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;
import com.pelsavia.app.services.widget.decoration.ItemDecoration;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewIds;

/**
 * Model List页
 */
@Route(path = "/category/ProductActivity")
public class ProductActivity extends ToolbarActivity {

    private RefreshLoadRecyclerView recyclerView;
    private GoodsAdapter goodsAdapter;
    /**
     * Category id parsed from the "categoryId" extra; it is sent as the list id on every page
     * request.
     */
    private long goodsId;
    /**
     * Pixel sizes read in onCreate: the margin goes on all four sides of each grid cell, and the
     * height becomes the list's top and bottom padding.
     */
    private int productMargin, productHeight;
    /**
     * Initial backing list handed to the adapter when it is built.
     */
    private List<GoodsListOutput> mData = new ArrayList<>();
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refresh_recycler_view);
        // Both sizes must be read before initView, which uses them. initView in turn must run
        // before initData, which reads the list's start page and page size.
        productMargin = getResources().getDimensionPixelOffset(R.dimen.product_margin);
        productHeight = getResources().getDimensionPixelOffset(R.dimen.margin_height);
        initView();
        initData();
        initEvent();
    }


    /**
     * Type 1 is a first load or refresh and replaces the adapter's items; any other type appends.
     * The record count goes to onLoadingData so the list can end its refresh or load-more state,
     * and a missing page or goods list counts as 0.
     */
    private void getData(int type, int start, int pageSize) {
        API.customList(this, goodsId, start, pageSize, new ResponseListener<JsonResponse<GoodsPageOutput<GoodsListOutput>>>() {
            @Override
            public void onError(HError hError) {
                super.onError(hError);
                recyclerView.onLoadingError(type, hError);
            }

            @Override
            public void onSuccess(JsonResponse<GoodsPageOutput<GoodsListOutput>> jsonResponse) {
                if (jsonResponse.getData() != null && jsonResponse.getData().getGoods() != null) {
                    List<GoodsListOutput> records = jsonResponse.getData().getGoods();
                    if (type == 1) {
                        goodsAdapter.replaceData(records);
                    } else {
                        goodsAdapter.addData(records);
                    }

                    recyclerView.onLoadingData(type, records.size());
                } else {
                    recyclerView.onLoadingData(type, 0);
                }
            }
        });

    }

    private void initData() {
        // This local id shadows the field, so the parsed value is stored through
        // ProductActivity.this.
        String goodsId = getIntent().getStringExtra("categoryId");
        title = getIntent().getStringExtra("searchTitle");
        // Without a category id there is nothing to load, so the screen closes.
        if (StringUtils.isEmpty(goodsId)) {
            finish();
            return;
        }

        try {
            ProductActivity.this.goodsId = Long.parseLong(goodsId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            CrashlyticsManager.log("Image loading error");
            CrashlyticsManager.recordException(e);
            finish();
            return;
        }

        if (StringUtils.isNotEmpty(title)) {
            setTitle(title);
        } else {
            setTitle(R.string.dresses);
        }
        // The first load uses type 1 with the list's own start page and page size.
        getData(1, recyclerView.start_page, recyclerView.pageSize);
    }

    private void initEvent() {
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onRefreshing(RefreshLayout refreshlayout, int type, int start, int pageSize) {
                // A refresh always restarts at the list's start page and ignores the start passed
                // in, while load-more keeps the offset it is given.
                getData(type, recyclerView.start_page, recyclerView.pageSize);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout, int type, int start, int pageSize) {
                getData(type, start, pageSize);
            }
        });
    }

    private void initView() {
        recyclerView = (RefreshLoadRecyclerView) findViewById(ViewIds.recycler_view);
        recyclerView.setBackground(R.color.color_ffffff);
        recyclerView.setPadding(0, productHeight, 0, productHeight);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Load-more does not trigger until the items fill the visible area.
        recyclerView.setEnableLoadMoreWhenContentNotFull(false);
        goodsAdapter = new GoodsAdapter(mData);
        recyclerView.setAdapter(goodsAdapter);
        recyclerView.addItemDecoration(new ItemDecoration(productMargin, productMargin, productMargin, productMargin, -1));

    }
}
