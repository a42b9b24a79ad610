/*
 * Binds a layout that holds three views and has no binding expressions. The public constructor
 * collects the views through mapBindings, hands them to the base class, clears their tags and
 * marks everything dirty. invalidateAll sets a single dirty bit and schedules a rebind, and
 * executeBindings only clears that bit.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewRewardFloatBindingImpl extends ViewRewardFloatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ViewRewardFloatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills an array of 3 slots from the tagged views under the roots. Both lookup
        // tables are null, so no included layouts or id-only views are added.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    private ViewRewardFloatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Array slots map to fields by index: slot 2 is rewardView, slot 1 is firstImageView and
        // slot 0 is secondImageView. The 0 before them is the count of observed local fields,
        // which is why onFieldChange has nothing to handle.
        super(bindingComponent, roots[0], 0
                , (android.view.View) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[0]);
        this.rewardView.setTag(null);
        this.firstImageView.setTag(null);
        this.secondImageView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag field starts all-ones and invalidateAll sets it to 1, so this reports
            // pending work until executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
