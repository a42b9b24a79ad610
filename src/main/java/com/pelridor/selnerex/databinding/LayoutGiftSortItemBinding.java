/*
 * Presents a LinearLayout as the root view under the ViewBinding contract; getRoot simply returns
 * the stored rootLayout field.
 */
package com.pelridor.selnerex.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutGiftSortItemBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootLayout;

    @Override
    public @NonNull LinearLayout getRoot() {
        return this.rootLayout;
    }
}
