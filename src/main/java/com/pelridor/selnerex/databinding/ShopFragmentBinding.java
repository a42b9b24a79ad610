/*
 * Gives typed access to a layout whose root is a RecyclerView, and getRoot returns the stored
 * rootView under the ViewBinding contract.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ShopFragmentBinding implements ViewBinding {
    @NonNull
    private RecyclerView rootView;

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

}
