/*
 * Supplies the view references of a hot-rank game banner item to its parent binding class and
 * tracks a single dirty bit. The public constructor lets mapBindings walk the root and fill a
 * 12-slot array from the id table. The private constructor then passes slots 1 to 11 to the parent
 * and keeps slot 0, the root, for itself. With no variables or observed fields, a rebind only
 * clears the dirty flag.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

/**
 * Fills the ItemHotRankGameBannerBinding fields and keeps the root FrameLayout privately. There
 * are no variables.
 */
public class ItemHotRankGameBannerBindingImpl extends ItemHotRankGameBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each listed id is mapped to its slot in the bindings array; slot 0 is the root, so
        // numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_banner_frame, 1);
        sViewsWithIds.put(R.id.game_banner_image_one, 2);
        sViewsWithIds.put(R.id.game_banner_image_two, 3);
        sViewsWithIds.put(R.id.game_banner_frame_two, 4);
        sViewsWithIds.put(R.id.game_banner_image_three, 5);
        sViewsWithIds.put(R.id.game_banner_image_four, 6);
        sViewsWithIds.put(R.id.game_banner_icon_view, 7);
        sViewsWithIds.put(R.id.game_banner_image_five, 8);
        sViewsWithIds.put(R.id.game_banner_image_six, 9);
        sViewsWithIds.put(R.id.game_banner_frame_three, 10);
        sViewsWithIds.put(R.id.game_banner_title_text_view, 11);
    }

    /**
     * Starts at -1, all bits set, so the binding reads as dirty even before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemHotRankGameBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
            View root) {
        // 12 is the array size: the root plus eleven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemHotRankGameBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[]
            bindings) {
        // Slots 1 to 11 follow the parent constructor's parameter order.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1], (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[3], (android.widget.FrameLayout) bindings[4], (android.widget.ImageView) bindings[5],
                (android.widget.ImageView) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[7],
                (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[9],
                (android.widget.FrameLayout) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[11]);
        mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared and then setRootTag stores this binding there, so the root
        // view leads back to this binding.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the only flag bit marks everything stale; requestRebind then schedules
            // executeBindings, which clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to store, so any id and value are accepted with no effect and
        // true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change here never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to views; this only resets the flag so hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
}
