/*
 * Feeds a ViewPager a fixed two pages, taking fragments and titles by position from arrays the
 * caller supplies. getCount always reports 2, so both arrays need at least two entries.
 */
package com.pelridor.selnerex.ui.medalauthority.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MedalViewPagerAdapter extends FragmentPagerAdapter {

    final int pageCount = 2;
    private String titles[];
    private Fragment[] fragments;

    public MedalViewPagerAdapter(FragmentManager fm, Context context, String[] titles, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;

    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // The same fragment instance is returned each time a position is asked for.
        return fragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
