/*
 * Concrete binding for the first-recharge tips layout. The public constructor has mapBindings fill
 * eighteen slots (the root plus seventeen views listed by id), casts them into the parent's
 * seventeen fields and keeps the root ConstraintLayout privately. After construction the object
 * only tracks a dirty flag; executeBindings clears it without touching any view, so all content is
 * set by the code that holds the binding.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class DialogFirstRechargeSuperDiscountTipsBindingImpl extends DialogFirstRechargeSuperDiscountTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray sparseIntArray;

    static {
        includedLayouts = null;
        // Field names do not always match ids: first_recharge_golden_coins_reward_container in
        // slot 3 becomes goldenCoinsRewardContainer, and reward_golden_coins_number_text_view in
        // slot 4 becomes goldenCoinsNumberTextView.
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.background_image_view, 1);
        sparseIntArray.put(R.id.title_text_view, 2);
        sparseIntArray.put(R.id.first_recharge_golden_coins_reward_container, 3);
        sparseIntArray.put(R.id.reward_golden_coins_number_text_view, 4);
        sparseIntArray.put(R.id.golden_coins_text_view, 5);
        sparseIntArray.put(R.id.extra_golden_coins_text_view, 6);
        sparseIntArray.put(R.id.first_recharge_others_container, 7);
        sparseIntArray.put(R.id.reward_others_recycler_view, 8);
        sparseIntArray.put(R.id.reward_others_subtitle_text_view, 9);
        sparseIntArray.put(R.id.large_reward_container, 10);
        sparseIntArray.put(R.id.reward_other_large_background_image_view, 11);
        sparseIntArray.put(R.id.reward_other_large_icon_image_view, 12);
        sparseIntArray.put(R.id.reward_other_large_subtitle_text_view, 13);
        sparseIntArray.put(R.id.reward_other_large_title_text_view, 14);
        sparseIntArray.put(R.id.first_recharge_reward_total_price_image_view, 15);
        sparseIntArray.put(R.id.confirm_button, 16);
        sparseIntArray.put(R.id.dismiss_image_view, 17);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    public DialogFirstRechargeSuperDiscountTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the highest table index (17) plus one, leaving slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, sparseIntArray));
    }

    private DialogFirstRechargeSuperDiscountTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order: bindings[1] background first, then
        // bindings[16] confirmButton and bindings[17] dismissImageView; a wrong index would store
        // the wrong view or throw ClassCastException.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1], (com.qualerix.androidx.widget.DrawableTextView) bindings[16], (androidx.appcompat.widget.AppCompatImageView) bindings[17], (com.selnerex.uikit.view.DrawableSizeMutableTextView) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (androidx.appcompat.widget.AppCompatImageView) bindings[15], (com.selnerex.uikit.view.DrawableSizeMutableTextView) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[11], (androidx.appcompat.widget.AppCompatImageView) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[13], (androidx.appcompat.widget.AppCompatTextView) bindings[14], (androidx.recyclerview.widget.RecyclerView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        // Any nonzero value counts as pending; invalidateAll below narrows it to 1 before the
        // first pass.
        this.dirtyFlags = -1L;
        // Slot 0 is the root; it is not in the id table and stays private, since the parent has no
        // field for it.
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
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
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // check never sees a half-written long.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, because this binding has no variable
        // fields to assign.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells ViewDataBinding no rebind is needed; with zero local fields,
        // nothing is observed anyway.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
