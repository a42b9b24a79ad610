/*
 * Supplies a pager with fragments and tab titles, taking each by position from two parallel
 * arrays. getCount is fixed at two, so both arrays need at least two entries and any further
 * entries are never shown.
 */
package com.pelridor.selnerex.ui.user;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MedalViewPagerAdapter extends FragmentPagerAdapter {

    private Fragment[] fragments;
    private String[] titles;

    public MedalViewPagerAdapter(FragmentManager fm,
                                 Context context, String[] titles,
                                 Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return 2;
    }
}
