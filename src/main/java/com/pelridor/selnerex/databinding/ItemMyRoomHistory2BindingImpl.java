/*
 * Binds a room-history list item whose root is a LinearLayoutCompat and hands twelve of its child
 * views to the superclass fields. The static table gives each child view id a slot. The public
 * constructor has the binding library walk the view tree into a 13-slot array, and the private
 * constructor casts those slots into the superclass parameter order. There are no variables or
 * observed fields, so mDirtyFlags only records whether a rebind was requested: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelridor.selnerex.R;

public class ItemMyRoomHistory2BindingImpl extends ItemMyRoomHistory2Binding {

    /**
     * Null, so mapBindings resolves no included layouts, only the id-mapped views and the root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 belongs to the root, so the ids take slots 1 to 12. The size 13 passed to
        // mapBindings must stay one above the highest slot, so adding an id at slot 13 also means
        // raising that size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.room_cover_cornered_image_view, 1);
        sViewsWithIds.put(R.id.iv_first_lucky_bag, 2);
        sViewsWithIds.put(R.id.room_tag_text_view, 3);
        sViewsWithIds.put(R.id.room_member_avatars_stack_layout, 4);
        sViewsWithIds.put(R.id.shake_music_bar_view, 5);
        sViewsWithIds.put(R.id.popularity_number_text_view, 6);
        sViewsWithIds.put(R.id.room_level_medal_image_view, 7);
        sViewsWithIds.put(R.id.activity_icon_image_view, 8);
        sViewsWithIds.put(R.id.iv_lock_tab, 9);
        sViewsWithIds.put(R.id.country_image_view, 10);
        sViewsWithIds.put(R.id.room_title_text_view, 11);
        sViewsWithIds.put(R.id.room_description_text_view, 12);
    }

    /**
     * Taken from slot 0 and kept here because the superclass receives only slots 1 to 12.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ItemMyRoomHistory2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemMyRoomHistory2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: slot 8
        // (activity_icon_image_view) goes first and slot 1 (the cover) goes sixth. A wrong cast
        // type fails with ClassCastException while the binding is built. The local field count is
        // 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.pelridor.selnerex.ui.widget.CorneredImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.pelridor.selnerex.ui.widget.StackLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.pelridor.selnerex.ui.widget.shakemusicbar.ShakeMusicBarView) bindings[5]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag the binding library uses to recognise this layout, then setRootTag links
        // root to this binding so the binding can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1L is used. The field starts with all bits set, so the binding
                // already counts as pending before this line runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending; this returns false only after executeBindings
            // has reset the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing, so callers always see success although no view
        // changes.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind; no view property is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
