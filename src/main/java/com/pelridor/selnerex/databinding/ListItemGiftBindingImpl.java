/*
 * Binds the gift list item layout by mapping nineteen view ids to slots in the array that
 * mapBindings fills, then passing those slots, cast to their types, to the ListItemGiftBinding
 * base. No variables or observable fields are bound, so a rebind only clears the dirty flag, and
 * callers set view content through the base fields themselves. Reads and writes of the dirty flag
 * are done under this object's monitor.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ListItemGiftBindingImpl extends ListItemGiftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot index for each view looked up by id; slot 0 holds the root RelativeLayout, so the
     * listed slots start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gift_image, 1);
        sViewsWithIds.put(R.id.gift_item, 2);
        sViewsWithIds.put(R.id.lock_status_view, 3);
        sViewsWithIds.put(R.id.gift_name, 4);
        sViewsWithIds.put(R.id.gift_item_name, 5);
        sViewsWithIds.put(R.id.gift_gold, 6);
        sViewsWithIds.put(R.id.gift_pea, 7);
        sViewsWithIds.put(R.id.ll_icons, 8);
        sViewsWithIds.put(R.id.tv_discount, 9);
        sViewsWithIds.put(R.id.icon_gift_week, 10);
        sViewsWithIds.put(R.id.icon_gift_limit_time, 11);
        sViewsWithIds.put(R.id.icon_gift_effect, 12);
        sViewsWithIds.put(R.id.icon_sound_effect, 13);
        sViewsWithIds.put(R.id.icon_gift_new, 14);
        sViewsWithIds.put(R.id.icon_gift_noble, 15);
        sViewsWithIds.put(R.id.tv_package_num, 16);
        sViewsWithIds.put(R.id.gift_couple_level_label_view, 17);
        sViewsWithIds.put(R.id.tv_naming, 18);
        sViewsWithIds.put(R.id.icon_room_gift_select, 19);
    }

    public ListItemGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one more than the highest slot index in sViewsWithIds, so a new id with a higher
        // slot needs this size raised or mapBindings has no room for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ListItemGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 17 comes
        // first and slot 6 second. The 0 is the number of observable local fields, of which there
        // are none.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.pelridor.selnerex.ui.widget.ColorSwitchableImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (com.pelridor.selnerex.ui.pay.giftpurchasableview.GiftLockStatusView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[16]
            );
        // Clears the tag the inflated root carried before setRootTag stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit this binding sets; any non-zero value counts as a pending
                // rebind.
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

    /**
     * Accepts any variable id and returns true without storing the value, because this binding has
     * no variable fields to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no values to write to the views; clearing the flag makes hasPendingBindings return
     * false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
