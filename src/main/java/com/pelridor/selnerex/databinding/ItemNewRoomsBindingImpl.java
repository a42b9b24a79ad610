/*
 * Binds a room list item with a RelativeLayout root and eleven child views. The static table puts
 * the ids in slots 1 to 11, mapBindings fills a 12-slot array from the view tree, and the private
 * constructor casts the slots into the superclass constructor order. With no variables,
 * mDirtyFlags only tracks whether a rebind is pending: invalidateAll sets it and executeBindings
 * clears it, under the instance lock.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelridor.selnerex.R;

public class ItemNewRoomsBindingImpl extends ItemNewRoomsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The slots run from 1 to 11, so the constructor's array size is 12; adding an id means
        // raising that size too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.room_cover_container, 1);
        sViewsWithIds.put(R.id.room_cover_cornered_image_view, 2);
        sViewsWithIds.put(R.id.room_locked_image_view, 3);
        sViewsWithIds.put(R.id.title_text_view, 4);
        sViewsWithIds.put(R.id.tags_root_container, 5);
        sViewsWithIds.put(R.id.country_image_view, 6);
        sViewsWithIds.put(R.id.room_tag_view, 7);
        sViewsWithIds.put(R.id.tab_category_image_view, 8);
        sViewsWithIds.put(R.id.room_activity_circle_image_view, 9);
        sViewsWithIds.put(R.id.tips_text_view, 10);
        sViewsWithIds.put(R.id.room_online_num_text_view, 11);
    }

    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemNewRoomsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array once per binding. The root lands in slot 0, and each mapped id
        // lands at its table index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemNewRoomsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order. The country image at slot 6 comes first and
        // the title at slot 4 comes last. The activity image, slot 9, is the view with id
        // room_activity_circle_image_view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.pelridor.selnerex.common.widget.CircleImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (com.pelridor.selnerex.ui.widget.CorneredImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.pelridor.selnerex.ui.widget.RoomTagView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the library's layout tag; setRootTag then attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last step, so the first rebind is requested only once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit used; the all-ones initial value already reads as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind has been requested but not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so nothing triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
