/*
 * View-binding holder that returns its FrameLayout root from getRoot, typed narrower than View so
 * callers skip a cast.
 */
package com.pelridor.selnerex.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentAboutMeBinding implements ViewBinding {

    @NonNull
    private FrameLayout rootLayout;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
