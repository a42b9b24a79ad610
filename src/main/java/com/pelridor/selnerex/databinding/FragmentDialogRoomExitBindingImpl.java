/*
 * Builds the concrete binding for the room-exit layout by mapping view IDs to array slots and
 * casting those slots into the parent's typed fields. mapBindings walks the inflated tree to fill
 * an 11-slot array, with the root in slot 0, and the private constructor passes the slots on in
 * the parent's parameter order. The layout binds no expressions, so the dirty-flag methods only
 * track whether a rebind is pending.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.session.widget.DynamicLiveView;
import com.pelridor.selnerex.R;

public class FragmentDialogRoomExitBindingImpl extends FragmentDialogRoomExitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor. For example,
        // avatar_rounded_image_view maps to 6 and bindings[6] is cast to RoundedImageView, so
        // renumbering only one side hands over the wrong view or throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.room_min_text_view, 1);
        sViewsWithIds.put(R.id.room_exit_text_view, 2);
        sViewsWithIds.put(R.id.group_info, 3);
        sViewsWithIds.put(R.id.recommend_room_card_view, 4);
        sViewsWithIds.put(R.id.avatar_space, 5);
        sViewsWithIds.put(R.id.avatar_rounded_image_view, 6);
        sViewsWithIds.put(R.id.dynamic_live_view, 7);
        sViewsWithIds.put(R.id.enter_recommend_room_drawable_text_view, 8);
        sViewsWithIds.put(R.id.nick_text_view, 9);
        sViewsWithIds.put(R.id.tips_text_view, 10);
    }

    /**
     * -1 sets every bit, so hasPendingBindings reports true even before invalidateAll first runs.
     */
    private long mDirtyFlags = -1;

    public FragmentDialogRoomExitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentDialogRoomExitBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[6]
                , (Space) bindings[5]
                , (DynamicLiveView) bindings[7]
                , (DrawableTextView) bindings[8]
                , (Group) bindings[3]
                , (AppCompatTextView) bindings[9]
                , (DrawableTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[10]
        );
        // Clears the marker tag that mapBindings used to find the root. setRootTag then records
        // this binding on the root so DataBindingUtil.getBinding can return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a rebind as needed. requestRebind then schedules executeBindings, which clears
            // the flag again.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so the only work is clearing the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
