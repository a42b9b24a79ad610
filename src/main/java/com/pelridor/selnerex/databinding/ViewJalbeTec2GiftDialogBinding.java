/*
 * Implements the ViewBinding contract, returning the FrameLayout stored in rootLayout as this
 * binding's root view.
 */
package com.pelridor.selnerex.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewJalbeTec2GiftDialogBinding implements ViewBinding {

    @NonNull
    private FrameLayout rootLayout;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
