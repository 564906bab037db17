/*
 * Backs a FragmentPagerAdapter with a caller-supplied list of fragments kept by reference: the
 * page count is the list size, and page i returns element i of that list.
 */
package com.ixdaren.mibo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class LiveFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public LiveFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
