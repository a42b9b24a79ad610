/*
 * Gives typed access to a layout whose root is a platform Toolbar, and getRoot returns the stored
 * rootView for ViewBinding.
 */
package com.pelridor.selnerex.databinding;

import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    private Toolbar rootView;

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

}
