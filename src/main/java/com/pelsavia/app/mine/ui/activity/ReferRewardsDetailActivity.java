/*
 * The screen is built in a fixed order. onCreate sets the layout, then initView finds the pager
 * and indicator and adds a tip icon to the toolbar's right container. initData fills the title
 * list and binds the pager and indicator, and initEvent wires the icon. RewardIndicatorAdapter
 * creates each tab's fragment the first time the pager asks for it, with a type argument taken
 * from the tab's position. tipContent is a public field that the fragments write and the icon's
 * click handler reads when tapped.
 */
package com.pelsavia.app.mine.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rey.material.widget.TabIndicatorView;
import com.pelsavia.app.mine.ui.fragment.ReferRewardDetailFragment;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.ui.activity.SchemeToolbarBaseActivity;
import com.pelsavia.app.services.widget.popup.EarnRewardsTipPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.DrawableIds8;
import unnamed.StringResources2;
import unnamed.ViewIds5;

/**
 * 邀请奖励明细: the invite rewards in two tabs, received and pending, each a
 * ReferRewardDetailFragment paging gw/invite/reward/list with its own type (received 1, pending 2).
 * The "/reward" link may pick the tab with showIndex. The toolbar tip icon shows the explanation
 * the last reward page sent (tipContent, set by the fragments).
 */
@Route(path = "/mine/ReferRewardsDetailActivity")
public class ReferRewardsDetailActivity extends SchemeToolbarBaseActivity {

    /**
     * Copy writing of the last loaded reward page. Empty until a page arrives.
     */
    public String tipContent;

    private TabIndicatorView indicatorView;
    private ViewPager viewPager;
    private ImageView ivTips;

    /**
     * Tab titles as string resource ids. The adapter is given this same list and counts its pages
     * from it, so it must be filled before the adapter is used.
     */
    private List<Integer> rewardTitle = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_rewards_detail);
        setTitle(StringResources2.my_reward);
        // initView has to run first, because initData and initEvent use the pager, indicator and
        // tip icon it finds or creates.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        indicatorView = findViewById(ViewIds5.my_reward_indicator);
        viewPager = findViewById(ViewIds5.view_pager);

        // The tip icon is placed 10dp after whatever is already in the right container and takes
        // the toolbar's full height. Its vertical padding keeps the drawable smaller than that
        // height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp_10), 0, 0, 0);
        ivTips = new ImageView(this);
        ivTips.setLayoutParams(lp);
        ivTips.setImageResource(DrawableIds8.ic_small_tips);
        ivTips.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_12), 0, getResources().getDimensionPixelOffset(R.dimen.padding_12));
        rightContainerAddOneView(ivTips);
    }

    private void initData() {
        // Tab order fixes the reward type per page: position 0 gets type 1, position 1 gets type 2.
        rewardTitle.add(StringResources2.reward_receive);
        rewardTitle.add(StringResources2.reward_pending);
        viewPager.setAdapter(new RewardIndicatorAdapter(this, getSupportFragmentManager(), rewardTitle));
        indicatorView.setTabIndicatorFactory(new TabIndicatorView.ViewPagerIndicatorFactory(viewPager));

        // showIndex from the "/reward" link; anything that is not a tab position keeps the first.
        if (!TextUtils.isEmpty(schemeSkipPosition)) {
            try {
                // Example: showIndex "1" opens the pending tab. "2" or "-1" fail the range check
                // and "abc" throws the caught NumberFormatException, so all three leave the
                // received tab showing.
                int position = Integer.parseInt(schemeSkipPosition);
                if (position >= 0 && position < rewardTitle.size()) {
                    viewPager.setCurrentItem(position);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    private void initEvent() {
        ivTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No tip before a page has brought one.
                if (TextUtils.isEmpty(tipContent)) {
                    return;
                }
                // A new popup is built on each tap with the current tipContent, so text written by
                // a later page shows on the next tap.
                new EarnRewardsTipPopup(ReferRewardsDetailActivity.this, tipContent).showPopup(ivTips);
            }
        });
    }

    /**
     * This is an inner class so getPageTitle can use the activity's getResources. Its context is
     * the activity itself.
     */
    public class RewardIndicatorAdapter extends FragmentPagerAdapter {

        private Context context;
        private List<Integer> rewardTitle;

        private FragmentManager fm;
        /**
         * Holds the fragment created for each position. When no entry is found, getItem builds a
         * new fragment.
         */
        private WeakHashMap<Integer, Fragment> pagerMap = new WeakHashMap<>();

        public RewardIndicatorAdapter(Context context, FragmentManager fm, List<Integer> rewardTitle) {
            super(fm);
            this.context = context;
            this.rewardTitle = rewardTitle;
            this.fm = fm;
        }

        @Override
        public int getCount() {
            // A null title list gives a pager with no pages.
            if (rewardTitle != null) {
                return rewardTitle.size();
            }
            return 0;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = pagerMap.get(position);
            if (fragment == null) {
                // The fragment is created through the manager's FragmentFactory, and its arguments
                // are set right away, before the pager adds it to the manager.
                fragment = fm.getFragmentFactory().instantiate(context.getClassLoader(), ReferRewardDetailFragment.class.getName());
                Bundle bundle = new Bundle();
                bundle.putInt("type", position + 1);
                fragment.setArguments(bundle);
                pagerMap.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (rewardTitle != null && rewardTitle.size() > 0) {
                // Turns the title's resource id into text. The pager asks only for positions from
                // 0 to getCount() - 1, so get(position) stays in range.
                return getResources().getString(rewardTitle.get(position));
            }
            return "";
        }
    }
}
