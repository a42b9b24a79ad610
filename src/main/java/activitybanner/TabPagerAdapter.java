/*
 * Supplies pager pages from a fragment cache keyed by position, while the page count follows the
 * tab list, so the cache needs an entry for each index below the tab count.
 */
package activitybanner;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelridor.xchat_core.home.TabInfo;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<TabInfo> tabs;
    private SparseArray<Fragment> fragmentCache;

    public TabPagerAdapter(FragmentManager fm, List<TabInfo> tabs, SparseArray<Fragment> fragmentCache) {
        // Only the visible page is resumed; the other pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
        this.fragmentCache = fragmentCache;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentCache.get(position);
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }
}
