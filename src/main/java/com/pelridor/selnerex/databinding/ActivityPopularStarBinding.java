/*
 * Implements ViewBinding by returning its stored LinearLayout field as the root view, with no
 * other view references.
 */
package com.pelridor.selnerex.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityPopularStarBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

}
