/*
 * Connects the inflated item_hot_header view tree to the ten fields of its parent binding. The
 * root LinearLayoutCompat is held in a private field of its own. Ten ids map to slots 1 through
 * 10, so mapBindings fills an 11-slot array, and the constructor casts each slot and hands it to
 * super in parameter order. Without variables or observed fields, the dirty flags only mark the
 * first pending pass, and executeBindings clears them without updating any view.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ItemHotHeaderBindingImpl extends ItemHotHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // top_banner takes slot 1, so bindings[1] becomes topBanner after its FixedBanner cast.
        sViewsWithIds.put(R.id.top_banner, 1);
        sViewsWithIds.put(R.id.ranks_activities_container, 2);
        sViewsWithIds.put(R.id.ranks_banner, 3);
        sViewsWithIds.put(R.id.activities_banner, 4);
        sViewsWithIds.put(R.id.game_banner_container, 5);
        sViewsWithIds.put(R.id.game_banner_text_view, 6);
        sViewsWithIds.put(R.id.top_room_recycler_view, 7);
        sViewsWithIds.put(R.id.hot_head_barrage_container, 8);
        sViewsWithIds.put(R.id.hot_head_barrage_view, 9);
        sViewsWithIds.put(R.id.barrage_column_icon_image_view, 10);
    }

    /**
     * -1L marks every bit dirty until invalidateAll sets 1L or executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ItemHotHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
            View root) {
        // The size 11 is the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemHotHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[]
            bindings) {
        // The order follows the parent constructor, not the slots: activitiesBanner comes from
        // slot 4 and is passed first, and topRoomRecyclerView from slot 7 comes last.
        super(bindingComponent, root, 0, (com.youth.banner.Banner) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[10],
                (android.widget.FrameLayout) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (android.widget.FrameLayout) bindings[8],
                (com.pelridor.selnerex.ui.hot.view.hotbarrage.HotHeadBarrageView) bindings[9], (androidx.appcompat.widget.LinearLayoutCompat) bindings[2], (com.youth.banner.Banner) bindings[3],
                (com.pelridor.selnerex.contrib.FixedBanner) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[7]);
        mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the plain tag that mapBindings used to place the root at slot 0; setRootTag then
        // records this binding on the root.
        mboundView0.setTag(null);
        setRootTag(root);
        // Comes after all assignments, so the scheduled first pass sees complete fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending; the read is guarded by the same monitor as the
            // writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass evaluates nothing and leaves every view as inflated; clearing the flags only
        // ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
