/*
 * Connects an already-inflated view tree to the typed view fields declared by its abstract parent
 * binding. A static table maps view ids to slots, and mapBindings uses it to fill a 17-slot array.
 * The private constructor casts each slot and passes it to super in the parent's parameter order.
 * The binding has no variables and observes no fields, so its dirty-flag cycle only records that a
 * first pass is pending: construction marks it dirty and asks for a rebind, and executeBindings
 * clears the flag without touching any view. mDirtyFlags is read and written only inside
 * synchronized(this) blocks.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ItemHeadRankingListBindingImpl extends ItemHeadRankingListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings has no nested bindings to build.
        sIncludes = null;
        // Each id maps to a slot in the array that mapBindings returns, and slot 0 is kept for the
        // root; 16 ids plus the root give the size 17 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.week_rank_top3_users_view, 1);
        sViewsWithIds.put(R.id.top1_root_container, 2);
        sViewsWithIds.put(R.id.top1_circle_image_view, 3);
        sViewsWithIds.put(R.id.head_wear_top1_image_view, 4);
        sViewsWithIds.put(R.id.top1_vip_level_medal_view, 5);
        sViewsWithIds.put(R.id.top1_rank_list_header_user_summary_info_view, 6);
        sViewsWithIds.put(R.id.top2_root_container, 7);
        sViewsWithIds.put(R.id.top2_circle_image_view, 8);
        sViewsWithIds.put(R.id.head_wear_top2_image_view, 9);
        sViewsWithIds.put(R.id.top2_rank_list_header_user_summary_info_view, 10);
        sViewsWithIds.put(R.id.top2_vip_level_medal_view, 11);
        sViewsWithIds.put(R.id.top3_root_container, 12);
        sViewsWithIds.put(R.id.top3_circle_image_view, 13);
        sViewsWithIds.put(R.id.head_wear_top3_image_view, 14);
        sViewsWithIds.put(R.id.top3_vip_level_medal_view, 15);
        sViewsWithIds.put(R.id.top3_rank_list_header_user_summary_info_view, 16);
    }

    /**
     * -1L sets all 64 bits, so a pass is pending from the start; invalidateAll narrows this to 1L
     * and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemHeadRankingListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
            View root) {
        // mapBindings walks root and fills a 17-element array, with the root at index 0 and each
        // listed id at its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ItemHeadRankingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[]
            bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example,
        // head_wear_top1_image_view maps to 4, so bindings[4] is cast to AppCompatImageView and
        // passed first. The 0 is the number of observed local fields.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (androidx.appcompat.widget.AppCompatImageView) bindings[9], (androidx.appcompat.widget.AppCompatImageView) bindings[14],
                (android.widget.FrameLayout) bindings[0], (com.pelridor.selnerex.common.widget.CircleImageView) bindings[3], (com.pelridor.selnerex.ui.fragment.view.RankListHeaderUserSummaryInfoView) bindings[6],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (com.pelridor.selnerex.ui.widget.VipLevelMedalView) bindings[5], (com.pelridor.selnerex.common.widget.CircleImageView) bindings[8],
                (com.pelridor.selnerex.ui.fragment.view.RankListHeaderUserSummaryInfoView) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (com.pelridor.selnerex.ui.widget.VipLevelMedalView) bindings[11],
                (com.pelridor.selnerex.common.widget.CircleImageView) bindings[13], (com.pelridor.selnerex.ui.fragment.view.RankListHeaderUserSummaryInfoView) bindings[16], (androidx.constraintlayout.widget.ConstraintLayout) bindings[12], (com.pelridor.selnerex.ui.widget.VipLevelMedalView) bindings[15],
                (com.pelridor.selnerex.ui.widget.WeekRankTop3UsersLayout) bindings[1]);
        // Clears the root's plain tag, which mapBindings uses to place the root at slot 0;
        // setRootTag then attaches this binding to the root view.
        topRankContainer.setTag(null);
        setRootTag(root);
        // Runs only after every field is assigned: it marks the binding dirty and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a pass is still owed; the read is under the same lock as the
            // writes in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so the pass only resets the flags, and after that
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
