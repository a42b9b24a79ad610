/*
 * Concrete binding for find_room_banner_page_item. mapBindings fills an 11-slot array, with the
 * root ConstraintLayout in slot 0 and ten views by the ids in sViewsWithIds, and the constructor
 * casts these into the base fields. Unlike the base class, this class keeps the root in a private
 * field of its own. With no variables or expressions, rebinding only sets and clears the
 * mDirtyFlags word under the object's lock.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FindRoomBannerPageItemBindingImpl extends FindRoomBannerPageItemBinding  {

    /**
     * Null means the layout has no included layouts with their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 10. For example, title_text_view at 2 becomes titleTextView, and tv_sub_title at
     * 3 becomes subTitleTextView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelridor.selnerex.R.id.v_background, 1);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.title_text_view, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.tv_sub_title, 3);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.v_right_dotted, 4);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.iv_right_wing, 5);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.iv_right_avatar, 6);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.iv_second_header_wear, 7);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.iv_left_wing, 8);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.iv_left_avatar, 9);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.iv_first_header_wear, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The 11 must exceed the highest slot, 10, by one to leave room for the root in slot 0.
     */
    public FindRoomBannerPageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in the base constructor's parameter order, so bindings[10], from
     * iv_first_header_wear, comes first and becomes firstHeaderWearImageView. A view of another
     * type in a slot throws ClassCastException.
     */
    private FindRoomBannerPageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[4]
            );
        // Slot 0 holds the root, which is kept only here because the base class declares no field
        // for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, then stores this binding on root so it can be
        // looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough since there are no variables; this replaces the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending from construction until the first executeBindings resets the flags to 0.
     */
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
     * No variables exist, so every call is accepted, ignored and reported as true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With no observed fields, a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to apply, so a rebind only clears the flags.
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
