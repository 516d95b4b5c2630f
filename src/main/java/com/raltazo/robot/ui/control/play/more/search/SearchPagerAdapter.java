/*
 * Serves the search screen's fragments to a ViewPager in the order given, titling each page from a
 * fixed array.
 */
package com.raltazo.robot.ui.control.play.more.search;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.raltazo.robot.common.main.TFragment;

import java.util.List;

/**
 * The search screen's pages: tracks (声音) first, then albums (专辑).
 */
class SearchPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"声音", "专辑"};
    private final List<TFragment> fragments;

    SearchPagerAdapter(FragmentManager fm, List<TFragment> fragments) {
        super(fm);
        this.fragments = fragments;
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
        // TITLES has two entries, so the fragment list must hold at most two; a third page would
        // throw ArrayIndexOutOfBoundsException here.
        return TITLES[position];
    }
}
