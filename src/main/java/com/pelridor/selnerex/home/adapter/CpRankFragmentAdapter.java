/*
 * Pages through the cp rank fragments passed in at construction. They are added to the adapter's
 * own list, so later changes to the caller's list do not change the page count.
 */
package com.pelridor.selnerex.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelridor.selnerex.ui.cprank.CpRankFragment;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:cp 排行榜的父页面适配器
 */
    public class CpRankFragmentAdapter extends FragmentPagerAdapter {

        private List<CpRankFragment> mFragments = new ArrayList<>();

        public CpRankFragmentAdapter(FragmentManager fm, List<CpRankFragment> fragments) {
            super(fm);
            mFragments.clear();
            // A null or empty input leaves the adapter with zero pages.
            if (!ListUtils.isListEmpty(fragments)){
                mFragments.addAll(fragments);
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
