/*
 * Shows a paged, vertical list of stores loaded through API.qualityStore. The first page is
 * requested as type 1, start 1, size 20, and the list widget then drives refreshes and further
 * pages through the same method. Requests carry routeDataMap from the base activity until a page
 * with records arrives; after that the map is cleared. The activity is registered on the default
 * EventBus from onCreate to onDestroy, so store like and unlike events can update the matching row
 * in place. Closing the screen logs an analytics event.
 */
package com.pelsavia.app.category.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.StoreEvent;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.api.output.QualityStoreOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.category.ui.adapter.QualityStoreAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.activity.SchemeToolbarBaseActivity;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ViewIds;

/**
 * 优质店铺列表
 */
@Route(path = "/category/QualityStoreActivity")
public class QualityStoreActivity extends SchemeToolbarBaseActivity {

    private RefreshLoadRecyclerView recyclerView;
    private QualityStoreAdapter storeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refresh_recycler_view);
        setTitle(R.string.quality_store);
        initView();
        initData();
        // Registration comes after the adapter exists, and onEvent still checks it for null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        storeAdapter = new QualityStoreAdapter(new ArrayList<>());
        recyclerView.setAdapter(storeAdapter);
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {

            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int type, int start, int pageSize) {
                qualityStoreInfo(type, start, pageSize);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int type, int start, int pageSize) {
                qualityStoreInfo(type, start, pageSize);
            }
        });
        // Later pages use the start and size values that the list supplies to the listener above.
        qualityStoreInfo(1, 1, 20);

    }

    private void initView() {
        recyclerView = (RefreshLoadRecyclerView) findViewById(ViewIds.recycler_view);
    }

    private void qualityStoreInfo(final int type, int start, int pageSize) {
        API.qualityStore(this, start, pageSize, routeDataMap, new ResponseListener<JsonResponse<PageOutput<QualityStoreOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<PageOutput<QualityStoreOutput>> response) {
                // A null response, a missing page or an empty record list reports zero loaded
                // items. In that case routeDataMap is kept for the next request.
                if (response == null || response.getData() == null || CollectionUtils.isEmpty(response.getData().getRecords())) {
                    recyclerView.onLoadingData(type, 0);
                    return;
                }
                // Once a page with records arrives, routeDataMap is cleared, so later refreshes
                // and load-more requests pass null instead.
                QualityStoreActivity.this.routeDataMap = null;
                PageOutput<QualityStoreOutput> dataBean = response.getData();
                List<QualityStoreOutput> records = response.getData().getRecords();
                if (type == 1) {
                    storeAdapter.replaceData(records);
                } else {
                    storeAdapter.addData(records);
                }
                // A reported page count of 0 or 1 is raised to 5 before the page object goes to
                // onLoadingData. Unlike the empty case, this call receives the whole page rather
                // than a count.
                if (dataBean.getPageCount() <= 1L) {
                    dataBean.setPageCount(5L);
                }
                recyclerView.onLoadingData(type, response.getData());

            }

            @Override
            public void onError(HError hError) {
                super.onError(hError);
                recyclerView.onLoadingError(type, hError);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Each call to finish logs RECOM_SHOP_BACK with an empty parameter map after the activity
        // starts closing.
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.RECOM_SHOP_BACK, new HashMap<>());
    }

    /**
     * 关注店铺/取消关注 刷新店铺状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StoreEvent event) {
        // Only STORE_LIKE events that carry data are handled, and that data is cast to
        // QualityStoreOutput.
        if (event == null || event.getType() != StoreEvent.STORE_LIKE || event.getData() == null) {
            return;
        }
        if (storeAdapter != null) {
            QualityStoreOutput data = (QualityStoreOutput) event.getData();
            List<QualityStoreOutput> dataList = storeAdapter.getData();
            if (CollectionUtils.isEmpty(dataList)) {
                return;
            }
            // Scans for the first row with the event's shop id, copies the new status into it and
            // redraws only that row. For example, a match at index 3 calls notifyItemChanged(3)
            // and stops; rows without a match are left untouched.
            for (int i = 0; i < dataList.size(); i++) {
                QualityStoreOutput qualityStoreOu = dataList.get(i);
                if (data.getShopId() == qualityStoreOu.getShopId()) {
                    qualityStoreOu.setStatus(data.getStatus());
                    storeAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }
}
