/* Stand-in for XPopup (com.lxj.xpopup, not served by any registry), minified name the tree uses: XPopup;
 * a_3(context) = new Builder(context). */
package l9;

import android.content.Context;

import com.lxj.xpopup.XPopup;

public class a_2 {
    public static XPopup.Builder a_3(Context context) {
        return new XPopup.Builder(context);
    }
}
