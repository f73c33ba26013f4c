/*
 * Shows one home page tab: a vertical list of server-driven components and, when the list has a
 * component with id 3, a tab strip over a ViewPager of HomeGridProductFragment pages, both stacked
 * in a ConsecutiveScrollerLayout inside a SmartRefreshLayout. onInflateView finds the views,
 * builds the adapter and listeners, reads the page fields (id, source, pageIndex, route data,
 * start time) and runs the first load. getComponentData renders the cached list first (page 0
 * only), then requests a fresh list and rebuilds the rows, hover views and tab pager through
 * buildComponentView. Pull-to-refresh and several EventBus event types rerun the load. Load-more,
 * scrolling and video start are passed to the tab page that is currently selected.
 */
package com.pelsavia.app.home.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.MainTabEvent;
import com.pelsavia.app.api.event.MineEvent;
import com.pelsavia.app.api.input.HomeComponentInput;
import com.pelsavia.app.api.input.HomePageInput;
import com.pelsavia.app.api.item.HomeComponentItem;
import com.pelsavia.app.api.item.MultiItem;
import com.pelsavia.app.api.output.ActivityCouponOutput;
import com.pelsavia.app.api.output.GoodsLabelOutput;
import com.pelsavia.app.api.output.HomeComponentOutput;
import com.pelsavia.app.api.output.TabPagerOutput;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.home.ui.adapter.HomeComponentItemAdapter;
import com.pelsavia.app.home.ui.adapter.TabPagerAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.ReceiveCouponCallback;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.CouponManager;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.manager.HomeDataCacheManager;
import com.pelsavia.app.services.manager.ScrollCalculatorManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.HomeTouchPointView;
import com.pelsavia.app.services.widget.recycler.ConsecutiveScrollerLayout;
import com.pelsavia.app.services.widget.recycler.ConsecutiveViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.StringIds;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import unnamed.DrawableIds5;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewIds3;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * One instance serves one page. pageIndex 0 is the only page that reads or writes the component
 * cache, and the only one that stores route data from events or resets scroll from events.
 */
public class HomeInfoFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    private ConsecutiveScrollerLayout scrollerLayout;
    private HomeComponentItemAdapter adapter;
    private FrameLayout flTab;
    private TabLayout tabLayout;
    private ConsecutiveViewPager viewPager;
    private EmptyView emptyView;
    private LinearLayout touchPointHoverLayout;
    private FragmentManager fragmentManager;
    /**
     * Counts the hover views added by buildHoverTouchPointView. Each one adds dp2px(28) to the
     * sticky offset and to the scroll threshold that shows the hover bar. It is reset to 0 before
     * every rebuild.
     */
    private int touchCount;
    private int lastScrollY;
    /**
     * Set when a loaded list holds component id 3. initTabLayout reads it once, to hand
     * interfaceStartTime to the first tab page, and then clears it.
     */
    private boolean isContainGridProduct;
    private View viewSpace;
    /**
     * id, source and pageIndex come only from updatePageData. Until it runs they stay 0, so the
     * page behaves as page 0 with id 0.
     */
    private int id;
    private int source;
    private int pageIndex;
    private LinearLayoutManager linearLayoutManager;
    private ScrollCalculatorManager scrollCalculatorManager;
    private TabPagerAdapter tabPagerAdapter;

    /**
     * originalNo is sent with every component request. routeData goes into the first tab page's
     * arguments and is nulled right after, so each value is passed on once.
     */
    private String originalNo;
    private Map<String, String> routeData;

    /**
     * Load start time from HomePageInput. It is either reported by analyseLoadTime or forwarded to
     * the first tab page, and then zeroed, so the load time goes out at most once per value.
     */
    private long interfaceStartTime;
    /**
     * Route data sent with the component request on page 0. It stays set through failed or empty
     * responses and is dropped after the first non-empty one, so later refreshes do not resend it.
     */
    private Map<String, String> tempRouteData;

    /**
     * When true, the first load renders only the cache and skips the request. Pull-to-refresh
     * still always requests.
     */
    private boolean isCache;

    /**
     * Returns a bare fragment. Page fields must come from arguments or updatePageData before
     * onInflateView runs its first load.
     */
    public static HomeInfoFragment getInstance(){
        return new HomeInfoFragment();
    }


    @Override
    public int getLayoutResource() {
        return R.layout.home_tab_fragment;
    }



    /**
     * Unregisters from EventBus, which balances the register call at the end of onInflateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (adapter != null){
            // Dropping the adapter recycles every row, so onViewRecycled stops the rows' timers.
            recyclerView.setAdapter(null);
            adapter.cancelDown();
        }
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases every player held by the shared GSYVideoManager when the view is torn down, not
        // only players belonging to this page.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Runs on the main thread. Types 1586, 998, 626 and 205 only call autoRefresh, which goes
     * through the refresh listener into getComponentData(true). The recyclerView null check skips
     * events that arrive before the views exist. Type 0 resumes the shared video player, types 1
     * to 5 pause it, and types 1110 and 2220 scroll page 0 back to the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {

        if (event != null){
            if (event.getType() == 1586){
                if(recyclerView != null){
                    smartRefreshLayout.autoRefresh();
                }
            }else if (998 == event.getType()){
                if(recyclerView != null){
                    smartRefreshLayout.autoRefresh();
                }
            }else if (event.getType() == 986){
                try {
                    // A payload that is not a HomePageInput throws ClassCastException, which the
                    // catch below swallows. Route data is stored only on page 0, but any page
                    // refreshes when routePath is 1 and route data is present.
                    HomePageInput homePageInput = (HomePageInput) event.getData();
                    if (homePageInput != null){
                        if (homePageInput.getRoutePath() == 1 && homePageInput.getRouteData() != null){
                            if (pageIndex == 0){
                                routeData = homePageInput.getRouteData();
                                tempRouteData = homePageInput.getRouteData();
                            }
                            if(recyclerView != null){
                                smartRefreshLayout.autoRefresh();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            else if (event.getType() == 626){
                if(recyclerView != null){
                    smartRefreshLayout.autoRefresh();
                }
            }else if (event.getType() == 205){
                if(recyclerView != null){
                    smartRefreshLayout.autoRefresh();
                }
            }else if (event.getType() == 0){
                // Video start and pause act on the global GSYVideoManager. They run only when the
                // scroll calculator has a current player, so a page with no video ignores these
                // events.
                if (scrollCalculatorManager != null && scrollCalculatorManager.getCurrentVideoPlayer() != null) {
                    GSYVideoManager.instance().start();
                }
            } else if (event.getType() == 1 || event.getType() == 2 || event.getType() == 4 || event.getType() == 3 || event.getType() == 5){
                if (scrollCalculatorManager != null && scrollCalculatorManager.getCurrentVideoPlayer() != null) {
                    GSYVideoManager.instance().pause();
                }
            }else if (event.getType() == 1110){
                if (pageIndex == 0){
                    // 1110 only scrolls to the top. 2220 scrolls to the top and then also
                    // refreshes.
                    scrollerLayout.scrollTo(0,0);
                }
            }else if (event.getType() == 2220){
                if (pageIndex == 0){
                    scrollerLayout.scrollTo(0,0);
                    smartRefreshLayout.autoRefresh();
                }
            }
        }
    }

    private void analyseLoadTime(long cost) {
        // Sends the cost nested under "params". For example, a cost of 850 becomes {"params":
        // {"cost_time": 850}}.
        HashMap<String, Object> itemHashMap = new HashMap<>();
        itemHashMap.put("cost_time", cost);
        HashMap<String, Object> data = new HashMap<>();
        data.put("params", itemHashMap);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.APP_HOME_PAGE_LOAD_TIME,data);
    }

    /**
     * These public helpers check for null so that a call made before onInflateView, when the
     * refresh layout is not assigned yet, does nothing.
     */
    public void finishLoadMore() {
        if (smartRefreshLayout != null){
            smartRefreshLayout.finishLoadMore();
        }
    }

    public void finishLoadMoreWithNoMoreData() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * The order matters here. initRecyclerView must create the adapter before initData, because
     * the cache path in getComponentData calls adapter.replaceData right away. Registering with
     * EventBus comes last, so events cannot reach unassigned views.
     */
    @Override
    public void onInflateView(View view) {


        recyclerView = view.findViewById(ViewIds3.recycler_view_module);
        smartRefreshLayout = view.findViewById(ViewIds3.smart_layout);
        scrollerLayout = view.findViewById(ViewIds3.scroll_layout);
        flTab = view.findViewById(ViewIds3.fl_tab);
        viewSpace = view.findViewById(ViewIds3.view_space);
        tabLayout = view.findViewById(ViewIds3.tab_layout);
        viewPager = view.findViewById(ViewIds3.view_pager);
        touchPointHoverLayout = view.findViewById(ViewIds3.ll_touch_view_hover);
        emptyView = view.findViewById(ViewIds3.empty_view);

        fragmentManager = getChildFragmentManager();
        initRecyclerView();
        initData();
        initEvent();
        EventBus.getDefault().register(this);

    }

    /**
     * Arguments under HOME_FRAGMENT_DATA_KEY and isCacheData fill the page fields. Without
     * arguments, the first load uses whatever updatePageData set earlier, or zeros.
     */
    private void initData() {

        Bundle bundle = getArguments();
        if (bundle != null){
            updatePageData((HomePageInput) bundle.getSerializable("HOME_FRAGMENT_DATA_KEY"),bundle.getBoolean("isCacheData"));
        }

        getComponentData(false);
    }

    /**
     * Loads in two steps. On page 0 a non-empty cache for id is rendered at once. Then a request
     * runs unless isCache is set and this is not a pull refresh. For example, with isCache true
     * and a cache present, the first load shows the cache and stops, while a pull refresh shows
     * the cache again and then requests.
     */
    private void getComponentData(boolean isPullRefresh) {
        // Clears the hover views and sticky offset first, so a rebuild cannot stack a second set
        // of touch points on top of the old ones.
        touchPointHoverLayout.removeAllViews();
        scrollerLayout.setStickyOffset(0);
        touchCount = 0;

        HomeComponentInput input = new HomeComponentInput();
        input.setId(id);
        input.setSource(source);
        input.setOriginalNo(originalNo);
        // Route data goes only into page 0's request. Other pages never set it.
        if (pageIndex == 0){
            input.setRouteData(tempRouteData);
        }

        //加载缓存数据
        List<HomeComponentOutput> homeComponentOutputs = HomeDataCacheManager.getHomeComponentListCache(id);
        // The cache is read only for page 0, which matches onSuccess writing the cache only for
        // page 0.
        if (CollectionUtils.isNotEmpty(homeComponentOutputs) && (pageIndex == 0)){
            // Load-more is enabled only when a component with id 3 exists, because load-more is
            // delegated to a tab page of the pager that this component builds.
            if (isContainGridProduct(homeComponentOutputs)){
                isContainGridProduct = true;
                smartRefreshLayout.setEnableLoadMore(true);
                viewPager.setVisibility(View.VISIBLE);
            }else{
                smartRefreshLayout.setEnableLoadMore(false);
                viewPager.setVisibility(View.GONE);
            }
            //构建组件
            buildComponentView(homeComponentOutputs,true);
            // Ends the refresh header after the cached render, so the spinner stops even when the
            // request is skipped below.
            smartRefreshLayout.finishRefresh();
            EmptyViewStateManager.setEmptyViewHide(emptyView);
        }
        if (isCache && !isPullRefresh){
            return;
        }
        API.getHomeGoodsComponentList(context, input, new ResponseListener<JsonResponse<List<HomeComponentOutput>>>() {

            @Override
            public void onError(HError error) {
                super.onError(error);
                smartRefreshLayout.finishRefresh();
                // The error view is shown only when the cache lookup returned nothing. Its retry
                // runs as a pull refresh, so the request goes out even when isCache is set.
                if (CollectionUtils.isEmpty(homeComponentOutputs)){
                    EmptyViewStateManager.setEmptyViewError(emptyView, error.getErrorCode(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getComponentData(true);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(JsonResponse<List<HomeComponentOutput>> output) {
                if (output != null && CollectionUtils.isNotEmpty(output.getData())){
                    // A successful non-empty response uses up the pending route data.
                    tempRouteData = null;

                    //缓存首页组件数据
                    if (pageIndex == 0){
                        HomeDataCacheManager.cacheHomeComponentList(output.getData(),id);
                    }

                    // Clears the hover views again because a cache render may already have added
                    // them. Without this, the rebuild below would add a second copy.
                    touchPointHoverLayout.removeAllViews();
                    scrollerLayout.setStickyOffset(0);
                    touchCount = 0;

                    // A grid page hands its start time to the first tab page through
                    // initTabLayout. Only the branch without a grid reports the load time here.
                    if (isContainGridProduct(output.getData())){
                        isContainGridProduct = true;
                        smartRefreshLayout.setEnableLoadMore(true);
                        viewPager.setVisibility(View.VISIBLE);
                    }else{
                        smartRefreshLayout.setEnableLoadMore(false);
                        viewPager.setVisibility(View.GONE);

                        //隐藏TabLayout
                        flTab.setVisibility(View.GONE);
                        viewSpace.setVisibility(View.GONE);

                        //监控从接口发起到第一次渲染结束
                        if (interfaceStartTime > 0){
                            long endTimeMillis = System.currentTimeMillis();
                            long cost  =endTimeMillis - interfaceStartTime;
                            interfaceStartTime = 0;
                            analyseLoadTime(cost);
                        }
                    }
                    //构建组件
                    buildComponentView(output.getData(),false);
                    EmptyViewStateManager.setEmptyViewHide(emptyView);
                }else{
                    // A null or empty response shows the empty state, even if cached rows were
                    // rendered just before.
                    EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                }
                // Runs on both branches, so the refresh header always ends after a response.
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 构建组件view
     */
    private void buildComponentView(List<HomeComponentOutput> homeComponentOutputs,boolean isCacheData) {

        //构建吸顶效果view
        try {
            // A failure while building hover views is swallowed, so the component list still
            // renders.
            buildHoverTouchPointView(homeComponentOutputs);
        }catch (Exception e){
            e.printStackTrace();
        }

        //构建组件初始化List
        List<MultiItem> data = new ArrayList<>();
        // Every non-null component is stamped with its position in the full list, including
        // entries that are null or hidden. Its index therefore matches the server order, not the
        // row order.
        for (int position = 0; position < homeComponentOutputs.size(); position++){
            HomeComponentOutput singleData = homeComponentOutputs.get(position);
            if (singleData != null){
                singleData.setIndex(position);//components下角标
                singleData.setPageIndex(pageIndex);
                singleData.setPageId(id);
                int componentId = singleData.getComponentId();
                // Component 601 raises the RecyclerView item view cache to 20. The size is never
                // set back on later builds.
                if (componentId == 601){
                    recyclerView.setItemViewCacheSize(20);
                }
                // Only components that isShowComponent accepts become rows. Id 3 is never a row,
                // but checking it builds the tab pager as a side effect.
                if (isShowComponent(componentId,singleData)){
                    MultiItem homeComponentItem = new HomeComponentItem<HomeComponentOutput>(componentId);
                    homeComponentItem.setData(singleData);
                    data.add(homeComponentItem);
                }
            }
        }
        // The cache flag is set before replaceData, so the adapter knows where the rows came from
        // while it binds them.
        adapter.setIsCache(isCacheData);
        adapter.replaceData(data);
    }

    /**
     * Returns true at the first non-null entry whose component id is 3. A null or empty list
     * returns false.
     */
    private boolean isContainGridProduct(List<HomeComponentOutput> homeComponentOutputs) {
        boolean isContainGridProduct = false;
        if (CollectionUtils.isEmpty(homeComponentOutputs)){
            return isContainGridProduct;
        }
        for (HomeComponentOutput homeComponentOutput : homeComponentOutputs) {
            if (homeComponentOutput == null){
                continue;
            }
            int componentId = homeComponentOutput.getComponentId();
            if (componentId == 3){
                isContainGridProduct = true;
                break;
            }
        }
        return isContainGridProduct;
    }

    /**
     * Only entries 0 and 1 are checked. Each one with component id 5 adds one HomeTouchPointView.
     * If both match, touchCount is 2 and the sticky offset is 2 × dp2px(28).
     */
    private void buildHoverTouchPointView(final List<HomeComponentOutput> homeComponentOutputs) {
        if (CollectionUtils.isEmpty(homeComponentOutputs)){
            return;
        }
        for (int i = 0; i < homeComponentOutputs.size(); i++) {
            if (i == 0 || i == 1) {
                HomeComponentOutput homeComponentOutput = homeComponentOutputs.get(i);
                if (homeComponentOutput != null) {
                    int componentId = homeComponentOutput.getComponentId();
                    switch (componentId) {
                        case 5:
                            HomeTouchPointView benefitHomeTouchPointView = new HomeTouchPointView(context);
                            benefitHomeTouchPointView.showBenefitView(homeComponentOutputs.get(i));
                            benefitHomeTouchPointView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            touchCount++;
                            touchPointHoverLayout.addView(benefitHomeTouchPointView);
                            break;
                    }
                }
            }
        }
        scrollerLayout.setStickyOffset(touchCount * SizeUtils.dp2px(28));
    }

    /**
     * Decides whether a component becomes a row by its id. Any id not listed falls through and
     * returns false, so its component is dropped.
     */
    private boolean isShowComponent(int productType, HomeComponentOutput output){
        boolean isShow = false;

        switch (productType){

            case 1:
            case 15:
            case 16:
                isShow = CollectionUtils.isNotEmpty(output.getItemList());
                break;
            // Builds the tab strip and pager from the label list. isShow stays false, so no row is
            // added for this component.
            case 3:
                List<GoodsLabelOutput> labelList1 = output.getLabelList();
                initTabLayout(labelList1,output);
                break;
            case 2:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 13:
                isShow = true;
                break;

            case 4:
                int sildeType = output.getType();
                // Slide types 41 and 46 need non-empty goods info. Every other type of component 4
                // is always shown.
                if (sildeType == 41 || sildeType == 46){
                    isShow = CollectionUtils.isNotEmpty(output.getGoodsInfo());
                }else{
                    isShow = true;
                }
                break;

            case 12:
                // Needs at least two items. One item hides the component.
                isShow = CollectionUtils.isNotEmpty(output.getItemList()) && output.getItemList().size() >= 2;
                break;

            case 14:
                isShow = CollectionUtils.isNotEmpty(output.getCouponList());
                break;

            case 22:
            case 601:
            case 1501:
                isShow = CollectionUtils.isNotEmpty(output.getItemList());
                break;
        }
        return isShow;
    }

    /**
     * An empty label list hides the strip and returns without building the pager. A single label
     * hides the strip but still builds a one-page pager. With two or more labels the strip is
     * shown and SHOW_GOODS_TAB is reported with com_pos 0.
     */
    private void initTabLayout(final List<GoodsLabelOutput> tabTitleList, final HomeComponentOutput homeComponentOutput) {
        if (CollectionUtils.isEmpty(tabTitleList)){
            //隐藏TayLayout
            flTab.setVisibility(View.GONE);
            viewSpace.setVisibility(View.GONE);
            return;
        }
        if (tabTitleList.size() == 1) {
            //隐藏TayLayout
            flTab.setVisibility(View.GONE);
            viewSpace.setVisibility(View.GONE);
        } else {
            flTab.setVisibility(View.VISIBLE);
            viewSpace.setVisibility(View.VISIBLE);

            Map<String, Object> itemHashMap = new HashMap<>();
            itemHashMap.put("com_id", homeComponentOutput.getComponentId());
            analyseComponent(AnalyseSPMEnums.SHOW_GOODS_TAB,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),0,itemHashMap);
        }

        // Keeps up to two pages on each side of the current one alive, so switching to a nearby
        // tab does not recreate its fragment.
        viewPager.setOffscreenPageLimit(2);

        //设置 tab 的高亮色
        tabLayout.setTabRippleColorResource(R.color.color_55E5E5E5);

        // A rebuild drops the listeners added for the tabs it replaces; setupWithViewPager adds its own again.
        tabLayout.clearOnTabSelectedListeners();
        viewPager.clearOnPageChangeListeners();
        //将 TabLayout 和 ViewPager 关联起来
        tabLayout.setupWithViewPager(viewPager);

        if (CollectionUtils.isNotEmpty(tabTitleList)){

            // Each label gets its own HomeGridProductFragment. Its bundle carries the label's
            // source, value, category, goods card and jump type, plus the parent page and
            // component indexes.
            final List<Fragment> mTabContents = new ArrayList<>();

            //将 Fragment 加入到集合中
            for (int i = 0; i < tabTitleList.size(); i++) {

                GoodsLabelOutput goodsLabelOutput = tabTitleList.get(i);

                HomeGridProductFragment fragment = HomeGridProductFragment.getInstance();

                Bundle bundle = new Bundle();
                bundle.putInt("home_source", goodsLabelOutput.getSource());
                bundle.putString("home_label_value", goodsLabelOutput.getValue());
                bundle.putInt("home_page_id", homeComponentOutput.getPageId());
                bundle.putInt("home_page_index", homeComponentOutput.getPageIndex());
                bundle.putInt("home_component_index", homeComponentOutput.getIndex());
                bundle.putInt("front_category_id",goodsLabelOutput.getFrontCategoryId());
                bundle.putInt("home_child_page_index",i);
                if (CollectionUtils.isNotEmpty(goodsLabelOutput.getItemList())){
                    bundle.putSerializable("home_child_goods_label",(Serializable) goodsLabelOutput.getItemList());
                }

                // Only the first tab receives route data and start time. Both are cleared here, so
                // a later rebuild with no new event passes neither.
                if (i==0) {
                    bundle.putSerializable("SCHEME_PARAMETER_MAP",(Serializable) routeData);
                    routeData = null;
                    if (isContainGridProduct){
                        isContainGridProduct = false;
                        bundle.putSerializable("start_time",interfaceStartTime);
                    }
                }

                bundle.putString("HOME_GOODS_CARD",goodsLabelOutput.getGoodsCard());
                bundle.putInt("home_jump_type",goodsLabelOutput.getJumpType());


                fragment.setArguments(bundle);

                mTabContents.add(fragment);
            }

            List<TabPagerOutput> mTabPagerDataList = new ArrayList<>();

            for (GoodsLabelOutput goodsLabelOutput : tabTitleList) {
                TabPagerOutput data = new TabPagerOutput();
                data.setTitle(goodsLabelOutput.getLabelName());

                mTabPagerDataList.add(data);
            }
            //设置适配器
            tabPagerAdapter = new TabPagerAdapter(fragmentManager, mTabPagerDataList, mTabContents);
            viewPager.setAdapter(tabPagerAdapter);

            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {

                    // Turns off long-click and, from API 26 on, the tooltip, so a long press on a
                    // tab shows nothing.
                    tab.view.setLongClickable(false);
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        tab.view.setTooltipText(null);
                    }

                }
            }

            // showType 0 uses a 2dp underline with 10dp padding on each tab. Any other value
            // removes the indicator, uses custom image views, and restyles tabs through a
            // selection listener.
            if (homeComponentOutput.getShowType() == 0){    //下划线
                tabLayout.setSelectedTabIndicatorHeight(SizeUtils.dp2px(2));
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null) {
                        tab.view.setPaddingRelative(SizeUtils.dp2px(10),SizeUtils.dp2px(10),SizeUtils.dp2px(10),SizeUtils.dp2px(10));
                    }
                }
            }else {
                tabLayout.setSelectedTabIndicator(null);
                createTabView(tabTitleList);
                // Added after the custom views are set, so the first selection is not delivered
                // here. getTabView draws tab 0 as selected itself.
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        View view = tab.getCustomView();
                        if (null != view) {
                            LinearLayout iv = view.findViewById(ViewIds3.iv_image_bg);
                            iv.setBackgroundResource(DrawableIds5.oval_000000);
                            TextView tabTextView = view.findViewById(ViewIds3.tv_item_category_name);
                            tabTextView.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                            if(tabTextView.getLineCount() == 1){
                                tabTextView.setBackgroundResource(DrawableIds5.corner_0000008);
                            }else{
                                tabTextView.setBackgroundResource(DrawableIds5.corner_00000016);
                            }
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        View view = tab.getCustomView();
                        if (null != view) {
                            LinearLayout iv = view.findViewById(ViewIds3.iv_image_bg);
                            iv.setBackgroundResource(DrawableIds5.oval);

                            TextView tabTextView = view.findViewById(ViewIds3.tv_item_category_name);
                            tabTextView.setTextColor(context.getResources().getColor(R.color.color_000000));
                            tabTextView.setBackgroundResource(R.color.color_ffffff);

                        }
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }

            // A page change tells that tab page it was selected. It also reports CLICK_GOODS_TAB
            // with com_pos set to the page index and the label value when the label exists.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    HomeGridProductFragment homeGridProductFragment = (HomeGridProductFragment) mTabContents.get(i);
                    homeGridProductFragment.onPageSelected(i);

                    Map<String, Object> paramas = new HashMap<>();
                    paramas.put("com_id",homeComponentOutput.getComponentId());
                    GoodsLabelOutput goodsLabelOutput = tabTitleList.get(i);
                    if (goodsLabelOutput != null){
                        paramas.put("value",goodsLabelOutput.getValue());
                    }

                    analyseComponent(AnalyseSPMEnums.CLICK_GOODS_TAB,homeComponentOutput.getPageId(),homeComponentOutput.getPageIndex(),homeComponentOutput.getIndex(),i,paramas);

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }else{
            viewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Adds page_id, page_index, index and com_pos straight into the caller's map, creating the map
     * if it is null, and sends it under "params". For example, com_id 3 on tab 1 sends {"params":
     * {com_id 3, page_id, page_index, index, com_pos 1}}.
     */
    private void analyseComponent(AnalyseSPMEnums spmEnums, int pageId, int pageIndex,int index,int com_pos,Map<String, Object> data) {
        if (data == null){
            data = new HashMap<>();
        }
        data.put("page_id",pageId);
        data.put("page_index",pageIndex);
        data.put("index",index);
        data.put("com_pos",com_pos);

        HashMap<String, Object> params = new HashMap<>();
        params.put("params", data);
        AnalyseManager.getInstance().afAnalyse(getActivity(), spmEnums,params);
    }

    private void createTabView(List<GoodsLabelOutput> mTabTitles) {
        // Custom views are set only with two or more titles. A single tab keeps the default view.
        if (mTabTitles.size() > 1) {
            for (int i = 0; i < mTabTitles.size(); i++) {
                if (tabLayout.getTabAt(i) != null) {
                    tabLayout.getTabAt(i).setCustomView(getTabView(mTabTitles.get(i), i));
                }
            }
        }
    }

    /**
     * Inflates one custom tab with a circular image and the label name. Index 0 gets the selected
     * styling, and the other tabs get the unselected styling used by the listener.
     */
    private View getTabView(GoodsLabelOutput newHomeBsBrandModel, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_info, null);
        TextView tvTitle = view.findViewById(ViewIds3.tv_item_category_name);
        View backgroundView = view.findViewById(ViewIds3.iv_image_bg);
        ImageView ivImage = view.findViewById(ViewIds3.iv_item_category_image);

        GlideUtils.intoNormalCircle(context, ivImage, newHomeBsBrandModel.getLabelImg());
        tvTitle.setText(newHomeBsBrandModel.getLabelName());

        if(i == 0){
            backgroundView.setBackgroundResource(DrawableIds5.oval_000000);
            tvTitle.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            if(tvTitle.getLineCount() == 1){
                tvTitle.setBackgroundResource(DrawableIds5.corner_0000008);
            }else{
                tvTitle.setBackgroundResource(DrawableIds5.corner_00000016);
            }
        }else{
            backgroundView.setBackgroundResource(DrawableIds5.oval);
            tvTitle.setTextColor(context.getResources().getColor(R.color.color_000000));
            tvTitle.setBackgroundResource(R.color.color_ffffff);
        }

        return view;
    }

    /**
     * Checks for null like the other public helpers, so a call before the view exists does
     * nothing.
     */
    public void finishRefresh() {
        if (smartRefreshLayout != null){
            smartRefreshLayout.finishRefresh();
        }

    }

    /**
     * Builds the adapter and every listener before any data loads. The refresh and load-more
     * listeners use tabPagerAdapter, which stays null until initTabLayout runs.
     */
    private void initRecyclerView(){
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        //设置Adapter
        adapter = new HomeComponentItemAdapter(new ArrayList<>(),recyclerView);
        recyclerView.setAdapter(adapter);

        // Tracks the video player views by this view id. onEvent checks it for a current player
        // before it resumes or pauses playback.
        scrollCalculatorManager = new ScrollCalculatorManager(ViewIds3.video_item_player);
        scrollerLayout.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View who, int scrollY, int oldScrollY, int scrollState) {
                LogUtils.d("onScrollChange  scrollY = " + scrollY + " , oldScrollY = " + oldScrollY + ", scrollState = "+scrollState);
                // When scrolling stops, the current tab page starts its video and
                // MainTabEvent(991, true) is posted. Every other scroll change posts false, so
                // listeners get one event per change.
                if (scrollState == ConsecutiveScrollerLayout.SCROLL_STATE_IDLE){
                    if (tabPagerAdapter != null && viewPager != null) {
                        HomeGridProductFragment homeGridProductFragment = (HomeGridProductFragment) tabPagerAdapter.getItem(viewPager.getCurrentItem());
                        homeGridProductFragment.startPlayVideo();
                    }
                    EventBus.getDefault().post(new MainTabEvent(991, true)); //滚动容器停止滚动
                }else{
                    EventBus.getDefault().post(new MainTabEvent(991, false));
                }
                if (touchCount > 0){
                    // The hover bar stays hidden until scrollY reaches touchCount × dp2px(28).
                    // With no hover views, its visibility is left as it is.
                    touchPointHoverLayout.setVisibility(scrollY < touchCount * SizeUtils.dp2px(28) ? View.GONE: View.VISIBLE);
                }

                if (tabPagerAdapter != null && viewPager != null) {
                    // Passes every scroll change, idle or not, to the tab page that is currently
                    // shown.
                    HomeGridProductFragment homeGridProductFragment = (HomeGridProductFragment) tabPagerAdapter.getItem(viewPager.getCurrentItem());
                    homeGridProductFragment.onScroll();
                }
                lastScrollY = scrollY;
            }
        });

        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull refresh always requests, even when isCache is set.
                getComponentData(true);
            }
        });

        //上拉加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more goes to the current tab page. With no tab pager, the footer is
                // finished at once so it does not keep spinning.
                if (tabPagerAdapter != null && viewPager != null) {
                    HomeGridProductFragment homeGridProductFragment = (HomeGridProductFragment) tabPagerAdapter.getItem(viewPager.getCurrentItem());
                    homeGridProductFragment.loadingMoreData();
                }else {
                    finishLoadMore();
                }
            }
        });
        smartRefreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                // While the footer moves, the sticky offset also includes the footer offset, so
                // the hover area stays above the footer.
                scrollerLayout.setStickyOffset(offset+  touchCount*SizeUtils.dp2px(28));
            }
        });
        adapter.setReceiveCouponListener(new ReceiveCouponCallback() {
            @Override
            public void callback(ActivityCouponOutput activityCouponOutput) {
                // A non-null user who is not logged in is sent to login. A logged-in user, or a
                // null user, goes on to claim the coupon.
                User user = getUser();
                if (user != null && !user.getIsLogin()) {
                    ActivityManager.login(2);
                } else {
                    receivedCoupon(activityCouponOutput);
                }
            }
        });

    }


    @Override
    public void onResume() {
        // Forwards resume to the adapter so its rows can restart what they paused.
        super.onResume();
        if (adapter != null){
            adapter.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //首页启动上报
        AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.MAIN_PAGE, new HashMap<>());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.d("view is running size isVisibleToUser= " + isVisibleToUser);
        if (isVisibleToUser ) {
            if (adapter != null) {
                adapter.onResume();
            }
        }
    }
    /**
     * Copies the page fields from the input. A null input leaves every field as it was. Nothing
     * reloads here, so new values take effect on the next load or refresh.
     */
    public void updatePageData(HomePageInput homePageInput,boolean isCacheData){
        if (homePageInput != null){
            id = homePageInput.getId();
            source = homePageInput.getSource();
            originalNo = homePageInput.getOriginalNo();
            pageIndex = homePageInput.getPosition();
            routeData = homePageInput.getRouteData();
            tempRouteData = homePageInput.getRouteData();

            interfaceStartTime = homePageInput.getStartTime();
            isCache = isCacheData;
        }
    }

    /**
     * Skips outputs that are null or have no coupon id. On success it marks the same object with
     * received status 0, redraws every row, shows a toast, and posts MineEvent.MINE_COUNTS.
     */
    private void receivedCoupon(final ActivityCouponOutput output) {
        if (output == null || output.getCouponId() == null) {
            return;
        }
        CouponManager.receivedCoupon(context, output.getCouponId(), new SuccessCallback() {
            @Override
            public void callback() {
                output.setReceivedStatus(0);
                adapter.notifyDataSetChanged();
                ToastUtils.showLong(StringIds.coupon_claimed);
                EventBus.getDefault().post(new MineEvent(MineEvent.MINE_COUNTS));
            }
        });
    }

    private void initEvent() {

    }
}
