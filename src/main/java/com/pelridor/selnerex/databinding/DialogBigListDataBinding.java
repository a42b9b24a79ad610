/*
 * Implements ViewBinding with a CardView as the root view that getRoot returns.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogBigListDataBinding implements ViewBinding {
    @NonNull
    private androidx.cardview.widget.CardView rootView;

    @Override
    @NonNull
    public androidx.cardview.widget.CardView getRoot() {
        return rootView;
    }
}
