/*
 * Concrete binding for the ranking head layout. The public constructor has mapBindings locate six
 * views, and the private one casts each slot into the abstract binding's constructor. A dirty-flag
 * long tracks pending work: invalidateAll sets it to 0x1 and requests a rebind, hasPendingBindings
 * reports whether it is non-zero, and executeBindings resets it to zero. No variables or observed
 * fields are handled.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ViewActiveRoomRankingHeadBindingImpl extends ViewActiveRoomRankingHeadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are matched by id rather than by binding tag. The view with
        // R.id.nickname_text_view fills slot 5, which the private constructor passes on as
        // scoreText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nickname_text_view, 5);
    }

    public ViewActiveRoomRankingHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private ViewActiveRoomRankingHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots are cast in constructor parameter order, not slot order. For example, slot 3
        // becomes headView, 0 avatarImage, 1 badgeImage, 2 nameText and 4 frameContainer. Zero
        // local fields are declared.
        super(bindingComponent, roots[0], 0
            , (android.view.View) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.selnerex.uikit.view.DrawableSizeMutableTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            );
        // Clears the tags of the views in slots 0 to 4, the ones not found through sViewsWithIds.
        // The scoreText view is not cleared here.
        this.headView.setTag(null);
        this.avatarImage.setTag(null);
        this.badgeImage.setTag(null);
        this.nameText.setTag(null);
        this.frameContainer.setTag(null);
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
