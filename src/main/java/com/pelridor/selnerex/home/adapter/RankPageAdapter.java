/*
 * Pages the main ranking fragments passed in at construction. They are added to the adapter's own
 * list, so the caller can reuse its list without changing the pages.
 */
package com.pelridor.selnerex.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelridor.selnerex.base.fragment.BaseFragment;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p >排行榜主页面ViewPager适配器</p>
 */

public class RankPageAdapter extends FragmentPagerAdapter{

    private List<BaseFragment> mFragments = new ArrayList<>();

    public RankPageAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm);
        mFragments.clear();
        // A null or empty list yields zero pages.
        if (!ListUtils.isListEmpty(fragmentList)){
            mFragments.addAll(fragmentList);
        }
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The position must be below getCount, or the list lookup throws.
        return mFragments.get(position);
    }
}
