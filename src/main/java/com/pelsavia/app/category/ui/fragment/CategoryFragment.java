/*
 * Shows a two-pane category screen: a left list of top-level categories and a right list of the
 * same categories under a header view, with each pane's selection kept in step with the other.
 * initData loads the category tree from the in-memory app cache or stored preferences, or else
 * from the network, and hands it to categoryJudge, which builds both adapters and the scroll
 * syncing. A tap on the left smooth-scrolls the right list. Scrolling the right list by hand moves
 * the left selection. The isScroll flag keeps the two directions apart. Pull-to-refresh and bus
 * events reload the tree through getNavigationData.
 */
package com.pelsavia.app.category.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.business.NavigationService;
import com.pelsavia.app.api.event.MainTabEvent;
import com.pelsavia.app.api.input.HomePageInput;
import com.pelsavia.app.api.output.CategoryTreeOutput;
import com.pelsavia.app.api.output.IndexOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.category.ui.adapter.CategoryChildAdapter;
import com.pelsavia.app.category.ui.adapter.CategoryLeftAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.ui.fragment.HomeTabFragment;
import com.pelsavia.app.services.widget.CommonActivityView;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.RecyclerNoLoadView;
import com.pelsavia.app.services.widget.TopSmoothScroller;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewIds;

public class CategoryFragment extends HomeTabFragment {

    /**
     * Its refresh listener is the single path back to getNavigationData, so autoRefresh in onEvent
     * also reloads the data.
     */
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerViewLeft;
    private RecyclerNoLoadView recyclerViewRight;
    private EmptyView emptyView;
    /**
     * Parses the cached JSON category list in initData.
     */
    private Gson gson = new Gson();
    /**
     * Route parameters sent with the navigation request; set from the fragment arguments and
     * replaced by route events.
     */
    private Map<String, String> routeData;
    private CategoryLeftAdapter leftAdapter;
    private CategoryChildAdapter rightAdapter;
    /**
     * Last first-visible adapter position of the right list acted on by the scroll listener. The
     * listener only moves the left selection when this changes, so repeated onScrolled calls
     * within one row do nothing.
     */
    private int scrollPosition = 0;
    /**
     * True while a scroll started by a left-list tap is running. It stops the right list's scroll
     * listener from moving the left selection back during that animation, and is cleared when the
     * right list goes idle.
     */
    private boolean isScroll = false;
    private CommonActivityView commonActivityView;
    /**
     * Kept so categoryJudge can remove the previous listener before adding a new one. Without
     * this, every reload would stack another listener on the right list.
     */
    private RecyclerView.OnScrollListener rightScrollListener;

    @Override
    public int getContentLayoutResource() {
        return R.layout.fragment_category;
    }

    @Override
    public void initData() {
        // Route data from the arguments is read before any request, so the first network load
        // already uses it.
        if (getArguments() != null) {
            try {
                HomePageInput homePageInput = (HomePageInput) getArguments().getSerializable("mainRouteData");
                if (homePageInput != null && homePageInput.getRouteData() != null) {
                    routeData = homePageInput.getRouteData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cache order is app memory first, then the stored preference. Only when both are empty,
        // or the JSON fails to parse, does it fall back to a network request.
        String categoryData = App.getInstance().getCategoryData();
        if (StringUtils.isEmpty(categoryData)) {
            categoryData = SPUtils.getInstance().getString("CATEGORY_DATA_KEY");
        }
        if (StringUtils.isNotEmpty(categoryData)) {
            try {
                List<CategoryTreeOutput> categoryList = gson.fromJson(categoryData, new TypeToken<List<CategoryTreeOutput>>() {
                }.getType());
                categoryJudge(categoryList);
            } catch (Exception e) {
                e.printStackTrace();
                getNavigationData();
            }
        } else {
            getNavigationData();
        }
        // Uses recyclerViewRight, so initView must already have bound the views when this runs.
        customerServiceData();
    }

    private void customerServiceData() {
        HashMap<String, Object> pageMap = new HashMap<>();
        pageMap.put("page", "categoryPage");
        recyclerViewRight.showCustomerServiceView(true, pageMap, null);
    }

    @Override
    public void initEvent() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getNavigationData();
            }
        });
    }


    @Override
    public void initView(View rootView) {
        smartRefreshLayout = rootView.findViewById(ViewIds.smart_layout);
        recyclerViewLeft = rootView.findViewById(ViewIds.rl_category_left);
        recyclerViewRight = rootView.findViewById(ViewIds.rl_category_right);
        emptyView = rootView.findViewById(ViewIds.category_emptyView);
        // Only pull-down refresh is used; the category list has no paging.
        smartRefreshLayout.setEnableLoadMore(false);
        showNotify(View.GONE);
        // Paired with the unregister in onDestroy so onEvent stops receiving bus events once the
        // fragment is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getNavigationData() {
        NavigationService.getNavigation(routeData, new ResponseListener<JsonResponse<List<CategoryTreeOutput>>>() {
            @Override
            public void onError(HError error) {
                // On failure the empty view shows the error with a retry action. The retry also
                // resets scrollPosition so the next scroll is compared against the top.
                EmptyViewStateManager.setEmptyViewError(emptyView, error.getErrorCode(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scrollPosition = 0;
                        getNavigationData();
                    }
                });
                // Both callbacks end the refresh, so the spinner stops whether the request
                // succeeds or fails.
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(JsonResponse<List<CategoryTreeOutput>> response) {
                // A null or empty list shows the empty state and leaves any existing adapters in
                // place.
                if (CollectionUtils.isNotEmpty(response.getData())) {
                    List<CategoryTreeOutput> categoryList = response.getData();
                    categoryJudge(categoryList);
                } else {
                    EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                }
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Rebuilds both panes from scratch for the given list, and may be called again on every
     * reload. The header created here becomes commonActivityView, which getCommonActivityData at
     * the end then fills or hides.
     */
    private void categoryJudge(List<CategoryTreeOutput> categoryList) {
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(context));
        leftAdapter = new CategoryLeftAdapter(categoryList);
        recyclerViewLeft.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                leftAdapter.setSelectPosition(position);
                if (recyclerViewRight != null) {
                    // the right list starts with a header view, so later items are shifted by one
                    int scrollPosition = position;
                    // Category 0 scrolls to adapter position 0, so the header stays visible above
                    // it. Category 3 scrolls to adapter position 4, one past its index because of
                    // the header.
                    if (position == 0) {
                        scrollPosition = 0;
                    } else {
                        scrollPosition = position + 1;
                    }
                    startSmoothScroll(recyclerViewRight.getRecyclerView(), scrollPosition);
                    // Set after the scroll starts so the right list's onScrolled events from this
                    // animation do not move the left selection.
                    isScroll = true;
                    analyse(position);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerViewRight.setLayoutManager(linearLayoutManager);
        rightAdapter = new CategoryChildAdapter(categoryList);
        // The header takes adapter position 0 in the right list, which is why both click and
        // scroll code shift positions by one.
        rightAdapter.addHeaderView(initHeader());
        recyclerViewRight.setAdapter(rightAdapter);

        if (rightScrollListener != null) {
            recyclerViewRight.getRecyclerView().removeOnScrollListener(rightScrollListener);
        }
        rightScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    isScroll = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                LogUtils.i("firstVisibleItemPosition+++++++++" + firstVisibleItemPosition);
                // Acts only on a new valid position that did not come from a left-list tap.
                if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition != scrollPosition && !isScroll) {
                    scrollPosition = firstVisibleItemPosition;
                    int itemPosition = 0;
                    // Converts the right list's adapter position to a category index. Positions 0
                    // (the header) and 1 both select category 0, and position 4 selects category
                    // 3.
                    if (scrollPosition == 0 || scrollPosition == 1) {
                        itemPosition = 0;
                    } else {
                        itemPosition = scrollPosition - 1;
                    }
                    recyclerViewLeft.smoothScrollToPosition(itemPosition);
                    leftAdapter.setSelectPosition(itemPosition);
                    analyse(itemPosition);
                }
                LogUtils.i("dx+++++++++" + dy);
            }

        };
        recyclerViewRight.addOnScrollListener(rightScrollListener);

        // Only reached with a non-empty list from the network path. A cached list that parses to
        // empty still lands here and shows the empty state.
        if (categoryList == null || categoryList.size() == 0) {
            EmptyViewStateManager.setEmptyViewEmpty(emptyView);
        } else {
            EmptyViewStateManager.setEmptyViewHide(emptyView);
        }

        setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.search();
            }
        });
        getCommonActivityData();
    }

    private void getCommonActivityData() {
        // Loads the entries shown in the right list's header. On success it is visible only when
        // data came back, and on error it stays hidden.
        API.getCommonActivityData(getActivity(), "1", new ResponseListener<JsonResponse<List<IndexOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<IndexOutput>> response) {
                if (response != null && CollectionUtils.isNotEmpty(response.getData())) {
                    if (commonActivityView != null) {
                        commonActivityView.setVisibility(View.VISIBLE);
                        commonActivityView.setData(response.getData(), null, AnalyseSPMEnums.CLICK_CATEGORY_COMMON_ACTIVITY_ENTRY);
                    }
                } else {
                    if (commonActivityView != null) {
                        commonActivityView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(HError error) {
                super.onError(error);
                if (commonActivityView != null) {
                    commonActivityView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the header view 48dp tall with 10dp bottom and right margins, and keeps it in
     * commonActivityView so the activity request can update it later.
     */
    private View initHeader() {
        commonActivityView = new CommonActivityView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(48));
        params.bottomMargin = SizeUtils.dp2px(10);
        params.rightMargin = SizeUtils.dp2px(10);
        commonActivityView.setLayoutParams(params);
        return commonActivityView;
    }

    private void analyse(int position) {
        // Skips the event for any index outside the left adapter's data, or one that points to a
        // null entry.
        if (position < 0 || leftAdapter == null || CollectionUtils.isEmpty(leftAdapter.getData()) || position >= leftAdapter.getData().size() || leftAdapter.getData().get(position) == null) {
            return;
        }
        CategoryTreeOutput output = leftAdapter.getData().get(position);
        HashMap<String, Object> params = new HashMap<>();
        params.put("index", position);
        params.put("category_id", output.getId());
        params.put("category_name", output.getName());
        HashMap<String, Object> spmParam = new HashMap<>();
        // The category fields are nested one level down under a "params" key.
        spmParam.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.FIRST_CATEGORY, spmParam);
    }


    /**
     * The target is an adapter position, so callers must already have added the header offset. The
     * list must have a layout manager, which categoryJudge sets first.
     */
    private void startSmoothScroll(RecyclerView recyclerView, int position) {
        TopSmoothScroller topSmoothScroller = new TopSmoothScroller(context);
        topSmoothScroller.setTargetPosition(position);
        recyclerView.getLayoutManager().startSmoothScroll(topSmoothScroller);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainTabEvent event) {
        if (event == null) {
            return;
        }
        // A route event is applied only when its route path is 2 and it carries route data. The
        // data then replaces routeData, and autoRefresh reloads through the refresh listener.
        if (event.getType() == MainTabEvent.MAIN_ROUTE_DATA) {
            try {
                HomePageInput homePageInput = (HomePageInput) event.getData();
                if (homePageInput != null && homePageInput.getRoutePath() == 2) {
                    if (homePageInput.getRouteData() != null) {
                        routeData = homePageInput.getRouteData();
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.autoRefresh();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.getType() == 626) {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.autoRefresh();
            }
        }
    }

}
