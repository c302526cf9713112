/*
 * Serves ViewPager pages from two caller-owned lists by index, and the page count comes from the
 * fragment list alone.
 */
package com.sytera.wow.ui.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of fragments; page i shows fragments.get(i) under titles.get(i).
 */
public class FragmentViewPagerAdapterImpl extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    /**
     * The lists are stored as given, not copied. titles needs at least as many entries as
     * fragments, or getPageTitle throws for the later pages.
     */
    public FragmentViewPagerAdapterImpl(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
