/*
 * Pages through the room ranking fragments passed in at construction. They are added to the
 * adapter's own list, so the page count stays fixed at the number supplied.
 */
package com.pelridor.selnerex.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelridor.selnerex.ui.fragment.RankingListRoomFragment;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 房间榜单的适配器
 */
public class RankGamePageAdapter extends FragmentPagerAdapter {

    private List<RankingListRoomFragment> mFragments = new ArrayList<>();

    public RankGamePageAdapter(FragmentManager manager, List<RankingListRoomFragment> list) {
        super(manager);
        mFragments.clear();
        // A null or empty list yields zero pages.
        if (!ListUtils.isListEmpty(list)) {
            mFragments.addAll(list);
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
