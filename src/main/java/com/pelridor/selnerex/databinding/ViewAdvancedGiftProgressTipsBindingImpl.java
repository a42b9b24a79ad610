/*
 * Concrete binding for the gift progress tips layout. The public constructor has mapBindings fill
 * eleven slots from the inflated roots, and the private one casts each slot into the abstract
 * binding's constructor. A dirty-flag long marks pending work: invalidateAll sets it to 0x1 and
 * asks for a rebind, hasPendingBindings reports whether it is non-zero, and executeBindings resets
 * it to zero without touching any view.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ViewAdvancedGiftProgressTipsBindingImpl extends ViewAdvancedGiftProgressTipsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 10 are found by view id, and slots 0 to 5 come from binding tags. For
        // example, the view with R.id.level_text_view lands in slot 10 and is passed as levelText.
        sViewsWithIds.put(R.id.avatar_image_view, 6);
        sViewsWithIds.put(R.id.head_wear_image_view, 7);
        sViewsWithIds.put(R.id.gift_icon_image_view, 8);
        sViewsWithIds.put(R.id.lock_image_view, 9);
        sViewsWithIds.put(R.id.level_text_view, 10);
    }

    public ViewAdvancedGiftProgressTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 11, sIncludes, sViewsWithIds));
    }
    private ViewAdvancedGiftProgressTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order differs from parameter order. Slot 5 becomes backgroundImage, 2 rootFrame, 3
        // marqueeText, 4 progressLayout, 1 progressImage and 0 levelBadgeImage.
        super(bindingComponent, roots[0], 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.pelridor.selnerex.ui.widget.MarqueeTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            );
        // Clears the tags of the six views in slots 0 to 5, the ones not located by id.
        this.backgroundImage.setTag(null);
        this.rootFrame.setTag(null);
        this.levelBadgeImage.setTag(null);
        this.marqueeText.setTag(null);
        this.progressImage.setTag(null);
        this.progressLayout.setTag(null);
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
        // Accepts any variable id and stores nothing, so no call changes what executeBindings
        // does.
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
