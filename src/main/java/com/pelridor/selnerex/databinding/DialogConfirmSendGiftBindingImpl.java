/*
 * Fills the confirm-send-gift binding from a six-slot array, with the ConstraintLayout in slot 0
 * passed to the base class as rootLayout. Nothing is bound from variables, so the dirty flag only
 * records that a pass is pending until executeBindings resets it.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class DialogConfirmSendGiftBindingImpl extends DialogConfirmSendGiftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 1);
        // The check box is found by the id not_tips_smooth_check_box and the text views by their
        // cancel and confirm ids; the field names drop the smooth and drawable parts.
        sViewsWithIds.put(R.id.not_tips_smooth_check_box, 2);
        sViewsWithIds.put(R.id.cancel_drawable_text_view, 3);
        sViewsWithIds.put(R.id.confirm_drawable_text_view, 4);
        // The guideline takes slot 5, the last, so the array needs six slots.
        sViewsWithIds.put(R.id.guideline, 5);
    }

    public DialogConfirmSendGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers slot 0 plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogConfirmSendGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base parameters: cancel from slot 3, confirm from 4, guideline from 5,
        // check box from 2, root from 0 and title from 1.
        super(bindingComponent, root, 0
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[3]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.pelridor.selnerex.ui.widget.SmoothCheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the root's tag once it has been captured.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets one dirty bit and schedules the first pass.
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
        // True until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and ignored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags to 0, which ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
