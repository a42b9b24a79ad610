/*
 * Concrete binding for the like-rule tips layout: the constructor maps a single slot, keeps the
 * root ConstraintLayout privately and schedules one binding pass. With no views, variables or
 * observed fields, the remaining overrides only set, report and clear the dirty flag.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogCoupleSpaceLikeRuleTipsBindingImpl extends DialogCoupleSpaceLikeRuleTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray sparseIntArray;

    static {
        includedLayouts = null;
        // A null id table means mapBindings resolves only the tagged root, which fills slot 0 of a
        // one-slot array.
        sparseIntArray = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    public DialogCoupleSpaceLikeRuleTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, sparseIntArray));
    }

    private DialogCoupleSpaceLikeRuleTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Kept private because the parent declares no view fields; setTag(null) then clears the
        // root's mapping tag before setRootTag links the root to this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind; with a local field count of 0, no observables are registered
        // that could call this.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
