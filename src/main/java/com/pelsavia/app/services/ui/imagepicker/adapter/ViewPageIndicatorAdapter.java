/*
 * Supplies the fragments for a tabbed pager. Position 0 is a PicFragment, and every other position
 * is a ViFragment built with fromType. The tab count and titles come from the titles list.
 * FragmentPagerAdapter calls getItem only when it has no fragment for that position yet.
 */
package com.pelsavia.app.services.ui.imagepicker.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelsavia.app.services.ui.imagepicker.fragment.PicFragment;
import com.pelsavia.app.services.ui.imagepicker.fragment.ViFragment;

import java.util.List;
import java.util.WeakHashMap;

import androidx.fragment.app.FragmentPagerAdapter;

public class ViewPageIndicatorAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<String> titles;
    /**
     * Stays 0 when the three-argument constructor is used.
     */
    private int fromType;
    private FragmentManager fm;

    private WeakHashMap<Integer, Fragment> pagerMap = new WeakHashMap<>();

    public ViewPageIndicatorAdapter(@NonNull FragmentManager fm, Context context, List<String> titles) {
        super(fm);
        this.context = context;
        this.titles = titles;
        this.fm = fm;
    }

    public ViewPageIndicatorAdapter(@NonNull FragmentManager fm, Context context, List<String> titles, int fromType) {
        super(fm);
        this.context = context;
        this.titles = titles;
        this.fm = fm;
        this.fromType = fromType;
    }

    @Override
    public int getCount() {
        // titles must be non-null here, even though getPageTitle tolerates null.
        return titles.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment pager = null;
        if(position == 0) {
            // position is always 0 on this branch.
            pager = PicFragment.newInstance(position);
        } else {
            pager = ViFragment.newInstance(this.fromType);
        }
        return pager;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty titles list gives an empty title rather than an exception.
        if (titles != null && titles.size() > 0) {
            return titles.get(position);
        }

        return "";
    }
}
