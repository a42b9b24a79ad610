/*
 * Serves a fixed set of rank fragments to a view pager, one page per fragment in list order,
 * copied into the adapter's own list at construction.
 */
package activitybanner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelridor.selnerex.ui.cprank.CpRankFragment;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CpRankPagerAdapter extends FragmentPagerAdapter {
    private List<CpRankFragment> fragments = new ArrayList<>();

    public CpRankPagerAdapter(FragmentManager fm, List<CpRankFragment> fragments) {
        super(fm);
        this.fragments.clear();
        if (!ListUtils.isListEmpty(fragments)) {
            this.fragments.addAll(fragments);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Positions run from 0 to getCount() minus 1; any other index makes the list throw.
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }
}
