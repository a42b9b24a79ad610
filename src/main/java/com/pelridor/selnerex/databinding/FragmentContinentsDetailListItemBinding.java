/*
 * Holds a FrameLayout root and returns it through the ViewBinding interface; it has no child views
 * or inflate methods.
 */
package com.pelridor.selnerex.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentContinentsDetailListItemBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;

	@NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
