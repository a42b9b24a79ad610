/*
 * ViewBinding whose root is a RelativeLayout; getRoot returns the instance stored in the private
 * rootView field.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;

public final class ListItemOnlineUserBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private android.widget.RelativeLayout rootView;

    @Override
    @NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }
}
