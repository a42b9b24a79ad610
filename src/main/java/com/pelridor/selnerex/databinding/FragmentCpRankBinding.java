/*
 * Holds a RelativeLayout root and returns it through the ViewBinding interface; it has no child
 * views or inflate methods.
 */
package com.pelridor.selnerex.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentCpRankBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

	@NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
