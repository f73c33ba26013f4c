/*
 * A two-tab feed screen that pairs a tab indicator with a ViewPager of `FeedFragment` pages,
 * titled from string resources. The view lookups must run before the data and event setup that use
 * them. The back arrow finishes the screen, and the system back press first lets the video player
 * leave full-window mode.
 */
package com.pelsavia.app.feed.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rey.material.widget.TabIndicatorView;
import com.pelsavia.app.R;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.feed.ui.fragment.FeedFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.StringResourceIds2;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import unnamed.ViewIds2;
import androidx.fragment.app.FragmentPagerAdapter;

@Route(path = "/feed/HomeFeedActivity")
public class HomeFeedActivity extends BaseActivity {

    private View backView;
    private TabIndicatorView tabPageIndicator;

    private TabIndicatorView feedTab;
    private ViewPager viewPager, viewPage;

    private List<String> tagTitleList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_feed);
        StatusBarUtil.immersive(getWindow(), R.color.color_ffffff, 0);
        StatusBarUtil.darkMode(this, false);
        // The order matters: `initData` and `initEvent` use the views that `initView` finds.
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        // ViewPager treats any limit below 1 as 1, so this still keeps one neighbouring page.
        viewPager.setOffscreenPageLimit(0);
        // The number and order of titles here set the pages: Following is position 0 and For You
        // is position 1.
        tagTitleList.add(App.getContext().getResources().getString(StringResourceIds2.following));
        tagTitleList.add(App.getContext().getResources().getString(StringResourceIds2.for_you));
        HomeFeedIndicatorAdapter pagerAdapter = new HomeFeedIndicatorAdapter(this, getSupportFragmentManager() , tagTitleList);
        viewPager.setAdapter(pagerAdapter);
        // The indicator is bound after the adapter is set, so the tabs are built from the pager's
        // titles.
        tabPageIndicator.setTabIndicatorFactory(new TabIndicatorView.ViewPagerIndicatorFactory(viewPager));
    }

    private void initView() {
        backView = findViewById(ViewIds2.iv_feed_back);
        tabPageIndicator = findViewById(ViewIds2.home_feed_tab);
        viewPager = findViewById(ViewIds2.home_feed_viewPager);
    }

    private void initEvent() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // If the player was in full-window mode, that back press is consumed to leave it and the
        // activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }


    /**
     * Each position gets a `FeedFragment` with an empty argument Bundle, so the pages are not told
     * apart by their arguments. The page count follows the title list.
     */
    public static class HomeFeedIndicatorAdapter extends FragmentPagerAdapter {

        private FragmentManager fm;
        private Context context;
        /**
         * Fragments are cached by position. A WeakHashMap can drop an entry once its key is no
         * longer referenced elsewhere, and `getItem` then creates a new fragment.
         */
        private WeakHashMap<Integer, FeedFragment> pagerMap = new WeakHashMap<>();

        //标题集
        private List<String> titleList;
        private String defaultName = "";

        public HomeFeedIndicatorAdapter(Context context, FragmentManager fm, List<String> titleList) {
            super(fm);
            this.fm = fm;
            this.context = context;
            this.titleList = titleList;
            this.defaultName = context.getString(StringResourceIds2.pelsavia);
        }


        @Override
        public int getCount() {
            // A null title list yields zero pages.
            return titleList != null ? titleList.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            FeedFragment fragment = pagerMap.get(position);
            if (fragment == null) {
                FragmentFactory fragmentFactory = fm.getFragmentFactory();
                // Creating the fragment through the manager's FragmentFactory means any custom
                // factory set on that manager is used.
                fragment = (FeedFragment) fragmentFactory.instantiate(context.getClassLoader(), FeedFragment.class.getName());

                Bundle data = new Bundle();
                fragment.setArguments(data);
                pagerMap.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // An empty or missing title falls back to the `pelsavia` string. The index is read
            // without a bounds check, so `position` must be below the list size.
            if (titleList != null && titleList.size() > 0) {
                if (StringUtils.isNotEmpty(titleList.get(position)))
                    return titleList.get(position);
                else return defaultName;
            } else return defaultName;
        }
    }
}
