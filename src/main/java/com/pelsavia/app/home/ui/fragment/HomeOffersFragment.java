/*
 * Shows a refreshable list of offer items built from index feed data. onInflateView sets up the
 * list, reads type, value, position and route parameters from the "HOME_FRAGMENT_DATA_KEY"
 * argument, loads page 1 and registers with EventBus. Each response is flattened: every feed entry
 * of type "31" adds one HomeOffersItem per feed datum, carrying the entry's title and type.
 * Load-more always reports that there is no more data. Events of type 1586 and 998 trigger a
 * refresh, and so does type 986, but only when it carries route path 1 and route data.
 */
package com.pelsavia.app.home.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.input.HomePageInput;
import com.pelsavia.app.api.item.HomeOffersItem;
import com.pelsavia.app.api.output.FeedDataOutput;
import com.pelsavia.app.api.output.HomeOutput;
import com.pelsavia.app.api.output.IndexOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.home.ui.adapter.HomeOffersAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewIds;

/**
 * 首页专题
 */
public class HomeOffersFragment extends BaseFragment {
    private RefreshLoadRecyclerView recyclerView;

    private HomeOffersAdapter adapter;
    private LinearLayoutManager layoutManage;
    private int tagPosition = -1;
    /**
     * These defaults for type and value go to API.index when the arguments hold no HomePageInput.
     */
    private String type = "27";
    private Map<String, String> routeData;
    private String value = "0";

    public HomeOffersFragment() {
    }

    @Override
    public int getLayoutResource() {
        return R.layout.refresh_recycler_view;
    }

    @Override
    public void onInflateView(View view) {
        recyclerView = view.findViewById(ViewIds.recycler_view);
        // The page size is 1000, and the load-more listener below never requests a second page.
        recyclerView.setPageSize(1000);

        // initData runs only after the adapter and listener exist, because its first load fills
        // that adapter and reports to the list widget.
        initRecyclerView();
        initData();
        initEvent();

        EventBus.getDefault().register(this);
    }

    private void initRecyclerView() {
        layoutManage = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManage);
        adapter = new HomeOffersAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int pageNum, int pageSize, int totalSize) {
                // Load-more ends at once with no more data, so the list never grows beyond the
                // refreshed page.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int pageNum, int pageSize, int totalSize) {
                // A refresh reloads through getIndex using the page number the widget supplies.
                getIndex(pageNum);
            }
        });
    }

    /**
     * Without arguments the list shows the empty state and sends no request. With arguments but no
     * HomePageInput, the defaults are kept and page 1 is still requested.
     */
    private void initData() {
        if (getArguments() == null) {
            recyclerView.getEmptyView().setEmptyStatus();
        } else {
            HomePageInput homePageInput = (HomePageInput) getArguments().getSerializable("HOME_FRAGMENT_DATA_KEY");
            if (homePageInput != null) {
                this.type = homePageInput.getType();
                this.value = homePageInput.getValue();
                this.tagPosition = homePageInput.getPosition();
                this.routeData = homePageInput.getRouteData();
            }
            getIndex(1);
        }
    }

    private void initEvent() {

    }

    /**
     * Sends the current type, value and routeData, so a route map stored by a 986 event takes
     * effect on the next refresh.
     */
    private void getIndex(int pageNum) {
        API.index(context, type, value, routeData, new ResponseListener<JsonResponse<HomeOutput>>() {
            @Override
            public void onSuccess(JsonResponse<HomeOutput> response) {
                if (response != null && response.getData() != null && !CollectionUtils.isEmpty(response.getData().getFeedDataList())) {
                    List<IndexOutput> indexOutputs = response.getData().getFeedDataList();
                    List list = new ArrayList<>();
                    for (IndexOutput indexOutput : indexOutputs) {
                        String title = indexOutput.getTitle();
                        String pageStyle = indexOutput.getType();
                        if ("31".equals(pageStyle)) {
                            List<FeedDataOutput> feedDataOutputs = indexOutput.getFeedDatas();
                            // A type "31" entry with no feed data adds nothing. For example,
                            // entries with 3 and 0 feed data yield 3 items.
                            if (CollectionUtils.isEmpty(feedDataOutputs)) {
                                continue;
                            }
                            for (FeedDataOutput feedDataOutput : feedDataOutputs) {
                                HomeOffersItem item = new HomeOffersItem<>(1);
                                item.setData(feedDataOutput);
                                item.setTitle(title);
                                item.setType(pageStyle);
                                list.add(item);
                            }
                        }
                    }
                    // Only page 1 replaces the adapter's data. The item count is reported for
                    // every page, and 0 is reported for a null or empty response.
                    if (pageNum == 1) {
                        adapter.replaceData(list);
                    }
                    recyclerView.onLoadingData(pageNum, list.size());
                } else {
                    recyclerView.onLoadingData(pageNum, 0);
                }
            }

            @Override
            public void onError(HError error) {
                super.onError(error);
                // The error is passed on with its page number so the list widget can show the
                // failure for that page.
                recyclerView.onLoadingError(pageNum, error);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            if (event.getType() == 1586) {
                if (recyclerView != null) {
                    recyclerView.autoRefresh();
                }
            } else if (998 == event.getType()) {
                if (recyclerView != null) {
                    recyclerView.autoRefresh();
                }
            } else if (event.getType() == 986){
                try{
                    HomePageInput homePageInput = (HomePageInput) event.getData();
                    // The cast is inside the try, so non-HomePageInput data is caught and printed.
                    // routeData is replaced only for route path 1 with a non-null map.
                    if (homePageInput != null && homePageInput.getRoutePath() == 1 && homePageInput.getRouteData() != null) {
                        routeData = homePageInput.getRouteData();
                        if ((recyclerView != null)) {
                            recyclerView.autoRefresh();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
}
