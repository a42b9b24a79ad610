/* Stand-in for XPopup (com.lxj.xpopup, not served by any registry): a minified popup base, shown in the middle. */
package com.lxj.xpopup.core;

import android.content.Context;

public class a_2 extends CenterPopupView {
    public a_2(Context context) {
        super(context);
    }
}
