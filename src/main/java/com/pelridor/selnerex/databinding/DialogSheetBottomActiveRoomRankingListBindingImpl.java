/*
 * Fills the ranking sheet binding's seventeen slots from the inflated view tree and keeps a single
 * dirty flag for a bind cycle that updates no view. The public constructor has mapBindings walk
 * the tree into an array of 17, placing views that have ids at the slots given by sViewsWithIds.
 * The private constructor casts each slot to its expected type and passes them to the superclass,
 * turning slot 2 into a nested binding for the included top-three layout. After construction,
 * invalidateAll sets the flag and requests a rebind, and executeBindings later clears it.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelridor.selnerex.R;

public class DialogSheetBottomActiveRoomRankingListBindingImpl extends DialogSheetBottomActiveRoomRankingListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.active_room_ranking_top3_layout, 2);
        sViewsWithIds.put(R.id.title_text_view, 3);
        sViewsWithIds.put(R.id.head_container, 4);
        sViewsWithIds.put(R.id.abl_home_head, 5);
        sViewsWithIds.put(R.id.cvCountdownView, 6);
        sViewsWithIds.put(R.id.common_id_swipe_refresh_layout, 7);
        sViewsWithIds.put(R.id.common_id_content_container, 8);
        sViewsWithIds.put(R.id.common_id_recycler_view, 9);
        sViewsWithIds.put(R.id.empty_tip_text_view, 10);
        sViewsWithIds.put(R.id.foot_container, 11);
        sViewsWithIds.put(R.id.ranking_position_text_view, 12);
        sViewsWithIds.put(R.id.avatar_cornered_image_view, 13);
        sViewsWithIds.put(R.id.nickname_text_view, 14);
        sViewsWithIds.put(R.id.ranking_diff_text_view, 15);
        sViewsWithIds.put(R.id.send_gift_button, 16);
    }

    public DialogSheetBottomActiveRoomRankingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogSheetBottomActiveRoomRankingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so the slot numbers jump around.
        // For example, slot 5 comes first as the AppBarLayout, slot 1 lands in
        // collapsingToolbarLayout, and slot 0 lands in rootLayout.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (bindings[2] != null) ? com.pelridor.selnerex.databinding.IncludedActiveRoomRankingTop3LayoutBinding.bind((android.view.View) bindings[2]) : null
            , (com.pelridor.selnerex.ui.widget.CorneredImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (cn.iwgang.countdownview.CountdownView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (com.selnerex.uikit.view.DrawableSizeMutableTextView) bindings[3]
            );
        // Clears the tags on the two views that are not found through the id table, then records
        // this binding on the root.
        this.collapsingToolbarLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
