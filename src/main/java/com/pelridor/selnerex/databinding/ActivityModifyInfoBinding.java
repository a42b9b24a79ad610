package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding that exposes only the root CoordinatorLayout.
 */
public final class ActivityModifyInfoBinding implements ViewBinding {
    @NonNull
    private CoordinatorLayout rootLayout;

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }
}
