/*
 * Pages the main tabs. The tab list gives the page count, and a sparse array keyed by position
 * gives each page's fragment; both are held by reference from the caller. Only the visible
 * fragment is moved to resumed.
 */
package com.pelridor.selnerex.home.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelridor.xchat_core.home.TabInfo;

import java.util.List;

public class MainAdapter extends FragmentPagerAdapter {

    /**
     * tab数据
     */
    private List<TabInfo> mTabs;
    private SparseArray<Fragment> mFragmentArray;

    public MainAdapter(FragmentManager fm, List<TabInfo> tabs, SparseArray<Fragment> fragmentArray) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mTabs = tabs;
        mFragmentArray = fragmentArray;
    }

    @Override
    public int getCount() {
        // Null tabs give zero pages.
        return mTabs == null ? 0 : mTabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        // SparseArray returns null for a missing key, so every position below the tab count needs
        // a fragment entry.
        return mFragmentArray.get(position);
    }

}
