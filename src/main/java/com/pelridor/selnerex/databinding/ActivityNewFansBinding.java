/*
 * Wraps a LinearLayout root for the ViewBinding interface, with getRoot returning the rootLayout
 * field as it is.
 */
package com.pelridor.selnerex.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityNewFansBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
