/*
 * Builds the concrete binding for the advanced-gift tips layout by resolving fifteen view slots
 * from an inflated tree and handing them to the abstract parent. Resolution runs once in the
 * public constructor. After that, the dirty-flag methods only track whether a rebind is pending,
 * since there are no variables or observable fields and executeBindings writes nothing to the
 * views.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class DialogCongratulationAdvancedGiftUnlockedTipsBindingImpl extends DialogCongratulationAdvancedGiftUnlockedTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray sparseIntArray;

    static {
        includedLayouts = null;
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.background_image_view, 1);
        sparseIntArray.put(R.id.top1_active_room_ranking_head_view_base_line_view, 2);
        sparseIntArray.put(R.id.reward_descrption_text_view, 3);
        sparseIntArray.put(R.id.ranking_number_image_view, 4);
        sparseIntArray.put(R.id.reward_details_container, 5);
        sparseIntArray.put(R.id.reward_title_text_view, 6);
        sparseIntArray.put(R.id.full_banner_title_text_view, 7);
        sparseIntArray.put(R.id.room_cover_title_text_view, 8);
        sparseIntArray.put(R.id.reward_details_barrier, 9);
        sparseIntArray.put(R.id.full_banner_image_view, 10);
        sparseIntArray.put(R.id.ranking_top1_label_image_view, 11);
        sparseIntArray.put(R.id.ranking_top1_group, 12);
        sparseIntArray.put(R.id.contributor_title_text_view, 13);
        // For example, the view with id dismiss_image_button lands in bindings[14], which the
        // private constructor casts to AppCompatImageView and passes as dismissImageButton.
        sparseIntArray.put(R.id.dismiss_image_button, 14);
    }

    /**
     * Any nonzero value means a rebind is due; every read and write after the constructor's first
     * assignment happens under synchronized(this).
     */
    private long dirtyFlags;

    public DialogCongratulationAdvancedGiftUnlockedTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 15 slots, one more than the highest table index (14), so slot 0 for the root
        // and slots 1 to 14 for the listed ids all fit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, sparseIntArray));
    }

    private DialogCongratulationAdvancedGiftUnlockedTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order: bindings[13] goes
        // second as contributorTitleTextView, and bindings[0] becomes rootLayout.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[13], (androidx.appcompat.widget.AppCompatImageView) bindings[14], (androidx.appcompat.widget.AppCompatImageView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.constraintlayout.widget.Group) bindings[12], (androidx.appcompat.widget.AppCompatImageView) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.constraintlayout.widget.Barrier) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.view.View) bindings[2]);
        this.dirtyFlags = -1L;
        // Runs after super so the inherited rootLayout is already assigned; clearing its tag drops
        // the marker used to find the root during mapping, and setRootTag then links the root view
        // back to this binding.
        rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with 1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, because this binding has no variable fields
        // to assign.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags, which is what makes hasPendingBindings return false after the
            // scheduled pass.
            dirtyFlags = 0;
        }
    }
}
