/*
 * Gives access to a layout whose root is a plain View, and getRoot returns the stored rootView
 * under the ViewBinding contract.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ReviewBannerRedPoinLayoutBinding implements ViewBinding {
    @NonNull
    private View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
