/*
 * Implements ViewBinding with a CoordinatorLayout root: getRoot returns the rootView field, and no
 * child views are referenced.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityScrollingBinding implements ViewBinding {

    @NonNull
    private CoordinatorLayout rootView;

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

}
