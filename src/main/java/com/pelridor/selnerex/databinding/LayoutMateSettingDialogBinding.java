/*
 * Wraps an inflated view as a ViewBinding with a FrameLayout root; bind, the only way to build
 * one, casts the view, so a root of another type throws ClassCastException, and getRoot returns
 * that same instance.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutMateSettingDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    private LayoutMateSettingDialogBinding(@NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static LayoutMateSettingDialogBinding bind(@NonNull View rootView) {
        return new LayoutMateSettingDialogBinding((FrameLayout) rootView);
    }

    @Override
    public @NonNull FrameLayout getRoot() {
        return this.rootLayout;
    }
}
