/*
 * Builds the couple-space binding from an inflated view tree. mapBindings walks the tree once and
 * fills a 17-slot array, with slot 0 for the NestedScrollView root and slots 1 to 16 for the views
 * whose ids are listed in sViewsWithIds. The private constructor then casts each slot into the
 * parent's fields. There are no variables or observable fields, so the only state is mDirtyFlags,
 * which invalidateAll sets, hasPendingBindings reads and executeBindings clears, each under the
 * instance lock.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ActivityCoupleSpaceBindingImpl extends ActivityCoupleSpaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and the slot numbers must match the
        // casts in the private constructor; for example R.id.day_count_text_view goes to slot 11,
        // which is cast to IconNumberTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_tool_bar, 1);
        sViewsWithIds.put(R.id.more_couple_button, 2);
        sViewsWithIds.put(R.id.couple_list_button, 3);
        sViewsWithIds.put(R.id.start_couple_avatar_container, 4);
        sViewsWithIds.put(R.id.start_avatar_rounded_image_view, 5);
        sViewsWithIds.put(R.id.start_head_wear_image_view, 6);
        sViewsWithIds.put(R.id.end_couple_avatar_container, 7);
        sViewsWithIds.put(R.id.end_avatar_rounded_image_view, 8);
        sViewsWithIds.put(R.id.end_head_wear_image_view, 9);
        sViewsWithIds.put(R.id.couple_space_heart_container, 10);
        sViewsWithIds.put(R.id.day_count_text_view, 11);
        sViewsWithIds.put(R.id.day_text_view, 12);
        sViewsWithIds.put(R.id.couple_room_info_pager_column_layout, 13);
        sViewsWithIds.put(R.id.couple_task_column_layout, 14);
        sViewsWithIds.put(R.id.couple_intimacy_value_column_layout, 15);
        sViewsWithIds.put(R.id.couple_privilege_column_layout, 16);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;

    public ActivityCoupleSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: sixteen id slots plus slot 0 for the root. sIncludes is null, so
        // no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCoupleSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, which matches onFieldChange always returning false; the
        // casts follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
            , (com.pelridor.selnerex.ui.couplespace.view.coupleintimacyvaluecolumn.CoupleIntimacyValueColumnLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.pelridor.selnerex.ui.couplespace.view.coupleprivilege.CouplePrivilegeColumnLayout) bindings[16]
            , (com.pelridor.selnerex.ui.couplespace.view.coupleroominfo.CoupleRoomInfoPagerColumnLayout) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (com.pelridor.selnerex.ui.couplespace.view.coupletaskcolumn.CoupleTaskColumnLayout) bindings[14]
            , (com.pelridor.selnerex.ui.reusable.IconNumberTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag the layout left on the root once mapBindings has read it.
        this.rootScrollView.setTag(null);
        // Stores this binding as a tag on root so it can be found again from the view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses, and it overwrites the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        // Schedules a binding pass outside the lock; that pass ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is accepted, nothing is stored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does, since no view is bound to data here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
