/*
 * Fills a five-slot array for the reward-banner layout. Slot 0 is the root ConstraintLayout, and
 * slots 1 to 4 are the views whose ids are registered in viewIdIndexes. The private constructor
 * casts the slots into the parent's fields, tags the root with this binding and marks it dirty.
 * There are no bound expressions, so a rebind only clears the dirty flag.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;

public class ViewFullServiceBannerActiveRoomRewardBindingImpl extends ViewFullServiceBannerActiveRoomRewardBinding  {
    @Nullable private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Id-to-slot map. Slot 0 is taken by the root, so the entries start at 1.
     */
    @Nullable private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        viewIdIndexes.put(R.id.background_image_view, 1);
        viewIdIndexes.put(R.id.avatar_rounded_image_view, 2);
        viewIdIndexes.put(R.id.content_text_view, 3);
        viewIdIndexes.put(R.id.ranking_top1_label_image_view, 4);
    }

    public ViewFullServiceBannerActiveRoomRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the slot count: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdIndexes));
    }
    private ViewFullServiceBannerActiveRoomRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, the avatar is slot 2 but is
        // passed first, and the root slot 0 comes last.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the root's tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, while nothing keeps the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
