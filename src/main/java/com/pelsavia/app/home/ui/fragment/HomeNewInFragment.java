/*
 * Shows the new-arrivals tab. One request fetches a payload: its category list becomes a pager of
 * NewInFragment pages, and its feed entries fill a recycler list above the pager. initView binds
 * the views and registers with EventBus, initData reads route parameters and sends the first
 * request, and initEvent wires refresh, load-more, the category popup and page changes. routeData
 * is shared state: a rebuild hands it only to the first page and then clears it, and an event of
 * type 986 refills it and triggers a refresh. The pager, the popup, the view-more action and
 * updateStatus all share tabTitleList.
 */
package com.pelsavia.app.home.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.input.HomePageInput;
import com.pelsavia.app.api.item.MultiItem;
import com.pelsavia.app.api.item.NewInTypeItem;
import com.pelsavia.app.api.output.FlashDealsOutput;
import com.pelsavia.app.api.output.IndexOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.home.ui.adapter.NewInCommonAdapter;
import com.pelsavia.app.home.ui.adapter.TabPagerAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.DailyNewListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.ui.fragment.HomeTabFragment;
import com.pelsavia.app.services.widget.CustomerServiceView;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.popup.NewInCategoryListPopup;
import com.pelsavia.app.services.widget.recycler.ConsecutiveScrollerLayout;
import com.pelsavia.app.services.widget.recycler.ConsecutiveViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewIds;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * 新品
 */
public class HomeNewInFragment extends HomeTabFragment {
    private SmartRefreshLayout refreshLayout;
    private ConsecutiveViewPager viewPager;
    private TabLayout tabLayout;
    private RecyclerView recyclerView;
    private RelativeLayout rlTab;
    private ImageView ivCategory;

    private EmptyView emptyView;
    private ConsecutiveScrollerLayout scrollerLayout;
    private CustomerServiceView customerServiceView;

    /**
     * Categories from the latest successful load. This stays null until buildViewInfo first runs,
     * which happens only when the response holds a non-empty category list.
     */
    private List<FlashDealsOutput.CategoryFlashOutput> tabTitleList;
    private TabPagerAdapter<FlashDealsOutput.CategoryFlashOutput> tabPagerAdapter;
    private NewInCommonAdapter newInCommonAdapter;
    private NewInCategoryListPopup categoryListFilterPopup;
    /**
     * Title of the last type "63" feed entry that had a non-empty title. The view-more listener
     * passes it to the category screen.
     */
    private String childPageTitle;
    // 用于接受跳转过来的是什么数据
    private Map<String, String> routeData = new HashMap<>();

    public HomeNewInFragment() {

    }

    @Override
    public int getContentLayoutResource() {
        return R.layout.fragment_new_in;
    }

    /**
     * Binds every view by id and gives the vertical list an empty NewInCommonAdapter, so later
     * loads only replace its data. It then logs the page-show analytics event and registers with
     * EventBus, which onDestroy undoes.
     */
    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(ViewIds.new_smart_layout);
        scrollerLayout = view.findViewById(ViewIds.scroller_layout);
        tabLayout = view.findViewById(ViewIds.tabLayout);
        rlTab = view.findViewById(ViewIds.rl_tab);
        viewPager = view.findViewById(ViewIds.viewPager);
        emptyView = view.findViewById(ViewIds.new_emptyView);
        ivCategory = view.findViewById(ViewIds.iv_sort);
        recyclerView = view.findViewById(ViewIds.recycler_view);
        newInCommonAdapter = new NewInCommonAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(newInCommonAdapter);
        tabLayout.setTabRippleColorResource(R.color.color_55E5E5E5);

        // The tabs take their titles from the pager adapter, so they appear once buildViewInfo
        // sets that adapter.
        tabLayout.setupWithViewPager(viewPager);
        customerServiceView = view.findViewById(ViewIds.customer_service_view);

        AnalyseManager.getInstance().afAnalyse(getActivity(), AnalyseSPMEnums.SHOW_NEW_IN_PAGE, new HashMap<>());
        EventBus.getDefault().register(this);
    }

    /**
     * Route parameters are read before the first request, so the first page built from that
     * response receives them. A missing "mainRouteData" entry leaves the empty map in place, and a
     * failed cast is caught and printed with the same result.
     */
    @Override
    public void initData() {
        if (getArguments() != null){
            try{
                HomePageInput homePageInput = (HomePageInput) getArguments().getSerializable("mainRouteData");
                if (homePageInput != null && homePageInput.getRouteData() != null) {
                    routeData = homePageInput.getRouteData();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        search.getHotWord();

        getNewInData();

        customerServiceData();
    }

    private void customerServiceData() {
        customerServiceView.start(1000L);
        customerServiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Every outcome ends in finishRefresh, so the refresh header stops whether the call fails or
     * succeeds. On error the empty view shows a retry that sends this same request again. Content
     * is built only when the category list is non-empty. A null response, null data or empty
     * category list all show the empty state, even when feed entries are present.
     */
    private void getNewInData() {
        API.newInData(getActivity(), new ResponseListener<JsonResponse<FlashDealsOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                EmptyViewStateManager.setEmptyViewError(emptyView, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getNewInData();
                    }
                });
                finishRefresh();
            }

            @Override
            public void onSuccess(JsonResponse<FlashDealsOutput> response) {
                if (response != null && response.getData() != null) {
                    FlashDealsOutput newInMain = response.getData();
                    if (CollectionUtils.isNotEmpty(newInMain.getContentBaseVOList())) {
                        buildViewInfo(newInMain);
                        EmptyViewStateManager.setEmptyViewHide(emptyView);
                    } else {
                        EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                    }
                } else {
                    EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                }
                finishRefresh();
            }
        });
    }

    /**
     * 构造view
     */
    private void buildViewInfo(FlashDealsOutput newInMain) {
        // The feed list drives only the upper recycler. With no feed entries the recycler is
        // hidden, but the tabs are still built.
        List<IndexOutput> feedList = newInMain.getFeedDataList();
        if (feedList == null || feedList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            createAdapter(feedList);
        }
        tabTitleList = newInMain.getContentBaseVOList();
        if (CollectionUtils.isNotEmpty(tabTitleList)) {
            List<Fragment> fragmentList = new ArrayList<>();
            for (int position = 0; position < tabTitleList.size(); position++) {
                // The first category is flagged selected to match setCurrentItem(0) below. Later
                // selection changes go through updateStatus.
                if (position == 0) {
                    tabTitleList.get(0).setSelect(true);
                }
                FlashDealsOutput.CategoryFlashOutput dailyNewOutput = tabTitleList.get(position);
                // Each page is created through the child fragment manager's FragmentFactory and
                // receives its category value under "NEW_SPECIAL_VALUE_KEY". For example, three
                // categories give three pages.
                Fragment newInFragment = (NewInFragment) getChildFragmentManager().getFragmentFactory().instantiate(getActivity().getClassLoader(), NewInFragment.class.getName());
                Bundle bundle = new Bundle();
                bundle.putString("NEW_SPECIAL_VALUE_KEY", dailyNewOutput.getValue());
                // Only page 0 gets the route map. routeData is then set to null, so a later
                // rebuild from a plain pull-to-refresh passes null to page 0 instead of the same
                // parameters again.
                if (position == 0){
                    bundle.putSerializable("SCHEME_PARAMETER_MAP", (Serializable) routeData);
                    routeData = null;
                }
                newInFragment.setArguments(bundle);
                fragmentList.add(newInFragment);
            }
            // A new adapter and new page fragments are made on every successful load, so the pages
            // always start from freshly built arguments.
            tabPagerAdapter = new TabPagerAdapter<>(getChildFragmentManager(), tabTitleList, fragmentList);
            viewPager.setAdapter(tabPagerAdapter);
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps only feed entries whose type is "63" and whose feed data is non-empty, wraps each one
     * as a NewInTypeItem with view type 220, and replaces the adapter's whole list. For example,
     * entries typed "63", "31" and "63" with empty data yield one item.
     */
    private void createAdapter(List<IndexOutput> recommendations) {
        List<MultiItem> list = new ArrayList<>();
        for (IndexOutput itemVO : recommendations) {
            String title = itemVO.getTitle();
            String pageStyle = itemVO.getType();
            if ("63".equals(pageStyle) && !CollectionUtils.isEmpty(itemVO.getFeedDatas())) {
                // When several entries qualify, the last one with a non-empty title sets
                // childPageTitle.
                if (StringUtils.isNotEmpty(itemVO.getTitle())){
                    childPageTitle = itemVO.getTitle();
                }
                MultiItem item = new NewInTypeItem<>(220);
                item.setData(itemVO);
                list.add(item);
            }
        }
        newInCommonAdapter.replaceData(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called on the main thread. For type 986 it stores the event's route map and calls
     * autoRefresh, whose refresh listener runs getNewInData. buildViewInfo then hands that map to
     * the first page. Other types are ignored. Data that is not a HomePageInput throws a
     * ClassCastException, which is caught and printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            if (event.getType() == 986){
                try{
                    HomePageInput homePageInput = (HomePageInput) event.getData();
                    if (homePageInput != null && homePageInput.getRouteData() != null) {
                        routeData = homePageInput.getRouteData();
                        if ((refreshLayout != null)) {
                            refreshLayout.autoRefresh();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void initEvent() {
        // While the footer is dragged, the footer's current offset becomes the scroller's sticky
        // offset.
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                scrollerLayout.setStickyOffset(offset);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getNewInData();
            }
        });
        // Load-more is passed to the page currently shown. Nothing happens before the first
        // successful load, because tabPagerAdapter is still null then. The cast holds because
        // buildViewInfo creates only NewInFragment pages.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (tabPagerAdapter != null && viewPager != null) {
                    NewInFragment pagerFragment = (NewInFragment) tabPagerAdapter.getItem(viewPager.getCurrentItem());
                    pagerFragment.loadingMoreData();
                }
            }
        });

        ivCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the tab row into view before the popup opens.
                scrollerLayout.smoothScrollToChild(rlTab);
                showCategoryPopup();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the select flags in tabTitleList matched to the visible page.
                updateStatus(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        newInCommonAdapter.setDailyNewListener(new DailyNewListener() {
            @Override
            public void onViewMore() {
                // Passes a copy of the category list. tabTitleList is already set here, because
                // this adapter gets items only inside buildViewInfo, after it assigns the list.
                ActivityManager.newInCategoryActivity(childPageTitle, new ArrayList<>(tabTitleList));
            }
        });

        setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.search();
            }
        });
    }

    /**
     * The popup is created once; after that only the current category list is pushed into it.
     * Choosing a category dismisses the popup and moves the pager, which fires onPageSelected and
     * updateStatus when the position changes. The popup is shown anchored to the recycler through
     * postDelayed with a delay of 300, after the smooth scroll started by the click.
     */
    private void showCategoryPopup() {
        if (categoryListFilterPopup == null) {
            categoryListFilterPopup = new NewInCategoryListPopup(getActivity(), tabTitleList);
            categoryListFilterPopup.setCategorySelectListener(new NewInCategoryListPopup.CategorySelectListener() {
                @Override
                public void onSelect(int position, String v) {
                    categoryListFilterPopup.dismissPopup();
                    viewPager.setCurrentItem(position);
                }

                @Override
                public void onDismiss() {
                    categoryListFilterPopup.dismissPopup();
                }
            });
        } else {
            categoryListFilterPopup.updateData(tabTitleList);
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                categoryListFilterPopup.showPopup(recyclerView);
                categoryListFilterPopup.setDismissListener();
            }
        }, 300);

    }

    /**
     * Sets select to true only at position. For example, position 2 of four tabs gives false,
     * false, true, false. An empty or null list is skipped.
     */
    private void updateStatus(int position) {
        if (!CollectionUtils.isEmpty(tabTitleList)) {
            for (int index = 0; index < tabTitleList.size(); index++) {
                tabTitleList.get(index).setSelect(index == position);
            }
        }
    }

    /**
     * Stops the refresh header that getNewInData's callbacks end. It does nothing if the layout
     * was never bound.
     */
    public void finishRefresh() {
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Ends the load-more footer, with the same null guard as finishRefresh.
     */
    public void finishLoadMore() {
        if (null != refreshLayout) {
            refreshLayout.finishLoadMore();
        }
    }
}
