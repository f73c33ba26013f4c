/*
 * Serves a fixed list of fragments to a ViewPager, one page per fragment, with tab titles read
 * from a parallel list of TabPagerOutput. The two lists are matched by index, so titles must have
 * at least as many entries as fragments.
 */
package com.pelsavia.app.home.ui.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelsavia.app.api.output.TabPagerOutput;

import java.util.List;

public class TabPagerAdapter<T extends TabPagerOutput> extends FragmentStatePagerAdapter {
    private List<? extends Fragment> mFragments;
    private List<T> mTitles;

    public TabPagerAdapter(FragmentManager fm, List<T> titles, List<? extends Fragment> list_fragment) {
        super(fm);
        this.mTitles = titles;
        this.mFragments = list_fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list yields no pages instead of failing.
        if (null == mFragments) {
            return 0;
        }
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles every tab shows the same fixed text.
        if (mTitles == null) {
            return "pelsavia";
        } else {
            return mTitles.get(position).getTitle();
        }
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the adapter saves no fragment state for restoring the pager.
        return null;
    }
}
