/*
 * Loads goods page by page from the flash deals API and shows them in a two-column staggered grid,
 * with each record wrapped as a NewSpecialItem. The activity id, category id and route parameter
 * map come from the fragment arguments. The page counter is shared between refresh (refreshType 1,
 * which replaces the list) and load more (refreshType 2, which appends to it). Every response,
 * whether it succeeds, comes back empty or fails, ends by telling a SevenDaysActivity host to stop
 * its refresh or load-more indicator.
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
import com.pelsavia.app.home.ui.activity.SevenDaysActivity;
import com.pelsavia.app.home.ui.adapter.SevenDaysAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.decoration.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ViewIds3;

public class SevenDaysFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private SevenDaysAdapter adapter;
    private EmptyView emptyView;

    private String activityId;
    private String categoryId;
    /**
     * This map is sent only until the first successful page arrives, and is cleared after that.
     */
    private Map<String, String> routeDataMap;
    /**
     * Starts at 1; loadingMoreData raises it before each request and onError lowers it again after
     * a failed load more.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    public int getLayoutResource() {
        return R.layout.recycler_view_loading2;
    }

    @Override
    public void onInflateView(View rootView) {
        recyclerView = rootView.findViewById(ViewIds3.loading_recyclerView);
        emptyView = rootView.findViewById(ViewIds3.ev_emptyView);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        adapter = new SevenDaysAdapter(new ArrayList());
        recyclerView.setAdapter(adapter);
        int space = SizeUtils.dp2px(10);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, space, 3));
        initData();
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            activityId = bundle.getString("newActivityId");
            categoryId = bundle.getString("NEW_SPECIAL_VALUE_KEY");
            routeDataMap = (Map<String, String>) bundle.getSerializable("SCHEME_PARAMETER_MAP");
        }
        // The first load asks for page 1 with 20 items, the same as the default pageSize, and page
        // is already 1 at this point.
        queryFlashDealsGoods(1, 1, 20);

    }

    /**
     * A refreshType of 1 replaces the adapter data and reports finishRefresh, while any other
     * value appends the data and reports finishLoadMore.
     */
    private void queryFlashDealsGoods(final int refreshType,int pageNum, int pageSize) {
        API.flashDealsGoods(context, pageNum, pageSize, activityId, categoryId,routeDataMap, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                if (response == null || response.getData() == null || CollectionUtils.isEmpty(response.getData().getRecords())) {
                    // An empty result shows the empty state only on refresh; an empty load-more
                    // page leaves the current list alone and just ends the load-more indicator.
                    if (refreshType==1){
                        EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                    }
                    buildRefreshStatus(refreshType);
                    return;
                }
                // Clearing the map here means later pages and refreshes are requested without the
                // route parameters.
                routeDataMap =null;
                List<GoodsListOutput> goodsListOutputs = response.getData().getRecords();
                List<MultiItem> items = new ArrayList<>();
                for (GoodsListOutput info : goodsListOutputs) {
                    MultiItem<GoodsListOutput> itemData = new NewSpecialItem<>(3);
                    itemData.setData(info);
                    items.add(itemData);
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
            }

            @Override
            public void onError(HError error) {
                super.onError(error);
                // A failed refresh shows the error view with a retry that asks for page 1 again; a
                // failed load more lowers page so the same page is asked for next time.
                if (refreshType==1){
                    EmptyViewStateManager.setEmptyViewError(emptyView, error.getErrorCode(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            queryFlashDealsGoods(1, 1, 20);
                        }
                    });
                } else {
                    page--;
                }
                buildRefreshStatus(refreshType);
            }
        });
    }

    public void buildRefreshStatus(int refreshType) {
        // If the host is not a SevenDaysActivity, neither finishRefresh nor finishLoadMore is
        // called.
        if (context instanceof SevenDaysActivity) {
            if (refreshType == 1) {
                ((SevenDaysActivity) context).finishRefresh();
            } else {
                ((SevenDaysActivity) context).finishLoadMore();
            }
        }
    }

    public void freshData() {
        // Page is reset before the request so that the next load more asks for page 2.
        page=1;
        queryFlashDealsGoods(1, 1, pageSize);
    }

    public void loadingMoreData() {
        // page is incremented before the request and rolled back if the request fails, so a
        // failed page is asked for again on the next call.
        queryFlashDealsGoods(2, ++page, pageSize);
    }

}
