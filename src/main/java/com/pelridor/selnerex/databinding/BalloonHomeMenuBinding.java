/*
 * Declares a binding that exposes two AppCompatTextView fields, firstTextView and secondTextView,
 * assigned once through the protected constructor. inflate uses the default DataBindingComponent
 * and delegates to the overload that inflates R.layout.balloon_home_menu and casts the result to
 * this type.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class BalloonHomeMenuBinding extends ViewDataBinding {
    protected BalloonHomeMenuBinding(Object bindingComponent, View root_, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView firstTextView
        , androidx.appcompat.widget.AppCompatTextView secondTextView
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondTextView;

    @NonNull
    public static BalloonHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, component);
    }

    @Deprecated
    @NonNull
    public static BalloonHomeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The root is not attached because the parent is null and attachToParent is false; the
        // cast requires this layout's binding to extend this class.
        return (BalloonHomeMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.balloon_home_menu, null, false, bindingComponent);
    }
}
