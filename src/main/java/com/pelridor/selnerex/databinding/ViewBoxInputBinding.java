/*
 * Declares the two views of the box input layout, an edit text and an image, and inflates that
 * layout through the default or a caller-supplied binding component.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class ViewBoxInputBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText inputEditText;
    @NonNull
    public final AppCompatImageView inputImageView;

    /**
     * Stores the already cast views; the local field count passes through to ViewDataBinding
     * unchanged.
     */
    protected ViewBoxInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText inputEditText
        , AppCompatImageView inputImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEditText = inputEditText;
        this.inputImageView = inputImageView;
    }

    @NonNull
    public static ViewBoxInputBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup container, boolean attachToContainer) {
        // Equivalent to inflateWithComponent with DataBindingUtil's default component.
        return inflateWithComponent(layoutInflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewBoxInputBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup container, boolean attachToContainer,
            @Nullable Object dataBindingComponent) {
        // Fixes the layout to view_box_input; all inflation of this binding ends here.
        return inflateInternal(layoutInflater,R.layout.view_box_input, container, attachToContainer, dataBindingComponent);
    }

}
