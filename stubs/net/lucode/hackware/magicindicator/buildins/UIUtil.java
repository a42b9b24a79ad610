/* Stand-in for MagicIndicator (net.lucode.hackware, not served by any registry): UIUtil.dip2px. */
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public class UIUtil {
    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
