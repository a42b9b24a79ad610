/*
 * Builds the room task tips binding from its root views: the RtlFlowLayout root takes slot 0, and
 * the two text views are found by id and placed in slots 1 and 2. No data is bound, so after
 * construction the class only passes one dirty flag between invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ItemRoomChatContentPanelRoomTaskToCompleteTipsContainerBindingImpl extends ItemRoomChatContentPanelRoomTaskToCompleteTipsContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The tips text view goes to slot 1 and the details text view to slot 2; the count of 3
        // passed to mapBindings covers these two and the root.
        sViewsWithIds.put(R.id.room_task_to_complete_tips_text_view, 1);
        sViewsWithIds.put(R.id.room_task_to_complete_details_text_view, 2);
    }

    public ItemRoomChatContentPanelRoomTaskToCompleteTipsContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private ItemRoomChatContentPanelRoomTaskToCompleteTipsContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The superclass takes details before tips, so slot 2 is passed ahead of slot 1; swapping
        // them would cross the two text views.
        super(bindingComponent, roots[0], 0
            , (com.pelridor.xchat_framework.widget.tag.RtlFlowLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the root's tag, attaches this binding to the roots, then queues the first pass by
        // setting the flag to 1.
        this.tipsContainer.setTag(null);
        setRootTag(roots);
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
