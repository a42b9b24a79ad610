/* Stand-in for MagicIndicator (net.lucode.hackware, not served by any registry), minified name the tree uses: LinePagerIndicator. */
package mo;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class b_2 extends LinePagerIndicator implements lo.c_2 {
    public b_2(Context context) {
        super(context);
    }
}
