/*
 * Builds the recharge reward tips float binding from the inflated top-level views using a two-slot
 * array. Slot 0 is the FrameLayout container, placed by its binding tag, and slot 1 is the
 * countdown widget, placed through the id table. The constructor clears the container's tag,
 * registers the binding on the roots and sets one dirty bit that a rebind merely clears.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ViewOutside24hoursRechargeRewardTipsFloatBindingImpl extends ViewOutside24hoursRechargeRewardTipsFloatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only countdown_text is looked up by id, going to slot 1 and so to countdownView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countdown_text, 1);
    }

    public ViewOutside24hoursRechargeRewardTipsFloatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
        // Size 2 covers the tagged container plus the one id entry.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 2, sIncludes, sViewsWithIds));
    }
    private ViewOutside24hoursRechargeRewardTipsFloatBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0], 0
            , (cn.iwgang.countdownview.CountdownView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Only the container carried a mapping tag, so only its tag is cleared.
        this.containerLayout.setTag(null);
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
