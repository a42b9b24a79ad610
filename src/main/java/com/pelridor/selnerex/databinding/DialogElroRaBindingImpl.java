/*
 * Binds a dialog layout with a ConstraintLayout root to typed view fields, and the layout has no
 * data variables. The public constructor asks mapBindings to collect the root and nine id-tagged
 * views into a ten-slot array. It passes slots 1 to 9 to DialogElroRaBinding and keeps slot 0 as
 * its own root. The only state is dirtyFlags, guarded by the instance monitor: invalidateAll sets
 * it and schedules a rebind, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogElroRaBindingImpl extends DialogElroRaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved
        // for the root, so the size of 10 is the root plus these nine ids. For example,
        // R.id.view_pager lands in slot 4 and is passed on as the ViewPager2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelridor.selnerex.R.id.full_service_banner_view, 1);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.body_container, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.tab_list_recycler_view, 3);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.view_pager, 4);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.loading_progress, 5);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.rule_image_view, 6);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.shoulders_image_view, 7);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.top_anchor_view, 8);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.title_text_view, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    /**
     * Maps the inflated hierarchy once and forwards the array to the private constructor, so every
     * cast there depends on the slot numbers in sViewsWithIds.
     */
    public DialogElroRaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogElroRaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.pelridor.selnerex.ui.elrora.view.BombWinnersBannerView) bindings[1]
            , (com.pelridor.selnerex.ui.widget.PrimaryColorContentLoadingProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that inflation left on the root view. setRootTag then tags the
        // root with this binding, so the binding can later be found from the view.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit of dirtyFlags. It narrows the flags
        // to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set, without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag and updates no view, so hasPendingBindings turns false once
        // this runs.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with 0x1.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
