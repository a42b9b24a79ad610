/*
 * Concrete binding for dialog_user_info. It locates each identified view of the inflated hierarchy
 * by slot index, casts every slot to its field type and hands them to the base constructor. The
 * static sViewsWithIds table gives the slot for each view id, with the root ConstraintLayout
 * taking slot 0, and mapBindings fills a 41-entry array from it. The layout has no variables or
 * expressions, so the rebind cycle only tracks the mDirtyFlags word. invalidateAll sets it,
 * hasPendingBindings reports it and executeBindings clears it, each under the object's lock.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogUserInfoBindingImpl extends DialogUserInfoBinding  {

    /**
     * Null tells mapBindings that the layout has no included layouts carrying bindings of their
     * own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot index; slots 1 to 40 are each used once and leave slot 0 for
     * the root, which makes 41 slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelridor.selnerex.R.id.top_anchor_line_view, 1);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.vip_bg_image_view, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.body_container, 3);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.wing_image_view, 4);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.ll_level_name, 5);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.nick_text_view, 6);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.assistant_image_view, 7);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.user_basic_info_container, 8);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.selnerex_id_text_view, 9);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.country_text_view, 10);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.badges_container, 11);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.family_view, 12);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.user_gender_view, 13);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.level_view, 14);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.user_couple_layout, 15);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.medal_square_list_view, 16);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.ll_follow_root, 17);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.follow_text_view, 18);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.at_text_view, 19);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.user_profile_text_view, 20);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.send_gifts_text_view, 21);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.ll_line, 22);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.user_menu_container, 23);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.take_user_to_mic_container, 24);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.take_user_to_mic_image_view, 25);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.mute_user_mic_container, 26);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.mute_user_mic_image_view, 27);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.setup_user_role_container, 28);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.block_user_container, 29);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.block_user_image_view, 30);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.kick_user_from_room_container, 31);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.level_title_image_view, 32);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.couple_room_svga_effect_layout, 33);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.vip_wind_container, 34);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.avatar_circle_image_view, 35);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.head_wear_image_view, 36);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.head_wear_svga_image_view, 37);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.report_image_view, 38);
        // This id fills slot 39, which the constructor casts to DrawableTextView and passes on as
        // prinoLiaLabelContainer.
        sViewsWithIds.put(com.pelridor.selnerex.R.id.gift_wall_label_container, 39);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.vip_frame_image_view, 40);
    }

    /**
     * Builds the slot array from root and delegates. The 41 passed to mapBindings must stay one
     * above the largest index in sViewsWithIds, since slot 0 is the root; a smaller count would
     * index past the array.
     */
    public DialogUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type of the matching base-constructor parameter, in that parameter's
     * position. For example, nick_text_view maps to slot 6, so bindings[6] becomes nickTextView as
     * a VipExclusiveTextView. A view of any other type in a slot throws ClassCastException here.
     * The 0 passed on means no observed local fields for this layout.
     */
    private DialogUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.pelridor.selnerex.ui.reusable.view.CountryIconTextView) bindings[10]
            , (com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.view.CoupleRoomSVGEffectLayout) bindings[33]
            , (com.pelridor.selnerex.res.widget.IDTextView) bindings[9]
            , (com.pelridor.selnerex.ui.user.FamilyView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[39]
            , (android.widget.ImageView) bindings[36]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[37]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (com.pelridor.selnerex.ui.user.LevelView) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[22]
            , (com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.view.MedalSquareListView) bindings[16]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (com.pelridor.selnerex.ui.widget.VipExclusiveTextView) bindings[6]
            , (android.widget.ImageView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (com.pelridor.selnerex.ui.user.userinfo.profile.view.UserCoupleLayout) bindings[15]
            , (com.pelridor.selnerex.ui.user.UserGenderView) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the root ConstraintLayout's tag now that mapBindings has placed it in slot 0.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and asks for a first rebind.
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock, then calls requestRebind after the lock is released,
     * which schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there are no variables to flag separately; it
                // replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set: from construction, when the field starts at all ones and
     * invalidateAll then sets 1, until executeBindings resets it to 0.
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
     * There are no variables to set, so any id and value are ignored and true is still returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, since the local field count is 0, so no field change
     * ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to write into views, so clearing the flags is all a rebind does,
     * after which hasPendingBindings returns false.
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
