/*
 * Binds a square room-history tile. The root is a SquareLayout, and nine child views, from the
 * data layout and cover to the online count, are handed to the superclass fields. The nine ids in
 * the static table map to slots 1 to 9, mapBindings fills a 10-slot array with the root at slot 0,
 * and the private constructor casts each slot into the superclass parameter order. With no
 * variables, mDirtyFlags only marks a requested rebind: invalidateAll sets it and executeBindings
 * clears it under the instance lock.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelridor.selnerex.R;

public class ItemMyRoomHistoryBindingImpl extends ItemMyRoomHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The highest slot is 9, matching the size 10 used in the constructor; a new id needs both
        // updated.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_my_room_history_rl_data, 1);
        sViewsWithIds.put(R.id.item_my_room_history_iv_cover, 2);
        sViewsWithIds.put(R.id.item_my_room_history_v_bottom, 3);
        sViewsWithIds.put(R.id.item_my_room_history_title_text_view, 4);
        sViewsWithIds.put(R.id.item_my_room_history_iv_lock_tab, 5);
        sViewsWithIds.put(R.id.item_my_room_history_iv_tab_county, 6);
        sViewsWithIds.put(R.id.item_my_room_history_iv_tab_label, 7);
        sViewsWithIds.put(R.id.item_my_room_history_room_activity, 8);
        sViewsWithIds.put(R.id.item_my_room_history_tv_online_num, 9);
    }

    @NonNull
    private final com.pelridor.selnerex.ui.widget.SquareLayout rootLayout;

    public ItemMyRoomHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings traverses root and places each view whose id appears in sViewsWithIds at its
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemMyRoomHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional: the cover at slot 2 is passed first and the data layout at slot 1 is passed
        // fifth. Lock tab (slot 5) and country (slot 6) are both ImageView casts, so swapping them
        // would compile but exchange the fields.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.pelridor.selnerex.common.widget.CircleImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[3]
            );
        // The root comes from slot 0, the one slot that no id maps to.
        this.rootLayout = (com.pelridor.selnerex.ui.widget.SquareLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invoked after the tag setup so the initial rebind is requested on a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This single bit stands for a pending rebind, since no variable needs its own
                // bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has run after the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id reports success without being kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view is updated.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
