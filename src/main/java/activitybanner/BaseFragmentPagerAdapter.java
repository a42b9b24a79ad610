/*
 * Serves a fixed set of fragments to a view pager, one page per fragment in list order, using a
 * private copy of the list taken when the adapter is built.
 */
package activitybanner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelridor.selnerex.base.fragment.BaseFragment;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments = new ArrayList<>();

    public BaseFragmentPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments.clear();
        // An input the helper reports as empty leaves zero pages, and later edits to the caller's
        // list are not seen.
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
