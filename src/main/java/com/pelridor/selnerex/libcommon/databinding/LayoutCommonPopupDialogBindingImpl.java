/*
 * Concrete binding for the popup dialog layout: the constructor finds the ID-bearing views with
 * mapBindings, passes them to the base class, clears the root's tag and schedules a first bind.
 * The layout has no variables or observed fields, so the remaining methods only set, clear or
 * report the dirty flag.
 */
package com.pelridor.selnerex.libcommon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.libcommon.R;

public class LayoutCommonPopupDialogBindingImpl extends LayoutCommonPopupDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each ID maps to its slot in the bindings array; slot 0 holds the root, so four IDs plus
        // the root give the 5 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_more, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
        sViewsWithIds.put(R.id.v1, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 sets every bit, so a new instance reports pending bindings until executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public LayoutCommonPopupDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutCommonPopupDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds: 4 is btn_cancel, 1 ll_more, 2 tv_message, 3 v1; the base
        // class stores slot 2 as tvMessage.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[4]
                , (LinearLayout) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (View) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag the mapper matched on; setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 exists; requestRebind schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable ID, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, this only resets the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
