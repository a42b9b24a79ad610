/*
 * Declares typed fields for two parallel rows of a region preference layout, each with a
 * container, a check box and a title text view. Static helpers inflate
 * view_controller_region_preference. Inflation always flows from inflate to inflateWithComponent
 * to inflateInternal, so the default component is used unless a caller supplies one.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class ViewControllerRegionPreferenceBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox firstCheckBox;
    @NonNull
    public final LinearLayoutCompat firstContainer;
    @NonNull
    public final LinearLayoutCompat secondContainer;
    @NonNull
    public final AppCompatCheckBox secondCheckBox;
    @NonNull
    public final AppCompatTextView firstTitleTextView;
    @NonNull
    public final AppCompatTextView secondTitleTextView;

    /**
     * Parameter order mixes the two rows, as firstCheckBox, firstContainer, secondContainer,
     * secondCheckBox shows, so a subclass must pass each view to the position named for it.
     */
    protected ViewControllerRegionPreferenceBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , AppCompatCheckBox firstCheckBox
            , LinearLayoutCompat firstContainer
            , LinearLayoutCompat secondContainer
            , AppCompatCheckBox secondCheckBox
            , AppCompatTextView firstTitleTextView
            , AppCompatTextView secondTitleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCheckBox = firstCheckBox;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.secondCheckBox = secondCheckBox;
        this.firstTitleTextView = firstTitleTextView;
        this.secondTitleTextView = secondTitleTextView;
    }

    /**
     * attachToContainer controls whether the inflated root is added to container immediately.
     */
    @NonNull
    public static ViewControllerRegionPreferenceBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup container, boolean attachToContainer) {
        return inflateWithComponent(layoutInflater, container, attachToContainer,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewControllerRegionPreferenceBinding inflateWithComponent(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup container, boolean attachToContainer,
            @Nullable Object dataBindingComponent) {
        // Returns the generic inflateInternal result typed as this binding through inference.
        return inflateInternal(layoutInflater, R.layout.view_controller_region_preference, container,
                attachToContainer, dataBindingComponent);
    }

}
