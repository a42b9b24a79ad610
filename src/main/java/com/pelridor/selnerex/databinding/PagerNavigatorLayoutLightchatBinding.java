/*
 * Gives typed access to a layout whose root is a HorizontalScrollView, and getRoot returns the
 * stored rootView as the ViewBinding contract requires.
 */
package com.pelridor.selnerex.databinding;

import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PagerNavigatorLayoutLightchatBinding implements ViewBinding {
    @NonNull
    private HorizontalScrollView rootView;

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return rootView;
    }

}
