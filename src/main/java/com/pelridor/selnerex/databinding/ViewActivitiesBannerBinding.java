/*
 * Gives typed access to a layout whose root is an ActivitiesBannerView, and getRoot returns the
 * stored rootView under the ViewBinding contract.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelridor.selnerex.ui.homepartyroom.view.ActivitiesBannerView;

public final class ViewActivitiesBannerBinding implements ViewBinding {
    @NonNull
    private ActivitiesBannerView rootView;

    @Override
    @NonNull
    public ActivitiesBannerView getRoot() {
        return rootView;
    }

}
