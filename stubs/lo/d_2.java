/* Stand-in for MagicIndicator (net.lucode.hackware, not served by any registry), minified name the tree uses: IPagerTitleView. */
package lo;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public interface d_2 extends IPagerTitleView {
}
