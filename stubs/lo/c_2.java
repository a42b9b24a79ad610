/* Stand-in for MagicIndicator (net.lucode.hackware, not served by any registry), minified name the tree uses: IPagerIndicator. */
package lo;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public interface c_2 extends IPagerIndicator {
}
