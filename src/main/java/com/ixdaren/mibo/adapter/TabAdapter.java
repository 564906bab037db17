/*
 * Feeds a ViewPager with a fixed list of fragments and their tab titles by position. titles needs
 * at least as many entries as the fragment list, since getPageTitle indexes it with the same
 * positions getCount allows.
 */
package com.ixdaren.mibo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public TabAdapter(FragmentManager fm, List<Fragment> list, String[] titles) {
        super(fm);
        this.fragments = list;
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
        return titles[position];
    }
}
