/*
 * Loads flash-deal goods pages into a two-column staggered grid and wraps each record as a
 * NewSpecialItem of type 3. initData reads the activity id, category value and route data from the
 * arguments and requests page 1 with a size of 20. After that the FlashDealsActivity host drives
 * refreshes and load-mores through freshData and loadingMoreData. Once a request finishes,
 * buildRefreshStatus tells that host to end its refresh or load-more. Route data is sent until the
 * first non-empty page arrives, then cleared.
 */
package com.pelsavia.app.home.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.item.MultiItem;
import com.pelsavia.app.api.item.NewSpecialItem;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.home.ui.activity.FlashDealsActivity;
import com.pelsavia.app.home.ui.adapter.FlashDealsAdapter;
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

public class FlashDealsFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private FlashDealsAdapter adapter;
    private EmptyView emptyView;

    private String activityId;
    private String categoryId;
    private Map<String, String> routeDataMap;
    /**
     * The page number last requested. loadingMoreData increments it before fetching, a failed
     * load-more decrements it, and freshData resets it to 1.
     */
    private int page = 1;
    /**
     * Used by freshData and loadingMoreData; the initial load and the error retry pass a literal
     * 20 instead.
     */
    private int pageSize = 20;

    @Override
    public int getLayoutResource() {
        return R.layout.recycler_view_loading2;
    }

    @Override
    public void onInflateView(View rootView) {
        recyclerView = rootView.findViewById(ViewIds.loading_recyclerView);
        emptyView = rootView.findViewById(ViewIds.ev_emptyView);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FlashDealsAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        int space = SizeUtils.dp2px(10);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, space, 3));

        initData();
    }

    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            activityId = arguments.getString("newActivityId");
            categoryId = arguments.getString("NEW_SPECIAL_VALUE_KEY");
            routeDataMap = (Map<String, String>) arguments.getSerializable("SCHEME_PARAMETER_MAP");
        }
        // The first load uses refreshType 1, so a failure shows the error view instead of changing
        // page.
        queryFlashDealsGoods(1, 1, 20);
    }

    /**
     * The pageSize parameter shadows the field. refreshType 1 replaces the list, and any other
     * value appends to it.
     */
    private void queryFlashDealsGoods(final int refreshType, int pageNum, int pageSize) {
        API.flashDealsGoods(context, pageNum, pageSize, activityId, categoryId, routeDataMap, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                if (refreshType == 1) {
                    EmptyViewStateManager.setEmptyViewError(emptyView, error.getErrorCode(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            queryFlashDealsGoods(1, 1, 20);
                        }
                    });
                } else {
                    // Undoes the increment from loadingMoreData so that the same page is requested
                    // again next time.
                    page = page - 1;
                }
                buildRefreshStatus(refreshType);
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                // Only a non-null response with a non-empty record list counts as data; it also
                // clears the route data.
                if (response != null && response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    routeDataMap = null;//获取过之后置空
                    List<GoodsListOutput> records = response.getData().getRecords();
                    List<MultiItem> items = new ArrayList<>();

                    for (GoodsListOutput goodsListOutput : records) {
                        MultiItem multiItem = new NewSpecialItem(3);
                        multiItem.setData(goodsListOutput);
                        items.add(multiItem);
                    }

                    if (adapter != null) {
                        if (refreshType == 1) {
                            adapter.replaceData(items);
                        } else {
                            adapter.addData(items);
                        }
                    }
                    EmptyViewStateManager.setEmptyViewHide(emptyView);
                    buildRefreshStatus(refreshType);
                    return;
                }

                // An empty or null result shows the empty view only on refresh. On load-more, page
                // stays advanced and the load-more state is simply finished.
                if (refreshType == 1) {
                    EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                }
                buildRefreshStatus(refreshType);
            }
        });
    }

    /**
     * Checks the fragment's context field rather than getActivity; refreshType 1 ends the refresh
     * and any other value ends the load-more, with no separate no-more-data state.
     */
    public void buildRefreshStatus(int refreshType) {
        if (context instanceof FlashDealsActivity) {
            if (refreshType == 1) {
                ((FlashDealsActivity) context).finishRefresh();
            } else {
                ((FlashDealsActivity) context).finishLoadMore();
            }
        }
    }

    /**
     * Resets paging so that a later loadingMoreData asks for page 2.
     */
    public void freshData() {
        page = 1;
        queryFlashDealsGoods(1, 1, pageSize);
    }

    /**
     * Advances page before the request, and the error path rolls it back.
     */
    public void loadingMoreData() {
        page = page + 1;
        queryFlashDealsGoods(2, page, pageSize);
    }
}
