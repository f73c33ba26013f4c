/*
 * Shows one paged list of sub-orders for the tab named by the "status" argument, loaded through
 * API.subOrderList into a ShippedOrderAdapter. onInflateView finds the list and then runs
 * initEmptyView, then initData, which reads the arguments, creates the adapter and requests the
 * first page. It then runs initEvent, which routes refresh and load-more back into getOrder. The
 * EventBus handler never changes single rows. Each event type only reloads the list when
 * orderState is one of the tabs checked for that type, except type 998, which reloads every tab.
 */
package com.pelsavia.app.order.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.MainTabEvent;
import com.pelsavia.app.api.event.StringEvent;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.order.ui.activity.MineOrderActivity;
import com.pelsavia.app.order.ui.adapter.ShippedOrderAdapter;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.DrawableResources4;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.StringResources3;
import unnamed.ViewIds6;

public class ShippedFragment extends BaseFragment {

    private RefreshLoadRecyclerView recyclerView;
    private ShippedOrderAdapter adapter;
    /**
     * Tab filter sent with every request; it is "-1" unless the "status" argument sets it.
     */
    private String orderState = "-1";
    private List<GoodsOrderInfoOutput> mData = new ArrayList<>();
    /**
     * Extra request parameters from the arguments; they are dropped once a page with records
     * arrives.
     */
    private Map<String, String> routeData;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, so events can arrive before the view exists;
        // recyclerView is checked before each reload.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (null == event) {
            return;
        }
        try {
            // orderState holds a single value, so at most one reload runs per event. Example: on
            // tab "7", types 2600 and 2300 reload the list but 2290 does not.
            if (2600 == event.getType()) {
                if ("4".equals(orderState)) {
                    if (null != recyclerView) {
                        recyclerView.autoRefresh();
                    }
                }
                if ("7".equals(orderState)) {
                    if (null != recyclerView) {
                        recyclerView.autoRefresh();
                    }
                }
                if ("8".equals(orderState)) {
                    if (null != recyclerView) {
                        recyclerView.autoRefresh();
                    }
                }
            } else if (event.getType() == 2290) {
                // Type 2290 reloads tabs "5" and "6".
                if ("5".equals(orderState)) {
                    if (null != recyclerView) {
                        recyclerView.autoRefresh();
                    }
                }
                if ("6".equals(orderState)) {
                    if (null != recyclerView) {
                        recyclerView.autoRefresh();
                    }
                }
            } else if (2295 == event.getType()) {
                // Type 2295 reloads only tab "6".
                if ("6".equals(orderState)) {
                    if (null != recyclerView) {
                        recyclerView.autoRefresh();
                    }
                }
            } else if (event.getType() == 2300) {
                // Type 2300 reloads tabs "6", "7" and "4".
                if ("6".equals(orderState)) {
                    if (null != recyclerView) {
                        recyclerView.autoRefresh();
                    }
                }
                if ("7".equals(orderState)) {
                    if (null != recyclerView) {
                        recyclerView.autoRefresh();
                    }
                }
                if ("4".equals(orderState)) {
                    if (null != recyclerView) {
                        recyclerView.autoRefresh();
                    }
                }
            } else if (event.getType() == 2293) {
                // Type 2293 reloads only tab "4".
                if ("4".equals(orderState)) {
                    if (null != recyclerView) {
                        recyclerView.autoRefresh();
                    }
                }
            } else if (998 == event.getType()) {
                // Type 998 reloads the list on every tab.
                if (null != recyclerView) {
                    recyclerView.autoRefresh();
                }
            }
        } catch (Exception e) {
            // An exception in any branch is printed and swallowed rather than passed back to
            // EventBus.
            e.printStackTrace();
        }
    }

    @Override
    public void onInflateView(View view) {
        recyclerView = view.findViewById(ViewIds6.order_recyclerView);
        initEmptyView();
        initData();
        initEvent();
    }

    /**
     * Returns the index of the first order whose orderId equals the given id, or -1 when there is
     * no adapter, the list is empty or no order matches.
     */
    private int getConfirmReceiptEvent(String orderId) {
        int index = -1;
        if (null == adapter ) {
            return index;
        }
        List<GoodsOrderInfoOutput> allData = adapter.getData();
        if (CollectionUtils.isNotEmpty(allData)) {
            for (int i = 0; i < allData.size(); i++) {
                GoodsOrderInfoOutput item = allData.get(i);
                // Compares on orderId; an order whose orderId is null makes equals throw.
                if (item.getOrderId().equals(orderId)) {
                    index = i;
                    break;
                }
            }
            // On tab "4" the matched row leaves the data without any notification, so a caller
            // must notify the adapter itself.
            if (index != -1 && orderState.equals("4")) {
                allData.remove(index);
            }
        }
        return index;
    }

    /**
     * Finds the order whose showOrderId matches the event; on tab "5" it is removed.
     *
     * @return index of the matching order, or -1
     */
    private int getCommentEvent(StringEvent event) {
        int index = -1;
        if (null == adapter) {
            return index;
        }
        List<GoodsOrderInfoOutput> allData = adapter.getData();
        if (CollectionUtils.isNotEmpty(allData)) {
            for (int i = 0; i < allData.size(); i++) {
                GoodsOrderInfoOutput item = allData.get(i);
                // Compares on showOrderId, unlike getConfirmReceiptEvent, which uses orderId.
                if (item.getShowOrderId().equals(event.getData())) {
                    index = i;
                    break;
                }
            }
            // The removal runs after the loop so the walked indices stay valid; no notification is
            // sent here.
            if (index != -1 && orderState.equals("5")) {
                allData.remove(index);
            }
        }
        return index;
    }

    private void initData() {
        Bundle bundle = this.getArguments();
        if (null != bundle) {
            // Without a "status" argument the filter stays "-1"; with no arguments at all,
            // routeData stays null.
            orderState = bundle.getString("status", "-1");
            //route serializable
            routeData = (Map<String, String>) bundle.getSerializable("SCHEME_PARAMETER_MAP");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

        // mData is the adapter's starting list; later changes go through adapter.getData().
        adapter = new ShippedOrderAdapter(mData);
        recyclerView.setAdapter(adapter);

        // Type 1 marks a first-page load, which replaces the rows rather than appending.
        getOrder(1, recyclerView.start_page, recyclerView.pageSize);
    }

    private void getOrder(int type, int pageNum, int pageSize) {
        // type chooses between replacing and appending, and is passed on so the list can finish
        // the matching refresh or load-more.
        API.subOrderList(context, pageNum, pageSize, orderState, routeData, new ResponseListener<JsonResponse<PageOutput<GoodsOrderInfoOutput>>>() {
            @Override
            public void onError(HError e) {
                super.onError(e);
                // Errors go to the list with the type so it can end the right loading state.
                recyclerView.onLoadingError(type, e);
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsOrderInfoOutput>> response) {
                if (null != response.getData()) {
                    if (CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                        //只有第一次请求才有，之后翻页则不需要了
                        if (null != routeData) {
                            // Cleared only when records come back, so a first page that is null or
                            // empty keeps routeData for the next request.
                            routeData = null;
                        }
                        List<GoodsOrderInfoOutput> records = response.getData().getRecords();
                        if (1 == type) {
                            adapter.replaceData(records);
                        } else {
                            adapter.addData(records);
                        }
                    } else {
                        // An empty first page clears the rows; an empty later page leaves the
                        // shown rows in place.
                        if (1 == type) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                    recyclerView.onLoadingData(type, response.getData());
                } else {
                    if (1 == type) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    // With no data the list is given 0 in place of a page.
                    recyclerView.onLoadingData(type, 0);
                }

            }
        });
    }

    private void initEmptyView() {
        recyclerView.setEmptyViewDesResid(StringResources3.empty_order_title);
        recyclerView.setEmptyViewDesResId2(StringResources3.empty_order_subtitle);
        recyclerView.setEmptyViewImageResource(DrawableResources4.icon_empty_order);
        recyclerView.setEmptyViewRefreshDataListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a request to select main tab 0 and closes the host activity.
                EventBus.getDefault().post(new MainTabEvent(MainTabEvent.MAIN_TAB_SELECT, 0));
                context.finish();
            }
        });
    }

    private void initEvent() {
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int type, int start_page, int pageSize) {
                // Refresh and load-more both go through getOrder; the list supplies the type and
                // page values.
                getOrder(type, start_page, pageSize);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int type, int start_page, int pageSize) {
                getOrder(type, start_page, pageSize);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, customerServiceStart is called on a MineOrderActivity
                // host; any other host gets nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (context instanceof MineOrderActivity) {
                        MineOrderActivity activity = (MineOrderActivity) context;
                        activity.customerServiceStart();
                    }
                }
            }
        });
    }
}
