/*
 * Shows the full outfit list as tabs, one per trend filter returned by queryTrendFilter. getData
 * sends any scheme route data with the request, then initViewPager builds the inner
 * TabPagerAdapter and opens on the tab whose id equals the inherited tagIds. The adapter makes
 * each tab's fragment lazily and caches it by position, and only the initially shown tab receives
 * the route data map. A floating cart view shows cart info, refreshed at start and again whenever
 * a matching EventBus event arrives while the activity is registered between onCreate and
 * onDestroy.
 */
package com.pelsavia.app.home.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.input.TrendFilterInput;
import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.api.output.TrendFilterOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.home.ui.fragment.TrendCombosFragment;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.FloatCartInfoCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.manager.GetCartManager;
import com.pelsavia.app.services.ui.activity.SchemeToolbarBaseActivity;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.FloatCartView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.StringIds;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.ViewIds3;

/**
 * 搭配GO:全部页
 */
@Route(path = "/home/TrendCombosActivity")
public class TrendCombosActivity extends SchemeToolbarBaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private EmptyView emptyView;

    /**
     * Index of the tab to open first; it stays 0 unless a filter id matches tagIds.
     */
    private int showIndex = 0;

    private List<TrendFilterOutput> trendFilterOutputList;
    private FloatCartView floatCartView;

    private TabPagerAdapter tabPagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trend_combos);
        setTitle(StringIds.title_discovery);
        EventBus.getDefault().register(this);
        initView();
        initData();
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.SHOW_POST_LIST_PAGE, new HashMap<String, Object>());
    }

    private void initView() {
        tabLayout = findViewById(ViewIds3.tab_layout);
        viewPager = findViewById(ViewIds3.trend_viewPager);
        emptyView = findViewById(ViewIds3.home_emptyView);
        floatCartView = findViewById(ViewIds3.float_cart_view);
        floatCartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.cartActivity();
                AnalyseManager.getInstance().afAnalyse(TrendCombosActivity.this, AnalyseSPMEnums.CLICK_TREND_LIST_FLOW_CART, new HashMap<String, Object>());
            }
        });
    }

    /**
     * For example, filter ids 3, 7, 9 with tagIds "7" give showIndex 1; the id is turned into a
     * string with "" + id so it can be compared to tagIds as text.
     */
    private void initViewPager(List<TrendFilterOutput> trendFilterOutputList) {

        for (int i = 0; i < trendFilterOutputList.size(); i++) {
            if (TextUtils.equals("" + trendFilterOutputList.get(i).getId(), tagIds)) {
                showIndex = i;
                break;
            }
        }
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabRippleColorResource(R.color.color_ffffff);
        tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this, trendFilterOutputList, showIndex, routeDataMap);
        viewPager.setAdapter(tabPagerAdapter);
        // The page listener is added after setCurrentItem, so the jump to the initial tab is not
        // reported as a tab click.
        viewPager.setCurrentItem(showIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Map<String, Object> map = new HashMap<>();
                map.put("trend_name", trendFilterOutputList.get(position).getTagName());
                HashMap<String, Object> params = new HashMap<>();
                params.put("params", map);
                AnalyseManager.getInstance().afAnalyse(TrendCombosActivity.this, AnalyseSPMEnums.CLICK_POST_PAGE_TAB, params);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * Builds TrendCombosFragment pages on demand and keeps one per position in pagerMap, so asking
     * again for the same position returns the same fragment.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        private Context context;
        private List<TrendFilterOutput> mTitles;
        private WeakHashMap<Integer, Fragment> pagerMap = new WeakHashMap<>();
        private FragmentManager fragmentManager;
        private int showIndex;
        private Map<String, String> routeDataMap;

        public TabPagerAdapter(FragmentManager fm, Context context, List<TrendFilterOutput> mTitles, int showIndex, Map<String, String> routeDataMap) {
            super(fm);
            this.mTitles = mTitles;
            this.context = context;
            this.fragmentManager = fm;
            this.showIndex = showIndex;
            this.routeDataMap = routeDataMap;
        }


        @Override
        public int getCount() {
            return mTitles.size();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = pagerMap.get(position);
            if (fragment == null) {
                Bundle bundle = new Bundle();
                fragment = fragmentManager.getFragmentFactory().instantiate(context.getClassLoader(), TrendCombosFragment.class.getName());
                // Only the fragment opened first gets the scheme route data; the other tabs load
                // without it.
                if (position == showIndex) {
                    bundle.putSerializable("SCHEME_PARAMETER_MAP", (Serializable) routeDataMap);
                }
                if (CollectionUtils.isNotEmpty(mTitles) && mTitles.size() > position) {
                    if (mTitles.get(position) != null) {
                        bundle.putInt("combos_style", mTitles.get(position).getStyle());
                    }
                }
                bundle.putString("trend_id", "" + mTitles.get(position).getId());
                fragment.setArguments(bundle);
                pagerMap.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // "pelsavia" is the fallback title when no tag list was given.
            if (mTitles == null) {
                return "pelsavia";

            }
            return mTitles.get(position).getTagName();
        }

    }

    private void initData() {
        getData();
        getCartNumber();
    }

    private void getCartNumber() {
        // The returned cart info is handed to the floating cart view as is.
        GetCartManager.getFloatCartInfo(App.getContext(),0, new FloatCartInfoCallback() {
            @Override
            public void onResult(FloatCartOutput floatCartOutput) {
                floatCartView.setData(floatCartOutput);
            }
        });
    }

    private void getData() {

        TrendFilterInput trendFilterInput = new TrendFilterInput();
        // Route data is attached only when the scheme supplied at least one parameter.
        if (queryParameterMap != null && queryParameterMap.size() > 0) {
            trendFilterInput.setRouteData(queryParameterMap);
        }
        API.queryTrendFilter(this, trendFilterInput, new ResponseListener<JsonResponse<List<TrendFilterOutput>>>() {
            @Override
            public void onError(HError error) {
                // A failed reload after a list is already shown leaves the current tabs visible
                // instead of covering them with the error view.
                if (CollectionUtils.isEmpty(trendFilterOutputList)) {
                    EmptyViewStateManager.setEmptyViewError(emptyView, error.getErrorCode(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onSuccess(JsonResponse<List<TrendFilterOutput>> response) {
                if (response != null && CollectionUtils.isNotEmpty(response.getData())) {
                    // Clearing the map after the first success means a later getData call sends no
                    // route data.
                    queryParameterMap = null;
                    trendFilterOutputList = response.getData();
                    EmptyViewStateManager.setEmptyViewHide(emptyView);
                    initViewPager(trendFilterOutputList);
                } else {
                    EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the floating cart view can be updated directly; only events
     * of type 68 refresh it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null && event.getType() == 68) {
            getCartNumber();
        }
    }

    /**
     * Wraps the post id in a nested "params" map, the same shape used for the tab event.
     */
    private void analyse(AnalyseSPMEnums spm, String trendId) {
        Map<String, Object> map = new HashMap<>();
        map.put("post_id", trendId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", map);
        AnalyseManager.getInstance().afAnalyse(this, spm, params);
    }
}
