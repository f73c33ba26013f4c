/*
 * Shows one category's goods in a two-column staggered grid, loaded page by page from
 * API.newInChildData. freshData and loadingMoreData are the public entry points. Every response,
 * whether empty, filled or failed, ends in buildRefreshStatus, which tells a HomeNewInFragment
 * parent to stop its refresh or load-more indicator. The page field is shared between the request
 * methods and the error callback: a load-more raises it before asking, and a failed load-more
 * lowers it again. Route parameters from the arguments go out with requests until the first page
 * with records arrives.
 */
package com.pelsavia.app.home.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.NewInChildGoodsInput;
import com.pelsavia.app.api.item.MultiItem;
import com.pelsavia.app.api.item.SaleProductItem;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.home.ui.adapter.NewInAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.decoration.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ViewIds;

/**
 * Title: NewInFragment<br>
 * Description: new in 商品列表fragment<br>
 */
public class NewInFragment extends BaseFragment {

    /**
     * page is the last page number asked for that did not fail; it starts at 1 because the first
     * load requests page 1.
     */
    private RecyclerView recyclerView;
    /**
     * Holds the grid items; a refresh replaces its whole list and a load-more appends to it.
     */
    private NewInAdapter adapter;
    private EmptyView emptyView;
    /**
     * Front category id from the arguments; each request sends it as the only element of the
     * category id list.
     */
    private String categoryId;

    private int page = 1;
    /**
     * Items per request; the error-view retry passes a literal 20 instead of reading this field.
     */
    private int pageSize = 20;

    /**
     * Scheme parameters from the arguments, sent with each request until the first response with
     * records sets this to null, so later pages and refreshes go without them.
     */
    private Map<String, String> routeDataMap;

    @Override
    public int getLayoutResource() {
        return R.layout.recycler_view_loading2;
    }

    @Override
    public void onInflateView(View contentView) {
        recyclerView = contentView.findViewById(ViewIds.loading_recyclerView);
        emptyView = contentView.findViewById(ViewIds.ev_emptyView);

        // Two columns stacked vertically; items of unequal height fill whichever column is
        // shorter.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new NewInAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // 10dp converted to pixels is the gap the grid decoration leaves between items.
        int px = SizeUtils.dp2px(10);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, px, 5));

        // Runs after the adapter is attached, so the first response always finds an adapter to
        // fill.
        initData();
    }

    /**
     * Reads the category and route parameters, then loads page 1 in refresh mode; page already
     * holds 1 from its initializer.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryId = bundle.getString("NEW_SPECIAL_VALUE_KEY");
            routeDataMap = (Map<String, String>) bundle.getSerializable("SCHEME_PARAMETER_MAP");
        }

        queryNewInGoods(1, 1, pageSize);
    }

    /**
     * Resets page before the request, so the next loadingMoreData asks for page 2.
     */
    public void freshData() {
        page = 1;
        queryNewInGoods(1, 1, pageSize);
    }

    /**
     * Pre-increment: with page at 1 this requests page 2, and page is already 2 before the
     * response arrives; onError undoes it on failure.
     */
    public void loadingMoreData() {
        queryNewInGoods(2, ++page, pageSize);
    }

    /**
     * refreshType 1 refreshes the list, 2 appends the next page.
     */
    private void queryNewInGoods(int refreshType, int pageNo, int pageSize) {
        // A fresh input per call carries the route data, the category id, the page number and the
        // size.
        NewInChildGoodsInput input = new NewInChildGoodsInput();
        input.setRouteData(routeDataMap);

        List<String> ids = new ArrayList<>();
        ids.add(categoryId);
        input.setFrontCategoryIds(ids);
        input.setPageNow(pageNo);
        input.setPageSize(pageSize);
        API.newInChildData(context, input, false, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                // A null response, null data or an empty record list all count as empty. A refresh
                // then shows the empty view, while a load-more leaves the list and the raised page
                // as they are; both still finish the indicator.
                if (response == null || response.getData() == null || !CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    if (refreshType == 1) {
                        EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                    }
                    buildRefreshStatus(refreshType);
                    return;
                }
                // Cleared only once records arrive, so an empty or failed first load sends the
                // route data again on the next request.
                routeDataMap = null;// 置为空
                List<GoodsListOutput> records = response.getData().getRecords();
                List<MultiItem> multiItemList = new ArrayList<>();
                for (GoodsListOutput item : records) {
                    // Each record is wrapped as a HOME_GRID item for the adapter.
                    SaleProductItem<GoodsListOutput> multiItem = new SaleProductItem<>(SaleProductItem.HOME_GRID);
                    multiItem.setData(item);
                    multiItemList.add(multiItem);
                }
                if (adapter != null) {
                    if (refreshType == 1) {
                        adapter.replaceData(multiItemList);
                    } else {
                        adapter.addData(multiItemList);
                    }
                }
                // Hides any empty or error view left by an earlier refresh.
                EmptyViewStateManager.setEmptyViewHide(emptyView);
                buildRefreshStatus(refreshType);
            }

            @Override
            public void onError(HError e) {
                super.onError(e);
                // A failed refresh swaps the list for an error view whose click reloads page 1.
                if (refreshType == 1) {
                    EmptyViewStateManager.setEmptyViewError(emptyView, e.getErrorCode(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            queryNewInGoods(1, 1, 20);
                        }
                    });
                } else if (page == pageNo) {
                    // Rolled back only while page still equals the failed request's page, so a
                    // reset by freshData or a later load-more is kept. Example: page 3 fails with
                    // page still 3, page drops to 2, and the next load-more asks for 3 again.
                    page--;
                }
                buildRefreshStatus(refreshType);
            }

        });
    }

    /**
     * Refresh type 1 ends the parent's refresh and any other type ends its load-more; under any
     * other parent nothing is signalled.
     */
    public void buildRefreshStatus(int refreshType) {
        if (getParentFragment() instanceof HomeNewInFragment) {
            if (refreshType == 1) {
                ((HomeNewInFragment) getParentFragment()).finishRefresh();
            } else {
                ((HomeNewInFragment) getParentFragment()).finishLoadMore();
            }
        }
    }
}
