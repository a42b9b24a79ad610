/*
 * Binds the views of the bottom gift dialog layout to typed fields so callers can reach them
 * without looking each one up. The static table maps each view id to a slot in the array that
 * mapBindings fills from the inflated tree, and the private constructor casts each slot to its
 * widget type and passes it to the base class in a fixed order. No variables or observable fields
 * are bound, so the dirty-flag cycle only records that a rebind is pending and clears it when
 * executeBindings runs.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class DialogBottomGiftBindingImpl extends DialogBottomGiftBinding  {

    /**
     * Stays null because no included sub-layouts get bindings of their own; mapBindings is passed
     * this null as it is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; slot 0 is not in the table and is cast to
     * the outer layout in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 36 without gaps, so the array size passed to mapBindings must
        // stay one past the largest slot, here 37, or the highest slot falls outside the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_introduce_tips_container, 1);
        sViewsWithIds.put(R.id.weekStarGiftLabelView, 2);
        sViewsWithIds.put(R.id.gift_activity_view, 3);
        sViewsWithIds.put(R.id.blind_box_gift_tips_view, 4);
        sViewsWithIds.put(R.id.couple_gift_tips_view, 5);
        sViewsWithIds.put(R.id.constellation_container, 6);
        sViewsWithIds.put(R.id.constellation_tips_text_view, 7);
        sViewsWithIds.put(R.id.constellation_select_image_view, 8);
        sViewsWithIds.put(R.id.luckyGiftTipsView, 9);
        sViewsWithIds.put(R.id.gift_activity_detail_tips_view, 10);
        sViewsWithIds.put(R.id.gift_weekly_star_tips_view, 11);
        sViewsWithIds.put(R.id.advanced_gift_progress_tips_view, 12);
        sViewsWithIds.put(R.id.first_recharge_top_image_view, 13);
        sViewsWithIds.put(R.id.gift_market_header_menu_container, 14);
        sViewsWithIds.put(R.id.tv_header_tip, 15);
        sViewsWithIds.put(R.id.all_member_text_view, 16);
        sViewsWithIds.put(R.id.gift_receiver_recycler_view, 17);
        sViewsWithIds.put(R.id.gift_receiver_range_option_menu_image_view, 18);
        sViewsWithIds.put(R.id.gift_panel_sub_column_layout, 19);
        sViewsWithIds.put(R.id.line, 20);
        sViewsWithIds.put(R.id.gift_category_recycler_view, 21);
        sViewsWithIds.put(R.id.view_divider, 22);
        sViewsWithIds.put(R.id.gift_bag_button, 23);
        sViewsWithIds.put(R.id.has_refresh_view, 24);
        sViewsWithIds.put(R.id.line_belove_gift_type, 25);
        sViewsWithIds.put(R.id.gift_purchasable_view, 26);
        sViewsWithIds.put(R.id.content_loading_progress_bar, 27);
        sViewsWithIds.put(R.id.line2, 28);
        sViewsWithIds.put(R.id.gift_dialog_footer, 29);
        sViewsWithIds.put(R.id.balance_text_view, 30);
        sViewsWithIds.put(R.id.gift_number_text_view, 31);
        sViewsWithIds.put(R.id.send_text_view, 32);
        sViewsWithIds.put(R.id.guide_package_container, 33);
        sViewsWithIds.put(R.id.guide_bottom_image_view, 34);
        sViewsWithIds.put(R.id.guide_package_body_container, 35);
        sViewsWithIds.put(R.id.finish_guide_button, 36);
    }

    /**
     * mapBindings walks the tree under root and returns the filled slot array, which the private
     * constructor then unpacks.
     */
    public DialogBottomGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 covers slots 0 through 36, so a new id added to the table needs this count raised to
        // reach its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private DialogBottomGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: gift_bag_button
        // lands in bindings[23] and is the fourteenth view passed. A view whose class differs from
        // its cast fails here with ClassCastException. The leading 0 is the number of observed
        // local fields, which fits onFieldChange handling none.
        super(bindingComponent, root, 0
            , (com.pelridor.selnerex.ui.pay.view.AdvancedGiftTipsView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.pelridor.selnerex.ui.reusable.ScrollNumericTextView) bindings[30]
            , (com.pelridor.selnerex.ui.pay.view.BlindBoxGiftTipsView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.pelridor.selnerex.ui.widget.PrimaryColorContentLoadingProgressBar) bindings[27]
            , (com.pelridor.selnerex.ui.pay.view.CoupleGiftTipsView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[36]
            , (com.pelridor.selnerex.ui.reusable.FirstRechargeTipsImageView) bindings[13]
            , (com.pelridor.selnerex.ui.pay.view.GiftActivityDetailTipsView) bindings[10]
            , (com.pelridor.selnerex.ui.pay.view.GiftActivityView) bindings[3]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (com.pelridor.selnerex.ui.pay.view.giftpanelcolumn.GiftPanelSubColumnLayout) bindings[19]
            , (com.pelridor.selnerex.ui.pay.giftpurchasableview.GiftPurchasableView) bindings[26]
            , (android.widget.ImageView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.pelridor.selnerex.ui.pay.view.GiftWeeklyStarTipsView) bindings[11]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[25]
            , (com.pelridor.selnerex.ui.pay.view.LuckyGiftTipView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.view.View) bindings[22]
            , (com.pelridor.selnerex.ui.pay.view.weekstargiftlabelview.WeekStarGiftLabelView) bindings[2]
            );
        // Clears the tag on the outer layout once it has been captured.
        this.bottomLayout.setTag(null);
        // Links this binding to the root view so the binding can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
        // until that pass runs.
        invalidateAll();
    }
    /**
     * Replaces the all-ones start value with the single bit this binding uses, then asks the base
     * class to schedule a rebind that ends in executeBindings.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read and written under this object's lock, so this write and the
        // clear in executeBindings never interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or any invalidateAll call until executeBindings resets the flags to
     * 0.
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
     * Ignores both arguments and returns true for any id, so the return value cannot tell a caller
     * whether the variable exists.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so no field change ever requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so the pass only resets the flags, which turns
     * hasPendingBindings false.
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
