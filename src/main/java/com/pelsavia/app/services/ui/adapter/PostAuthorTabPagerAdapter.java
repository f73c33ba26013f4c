/*
 * Backs a fragment pager with parallel lists of tab titles and fragments, where one position
 * indexes both lists.
 */
package com.pelsavia.app.services.ui.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class PostAuthorTabPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> mTitles;
    private List<? extends Fragment> mFragments;

    public PostAuthorTabPagerAdapter(FragmentManager fm, List<String> titles,
                                     List<? extends Fragment> fragments) {
        super(fm);
        this.mTitles = titles;
        this.mFragments = fragments;
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages.
        return null == mFragments ? 0 : mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list gives every tab the fixed title pelsavia; otherwise the title list
        // needs an entry for each page position.
        return null == mTitles ? "pelsavia" : mTitles.get(position);
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the adapter hands the pager no saved fragment state to restore.
        return null;
    }

}
