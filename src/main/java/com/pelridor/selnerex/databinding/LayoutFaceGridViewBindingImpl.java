/*
 * Data binding for a layout made of a LinearLayout root, a GridView and an RtlViewPager. The
 * public constructor has mapBindings collect the inflated views into a three-slot array. It hands
 * slots 1 and 2 to the superclass and keeps slot 0 as the root. Nothing is bound here: setVariable
 * stores nothing, and a rebind only clears the dirty flags.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelridor.selnerex.R;

public class LayoutFaceGridViewBindingImpl extends LayoutFaceGridViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each entry gives the slot that mapBindings fills for a view id. The size 3 passed below
        // must exceed the largest slot, and slot 0 is left for the root.
        sViewsWithIds.put(R.id.gift_purchase_menu_rtl_view_pager, 1);
        sViewsWithIds.put(R.id.rtl_view_pager, 2);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutFaceGridViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutFaceGridViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.GridView) bindings[1]
                , (com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag once mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit is enough because nothing is bound; requestRebind schedules
            // executeBindings, which clears it.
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

    /**
     * Starts as all ones, but the constructor's call to invalidateAll sets it to 1 before any
     * rebind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
