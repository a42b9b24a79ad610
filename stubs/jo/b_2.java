/* Stand-in for MagicIndicator (net.lucode.hackware, not served by any registry), minified name the tree uses: UIUtil; a(context, dp) = dip2px. */
package jo;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class b_2 {
    public static int a(Context context, double dpValue) {
        return UIUtil.dip2px(context, dpValue);
    }
}
