/* Stand-in for MagicIndicator (net.lucode.hackware, not served by any registry), minified name the tree uses: ViewPagerHelper; a(indicator, pager) = bind. */
package ho;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class c_2 {
    public static void a(MagicIndicator indicator, ViewPager viewPager) {
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
