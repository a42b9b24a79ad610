/*
 * Declares a binding whose single exposed view, container, is a LinearLayoutCompat set once
 * through the protected constructor. inflate gets the default DataBindingComponent and delegates
 * to the two-argument overload, which inflates R.layout.balloon_area_selection and casts the
 * result to this type.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class BalloonAreaSelectionBinding extends ViewDataBinding {
    protected BalloonAreaSelectionBinding(Object bindingComponent, View root_, int localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat container
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.container = container;
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat container;

    @NonNull
    public static BalloonAreaSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, component);
    }

    @Deprecated
    @NonNull
    public static BalloonAreaSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToParent false, the root stays detached, so the caller must
        // add it to a container.
        return (BalloonAreaSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.balloon_area_selection, null, false, bindingComponent);
    }
}
