/*
 * Provides a RelativeLayout as the root under the ViewBinding contract; getRoot returns the stored
 * rootLayout field without any lookup.
 */
package com.pelridor.selnerex.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutLuckyGiftNotificationViewBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootLayout;

    @Override
    public @NonNull RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
