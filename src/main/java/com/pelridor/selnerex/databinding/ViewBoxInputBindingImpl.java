/*
 * Fills the box input binding from a root given as an array of views, with no ID map. mapBindings
 * finds the two views by their binding tags, placing the edit text in slot 0 and the image in slot
 * 1. A single dirty flag marks a pending rebind, which executeBindings clears.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewBoxInputBindingImpl extends ViewBoxInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdIndexes;

    static {
        includedLayouts = null;
        // With no ID map, views are located only by the binding tags in the layout.
        viewIdIndexes = null;
    }

    private long dirtyFlags;

    public ViewBoxInputBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
            @NonNull View[] root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 2,
                includedLayouts, viewIdIndexes));
    }

    private ViewBoxInputBindingImpl(DataBindingComponent dataBindingComponent, View[] root,
            Object[] bindings) {
        // Both bound views come from tags, so neither is reserved as the root; root[0] serves as
        // the binding's root.
        super(dataBindingComponent, root[0], 0
                , (AppCompatEditText) bindings[0]
                , (AppCompatImageView) bindings[1]
        );
        dirtyFlags = -1;
        // Removes the binding tags mapBindings used to locate these views.
        inputEditText.setTag(null);
        inputImageView.setTag(null);
        // Tags each root view with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
