/*
 * Gives typed access to a layout whose root is an AppCompatTextView, and getRoot returns the
 * stored rootView as the ViewBinding contract requires.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class SpecialFriendHistoryBinding implements ViewBinding {
    @NonNull
    private AppCompatTextView rootView;

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

}
