/*
 * ViewBinding whose layout is just one AppCompatTextView; getRoot returns that text view from
 * rootView, the only view it holds.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ListItemRoomConsumeListEmptyBinding implements ViewBinding {

    @NonNull
    private AppCompatTextView rootView;

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }
}
