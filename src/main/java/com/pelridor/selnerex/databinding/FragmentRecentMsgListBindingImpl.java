/*
 * Concrete binding for the recent-messages layout. One pass over the inflated tree finds the views
 * by id and hands them to the abstract parent, while a dirty flag records whether a rebind is
 * pending. No variables or observable fields are bound, so a rebind only clears that flag.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class FragmentRecentMsgListBindingImpl extends FragmentRecentMsgListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the array that mapBindings fills. Slot 0 is the root
        // and these eight ids take slots 1 to 8, so the array size passed below is 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_container, 1);
        sViewsWithIds.put(R.id.system_notice_view, 2);
        sViewsWithIds.put(R.id.activity_notice_view, 3);
        sViewsWithIds.put(R.id.new_fans_notice_view, 4);
        sViewsWithIds.put(R.id.invitation_notice_view, 5);
        sViewsWithIds.put(R.id.iv_close_commend_list, 6);
        // rv_recommend fills slot 7, which the constructor casts to RecommendRoomView.
        sViewsWithIds.put(R.id.rv_recommend, 7);
        sViewsWithIds.put(R.id.rv_base_list, 8);
    }

    public FragmentRecentMsgListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRecentMsgListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is the swipe refresh layout. The local field count is zero because
        // nothing observable is bound.
        super(bindingComponent, root, 0
            , (com.pelridor.selnerex.ui.im.recent.view.AppRecentNotificationMenuView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.pelridor.selnerex.ui.im.recent.view.AppRecentNotificationMenuView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.pelridor.selnerex.ui.im.recent.view.AppRecentNotificationMenuView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.netease.nim.uikit.session.widget.RecommendRoomView) bindings[7]
            , (com.pelridor.selnerex.ui.reusable.AppSwipeRefreshLayout) bindings[0]
            , (com.pelridor.selnerex.ui.im.recent.view.AppRecentNotificationMenuView) bindings[2]
            );
        // Clears the root's layout tag before setRootTag stores this binding on root, so the
        // binding can later be looked up from the view.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-bits-set initial value with a single bit. requestRebind then
                // schedules executeBindings, which resets the flags to 0.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
