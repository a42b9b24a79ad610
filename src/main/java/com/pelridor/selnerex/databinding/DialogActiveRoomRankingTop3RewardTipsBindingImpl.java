/*
 * Builds the ranking-reward dialog binding from an already inflated root. mapBindings fills a
 * 21-slot array, using the view-id table for slots 1 to 20 and slot 0 for the root. The private
 * constructor casts each slot to the type the parent constructor expects, in the parent's
 * parameter order. A single dirty-flag word records pending work: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it because no variables or observable fields are
 * bound.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class DialogActiveRoomRankingTop3RewardTipsBindingImpl extends DialogActiveRoomRankingTop3RewardTipsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 20; the private constructor indexes the array by
        // these numbers, so renumbering one entry requires updating the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.halo_image_view, 1);
        sViewsWithIds.put(R.id.background_image_view, 2);
        sViewsWithIds.put(R.id.top1_active_room_ranking_head_view_base_line_view, 3);
        sViewsWithIds.put(R.id.top1_active_room_ranking_head_view, 4);
        sViewsWithIds.put(R.id.cornered_image_view, 5);
        sViewsWithIds.put(R.id.head_wear_image_view, 6);
        sViewsWithIds.put(R.id.nickname_text_view, 7);
        sViewsWithIds.put(R.id.reward_descrption_text_view, 8);
        sViewsWithIds.put(R.id.ranking_number_image_view, 9);
        sViewsWithIds.put(R.id.reward_details_container, 10);
        sViewsWithIds.put(R.id.reward_title_text_view, 11);
        sViewsWithIds.put(R.id.full_banner_title_text_view, 12);
        sViewsWithIds.put(R.id.room_cover_title_text_view, 13);
        sViewsWithIds.put(R.id.reward_details_barrier, 14);
        sViewsWithIds.put(R.id.full_banner_image_view, 15);
        sViewsWithIds.put(R.id.ranking_top1_label_image_view, 16);
        sViewsWithIds.put(R.id.ranking_top1_group, 17);
        sViewsWithIds.put(R.id.contributor_title_text_view, 18);
        sViewsWithIds.put(R.id.recycler_view, 19);
        sViewsWithIds.put(R.id.dismiss_image_button, 20);
    }

    public DialogActiveRoomRankingTop3RewardTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 21 is the root slot plus the 20 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogActiveRoomRankingTop3RewardTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent in its argument order, not slot order. For example, bindings[5]
        // comes from cornered_image_view and becomes avatarImageView, and bindings[0], the root,
        // becomes rootLayout; a wrong cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.pelridor.selnerex.common.widget.CircleImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.selnerex.uikit.view.DrawableSizeMutableTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[3]
            );
        // Clears the root's tag once mapping has read it, before setRootTag attaches this binding
        // to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so any pending state is one flag, and requestRebind
                // schedules executeBindings.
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
        // Accepts every variable id without storing it, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change notification never triggers a rebind; there are no
        // observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
