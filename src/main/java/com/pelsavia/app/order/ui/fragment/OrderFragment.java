/*
 * Shows one paged list of orders for the tab named by the "status" argument and keeps it in step
 * with order changes posted on EventBus. onInflateView runs initEmptyView, initData and initEvent
 * in that order. initData reads the arguments, creates the adapter and requests the first page,
 * and initEvent sends pull-to-refresh and load-more back into getOrder. getOrder replaces the
 * adapter data on type 1, appends it otherwise, and then reports to RefreshLoadRecyclerView.
 * onEvent either updates one row in place through getCancelEvent or getSuccessEvent, or asks the
 * list to reload.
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
import com.pelsavia.app.api.output.OrderOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.order.ui.activity.MineOrderActivity;
import com.pelsavia.app.order.ui.adapter.OrderAdapter;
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

public class OrderFragment extends BaseFragment {

    public RefreshLoadRecyclerView recyclerView;
    private OrderAdapter adapter;
    /**
     * Sent as the list filter with every request; it is "-1" unless the argument sets it. On "1",
     * changed orders are removed instead of redrawn.
     */
    private String orderState = "-1";
    private List<OrderOutput> mData = new ArrayList<>();
    /**
     * Extra request parameters taken from the arguments; they are sent until a response carries
     * data and are then dropped.
     */
    private Map<String, String> routeData;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so events can arrive before the view
        // exists. The helpers return -1 while adapter is null, and reload calls check recyclerView
        // first.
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
        // An exception in any branch, such as one from an order whose showOrderId is null, is
        // printed and swallowed, so a bad event does not leave the subscriber.
        try {
            if (event.getType() == 2291) {
                //取消  订单改为关闭状态
                int index = getCancelEvent(event);
                // getCancelEvent has already set status 2 on the row and, on tab "1", taken the
                // row out of the data without notifying.
                if (index != -1) {
                    if (orderState.equals("1")) {
                        // If rows remain, the removal is notified; if the list is now empty, a
                        // full reload runs instead.
                        if (adapter.getData().size() > 0) {
                            adapter.notifyItemRemoved(index);
                        } else {
                            recyclerView.autoRefresh();
                        }
                    } else {
                        // On other tabs the row stays and is redrawn with its new status.
                        adapter.notifyItemChanged(index);
                    }
                }

            } else if (event.getType() == 2294) {
                // For this type getSuccessEvent sets status 10 on the matched row.
                int index = getSuccessEvent(event);
                if (index != -1) {
                    // On tab "1" the helper dropped the row from the data without notifying, so the
                    // removal is notified here and a full reload redraws the list.
                    if (!orderState.equals("1")) {
                        adapter.notifyItemChanged(index);
                    } else {
                        adapter.notifyItemRemoved(index);
                        if (null != recyclerView) {
                            recyclerView.autoRefresh();
                        }
                    }
                }
            } else if (event.getType() == 2293) {
                // Handled like the branch above, except that getSuccessEvent sets status 3.
                int index = getSuccessEvent(event);
                if (index != -1) {
                    if (!orderState.equals("1")) {
                        adapter.notifyItemChanged(index);
                    } else {
                        adapter.notifyItemRemoved(index);
                        if (null != recyclerView) {
                            recyclerView.autoRefresh();
                        }
                    }
                }
            } else if (2600 == event.getType()) {
                // This type and the three after it reload the list only on tab "-1"; other tabs
                // ignore them.
                if ("-1".equals(orderState)) {
                    if (null != recyclerView) {
                        recyclerView.autoRefresh();
                    }
                }
            } else if (2290 == event.getType()) {
                if ("-1".equals(orderState)) {
                    if (null != recyclerView) {
                        recyclerView.autoRefresh();
                    }
                }
            } else if (event.getType() == 2295) {
                if ("-1".equals(orderState)) {
                    if (null != recyclerView) {
                        recyclerView.autoRefresh();
                    }
                }
            } else if (event.getType() == 2300) {
                if ("-1".equals(orderState)) {
                    if (null != recyclerView) {
                        recyclerView.autoRefresh();
                    }
                }
            } else if (998 == event.getType()) {
                // This type reloads the list on every tab.
                if (null != recyclerView) {
                    recyclerView.autoRefresh();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInflateView(View view) {
        recyclerView = view.findViewById(ViewIds6.order_recyclerView);
        // Each step uses recyclerView, so it must be found first, and initData creates the adapter
        // that the event helpers read.
        initEmptyView();
        initData();
        initEvent();
    }

    /**
     * 取消订单: marks the matching order with status 2; on tab "1" it is removed.
     *
     * @return index of the matching order, or -1
     */
    private int getCancelEvent(Event event) {
        int index = -1;
        if (null == adapter) {
            return index;
        }
        List<OrderOutput> allData = adapter.getData();
        // An empty list leaves index at -1, so onEvent does nothing.
        if (CollectionUtils.isNotEmpty(allData)) {
            for (int i = 0; i < allData.size(); i++) {
                OrderOutput item = allData.get(i);
                // The first order whose showOrderId equals the event data wins; the loop stops
                // there.
                if (item.getShowOrderId().equals(event.getData())) {
                    index = i;
                    item.setStatus(2);
                    break;
                }
            }
            // The removal runs after the loop so the indices it walked stay valid; nothing is
            // notified here, and onEvent does that.
            if (index != -1 && orderState.equals("1")) {
                allData.remove(index);
            }
        }
        return index;
    }

    /**
     * Sets the matching order's status (10 for event 2294, else 3); on tab "1" it is removed.
     *
     * @return index of the matching order, or -1
     */
    private int getSuccessEvent(Event event) {
        int index = -1;
        if (null == adapter) {
            return index;
        }
        List<OrderOutput> allData = adapter.getData();
        if (CollectionUtils.isNotEmpty(allData)) {
            for (int i = 0; i < allData.size(); i++) {
                OrderOutput item = allData.get(i);
                // Matches the same way as getCancelEvent: the first equal showOrderId wins.
                if (item.getShowOrderId().equals(event.getData())) {
                    index = i;
                    // Example: event 2294 matching the row at index 2 sets status 10 and returns
                    // 2, while event 2293 on the same row would set status 3.
                    if (2294 == event.getType()) {
                        item.setStatus(10);
                    } else {
                        item.setStatus(3);
                    }
                    break;
                }
            }
            // On tab "1" the row leaves the data unnotified; onEvent then notifies the removal and
            // reloads.
            if (index != -1 && orderState.equals("1")) {
                allData.remove(index);
            }
        }
        return index;
    }

    private void initData() {
        Bundle bundle = this.getArguments();
        if (null != bundle) {
            // Without a "status" argument the filter stays "-1"; with no arguments at all,
            // routeData also stays null.
            orderState = bundle.getString("status", "-1");
            //route serializable
            routeData = (Map<String, String>) bundle.getSerializable("SCHEME_PARAMETER_MAP");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

        // mData is the adapter's starting list; later code reads and changes the rows through
        // adapter.getData().
        adapter = new OrderAdapter(mData);
        recyclerView.setAdapter(adapter);

        // Type 1 marks a first-page load, which replaces the rows rather than appending.
        getOrder(1, recyclerView.start_page, recyclerView.pageSize);
    }

    private void getOrder(int type, int pageNum, int pageSize) {
        // type chooses between replacing and appending, and is passed on so the list can finish
        // the matching refresh or load-more.
        API.orderList(context, pageNum, pageSize, orderState, routeData, new ResponseListener<JsonResponse<PageOutput<OrderOutput>>>() {
            @Override
            public void onError(HError e) {
                super.onError(e);
                // Errors go to the list with the type so it can end the right loading state.
                recyclerView.onLoadingError(type, e);
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<OrderOutput>> response) {
                if (null != response.getData()) {
                    //只有第一次请求才有，之后翻页则不需要了
                    if (null != routeData) {
                        // Cleared only once a response carries data, so a failed first request
                        // sends it again on retry.
                        routeData = null;
                    }
                    if (CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                        List<OrderOutput> records = response.getData().getRecords();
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
