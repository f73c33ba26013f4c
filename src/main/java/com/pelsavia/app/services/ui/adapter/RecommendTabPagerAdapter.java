/*
 * Pages a list of fragments, and each tab's title comes from the matching entry of a parallel
 * TabPagerOutput list. The page count follows the fragment list alone, so a non-null title list
 * needs at least as many entries.
 */
package com.pelsavia.app.services.ui.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelsavia.app.api.output.TabPagerOutput;

import java.util.List;

public class RecommendTabPagerAdapter<T extends TabPagerOutput> extends FragmentStatePagerAdapter {

    private List<? extends Fragment> mFragments;

    private List<T> mTitles;

    public RecommendTabPagerAdapter(FragmentManager fm, List<T> titles, List<? extends Fragment> fragments) {
        super(fm);

        this.mTitles = titles;
        this.mFragments = fragments;
    }

    @Override
    public int getCount() {

        // A null fragment list gives an empty pager.
        if (mFragments == null) {
            return 0;
        } else {
            return mFragments.size();
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {

        if (mTitles == null) {
            // Without a title list, every tab shows the same fixed title.
            return "pelsavia";
        } else {
            return mTitles.get(position).getTitle();
        }
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
