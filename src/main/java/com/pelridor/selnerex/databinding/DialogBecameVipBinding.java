/*
 * Declares the typed handle for the dialog_became_vip layout, exposing its confirm and cancel
 * buttons as final fields. Callers get an instance through inflate, which routes to
 * ViewDataBinding.inflateInternal with that layout resource; a concrete subclass supplies the
 * views found in the inflated tree.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class DialogBecameVipBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final AppCompatButton cancelButton;

    /**
     * The views arrive already found and cast by the subclass; this constructor only stores them
     * after the parent has recorded the root and local field count.
     */
    protected DialogBecameVipBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatButton confirmButton
            , AppCompatButton cancelButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @NonNull
    public static DialogBecameVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Delegates with the process-wide default component held by DataBindingUtil.
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBecameVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(
                inflater, R.layout.dialog_became_vip, parent, attachToRoot, bindingComponent);
    }
}
