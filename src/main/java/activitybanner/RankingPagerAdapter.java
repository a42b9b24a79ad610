/*
 * Serves a fixed set of room ranking fragments to a view pager in list order, using a private copy
 * of the list taken when the adapter is built.
 */
package activitybanner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelridor.selnerex.ui.fragment.RankingListRoomFragment;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class RankingPagerAdapter extends FragmentPagerAdapter {
    private List<RankingListRoomFragment> fragments = new ArrayList<>();

    public RankingPagerAdapter(FragmentManager fm, List<RankingListRoomFragment> fragments) {
        super(fm);
        this.fragments.clear();
        // When the given list is reported empty, nothing is copied and getCount() returns 0.
        if (!ListUtils.isListEmpty(fragments)) {
            this.fragments.addAll(fragments);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }
}
