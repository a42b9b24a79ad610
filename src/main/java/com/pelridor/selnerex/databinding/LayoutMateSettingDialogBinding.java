package com.pelridor.selnerex.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root FrameLayout, and getRoot returns that field as it stands.
 */
public final class LayoutMateSettingDialogBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootLayout;

    @Override
    public @NonNull FrameLayout getRoot() {
        return this.rootLayout;
    }
}
