/* Stand-in for MagicIndicator (net.lucode.hackware, not served by any registry), minified name the tree uses: CommonNavigator. */
package ko;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class a_2 extends CommonNavigator {
    public a_2(Context context) {
        super(context);
    }
}
