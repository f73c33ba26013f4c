/*
 * Lists stores page by page from API.queryStore and keeps each row's status in step with
 * STORE_LIKE events. The fragment registers with the default EventBus in onCreate and unregisters
 * in onDestroy, so events posted in between reach onEvent on the main thread. onInflateView builds
 * the list, attaches a scroll listener tagged with a page name, and connects refresh and
 * load-more, then loads page 1.
 */
package com.pelsavia.app.mine.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.StoreEvent;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.api.output.QualityStoreOutput;
import com.pelsavia.app.api.output.StoreInfoOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.mine.ui.adapter.StoresAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewIds;

public class StoresFragment extends BaseFragment {
    private RefreshLoadRecyclerView recyclerView;
    private StoresAdapter storesAdapter;

    @Override
    public int getLayoutResource() {
        return R.layout.refresh_recycler_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reacts only to STORE_LIKE events that carry data, and treats that data as a
     * QualityStoreOutput. It finds the first row with the same shop id, copies the status, and
     * redraws only that row. The adapter null check covers events that arrive after onCreate but
     * before onInflateView has built the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StoreEvent event) {
        if (event == null || event.getType() != StoreEvent.STORE_LIKE) {
            return;
        }
        if (event.getData() != null && storesAdapter != null) {
            QualityStoreOutput data = (QualityStoreOutput) event.getData();
            List<StoreInfoOutput> list = storesAdapter.getData();
            if (!CollectionUtils.isEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    StoreInfoOutput storeInfoOutput = list.get(i);
                    if (data.getShopId() == storeInfoOutput.getShopId()) {
                        storeInfoOutput.setStatus(data.getStatus());
                        storesAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onInflateView(View rootView) {
        recyclerView = rootView.findViewById(ViewIds.recycler_view);
        recyclerView.setBackgroundColor(Color.WHITE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with an empty ArrayList, which the empty-result branch of storeList
        // clears in place.
        storesAdapter = new StoresAdapter(new ArrayList<>());
        recyclerView.setAdapter(storesAdapter);
        // Refresh and load-more share one loader, and the widget's type decides between replacing
        // and appending.
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int type, int pageNow, int pageSize) {
                storeList(type, pageNow, pageSize);
            }

            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int type, int pageNow, int pageSize) {
                storeList(type, pageNow, pageSize);
            }
        });
        customerServiceData();
        storeList(1, 1, 20);
    }

    private void customerServiceData() {
        HashMap<String, Object> liveParam = new HashMap<>();
        // The map tags the scroll listener with the page name "wishListPage".
        liveParam.put("page", "wishListPage");
        recyclerView.addCustomerOnScrollListener(false, liveParam,null);
    }

    /**
     * Requests one page of stores. Type 1 replaces the list, any other type appends to it, and
     * errors go to the widget with the same type.
     */
    private void storeList(int type, int pageNow, int pageSize) {
        API.queryStore(context, pageNow, pageSize, new ResponseListener<JsonResponse<PageOutput<StoreInfoOutput>>>() {
            @Override
            public void onError(HError hError) {
                super.onError(hError);
                recyclerView.onLoadingError(type, hError);
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<StoreInfoOutput>> result) {
                // A null response, null data or an empty record list are all handled the same way.
                // A type-1 load clears the shown stores and redraws the whole list, and the widget
                // is given 0 in every case.
                if (result == null || result.getData() == null
                        || CollectionUtils.isEmpty(result.getData().getRecords())) {
                    if (type == 1) {
                        storesAdapter.getData().clear();
                        storesAdapter.notifyDataSetChanged();
                    }
                    recyclerView.onLoadingData(type, 0);
                    return;
                }
                List<StoreInfoOutput> storeInfoOutputList = result.getData().getRecords();
                if (type == 1) {
                    storesAdapter.replaceData(storeInfoOutputList);
                } else {
                    storesAdapter.addData(storeInfoOutputList);
                }
                // The response's page object is passed as the paging information for the widget.
                recyclerView.onLoadingData(type, result.getData());
            }
        });
    }
}
