/* Stand-in for Curtain (com.qw.curtain, not served by any registry), minified name the tree uses: Curtain, one
 * guide page: e(layout) = the guide's layout, f(view, shape) = a view to highlight with that shape,
 * b(flag) = whether back closes the guide; c(flag) and d(flag) are kept as given (the callers pass true). */
package com.qw.curtain.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import decoration.ShapeDrawer;

public class a_2 {
    final FragmentActivity activity;
    int layoutId;
    View highlight;
    ShapeDrawer shape;
    boolean cancelOnBack = true;
    boolean optionC;
    boolean optionD;

    public a_2(FragmentActivity activity) {
        this.activity = activity;
    }

    public a_2 e(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public a_2 f(View view, ShapeDrawer shape) {
        highlight = view;
        this.shape = shape;
        return this;
    }

    public a_2 b(boolean cancelOnBack) {
        this.cancelOnBack = cancelOnBack;
        return this;
    }

    public a_2 c(boolean flag) {
        optionC = flag;
        return this;
    }

    public a_2 d(boolean flag) {
        optionD = flag;
        return this;
    }
}
