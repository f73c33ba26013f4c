/*
 * Runs the app's home screen, which shows a strip of tabs over a pager of HomeInfoFragment pages.
 * It shows a cached tab list at once, then replaces it with the network list. It picks the
 * starting tab from route data: a "showIndex" position or a "jumpCode" matched against the tabs,
 * clamped to the list. Alongside, it runs a coupon hint bar with a countdown and a queue of server
 * pop-ups, shown one at a time: each dialog's dismiss listener pulls the next one. EventBus
 * events, dispatched by numeric type, trigger reloads, tab routing, login follow-ups and config
 * refreshes, and the floating entry views are set from LoadConfigManager values.
 */
package com.pelsavia.app.home.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.MainTabEvent;
import com.pelsavia.app.api.event.MineEvent;
import com.pelsavia.app.api.input.HomePageInput;
import com.pelsavia.app.api.input.ReceivedInput;
import com.pelsavia.app.api.input.UserInfoInput;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.api.output.FloatGifInfo;
import com.pelsavia.app.api.output.HomeTabListOutput;
import com.pelsavia.app.api.output.LoadConfigOutput;
import com.pelsavia.app.api.output.NewCouponOutput;
import com.pelsavia.app.api.output.PopUpOutput;
import com.pelsavia.app.api.output.SatisfactionSurveyOutput;
import com.pelsavia.app.api.output.ShowHintOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.QueryNewCouponCallback;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.callback.TimeCountDownCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.manager.HomeDataCacheManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.manager.NewCouponManager;
import com.pelsavia.app.services.manager.TimeCountDownManager;
import com.pelsavia.app.services.ui.fragment.HomeTabFragment;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.CustomerServiceView;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.FloatAskShopView;
import com.pelsavia.app.services.widget.FloatRewardView;
import com.pelsavia.app.services.widget.dialog.ActivityImageDialog;
import com.pelsavia.app.services.widget.dialog.NewCouponDialog;
import com.pelsavia.app.services.widget.dialog.NoticeCommonDialog;
import com.pelsavia.app.services.widget.dialog.OpenNotificationDialog;
import com.pelsavia.app.services.widget.dialog.RegionCheckPopupDialog;
import com.pelsavia.app.services.widget.dialog.UpdateNewVersionDialog;
import com.pelsavia.app.services.widget.popup.HomeTabViewMorePopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import androidx.core.app.NotificationManagerCompat;
import unnamed.StringIds;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.ViewIds3;

/**
 * Members used here but not declared here, such as search, tabMessage, messageRed, rlHomePhoto,
 * ivHomePhoto, rlSearchTips, context, getUser and postDelayed, come from HomeTabFragment. Its
 * context has isFinishing and runOnUiThread, so it is an Activity.
 */
public class HomeFragment extends HomeTabFragment {

    /**
     * Pager adapter with one HomeInfoFragment per entry of titleList. Pages it builds are
     * remembered by position, so a later getItem for the same position refreshes the existing
     * page's input instead of building a new one. Only the page at showIndex receives routeData,
     * and only page 0 receives the cache flag.
     */
    public static class HomeIndicatorAdapter extends FragmentPagerAdapter {
        /**
         * Pages built by getItem, keyed by pager position. removeFragments and
         * removeSingleFragments both replace it with an empty map, so the next getItem for any
         * position builds a fresh page.
         */
        private WeakHashMap<Integer, Fragment> pagerMap = new WeakHashMap<>();
        /**
         * Same pages as pagerMap, read by removeSingleFragments to find the page to drop;
         * removeFragments resets it but removeSingleFragments leaves it as is.
         */
        private WeakHashMap<Integer, Fragment> loadedFragmentMap = new WeakHashMap<>();
        private List<HomeTabListOutput> titleList;
        private Map<String, String> routeData;
        private long startTime;
        private boolean isCache;
        private FragmentManager fm;
        private Context context;
        /**
         * Position of the routed page, kept as text; getItem parses it and falls back to 0 when it
         * is empty or not a number.
         */
        private String showIndex;
        private String defaultName = "";

        public HomeIndicatorAdapter(Context context, FragmentManager fm, List<HomeTabListOutput> titleList, Map<String, String> routeData, String showIndex,long startTime, boolean isCache){
            super(fm);
            this.fm = fm;
            this.context = context;
            this.titleList = titleList;
            this.routeData = routeData;
            this.startTime = startTime;
            this.isCache = isCache;
            this.showIndex = showIndex;
            // Title used by getPageTitle when the list is empty or a tab has no name.
            defaultName = context.getString(StringIds.pelsavia);
        }


        /**
         * Builds the page input first (position, start time, tab id, source, original number, and
         * route data for the routed page), then either wraps it in a new page or pushes it into
         * the page already held for this position.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = pagerMap.get(position);
            HomeTabListOutput output = titleList.get(position);
            HomePageInput input = new HomePageInput();
            // Defaults to 0, so with no usable showIndex the route data goes to the first page.
            // For example, "2" sends it to position 2, while "abc" makes parseInt throw, the catch
            // leaves 0, and page 0 gets it.
            int index = 0;
            try {
                if (!TextUtils.isEmpty(showIndex)) {
                    index = Integer.parseInt(showIndex);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            if (position == index){
                input.setRouteData(routeData);
            }
            input.setStartTime(startTime);
            input.setPosition(position);
            // A null entry in titleList still gets a page, only without tab id, source or original
            // number.
            if (output != null) {
                input.setId(output.getId());
                input.setSource(output.getSource());
                input.setOriginalNo(output.getOriginalNo());
            }
            // New page: the input travels in the arguments under "HOME_FRAGMENT_DATA_KEY", and
            // only position 0 also carries "isCacheData".
            if (null == fragment) {
                fragment = HomeInfoFragment.getInstance();
                Bundle bundle = new Bundle();
                bundle.putSerializable("HOME_FRAGMENT_DATA_KEY", input);
                if (position == 0){
                    bundle.putBoolean("isCacheData", isCache);
                }
                fragment.setArguments(bundle);
                pagerMap.put(position, fragment);
                loadedFragmentMap.put(position, fragment);
            } else if (fragment instanceof HomeInfoFragment) {
                HomeInfoFragment homeInfoFragment = (HomeInfoFragment) fragment;
                boolean updateCache = false;
                if (position == 0 && isCache){
                    updateCache = true;
                }
                homeInfoFragment.updatePageData(input, updateCache);
            }
            return fragment;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Defers to FragmentPagerAdapter, which looks for a fragment already in the manager
            // for this position before it asks getItem for one.
            return super.instantiateItem(container,position);
        }

        public void setIndexTitleList(List<HomeTabListOutput> titleList) {
            this.titleList = titleList;
        }

        public List<HomeTabListOutput> getIndexTitleList() {
            return this.titleList;
        }

        @Override
        public int getCount() {
            if (null != titleList) {
                return titleList.size();
            } else {
                return 0;
            }
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Always report POSITION_NONE so every page is recreated on notifyDataSetChanged
            return POSITION_NONE;
        }

        /**
         * Returns the tab's name, or defaultName when the name is null or the list is missing or
         * empty.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            if (null != titleList && titleList.size() > 0) {
                if (null != titleList.get(position).getTabName()) {
                    return titleList.get(position).getTabName();
                } else {
                    return defaultName;
                }
            } else {
                return defaultName;
            }
        }

        /**
         * Replaces the whole page set. All held pages are removed in one transaction, and the new
         * list and empty maps are swapped in before notifyDataSetChanged, so every position is
         * rebuilt from the new list.
         */
        public void removeFragments(List<HomeTabListOutput> titleList) {
            if (null != pagerMap) {
                FragmentTransaction ft = null;
                ft = fm.beginTransaction();
                for (Integer key : pagerMap.keySet()) {
                    Fragment subFragment = pagerMap.get(key);
                    if (subFragment != null) {
                        ft.remove(subFragment);
                    }
                }
                // commitAllowingStateLoss avoids the exception a plain commit throws once the
                // host's state has been saved; executePendingTransactions makes the removal take
                // effect now, before notifyDataSetChanged asks for pages again.
                ft.commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
            this.titleList = titleList;
            pagerMap = new WeakHashMap<>();
            loadedFragmentMap = new WeakHashMap<>();
            this.notifyDataSetChanged();
        }

        /**
         * Rebuilds the one page at the given position and keeps the others. Only that page leaves
         * the fragment manager, so FragmentPagerAdapter can re-attach the others but must call
         * getItem for this one. Clearing pagerMap makes that call build a new page with the
         * adapter's current showIndex and routeData.
         */
        public void removeSingleFragments(int position) {
            // With nothing loaded yet, no transaction runs, but pagerMap is still cleared and the
            // pager refreshed.
            if (null != loadedFragmentMap && !loadedFragmentMap.isEmpty()) {
                FragmentTransaction ft = null;
                ft = fm.beginTransaction();
                Fragment subFragment = loadedFragmentMap.get(position);
                if (subFragment != null) {
                    ft.remove(subFragment);
                }
                ft.commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
            pagerMap = new WeakHashMap<>();
            this.notifyDataSetChanged();
        }

        /**
         * Called by setCurrentPosition with the clamped index, so pages built later route to the
         * tab actually shown.
         */
        public void updateShowIndex(String showIndex,Map<String, String> routeData){
            this.showIndex = showIndex;
            this.routeData = routeData;
        }
        public void setIsCache(boolean isCache) {
            this.isCache = isCache;
        }

    }

    private String type;
    private String value;
    /**
     * Position of the tab to open, as text. It comes from the route data's "showIndex" and is
     * replaced by the index of a tab whose jumpCode matches the route's "jumpCode".
     */
    private String showIndex;
    /**
     * Route parameters from the fragment arguments or from event 986. The adapter hands them to
     * the page at showIndex.
     */
    private Map<String, String> routeData = new HashMap<>();
    /**
     * Hint type from the last hint response: 1 shows a countdown, 2 shows a discount amount. The
     * hint bar's click handler reads it to choose its action.
     */
    private int tabType = 0;
    /**
     * Taken at the start of initData and handed to the adapter, which passes it to every page as
     * its start time.
     */
    public long interfaceStartTime;
    private boolean isCollapsed;

    /**
     * Tab list from the last successful network load. Cached tabs shown on start are not copied
     * here, so until the network answers, analytics and tab bold styling find no entries.
     */
    private List<HomeTabListOutput> indexTitleList = new ArrayList<>();

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private EmptyView emptyView;

    private CustomerServiceView customerServiceView;

    private View hintContainer;
    private TextView homeContent;
    private TextView homeGet;
    private View homeClose;

    private FloatAskShopView floatAskShopView;
    private FloatRewardView floatRewardView;

    /**
     * Pop-ups waiting to be shown, consumed one at a time by showPopupView.
     */
    private Queue<PopUpOutput> popUpOutputQueue = new LinkedList<>();
    private List<PopUpOutput> popUpOutputs = new ArrayList<>();
    /**
     * Page the pager last settled on. It is kept for the "see more" popup, which marks that tab.
     */
    private int currentPagerPosition = 0;
    /**
     * Set on every pop-up dialog, so closing one dialog shows the next queued pop-up; this is what
     * chains the queue.
     */
    private DialogInterface.OnDismissListener dismissListener = (dialog) -> {
        showPopupView();
    };
    private HomeIndicatorAdapter indicatorAdapter;
    /**
     * Child fragment manager of this fragment, set in initView. The adapter is built with it, so
     * initView has to run before the first initViewPage.
     */
    public FragmentManager fragmentManager;
    /**
     * Counts finished runs of startScaleAnimation across all its calls; it is never reset.
     */
    private int animationTimes = 0;

    private LinearLayout llSeeMore;
    private HomeTabViewMorePopup homeTabViewMorePopup;


    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            startScaleAnimation(ivHomePhoto);
        }
    };
    private View timeContainer;
    private TextView homeHour;
    private TextView homeSecond;
    private TextView homeMinute;
    /**
     * Created in initView and cancelled in onDestroy, so its ticks stop writing to the hint views
     * after the fragment is destroyed.
     */
    private TimeCountDownManager timeCountDownManager;


    @Override
    public int getContentLayoutResource() {
        return R.layout.fragment_home;
    }

    /**
     * Reads route data from the arguments, then starts the tab list, hint, pop-up and touch-point
     * requests together. Their answers arrive asynchronously and in any order.
     */
    @Override
    public void initData() {
        // Taken before any request starts, so every page receives the same starting time.
        interfaceStartTime = System.currentTimeMillis();
        if (getArguments() != null) {
            // A missing or wrongly typed "mainRouteData" argument is caught here, which leaves
            // routeData empty and showIndex null.
            try {
                HomePageInput input = (HomePageInput) getArguments().getSerializable("mainRouteData");
                if (null != input && null != input.getRouteData()) {
                    routeData = input.getRouteData();
                    showIndex = routeData.get("showIndex");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        getData();

        showHintData();



        getPopUpData();

        getTouchPointInfo();

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {

            }
        });
        executor.shutdown();

    }

    /**
     * Cache first, then network: cached tabs are shown at once, and the network list then replaces
     * them and is cached for the next start. Also refreshes the stored satisfaction survey.
     */
    private void getData() {
        List<HomeTabListOutput> homeTabListOutputs = HomeDataCacheManager.getHomeListCache();
        // Cached pages are built with isCache true, so page 0 is told its content comes from
        // cache.
        if (CollectionUtils.isNotEmpty(homeTabListOutputs)){
            initViewPage(homeTabListOutputs, true);
        }
        API.getHomeLabelList(context, new ResponseListener<JsonResponse<List<HomeTabListOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // Uses the cache result taken above: a failed request shows the error view only
                // when nothing cached is on screen, and its retry click runs getData again.
                if (CollectionUtils.isEmpty(homeTabListOutputs)) {
                    EmptyViewStateManager.setEmptyViewError(emptyView, error.getErrorCode(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onSuccess(JsonResponse<List<HomeTabListOutput>> response) {
                // A non-empty network list becomes indexTitleList, is cached, rebuilds the pager
                // with isCache false and creates or refreshes the "see more" popup. A null or
                // empty answer switches the empty view to its empty state.
                if (null != response
                        && CollectionUtils.isNotEmpty(response.getData())) {
                    HomeFragment.this.indexTitleList = response.getData();
                    HomeDataCacheManager.cacheHomeList(response.getData());
                    initViewPage(indexTitleList, false);
                    initTabPopupData();
                } else {
                    EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                }
            }
        });

        // The survey is stored as JSON under "satisfaction_survey_data". A failed request or a
        // null payload stores an empty string instead, while a Gson failure is only logged and
        // leaves the previous value.
        API.getSatisfactionSurveyData(context, new ResponseListener<JsonResponse<SatisfactionSurveyOutput>>() {
            @Override
            public void onError(HError error) {
                SPUtils.getInstance().put("satisfaction_survey_data", "");
            }

            @Override
            public void onSuccess(JsonResponse<SatisfactionSurveyOutput> response) {
                if (response != null && response.getData() != null){
                    try {
                        SPUtils.getInstance().put("satisfaction_survey_data", new Gson().toJson(response.getData()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    SPUtils.getInstance().put("satisfaction_survey_data", "");
                }
            }
        });
    }

    /**
     * The popup is created only once, and only after a successful network load; its selection
     * callback moves the pager to the chosen tab. Later loads only pass it the new list and
     * current position.
     */
    private void initTabPopupData() {
        if (homeTabViewMorePopup == null){
            homeTabViewMorePopup = new HomeTabViewMorePopup(context, indexTitleList, currentPagerPosition, new SelectCallback<Integer>() {
                @Override
                public void select(Integer position) {
                    viewPager.setCurrentItem(position);
                }
            });
            return;
        }

        homeTabViewMorePopup.updatePopupData(indexTitleList, currentPagerPosition);
    }

    /**
     * Builds the pager the first time and rebuilds it on later calls. The jumpCode lookup runs
     * first, so a matched tab overrides the route's showIndex.
     */
    private void initViewPage(List<HomeTabListOutput> homeLabels, boolean isCache) {
        // Network answers can arrive after the fragment has been detached; building pages with the
        // child fragment manager then is skipped.
        if (!isAdded()){
            return;
        }
        if (null != routeData){
            // Example: with tabs whose jump codes are "a", "b" and "c" and a route jumpCode of
            // "c", showIndex becomes "2"; with no match it stays as it was.
            int correctIndex = getCorrectIndex(homeLabels, routeData.get("jumpCode"));
            if (correctIndex >= 0) {
                showIndex = correctIndex + "";
            }
        }
        // Rebuild path: the strip is hidden while all pages are removed and the list is swapped.
        // Then the custom tab views and the selected position are set again, and the strip is
        // shown and scrolled to the selected tab after the next layout pass.
        if (indicatorAdapter != null) {
            tabLayout.setVisibility(View.INVISIBLE);
            indicatorAdapter.setIsCache(isCache);
            // notifyDataSetChanged inside this call makes the TabLayout linked by
            // setupWithViewPager recreate its tabs, so createTabView has to come after it.
            indicatorAdapter.removeFragments(homeLabels);
            createTabView(homeLabels);
            setCurrentPosition(homeLabels);
            tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    tabLayout.setVisibility(View.VISIBLE);
                    int currentItem = tabLayout.getSelectedTabPosition();
                    tabLayout.setScrollPosition(currentItem, 0, false);
                }
            });
            return;
        }

        // First build: the adapter gets the current routeData, showIndex and start time.
        indicatorAdapter = new HomeIndicatorAdapter(context, fragmentManager, homeLabels, routeData, showIndex, this.interfaceStartTime, isCache);
        viewPager.setAdapter(indicatorAdapter);
        tabLayout.setTabRippleColorResource(R.color.color_55E5E5E5);
        // Creates one tab per page from the adapter's titles, so the custom views can only be
        // attached after this call.
        tabLayout.setupWithViewPager(viewPager);

        // Disable the long-press tooltip on the tabs
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (null != tab) {
                View tabView = tab.view;
                tabView.setLongClickable(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tabView.setTooltipText(null);
                }
            }
        }
        createTabView(homeLabels);
        // Pages exist now, so any error or empty state shown earlier is hidden.
        EmptyViewStateManager.setEmptyViewHide(emptyView);
        setCurrentPosition(homeLabels);
    }

    public void setShowIndex(String showIndex) {
        this.showIndex = showIndex;
    }

    /**
     * Gives each tab a custom view only when there is more than one tab; a single tab keeps the
     * plain TabLayout text.
     */
    private void createTabView(List<HomeTabListOutput> homeLabels) {
        if (homeLabels.size() > 1) {
            for (int i = 0; i < homeLabels.size(); i++) {
                if (tabLayout.getTabAt(i) != null) {
                    tabLayout.getTabAt(i).setCustomView(getTabView(homeLabels.get(i), i));
                }
            }
        }
    }

    /**
     * Selects the tab at showIndex, clamped to the list, and reports it. Example with 5 tabs: "7"
     * becomes 4, "-1" and an empty list give 0. A non-numeric showIndex makes parseInt throw, and
     * the catch leaves the current page and the analytics untouched.
     */
    private void setCurrentPosition(List<HomeTabListOutput> homeLabels) {
        try {
            if (StringUtils.isNotEmpty(showIndex)){
                int parsedIndex = Integer.parseInt(showIndex);
                int index = 0;
                if(!CollectionUtils.isEmpty(homeLabels)){
                    if (parsedIndex >= homeLabels.size()){
                        index = homeLabels.size() - 1;
                    } else if (parsedIndex >= 0){
                        index = parsedIndex;
                    }
                }
                if (indicatorAdapter != null){
                    // The adapter gets the clamped value, so pages it builds later route to the
                    // tab actually shown.
                    indicatorAdapter.updateShowIndex(index + "", routeData);
                }
                if (viewPager != null) {
                    viewPager.setCurrentItem(index);
                }
                analyse(AnalyseSPMEnums.MAIN_PAGE_TAB, index);
            }else {
                analyse(AnalyseSPMEnums.MAIN_PAGE_TAB, 0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Inflates a tab view from item_home_tab. Without an art color, the text is bold when this
     * position is selected and normal otherwise. With an art color, the text takes that color and
     * the CarterOne font from assets.
     */
    private View getTabView(HomeTabListOutput tabListOutput, int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_home_tab, null);
        TextView header2TabView = (TextView) v.findViewById(ViewIds3.tv_item_home_tab);
        header2TabView.setText(tabListOutput.getTabName());
        if (TextUtils.isEmpty(tabListOutput.getArtColor())){
            if (tabLayout.getSelectedTabPosition() == position) {
                header2TabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));  // 加粗
            } else {
                header2TabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }else {
            // If the color string can't be parsed, Color.parseColor throws before the font is set,
            // so the tab keeps its default color and typeface.
            try {
                header2TabView.setTextColor(Color.parseColor(tabListOutput.getArtColor()));
                Typeface customFont = Typeface.createFromAsset(context.getAssets(), "fonts/CarterOne.ttf");
                header2TabView.setTypeface(customFont);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return v;
    }

    /**
     * Returns -1 when the code or the list is empty, or when the code matches no tab, so callers
     * that check for a result of 0 or more keep showIndex in that case.
     */
    private int getCorrectIndex(List<HomeTabListOutput> homeLabels, String code) {
        if (TextUtils.isEmpty(code) || CollectionUtils.isEmpty(homeLabels)) {
            return -1;
        }

        int index = -1;
        // On duplicate jump codes the first matching tab wins.
        for (int i = 0; i < homeLabels.size(); i++) {
            HomeTabListOutput output = homeLabels.get(i);
            if (TextUtils.equals(code, output.getJumpCode())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Binds the views, registers for EventBus events (unregistered in onDestroy), starts the
     * customer service view, and keeps the child fragment manager and a countdown manager that
     * later steps use.
     */
    @Override
    public void initView(View view) {
        tabLayout = (TabLayout) view.findViewById(ViewIds3.home_tab_indicator);
        viewPager = (ViewPager) view.findViewById(ViewIds3.home_viewPager);
        emptyView = (EmptyView) view.findViewById(ViewIds3.home_emptyView);
        customerServiceView = (CustomerServiceView) view.findViewById(ViewIds3.customer_service_view);

        hintContainer = view.findViewById(ViewIds3.rl_hint_container);
        homeClose = view.findViewById(ViewIds3.iv_home_close);
        homeContent = (TextView) view.findViewById(ViewIds3.tv_home_hint_content);
        homeGet = (TextView) view.findViewById(ViewIds3.tv_coupon_getInfo);
        timeContainer = view.findViewById(ViewIds3.ll_timeContainer);
        homeHour = (TextView) view.findViewById(ViewIds3.tv_hour);
        homeMinute = (TextView) view.findViewById(ViewIds3.tv_minute);
        homeSecond = (TextView) view.findViewById(ViewIds3.tv_second);

        llSeeMore = (LinearLayout) view.findViewById(ViewIds3.ll_see_more);

        floatAskShopView = (FloatAskShopView) view.findViewById(ViewIds3.float_ask_shop_view);
        floatRewardView = (FloatRewardView) view.findViewById(ViewIds3.float_reward_view);

        EventBus.getDefault().register(this);

        customerServiceData();

        fragmentManager = getChildFragmentManager();

        timeCountDownManager = new TimeCountDownManager();

    }


    private void customerServiceData() {

        // Starts the view with 1000; event 988 calls start(0) on the same view.
        customerServiceView.start(1000);
        customerServiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Handles bus events on the main thread, dispatched on the event's numeric type. Most types
     * only restart loads or refresh views. Type 986 reroutes the pager, and type 65 saves the
     * user's region and then reloads the config.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            // 986 routes to a tab. Only an input with routePath 1 replaces routeData and showIndex
            // and rebuilds the page at the new index. setCurrentPosition then runs in every case
            // where the cast to HomePageInput succeeds.
            if (event.getType() == 986) {
                try {
                    HomePageInput input = (HomePageInput) event.getData();
                    if (null != input && null != input.getRouteData()) {
                        if (input.getRoutePath() == 1) {
                            routeData = input.getRouteData();
                            showIndex = input.getRouteData().get("showIndex");
                            // The jumpCode is matched against the network tab list; a match
                            // overrides the showIndex from the route.
                            int index = getCorrectIndex(indexTitleList, routeData.get("jumpCode"));
                            if (index >= 0) {
                                showIndex = index + "";
                            }

                            if (indicatorAdapter != null) {
                                try {
                                    // If showIndex is null or not a number, parseInt throws and
                                    // this inner catch skips the page rebuild. setCurrentPosition
                                    // below still runs and finds the same bad index.
                                    indicatorAdapter.removeSingleFragments(Integer.parseInt(showIndex));
                                    createTabView(indexTitleList);
                                    // After layout, makes sure the strip is visible and scrolled
                                    // to the selected tab.
                                    tabLayout.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            tabLayout.setVisibility(View.VISIBLE);
                                            int currentItem = tabLayout.getSelectedTabPosition();
                                            tabLayout.setScrollPosition(currentItem, 0, false);
                                        }
                                    });
                                } catch (Exception ee) {
                                    ee.printStackTrace();
                                }

                            }
                        }
                    }
                    setCurrentPosition(indexTitleList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }  else if (988 == event.getType()) {
                // 988 calls start(0) on the customer service view.
                if (customerServiceView != null){
                    customerServiceView.start(0);
                }
            }else if (event.getType() == 626) {
                // 626 reloads the tab list and survey.
                getData();
            } else if (968 == event.getType()) {
                // The event data must be a Boolean flag: a new account signed in. Then the coupons
                // of the coupon dialog are claimed and it shows them as received. Otherwise an
                // open dialog is closed with a toast.
                boolean isLogin = (Boolean) event.data;
                if (couponDialog != null) {
                    if (isLogin) {
                        getNewCoupon(1, couponOutput);
                    } else if (couponDialog.isShowing()) {
                        couponDialog.dismiss();
                        ToastUtils.showLong(StringIds.coupon_have_received);
                    }
                }
                // The hint bar is queried again after either outcome, since the coupon offer can
                // depend on who is signed in.
                showHintData();
            } else if (1586 == event.getType()) {
                // 1586 reloads the tab list, the touch points and the hint bar together.
                getData();
                getTouchPointInfo();
                showHintData();
            } else if(event.getType() == 3330){
                initConfigEnterView();
            } else if (991 == event.getType()) {
                // 991 carries a Boolean: true expands and false collapses each floating view, but
                // only the views that are visible.
                boolean slideToTop = (boolean) event.data;
                if (floatRewardView != null && floatRewardView.getVisibility() == View.VISIBLE) {
                    if (slideToTop) {
                        floatRewardView.expandFloatingView();
                    } else {
                        floatRewardView.collapseFloatingView();
                    }
                }
                if (floatAskShopView != null && floatAskShopView.getVisibility() == View.VISIBLE){
                    if (slideToTop) {
                        floatAskShopView.expandFloatingView();
                    } else {
                        floatAskShopView.collapseFloatingView();
                    }
                }
            } else if (992 == event.getType()){
                // 992 reloads the tab list and survey.
                getData();
            }else if (65 == event.getType()){
                // 65 sends the current user's country and currency to the server without acting on
                // the answer, then fetches the load config, which restarts the main screen.
                User user = getUser();
                UserInfoInput input = new UserInfoInput();
                input.setCountryCode(user.getCountry());
                input.setCurrency(user.getCurrency());
                API.modifyUserInfo(context, input, new ResponseListener<JsonResponse<Boolean>>() {
                    @Override
                    public void onSuccess(JsonResponse<Boolean> response) {

                    }

                    @Override
                    public void onError(HError error) {

                    }
                });
                updateLoadConfig();
            }
        }
    }

    /**
     * Reports a tab under "params" with its index. Page id, source and extraInfo are added only
     * when the index is inside indexTitleList, and extraInfo is sent as "" rather than null. For
     * example, index 2 with 5 network tabs sends all four fields, while with only cached tabs just
     * page_index is sent.
     */
    private void analyse(AnalyseSPMEnums spmEnums, int index) {
        HashMap<String, Object> analyseMap = new HashMap<>();
        analyseMap.put("page_index", index);
        if (CollectionUtils.isNotEmpty(indexTitleList) && indexTitleList.size() > index) {
            analyseMap.put("page_id", indexTitleList.get(index).getId());
            analyseMap.put("source", indexTitleList.get(index).getSource());
            if (TextUtils.isEmpty(indexTitleList.get(index).getExtraInfo())) {
                analyseMap.put("extraInfo", "");
            } else {
                analyseMap.put("extraInfo", indexTitleList.get(index).getExtraInfo());
            }
        }
        HashMap<String, Object> analyseParams = new HashMap<>();
        analyseParams.put("params", analyseMap);
        AnalyseManager.getInstance().afAnalyse(context, spmEnums, analyseParams);
    }

    /**
     * Reports an ask-shop event with only a page id.
     */
    private void analyseAskShop(AnalyseSPMEnums spmEnums, String pageId){
        HashMap<String, Object> analyseMap = new HashMap<>();
        analyseMap.put("page_id", pageId);
        HashMap<String, Object> analyseParams = new HashMap<>();
        analyseParams.put("params", analyseMap);
        AnalyseManager.getInstance().afAnalyse(context, spmEnums, analyseParams);
    }

    /**
     * Whatever the outcome, the bar is built from the answer; a failed request passes null, which
     * hides the bar.
     */
    private void showHintData(){
        API.queryTabCoupon(context, new ResponseListener<JsonResponse<ShowHintOutput>>() {
            @Override
            public void onError(HError error) {
                buildHintInfo(null);
            }

            @Override
            public void onSuccess(JsonResponse<ShowHintOutput> response) {
                buildHintInfo(response);
            }
        });
    }

    /**
     * Fills the coupon hint bar. It is skipped while the activity is finishing or destroyed, and
     * the view work runs on the UI thread. No data or isShow false hides the bar, type 1 shows a
     * countdown, type 2 shows a discount amount, and any other type hides it.
     */
    private void buildHintInfo(JsonResponse<ShowHintOutput> response){
        if (context != null && !context.isFinishing() && !context.isDestroyed()) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (response != null && response.getData() != null && response.getData().isShow()) {
                        ShowHintOutput output = response.getData();
                        long expireTime = output.getExpireTime();
                        String tab = output.getTab();
                        String totalDiscount = output.getTotalDiscount();
                        // tabType is stored before the branches, so the click handler sees the
                        // latest type even when the bar ends up hidden.
                        tabType = output.getTabType();
                        hintContainer.setVisibility(View.VISIBLE);
                        homeContent.setText(tab);

                        if (tabType == 1) {
                            timeContainer.setVisibility(View.VISIBLE);
                            homeGet.setVisibility(View.GONE);
                            // The countdown starts only with a positive expiry and ticks every
                            // 1000 ms. Each tick writes the hour, minute and second strings, and
                            // the end shows "00" in all three.
                            if (expireTime > 0) {
                                timeCountDownManager.timeCountDown(expireTime, 1000, new TimeCountDownCallback() {
                                    @Override
                                    public void onFinish() {
                                        homeHour.setText("00");
                                        homeMinute.setText("00");
                                        homeSecond.setText("00");
                                    }

                                    @Override
                                    public void onTick(String hour, String minute, String second) {
                                        homeHour.setText(hour);
                                        homeMinute.setText(minute);
                                        homeSecond.setText(second);
                                    }
                                });
                            }


                        } else if (tabType == 2) {
                            timeContainer.setVisibility(View.GONE);
                            homeGet.setVisibility(View.VISIBLE);
                            homeGet.setText(totalDiscount);

                        } else {
                            // An unknown type hides the bar even though the text was just set.
                            hintContainer.setVisibility(View.GONE);
                        }

                    } else {
                        hintContainer.setVisibility(View.GONE);
                    }
                }
            });
        }
    }


    /**
     * Stops event delivery and the countdown, so neither touches views after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timeCountDownManager != null){
            timeCountDownManager.cancel();
        }
    }



    @Override
    public void initEvent() {
        // Posted so the tab strip has been measured; the "see more" button then takes the strip's
        // height.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) llSeeMore.getLayoutParams();
                lp.height = tabLayout.getHeight();
                llSeeMore.setLayoutParams(lp);
            }
        });

        llSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_HOME_TAB_PULL_DOWN, new HashMap<>());
                showTabPopupView();
            }
        });

        // Switches between bold and normal text for tabs without an art color. Tabs with an art
        // color keep their custom font. Indexes are checked against indexTitleList, so tabs shown
        // only from cache keep the style getTabView gave them.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                int index = tab.getPosition();
                if (v != null) {
                    if (CollectionUtils.isNotEmpty(indexTitleList) && index >= 0 && index < indexTitleList.size()) {
                        TextView tabText = (TextView) v.findViewById(ViewIds3.tv_item_home_tab);
                        if (TextUtils.isEmpty(indexTitleList.get(index).getArtColor())){
                            tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));  // 加粗
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                View v = tab.getCustomView();
                if (v != null) {
                    if (CollectionUtils.isNotEmpty(indexTitleList) && index >= 0 && index < indexTitleList.size()) {
                        TextView tabText = (TextView) v.findViewById(ViewIds3.tv_item_home_tab);
                        if (TextUtils.isEmpty(indexTitleList.get(index).getArtColor())){
                            tabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }

                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Each settled page is reported, remembered for the "see more" popup and announced on
            // the bus with MainTabEvent.MAIN_PAGE_TAB_CHANGE.
            @Override
            public void onPageSelected(int position) {
                analyse(AnalyseSPMEnums.MAIN_PAGE_TAB, position);
                currentPagerPosition = position;
                EventBus.getDefault().post(new MainTabEvent(MainTabEvent.MAIN_PAGE_TAB_CHANGE));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        homeClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the bar only until the next showHintData call decides again.
                hintContainer.setVisibility(View.GONE);
            }
        });

        // Type 1 opens the coupon list and hides the bar. Type 2 queries the new-user coupons,
        // sends a logged-out user to login(1) and keeps the bar, and for a signed-in user claims
        // them with type 2 and hides the bar. A null query result does nothing.
        hintContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabType == 1) {//跳转我的优惠券页面
                    ActivityManager.mineCoupon();
                    hintContainer.setVisibility(View.GONE);
                } else if (tabType == 2) {
                    NewCouponManager.queryNewCoupon(new QueryNewCouponCallback() {
                        @Override
                        public void newCouponCallback(NewCouponOutput couponOutput) {
                            if (couponOutput != null){
                                User user = getUser();
                                if (user != null && !user.getIsLogin()){
                                    ActivityManager.login(1);
                                    return;
                                }
                                getNewCoupon(2, couponOutput);
                                hintContainer.setVisibility(View.GONE);
                            }

                        }
                    });
                }

            }
        });

    }


    /**
     * Clears any earlier queue, then requests the pop-ups (arguments 1 and true), queues all of
     * them and shows the first. A failed or empty answer leaves the queue empty.
     */
    private void getPopUpData(){
        popUpOutputQueue.clear();
        API.getPopUpInfo(context, 1, true, new ResponseListener<JsonResponse<List<PopUpOutput>>>() {
            @Override
            public void onError(HError error) {
            }

            @Override
            public void onSuccess(JsonResponse<List<PopUpOutput>> response) {
                if (null != response && CollectionUtils.isNotEmpty(response.getData())) {
                    List<PopUpOutput> outputList = response.getData();
                    popUpOutputQueue.addAll(outputList);
                    showPopupView();
                }
            }
        });
    }

    /**
     * Takes the next pop-up and shows it. Types that open a dialog continue the chain from that
     * dialog's dismiss listener; null entries, type 6 when notifications are already allowed, and
     * unknown types are skipped by calling itself at once. The chain ends when the queue is empty.
     */
    private void showPopupView() {
        if (!popUpOutputQueue.isEmpty()) {
            PopUpOutput output = popUpOutputQueue.poll();
            if (output == null){
                showPopupView();
                return;
            }
            // Type 1 keeps its coupon data in couponOutput for later claims; queryNewCoupon
            // continues the chain itself when there are no coupons to show.
            if (output.getType() == 1) {
                couponOutput = output.getNewCouponUser();
                queryNewCoupon(output.getNewCouponUser());

            } else if (output.getType() == 2) {
                showDetailAndActivityDialog(output);
            } else if (output.getType() == 6) {
                //判断系统是否开启通知
                if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    showPopupView();
                } else {
                    showOpenNotificationDialog(output);
                }
            } else if (output.getType() == 7) {
                showUpdateNewVersionDialog(output);
            } else if (output.getType() == 10){
                showCheckoutRegionActivityDialog(output);
            } else {
                showPopupView();
            }
        }
    }


    /**
     * Asks for notification permission; its dismissal continues the pop-up chain.
     */
    private void showOpenNotificationDialog(PopUpOutput output) {
        OpenNotificationDialog openNotificationDialog = new OpenNotificationDialog(context, output);
        openNotificationDialog.setOnDismissListener(dismissListener);
        openNotificationDialog.show();
    }

    /**
     * Update prompt; its dismissal continues the pop-up chain.
     */
    private void showUpdateNewVersionDialog(PopUpOutput output) {
        UpdateNewVersionDialog updateNewVersionDialog = new UpdateNewVersionDialog(context, output);
        updateNewVersionDialog.setOnDismissListener(dismissListener);
        updateNewVersionDialog.show();
    }

    /**
     * Region prompt. Confirm follows the pop-up's route URL, and dismissal continues the chain in
     * both cases.
     */
    private void showCheckoutRegionActivityDialog(PopUpOutput output) {
        RegionCheckPopupDialog regionCheckPopupDialog = new RegionCheckPopupDialog(context, output);
        regionCheckPopupDialog.setOnDismissListener(dismissListener);
        regionCheckPopupDialog.setConfirmCallback(()-> {
            SkipRouteUtils.skipRoute(output.getRouteUrl());
        });
        regionCheckPopupDialog.show();
    }

    /**
     * Image pop-up; its dismissal continues the pop-up chain.
     */
    private void showDetailAndActivityDialog(PopUpOutput output) {
        ActivityImageDialog activityDialog = new ActivityImageDialog(context, output);
        activityDialog.setOnDismissListener(dismissListener);
        activityDialog.show();
    }


    @Override
    public void onResume() {
        // Hot words for the search bar are fetched again on every resume.
        super.onResume();
        search.getHotWord();
    }


    /**
     * Coupon data from the last type 1 pop-up. Event 968 and the pop-up's COLLECT button claim
     * from it, and it is shown again as received after a claim.
     */
    private NewCouponOutput couponOutput;
    /**
     * Shows the coupon pop-up, or with no coupons continues the pop-up chain. Only one coupon
     * dialog is kept; any earlier one is dismissed before the new one replaces it.
     */
    private void queryNewCoupon(NewCouponOutput couponOutput) {
        if (couponOutput == null || CollectionUtils.isEmpty(couponOutput.getCouponUserNewVOList())) {
            if (couponDialog != null){
                couponDialog.dismiss();
            }
            showPopupView();
            return;
        }
        if (couponDialog != null){
            couponDialog.dismiss();
        }
        couponDialog = new NewCouponDialog(context, couponOutput, false);
        // Only the dialog's own controls or dismissal close it; a touch outside does not.
        couponDialog.setCanceledOnTouchOutside(false);
        couponDialog.setCollectCouponListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNewCoupon(1, couponOutput);
            }
        });
        couponDialog.setOnDismissListener(dismissListener);
        couponDialog.show();
    }

    /**
     * The current coupon pop-up. It stays null until a type 1 pop-up with coupons arrives, and
     * event 968 acts only once it is set.
     */
    private NewCouponDialog couponDialog = null;

    /**
     * getType tells the caller apart: 1 for the coupon pop-up, 2 for the hint bar. A logged-out
     * user is sent to login(1) and nothing is claimed.
     */
    private void getNewCoupon(int getType, NewCouponOutput couponOutput) {
        User user = getUser();
        if (user != null && !user.getIsLogin()){
            ActivityManager.login(1);
            return;
        }
        // Type 1 (the pop-up's COLLECT) and type 2 (the hint bar) claim all listed coupons in one
        // request with coupon type 10. An empty list only shows a toast.
        List<CouponOutput> couponList = couponOutput.getCouponUserNewVOList();
        if (null != couponList && !couponList.isEmpty()) {
            ReceivedInput input = new ReceivedInput();
            input.setCouponType(10);
            // For example, coupons with ids 11 and 12 are sent as [11, 12] in a single request.
            List<Long> couponIds = new ArrayList<>();
            for (CouponOutput coupon : couponList) {
                couponIds.add(coupon.getCouponId());
            }
            input.setCouponIds(couponIds);
            receivedCoupon(getType, input, couponDialog);
        } else {
            ToastUtils.showLong(StringIds.coupon_has_been);
        }
    }

    /**
     * On success it asks the bus to refresh the mine counts, shows the server's toast when there
     * is one, and for hint bar claims also shows coupon_has_been. Failures only go to the
     * listener's default error handling.
     */
    private void receivedCoupon(int getType, ReceivedInput input, NewCouponDialog couponDialog) {
        API.receivedNewCoupon(context, input, new ResponseListener<JsonResponse<NewCouponOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse<NewCouponOutput> response) {
                EventBus.getDefault().post(new MineEvent(MineEvent.MINE_COUNTS));
                NewCouponOutput couponOutput = response.getData();
                if (couponOutput != null) {
                    if (StringUtils.isNotEmpty(couponOutput.getCouponToast())){
                        ToastUtils.showLong(couponOutput.getCouponToast());
                    }
                    if (getType == 2) {
                        ToastUtils.showLong(StringIds.coupon_has_been);
                    }
                }
                // The pop-up that was collected from shows its coupons as received.
                if (getType == 1 && couponDialog != null) {
                    // The stored pop-up data is shown again, not the response payload, flagged as
                    // received.
                    couponDialog.updateData(HomeFragment.this.couponOutput, true);
                }
            }
        });

    }

    public Map<String, String> getRouteData() {
        return routeData;
    }

    public void setRouteData(Map<String, String> routeData) {
        this.routeData = routeData;
    }

    public String getShowIndex() {
        return showIndex;
    }

    /**
     * Pulses the view from scale 1.0 to 1.5 and back over 300 ms, repeated twice, so one start
     * plays three pulses. Each end resets the scale and restarts after 3000 ms while the shared
     * counter is 3 or less. From a fresh counter that is four runs, with the counter at 1, 2, 3
     * and 4 after each; later calls find it above 3 and run once.
     */
    public void startScaleAnimation(View view) {
        LogUtils.d("animationTimes = " + animationTimes);
        ValueAnimator scaleAnimatorFloat = ValueAnimator.ofFloat(1.0f, 1.5f, 1.0f);
        scaleAnimatorFloat.setDuration(300);
        scaleAnimatorFloat.setRepeatCount(2);
        scaleAnimatorFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                view.setScaleX(value);
                view.setScaleY(value);
            }
        });
        scaleAnimatorFloat.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animationTimes++;
                view.setScaleX(1f);
                view.setScaleY(1f);
                if (animationTimes <= 3) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scaleAnimatorFloat.start();
                        }
                    }, 3000);
                }
            }
        });
        scaleAnimatorFloat.start();
    }

    /**
     * Sets the header and floating entries from LoadConfigManager's current values. The message
     * tab and its red dot are always hidden, and the camera entry shows only when the image search
     * switch is "1". Event 3330 runs this again to apply changed config.
     */
    @Override
    public void initConfigEnterView() {
        String idMessageBox = LoadConfigManager.getInstance().getMessageBoxSwitch();
        LoadConfigManager.getInstance().getMessageBoxUnread();
        String messageBoxUrl = LoadConfigManager.getInstance().getMessageBoxUrl();
        String imageSearchSwitch = LoadConfigManager.getInstance().getImageSearchSwitch();
        tabMessage.setVisibility(View.GONE);
        messageRed.setVisibility(View.GONE);
        search.setPhotoVisible(false);
        rlHomePhoto.setVisibility(TextUtils.equals("1", imageSearchSwitch)? View.VISIBLE : View.GONE);

        rlSearchTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlSearchTips.setVisibility(View.GONE);
                ActivityManager.skipCustomCamera();
            }
        });
        //第一次进入app显示提示view
        if (rlHomePhoto.getVisibility() == View.VISIBLE){
            boolean isFirstShow = SPUtils.getInstance().getBoolean("firstShowSearchTips", true);
            rlSearchTips.setVisibility(isFirstShow? View.VISIBLE : View.GONE);
            if (isFirstShow){
                SPUtils.getInstance().put("firstShowSearchTips", false);
            }
        }


        tabMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The switch and URL are captured when this method runs, so a changed config only
                // takes effect after it runs again.
                if (TextUtils.equals(idMessageBox,"1") && !TextUtils.isEmpty(messageBoxUrl)){
                    SkipRouteUtils.skipRoute(messageBoxUrl);
                }

            }
        });

        ivHomePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.skipCustomCamera();
            }
        });

        int askShopOpen = LoadConfigManager.getInstance().getAskShopOpen();
        String askShopLogo = LoadConfigManager.getInstance().getAskShopLogo();

        // The ask-shop view shows only when the config value is 1, and each such call also reports
        // the button as shown.
        floatAskShopView.setVisibility(askShopOpen == 1? View.VISIBLE : View.GONE);
        if (askShopOpen == 1) {
            analyseAskShop(AnalyseSPMEnums.SHOW_ASK_SHOP_FLOAT_BUTTON, "001");
        }
        floatAskShopView.setData(askShopLogo);
        floatAskShopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseAskShop(AnalyseSPMEnums.CLICK_ASK_SHOP_FLOAT_BUTTON, "001");
                ActivityManager.goToAskShop(1, null);
            }
        });


        List<FloatGifInfo> giftInfoList = LoadConfigManager.getInstance().getFloatGidData();
        // The reward view is hidden when there is no gift data; otherwise it is filled and
        // reported as shown.
        if (CollectionUtils.isEmpty(giftInfoList)){
            floatRewardView.setVisibility(View.GONE);
        } else {
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SHOW_HOME_MY_REWARD_BUTTON, new HashMap<>());
            floatRewardView.setVisibility(View.VISIBLE);
            floatRewardView.setData(giftInfoList);
        }
    }

    /**
     * Fetches the load config and then restarts the main screen: the current activity finishes,
     * the app language is applied to App and to the activity when it is a BaseActivity, and
     * main(0) opens. Only on success is the config stored as JSON under "report_load_config", with
     * "" for a missing payload.
     */
    public void updateLoadConfig() {
        API.getReportLoadConfig(context, new ResponseListener<JsonResponse<LoadConfigOutput>>() {

            @Override
            public void onError(HError error) {
                if (!context.isFinishing()) {
                    context.finish();
                }

                try {
                    App.getInstance().changeAppLanguage();
                    if (context instanceof BaseActivity) {
                        ((BaseActivity)context).changeAppLanguage();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                ActivityManager.main(0);
            }

            @Override
            public void onSuccess(JsonResponse<LoadConfigOutput> response) {
                if (response != null && response.getData() != null){
                    try {
                        SPUtils.getInstance().put("report_load_config", new Gson().toJson(response.getData()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    SPUtils.getInstance().put("report_load_config", "");
                }

                if (!context.isFinishing()) {
                    context.finish();
                }

                try {
                    App.getInstance().changeAppLanguage();
                    if (context instanceof BaseActivity) {
                        ((BaseActivity)context).changeAppLanguage();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                ActivityManager.main(0);
            }
        });

    }
    @Override
    public void getNumberCount() {
        // Keeps the message red dot hidden whenever the count is refreshed.
        messageRed.setVisibility(View.GONE);
    }

    /**
     * The title is set only when present, and the dialog is shown only when there is content text.
     */
    private void showNoticeDialog(PopUpOutput output) {
        NoticeCommonDialog noticeDialog = new NoticeCommonDialog(getActivity());
        if (output != null) {
            if (!TextUtils.isEmpty(output.getTextTitle())) {
                noticeDialog.setTitle(output.getTextTitle());
            }
            if (!TextUtils.isEmpty(output.getTextContent())) {
                noticeDialog.setContent(output.getTextContent());
                noticeDialog.show();
            }
        }
    }

    /**
     * Fills and shows the notify entry on the UI thread while the activity is alive. The
     * background and text are set only when present. A click follows the route URL, or without one
     * opens a notice dialog with the pop-up's texts.
     */
    private void buildNotify(PopUpOutput output) {

        if (context != null && !context.isFinishing() && !context.isDestroyed()) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showNotify(View.VISIBLE);
                    setNotifyIcon(output.getIconImg());
                    String text = output.getEntryTitle();
                    if (!TextUtils.isEmpty(output.getBackgroundImg())) {
                        setNotifyBg(output.getBackgroundImg());
                    }
                    if (StringUtils.isNotEmpty(text)) {
                        setNotifyContent(text);
                    }
                    setNotifyOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(output.getRouteUrl())) {
                                showNoticeDialog(output);
                            } else {
                                SkipRouteUtils.skipRoute(output.getRouteUrl());
                            }
                        }
                    });
                }
            });
        }
    }


    /**
     * Requests pop-ups with false as the third argument and uses the first type 3 entry for the
     * notify entry. A list without one leaves the entry as it is, while a failed or empty answer
     * hides it only in the empty case.
     */
    private void getNotifyData(){
        API.getPopUpInfo(context, 1, false, new ResponseListener<JsonResponse<List<PopUpOutput>>>() {
            @Override
            public void onError(HError error) {

            }

            @Override
            public void onSuccess(JsonResponse<List<PopUpOutput>> response) {
                if (null != response && CollectionUtils.isNotEmpty(response.getData())) {
                    List<PopUpOutput> outputList = response.getData();
                    PopUpOutput popUpOutput = null;
                    for (PopUpOutput candidate : outputList){
                        if (candidate.getType() == 3){
                            popUpOutput = candidate;
                            break;
                        }
                    }
                    if (popUpOutput != null) {
                        buildNotify(popUpOutput);
                    }
                } else {
                    showNotify(View.GONE);
                }
            }
        });
    }

    //入口信息
    private void getTouchPointInfo(){
        // Stores the touch-point map as JSON under "touchPointKey", or "" when the request fails
        // or the map is empty.
        API.getTouchPointInfo(context, new ResponseListener<JsonResponse<Map<String, PopUpOutput>>>() {
            @Override
            public void onError(HError error) {
                SPUtils.getInstance().put("touchPointKey", "");
            }

            @Override
            public void onSuccess(JsonResponse<Map<String, PopUpOutput>> response) {
                if (response != null && response.getData() != null && !response.getData().isEmpty()) {
                    SPUtils.getInstance().put("touchPointKey", new Gson().toJson(response.getData()));
                } else {
                    SPUtils.getInstance().put("touchPointKey", "");
                }
            }
        });
    }


    /**
     * The popup exists only after a network tab list has loaded, so before that the click is only
     * reported. Otherwise it marks the current page and opens below the "see more" button.
     */
    private void showTabPopupView() {
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SHOW_HOME_TAB_PULL_DOWN_POPUP, new HashMap<>());
        if (homeTabViewMorePopup != null){
            homeTabViewMorePopup.updateIndex(currentPagerPosition);
            homeTabViewMorePopup.showPopup(llSeeMore);
        }
    }

}
