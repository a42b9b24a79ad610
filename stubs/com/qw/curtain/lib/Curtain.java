/* Stand-in for Curtain (com.qw.curtain, not served by any registry): Curtain, one guide page:
 * setTopView(layout) = the guide's layout, withShape(view, shape) = a view to highlight with that shape,
 * setCancelBackPressed(flag) = whether back closes the guide; the minified c(flag) and d(flag) are kept as
 * given (the callers pass true). */
package com.qw.curtain.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import decoration.ShapeDrawer;

public class Curtain {
    final FragmentActivity activity;
    int layoutId;
    View highlight;
    ShapeDrawer shape;
    boolean cancelOnBack = true;
    boolean optionC;
    boolean optionD;

    public Curtain(FragmentActivity activity) {
        this.activity = activity;
    }

    public Curtain setTopView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public Curtain withShape(View view, ShapeDrawer shape) {
        highlight = view;
        this.shape = shape;
        return this;
    }

    public Curtain setCancelBackPressed(boolean cancelOnBack) {
        this.cancelOnBack = cancelOnBack;
        return this;
    }

    public Curtain c(boolean flag) {
        optionC = flag;
        return this;
    }

    public Curtain d(boolean flag) {
        optionD = flag;
        return this;
    }
}
