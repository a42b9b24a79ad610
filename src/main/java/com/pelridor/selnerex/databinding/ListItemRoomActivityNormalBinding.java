/*
 * ViewBinding whose whole layout is a single RoundedImageView from the makeramen library; getRoot
 * returns that view from rootView.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;

public final class ListItemRoomActivityNormalBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private com.makeramen.roundedimageview.RoundedImageView rootView;

    @Override
    @NonNull
    public com.makeramen.roundedimageview.RoundedImageView getRoot() {
        return rootView;
    }
}
