/*
 * Satisfies the ViewBinding contract with a generic View root; getRoot returns the stored rootView
 * field as is.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutLayoutRoomMusicItemBinding implements ViewBinding {
    @NonNull
    private View rootView;

    @Override
    public @NonNull View getRoot() {
        return this.rootView;
    }
}
