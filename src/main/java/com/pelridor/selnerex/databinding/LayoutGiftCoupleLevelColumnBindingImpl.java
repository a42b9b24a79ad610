/*
 * Concrete binding for LayoutGiftCoupleLevelColumnBinding, built from an array of root views. The
 * public constructor has mapBindings collect the views into eight slots, slots 3 to 7 by the ids
 * in sViewsWithIds. It casts the slots into the superclass fields and then marks the binding
 * dirty. No variables are bound, so a rebind only clears the dirty flags.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelridor.selnerex.R;

public class LayoutGiftCoupleLevelColumnBindingImpl extends LayoutGiftCoupleLevelColumnBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Maps each id to its slot. Slots 0 to 2 are not listed here, and the constructor clears
        // the tags of exactly those three views after mapping.
        sViewsWithIds.put(R.id.empty_couple_container, 3);
        sViewsWithIds.put(R.id.couple_level_container, 4);
        sViewsWithIds.put(R.id.couple_level_text_view, 5);
        sViewsWithIds.put(R.id.couple_intimacy_value_star_layout, 6);
        sViewsWithIds.put(R.id.diff_value_text_view, 7);
    }

    public LayoutGiftCoupleLevelColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 8 is the slot count, one past the highest index 7 used above.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }

    private LayoutGiftCoupleLevelColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root view, while slot 0 supplies the container field.
        super(bindingComponent, roots[0], 0
                , (com.pelridor.selnerex.ui.pay.view.giftpanelcolumn.CoupleAvatarPairView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[0]
                , (com.pelridor.selnerex.ui.widget.coupleintimacyvaluestarbar.CoupleIntimacyValueStarLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.pelridor.selnerex.ui.widget.CoupleLevelTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (com.pelridor.selnerex.ui.widget.AutoScrollTextView) bindings[3]
        );
        this.coupleAvatarPairView.setTag(null);
        this.coupleIconImage.setTag(null);
        this.container.setTag(null);
        // Tags every root in the array with this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole layout because nothing is bound; requestRebind schedules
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no views to update, so a rebind only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start value is replaced by 1 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
