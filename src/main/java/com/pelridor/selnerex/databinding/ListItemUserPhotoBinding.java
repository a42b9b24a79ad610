/*
 * ViewBinding whose whole layout is one CorneredImageView from the app's widget package; getRoot
 * returns that view from rootView.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelridor.selnerex.ui.widget.CorneredImageView;

public final class ListItemUserPhotoBinding implements ViewBinding {

    @NonNull
    private CorneredImageView rootView;

    @Override
    @NonNull
    public CorneredImageView getRoot() {
        return rootView;
    }
}
