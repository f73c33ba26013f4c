/*
 * Shows a category screen in which a left list of top-level categories picks which child
 * goods-list fragment fills a frame next to it. getNavigationData fetches the tree, and
 * categoryJudge builds the left adapter and shows the first category. showData creates one
 * CategoryGoodsListFragment per category position, caches it in fragmentMap, and swaps it into the
 * frame. Pull-to-refresh is turned off, so bus events reload by calling getNavigationData
 * directly. A benefit banner for this page is read from NoticeManager and refreshed after a
 * setting-change event.
 */
package com.pelsavia.app.category.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavia.app.R;
import com.pelsavia.app.api.business.NavigationService;
import com.pelsavia.app.api.event.MainTabEvent;
import com.pelsavia.app.api.input.HomePageInput;
import com.pelsavia.app.api.output.CategoryTreeOutput;
import com.pelsavia.app.api.output.PopUpOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.category.ui.adapter.CategoryLeftAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.manager.NoticeManager;
import com.pelsavia.app.services.ui.fragment.HomeTabFragment;
import com.pelsavia.app.services.widget.BenefitView;
import com.pelsavia.app.services.widget.CustomerServiceView;
import com.pelsavia.app.services.widget.EmptyView;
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

public class CategoryFragmentV2 extends HomeTabFragment {

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerViewLeft;
    private EmptyView emptyView;
    private Map<String, String> routeData;
    private CategoryLeftAdapter leftAdapter;
    /**
     * Child fragments keyed by left-list position. It is cleared on each rebuild so a reloaded
     * list never reuses a fragment built for an older category at the same index.
     */
    private Map<Integer, CategoryGoodsListFragment> fragmentMap;
    private BenefitView benefitView;
    private CustomerServiceView customerServiceView;
    /**
     * Left-list index whose fragment is in the frame, used to ignore a tap on the category already
     * shown.
     */
    private int currentPosition;

    @Override
    public int getContentLayoutResource() {
        return R.layout.fragment_category_v2;
    }

    @Override
    public void initData() {
        // Logs the page event with no parameters each time initData runs.
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CATEGORY_PAGE, new HashMap<>());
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
        getNavigationData();
        getBenefitInfo();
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
        emptyView = rootView.findViewById(ViewIds.category_emptyView);
        benefitView = rootView.findViewById(ViewIds.benefit_view);
        smartRefreshLayout.setEnableLoadMore(false);
        // Refresh is disabled here, so the listener set in initEvent is not reached by pulling.
        // Reloads come from onEvent and the error retry instead.
        smartRefreshLayout.setEnableRefresh(false);
        customerServiceView = rootView.findViewById(ViewIds.customer_service_view);
        showNotify(View.GONE);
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
                // On failure the empty view shows the error and its retry action repeats the same
                // request with the current routeData.
                EmptyViewStateManager.setEmptyViewError(emptyView, error.getErrorCode(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getNavigationData();
                    }
                });
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(JsonResponse<List<CategoryTreeOutput>> response) {
                // Only a non-empty list reaches categoryJudge, so showData's lookup of index 0
                // always has an element.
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

    private void getBenefitInfo() {
        // Hidden first so the banner stays hidden when no benefit data exists for this page key.
        benefitView.setVisibility(View.GONE);
        PopUpOutput benefitDataByPage = NoticeManager.getBenefitDataByPage("P2");
        if (benefitDataByPage != null) {
            benefitView.showBenefitView(benefitDataByPage);
        }
    }

    private void categoryJudge(List<CategoryTreeOutput> categoryList) {
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(context));
        leftAdapter = new CategoryLeftAdapter(categoryList);
        recyclerViewLeft.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection is updated before the same-position check, so tapping the current
                // category still refreshes its highlight without swapping fragments.
                leftAdapter.setSelectPosition(position);
                if (currentPosition == position) {
                    return;
                }
                currentPosition = position;
                showData(categoryList, position);
                analyse(position);
            }
        });

        // Reset before showing index 0 so the click check above compares against the freshly shown
        // first category.
        currentPosition = 0;
        if (fragmentMap != null) {
            fragmentMap.clear();
        }
        showData(categoryList, 0);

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
    }


    private void analyse(int position) {
        if (position < 0 || leftAdapter == null || CollectionUtils.isEmpty(leftAdapter.getData()) || position >= leftAdapter.getData().size() || leftAdapter.getData().get(position) == null) {
            return;
        }
        CategoryTreeOutput output = leftAdapter.getData().get(position);
        HashMap<String, Object> params = new HashMap<>();
        params.put("index", position);
        params.put("category_id", output.getId());
        params.put("category_name", output.getName());
        HashMap<String, Object> spmParam = new HashMap<>();
        spmParam.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.FIRST_CATEGORY, spmParam);
    }


    private void startSmoothScroll(RecyclerView recyclerView, int position) {
        TopSmoothScroller topSmoothScroller = new TopSmoothScroller(context);
        topSmoothScroller.setTargetPosition(position);
        recyclerView.getLayoutManager().startSmoothScroll(topSmoothScroller);
    }

    private void showData(List<CategoryTreeOutput> categoryList, int position) {
        // Without this check, getChildFragmentManager would throw when the fragment is not
        // attached, which can happen if a response arrives after detach.
        if (!isAdded()) {
            return;
        }
        // The bundle is built on every call but is only used when a new fragment is created for
        // this position.
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("first_category", categoryList.get(position));
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        if (fragmentMap == null) {
            fragmentMap = new HashMap<>();
        }
        // fragments are created once per category and reused afterwards
        if (!fragmentMap.containsKey(position)) {
            CategoryGoodsListFragment fragment = CategoryGoodsListFragment.getInstance(bundle);
            fragmentMap.put(position, fragment);
            // commitAllowingStateLoss lets the swap go through even after the activity has saved
            // its state, where a plain commit would throw.
            beginTransaction.replace(ViewIds.frame_layout, fragment);
            beginTransaction.commitAllowingStateLoss();
        } else {
            CategoryGoodsListFragment getFragment = fragmentMap.get(position);
            // A cached fragment is shown again only if it still has its arguments; otherwise the
            // frame keeps whatever it showed before.
            if (getFragment != null && getFragment.getArguments() != null) {
                beginTransaction.replace(ViewIds.frame_layout, getFragment);
                beginTransaction.commitAllowingStateLoss();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainTabEvent event) {
        if (event == null) {
            return;
        }
        if (event.getType() == MainTabEvent.MAIN_ROUTE_DATA) {
            try {
                HomePageInput homePageInput = (HomePageInput) event.getData();
                // A route event is applied only when its route path is 2 and it carries route
                // data. The data then replaces routeData and the list is fetched again.
                if (homePageInput != null && homePageInput.getRoutePath() == 2) {
                    if (homePageInput.getRouteData() != null) {
                        routeData = homePageInput.getRouteData();
                        if (smartRefreshLayout != null) {
                            getNavigationData();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.getType() == 626) {
            if (smartRefreshLayout != null) {
                getNavigationData();
            }
        } else if (event.getType() == MainTabEvent.CURRENCY_SETTING) {
            // Re-reads the benefit banner one second after a currency change rather than at once.
            postDelayed(() -> getBenefitInfo(), 1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the inherited search component for its hot words each time the fragment resumes.
        search.getHotWord();
    }
}
