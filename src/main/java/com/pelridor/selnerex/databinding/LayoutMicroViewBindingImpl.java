/*
 * Concrete binding for a layout whose only mapped view is a MicrophoneSeatsView. With viewIdMap
 * null, mapBindings finds that view for its single slot purely by its binding tag, so the
 * constructor clears that tag afterwards; root[0] becomes the binding root. No variables exist, so
 * binding comes down to resetting dirtyFlags.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.ui.widget.microphoneseatsview.MicrophoneSeatsView;

public class LayoutMicroViewBindingImpl extends LayoutMicroViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = null;

    /**
     * Non-zero until executeBindings runs; both -1 at construction and 1 after invalidateAll count
     * as pending.
     */
    private long dirtyFlags = -1L;

    public LayoutMicroViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
                includedLayouts, viewIdMap));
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
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object field, int fieldId) {
        return false;
    }

    /**
     * Reports every variable id as accepted without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private LayoutMicroViewBindingImpl(DataBindingComponent bindingComponent, View[] root,
            Object[] bindings) {
        // Slot 0 is cast straight to MicrophoneSeatsView; a layout with another view type in that
        // slot would throw ClassCastException.
        super(bindingComponent, root[0], 0, (MicrophoneSeatsView) bindings[0]);
        this.microphoneSeatsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
