/*
 * Shows the goods of one activity and category in a two-column staggered grid, paged through
 * API.flashDealsGoods. freshData and loadingMoreData are the public entry points. Each response,
 * whether empty, filled or failed, ends in buildRefreshStatus, which tells a hosting
 * NewStockActivity to stop its refresh or load-more indicator. The page field is raised before a
 * load-more request and lowered again if that request fails. The activity id reaches both the
 * adapter and every request, while the route parameters are sent only until a page with records
 * arrives.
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
import com.pelsavia.app.home.ui.activity.NewStockActivity;
import com.pelsavia.app.home.ui.adapter.NewStockAdapter;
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
 * Title: NewStockFragment<br>
 * Description: new stock 商品列表fragment<br>
 */
public class NewStockFragment extends BaseFragment {

    private RecyclerView recyclerView;
    /**
     * Receives the activity id in initData; a refresh replaces its items and a load-more appends
     * to them.
     */
    private NewStockAdapter adapter;
    private EmptyView emptyView;
    /**
     * Activity id from the arguments, handed to the adapter and to every request.
     */
    private String activityId;
    /**
     * Category id from the arguments, sent with every request.
     */
    private String categoryId;

    /**
     * page is the last page number asked for that did not fail, starting at 1 for the initial load.
     */
    private int page = 1;
    /**
     * Page size for normal loads; the error-view retry passes 20 directly.
     */
    private int pageSize = 20;
    /**
     * Route parameters from the arguments, nulled by the first response with records, so only the
     * requests up to then carry them.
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

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NewStockAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        int px = SizeUtils.dp2px(10);
        // Gaps of 10dp between the items of the two-column grid.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, px, 3));

        initData();
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            activityId = bundle.getString("newActivityId");
            categoryId = bundle.getString("NEW_SPECIAL_VALUE_KEY");
            routeDataMap = (Map<String, String>) bundle.getSerializable("SCHEME_PARAMETER_MAP");
        }
        // Runs even when there are no arguments, in which case the adapter receives a null
        // activity id.
        adapter.setActivityId(activityId);
        queryFlashDealsGoods(1, 1, pageSize);
    }

    /**
     * page goes back to 1, so the next load-more asks for page 2.
     */
    public void freshData() {
        page = 1;
        queryFlashDealsGoods(1, 1, pageSize);
    }

    /**
     * page is raised before the call: from 1 this requests page 2 and leaves page at 2; a failure
     * rolls it back.
     */
    public void loadingMoreData() {
        queryFlashDealsGoods(2, ++page, pageSize);
    }

    /**
     * refreshType 1 refreshes the list, 2 appends the next page.
     */
    private void queryFlashDealsGoods(int refreshType, int pageNo, int pageSize) {
        // Page, size, activity, category and route data go straight into the API call; no input
        // object is built here.
        API.flashDealsGoods(context, pageNo, pageSize, activityId, categoryId, routeDataMap, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                // No response, no data or no records: a refresh shows the empty view, while a
                // load-more keeps the list and its raised page; the indicator is finished either
                // way.
                if (response == null || response.getData() == null || !CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    if (refreshType == 1) {
                        EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                    }
                    buildRefreshStatus(refreshType);
                    return;
                }
                // Only a response with records clears the route data, so an empty first load
                // resends it.
                routeDataMap = null;// 置为空
                List<GoodsListOutput> records = response.getData().getRecords();
                List<MultiItem> multiItemList = new ArrayList<>();
                for (GoodsListOutput item : records) {
                    // Every record becomes a NewSpecialItem created with 3 for the adapter.
                    NewSpecialItem<GoodsListOutput> multiItem = new NewSpecialItem<>(3);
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
                // Removes any empty or error view from an earlier refresh.
                EmptyViewStateManager.setEmptyViewHide(emptyView);
                buildRefreshStatus(refreshType);
            }

            @Override
            public void onError(HError e) {
                super.onError(e);
                // A failed refresh shows an error view whose click requests page 1 again.
                if (refreshType == 1) {
                    EmptyViewStateManager.setEmptyViewError(emptyView, e.getErrorCode(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            queryFlashDealsGoods(1, 1, 20);
                        }
                    });
                } else if (pageNo == page) {
                    // Undone only if no reset or newer load-more has moved page since. Example:
                    // page 4 fails while page is still 4, so page becomes 3 and the next load-more
                    // retries 4.
                    page--;
                }
                buildRefreshStatus(refreshType);
            }
        });
    }

    public void buildRefreshStatus(int refreshType) {
        // Signals through the hosting context; with any other host no indicator is finished.
        if (context instanceof NewStockActivity) {
            if (refreshType == 1) {
                ((NewStockActivity) context).finishRefresh();
            } else {
                ((NewStockActivity) context).finishLoadMore();
            }
        }
    }
}
