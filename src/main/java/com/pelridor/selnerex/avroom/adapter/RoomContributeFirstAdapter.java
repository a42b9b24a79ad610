/*
 * Serves a fixed set of RoomContributeFragment pages to a ViewPager. The constructor copies the
 * given list into its own list, so later changes to the caller's list do not change the page
 * count.
 */
package com.pelridor.selnerex.avroom.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelridor.selnerex.ui.roomcontribute.RoomContributeFragment;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class RoomContributeFirstAdapter extends FragmentPagerAdapter {

    private List<RoomContributeFragment> fragments = new ArrayList<>();

    public RoomContributeFirstAdapter(FragmentManager fm, List<RoomContributeFragment> fragments) {
        super(fm);
        this.fragments.clear();
        // A null or empty input list leaves the pager with zero pages.
        if (!ListUtils.isListEmpty(fragments)) {
            this.fragments.addAll(fragments);
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the pre-built instance at that position. The position must be between 0 and
        // getCount() - 1.
        return fragments.get(position);
    }
}
