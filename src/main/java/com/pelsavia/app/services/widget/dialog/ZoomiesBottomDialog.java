/*
 * Shows a bottom sheet with four pager tabs (orders, viewed, favorite and cart), each backed by
 * its own fragment, and opens on the tab index passed as tabType. The owner must call
 * initViewPagerData with a FragmentManager after the views are bound. That call builds the titles,
 * attaches the adapter, replaces each tab's label with a custom view and keeps the selected label
 * bold. Between onCreate and onStop the dialog listens on the default EventBus and closes itself
 * on any of four event types.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.output.BottomTabInfo;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.Constants;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.ui.fragment.ZoomiesCartFragment;
import com.pelsavia.app.services.ui.fragment.ZoomiesFavoriteFragment;
import com.pelsavia.app.services.ui.fragment.ZoomiesOrderFragment;
import com.pelsavia.app.services.ui.fragment.ZoomiesViewedFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.fragment.app.FragmentPagerAdapter;

public class ZoomiesBottomDialog extends BaseDialog {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Index of the tab shown first, 0 to 3, matching the order of the titles; it also decides
     * which custom label starts bold.
     */
    private int tabType;

    public ZoomiesBottomDialog(Activity activity, int tabType) {
        super(activity, Gravity.BOTTOM);
        this.tabType = tabType;
        setFullWidthScreen();
    }

    private void createTabView(List<BottomTabInfo> mTabEntities) {
        // With a single tab or none, the default tab labels are kept. getTabAt can return null if
        // the TabLayout has fewer tabs than titles, so those entries are skipped.
        if (mTabEntities.size() > 1) {
            for (int i = 0; i < mTabEntities.size(); i++) {
                if (tabLayout.getTabAt(i) != null) {
                    tabLayout.getTabAt(i).setCustomView(getTabView(mTabEntities.get(i).getContent(), i));
                }
            }
        }
    }

    private View getTabView(String title, int position) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.item_compare_tab, null);
        TextView tvContent = tabView.findViewById(R.id.tv_content);
        tvContent.setText(title);
        // Only the initial tab is bolded here, because the selection listener is added after
        // setCurrentItem and does not see that first selection.
        tvContent.setTypeface(Typeface.defaultFromStyle(position == tabType ? Typeface.BOLD : Typeface.NORMAL));
        return tabView;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_zoomies_bottom;
    }

    @Override
    public void initView(View rootView) {
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.product_view_pager);
    }


    public void initViewPagerData(FragmentManager fragmentManager) {
        List<BottomTabInfo> titleList = new ArrayList<>();
        // The type stored with each title equals its position and is passed to its fragment as
        // TAB_TYPE.
        titleList.add(new BottomTabInfo(0, context.getResources().getString(R.string.title_orders)));
        titleList.add(new BottomTabInfo(1, context.getResources().getString(R.string.title_viewed)));
        titleList.add(new BottomTabInfo(2, context.getResources().getString(R.string.title_favorite)));
        titleList.add(new BottomTabInfo(3, context.getResources().getString(R.string.cart)));
        // Linking before setAdapter lets the TabLayout fill its tabs from the adapter titles once
        // the adapter is set, so createTabView must come after setAdapter to find those tabs.
        tabLayout.setupWithViewPager(viewPager);
        ViewPageIndicatorAdapter adapter = new ViewPageIndicatorAdapter(context, fragmentManager, titleList);
        viewPager.setAdapter(adapter);
        createTabView(titleList);
        viewPager.setCurrentItem(tabType);
        // From here on, bold follows the selected tab: the newly selected label turns bold and the
        // one left behind turns normal.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView textView = view.findViewById(R.id.tv_content);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView textView = view.findViewById(R.id.tv_content);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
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

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onStop, so events are received only
        // while the dialog is showing.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Null events are ignored; any of the four listed types closes the sheet on the main
        // thread.
        if (null == event) {
            return;
        }
        if (event.getType() == 6520
                || event.getType() == 6521
                || event.getType() == 6522
                || event.getType() == 6523) {
            dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public class ViewPageIndicatorAdapter extends FragmentPagerAdapter {

        /**
         * Caches created fragments by position, so a repeated getItem for the same position
         * returns the cached instance while its entry remains in the weak map.
         */
        private WeakHashMap<Integer, Fragment> pagerMap = new WeakHashMap<>();

        private Context context;
        private List<BottomTabInfo> titleList;
        private FragmentManager fm;

        public ViewPageIndicatorAdapter(Context context, FragmentManager fm, List<BottomTabInfo> titleList) {
            super(fm);
            this.context = context;
            this.titleList = titleList;
            this.fm = fm;
        }

        @Override
        public int getCount() {
            if (titleList != null)
                return titleList.size();
            else
                return 0;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for a fragment only when its FragmentManager holds none
            // for that position; positions 0 to 3 map to orders, viewed, favorite and cart.
            Fragment fragment = pagerMap.get(position);
            if (fragment == null) {
                switch (position) {
                    case 0:
                        fragment = new ZoomiesOrderFragment();
                        break;
                    case 1:
                        fragment = new ZoomiesViewedFragment();
                        break;
                    case 2:
                        fragment = new ZoomiesFavoriteFragment();
                        break;
                    case 3:
                        fragment = new ZoomiesCartFragment();
                        break;
                }

                Bundle bundle = new Bundle();
                // Each fragment gets its tab's type in its arguments under TAB_TYPE, for example 2
                // for the favorite page.
                bundle.putInt(Constants.Tab.TAB_TYPE, titleList.get(position).getType());
                fragment.setArguments(bundle);
                pagerMap.put(position, fragment);
            }
            return fragment;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // An empty or null list gives an empty title instead of reading past the list.
            if (CollectionUtils.isNotEmpty(titleList)) {
                return titleList.get(position).getContent();
            } else {
                return "";
            }
        }
    }
}
