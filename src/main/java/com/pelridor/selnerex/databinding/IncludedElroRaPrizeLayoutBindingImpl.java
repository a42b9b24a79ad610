/*
 * Implements the prize-layout binding. mapBindings scans the inflated tree once, putting the root
 * at index 0 and four id-tagged children at the indices given in sViewsWithIds. The private
 * constructor casts those slots into the superclass's fields. No variables or observable fields
 * exist, so the dirty-flag cycle carries no view updates: invalidateAll sets the flag,
 * hasPendingBindings tests it and executeBindings clears it.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class IncludedElroRaPrizeLayoutBindingImpl extends IncludedElroRaPrizeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The index order differs from the superclass parameter order; the constructor picks slots
        // by index. For example, back_image_view at slot 2 becomes the first view argument.
        sViewsWithIds.put(R.id.gift_bomb_top_prize_image_view, 1);
        sViewsWithIds.put(R.id.back_image_view, 2);
        sViewsWithIds.put(R.id.normal_gift_bomb_prize_list_recycler_view, 3);
        sViewsWithIds.put(R.id.more_image_view, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public IncludedElroRaPrizeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at index 0 plus the four mapped ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludedElroRaPrizeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The slots map as backImageView from 2, elroRaTopPrizeImageView from 1, moreImageView
        // from 4 and normalElroRaPrizeListRecyclerView from 3. Three of the targets share a type,
        // so swapping indices among them would compile and run without any error.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The root must be a LinearLayoutCompat, or this cast throws. Its tag is cleared and
        // setRootTag attaches this binding to it.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit is enough because the layout has no variables; requestRebind
                // then schedules executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, any id is accepted and its value discarded, and the call
        // still returns true.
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
            // Clearing the flag is the whole pass, since no expressions need writing to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
