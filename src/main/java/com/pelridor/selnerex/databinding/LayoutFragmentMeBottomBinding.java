/*
 * Binds the children of a RelativeLayout-rooted layout to typed final fields. The static bind
 * method looks up each child by id and stops at the first lookup that returns null, throwing a
 * NullPointerException that names that id. Only when every view is found does it call the private
 * constructor, which just stores the references. getRoot then returns the same root view that bind
 * received. No listeners, data or state are set up here.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.selnerex.uikit.view.ReusableMenuItemView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.me.fragment.view.RequestJoinGuildDotView;
import com.pelridor.selnerex.ui.reusable.FirstRechargeTipsImageView;
import com.pelridor.selnerex.ui.widget.VipLevelMedalView;

public final class LayoutFragmentMeBottomBinding implements ViewBinding {
    /**
     * This is the view given to bind, cast to RelativeLayout; a root of any other class makes bind
     * throw ClassCastException before construction.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Bound from R.id.btn_guide_ok.
     */
    @NonNull
    public final Button guideOkButton;

    /**
     * divider1 to divider3 come from R.id.divider_1 to R.id.divider_3 as plain Views, so any view
     * class is accepted for them.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    /**
     * Bound from R.id.guide_arrow_container as an ImageView; a view of another class at that id
     * fails the assignment in bind with ClassCastException.
     */
    @NonNull
    public final ImageView guideArrowContainer;

    /**
     * Bound from R.id.guide_container as a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout guideContainer;

    /**
     * Bound from R.id.guide_tip_text_view.
     */
    @NonNull
    public final AppCompatTextView guideTipTextView;

    /**
     * Bound from R.id.iv_my_vip_level.
     */
    @NonNull
    public final VipLevelMedalView myVipLevelView;

    /**
     * meUser1Layout to meUser3Layout come from R.id.ll_me_user_1 to R.id.ll_me_user_3.
     */
    @NonNull
    public final LinearLayout meUser1Layout;

    @NonNull
    public final LinearLayout meUser2Layout;

    @NonNull
    public final LinearLayout meUser3Layout;

    /**
     * Bound from R.id.ll_top_menu.
     */
    @NonNull
    public final LinearLayout topMenuLayout;

    /**
     * Bound from R.id.me_car.
     */
    @NonNull
    public final ReusableMenuItemView meCar;

    /**
     * Bound from R.id.me_first_recharge_image_view.
     */
    @NonNull
    public final FirstRechargeTipsImageView meFirstRechargeImageView;

    /**
     * The me_item_ ids map to ReusableMenuItemView fields, except recharge_share, sign and task,
     * which map to DrawableSizeMutableTextView. Changing a view's class in the layout means
     * changing its type both here and in bind.
     */
    @NonNull
    public final ReusableMenuItemView meItemAgency;

    @NonNull
    public final ReusableMenuItemView meItemAnchor;

    @NonNull
    public final ReusableMenuItemView meItemCreateMyRoom;

    @NonNull
    public final ReusableMenuItemView meItemLevel;

    @NonNull
    public final ReusableMenuItemView meItemMyGuild;

    @NonNull
    public final ReusableMenuItemView meItemNewcomer;

    /**
     * Bound from R.id.me_item_recharge_share; it shares the DrawableSizeMutableTextView type with
     * meItemSign and meItemTask.
     */
    @NonNull
    public final DrawableSizeMutableTextView meItemRechargeShare;

    @NonNull
    public final ReusableMenuItemView meItemSetting;

    @NonNull
    public final DrawableSizeMutableTextView meItemSign;

    @NonNull
    public final DrawableSizeMutableTextView meItemTask;

    @NonNull
    public final ReusableMenuItemView meItemTurn;

    @NonNull
    public final ReusableMenuItemView meItemWallet;

    /**
     * Bound from R.id.me_medal.
     */
    @NonNull
    public final ReusableMenuItemView meMedal;

    /**
     * Bound from R.id.request_join_guild_dot_view.
     */
    @NonNull
    public final RequestJoinGuildDotView requestJoinGuildDotView;

    /**
     * rlIdShop and rlMeGuide come from R.id.rl_id_shop and R.id.rl_me_guide.
     */
    @NonNull
    public final RelativeLayout rlIdShop;

    @NonNull
    public final RelativeLayout rlMeGuide;

    /**
     * Bound from R.id.rly_content as a ReusableMenuItemView.
     */
    @NonNull
    public final ReusableMenuItemView rlyContent;

    /**
     * tvIdNew, tvIdShop, tvMember and tvMemberLevel come from the matching tv_ ids as
     * AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView tvIdNew;

    @NonNull
    public final AppCompatTextView tvIdShop;

    @NonNull
    public final AppCompatTextView tvMember;

    @NonNull
    public final AppCompatTextView tvMemberLevel;

    /**
     * Only stores the references, and bind is its only caller. Several neighbouring parameters
     * share a type: three Views, four LinearLayouts and runs of ReusableMenuItemView. A swapped
     * argument in bind therefore still compiles and silently binds the wrong view.
     */
    private LayoutFragmentMeBottomBinding(@NonNull RelativeLayout rootLayout,
            @NonNull Button guideOkButton, @NonNull View divider1, @NonNull View divider2,
            @NonNull View divider3, @NonNull ImageView guideArrowContainer,
            @NonNull RelativeLayout guideContainer, @NonNull AppCompatTextView guideTipTextView,
            @NonNull VipLevelMedalView myVipLevelView, @NonNull LinearLayout meUser1Layout,
            @NonNull LinearLayout meUser2Layout, @NonNull LinearLayout meUser3Layout,
            @NonNull LinearLayout topMenuLayout, @NonNull ReusableMenuItemView meCar,
            @NonNull FirstRechargeTipsImageView meFirstRechargeImageView,
            @NonNull ReusableMenuItemView meItemAgency, @NonNull ReusableMenuItemView meItemAnchor,
            @NonNull ReusableMenuItemView meItemCreateMyRoom,
            @NonNull ReusableMenuItemView meItemLevel, @NonNull ReusableMenuItemView meItemMyGuild,
            @NonNull ReusableMenuItemView meItemNewcomer,
            @NonNull DrawableSizeMutableTextView meItemRechargeShare,
            @NonNull ReusableMenuItemView meItemSetting,
            @NonNull DrawableSizeMutableTextView meItemSign,
            @NonNull DrawableSizeMutableTextView meItemTask,
            @NonNull ReusableMenuItemView meItemTurn, @NonNull ReusableMenuItemView meItemWallet,
            @NonNull ReusableMenuItemView meMedal,
            @NonNull RequestJoinGuildDotView requestJoinGuildDotView,
            @NonNull RelativeLayout rlIdShop, @NonNull RelativeLayout rlMeGuide,
            @NonNull ReusableMenuItemView rlyContent, @NonNull AppCompatTextView tvIdNew,
            @NonNull AppCompatTextView tvIdShop, @NonNull AppCompatTextView tvMember,
            @NonNull AppCompatTextView tvMemberLevel) {
        this.rootLayout = rootLayout;
        this.guideOkButton = guideOkButton;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.guideArrowContainer = guideArrowContainer;
        this.guideContainer = guideContainer;
        this.guideTipTextView = guideTipTextView;
        this.myVipLevelView = myVipLevelView;
        this.meUser1Layout = meUser1Layout;
        this.meUser2Layout = meUser2Layout;
        this.meUser3Layout = meUser3Layout;
        this.topMenuLayout = topMenuLayout;
        this.meCar = meCar;
        this.meFirstRechargeImageView = meFirstRechargeImageView;
        this.meItemAgency = meItemAgency;
        this.meItemAnchor = meItemAnchor;
        this.meItemCreateMyRoom = meItemCreateMyRoom;
        this.meItemLevel = meItemLevel;
        this.meItemMyGuild = meItemMyGuild;
        this.meItemNewcomer = meItemNewcomer;
        this.meItemRechargeShare = meItemRechargeShare;
        this.meItemSetting = meItemSetting;
        this.meItemSign = meItemSign;
        this.meItemTask = meItemTask;
        this.meItemTurn = meItemTurn;
        this.meItemWallet = meItemWallet;
        this.meMedal = meMedal;
        this.requestJoinGuildDotView = requestJoinGuildDotView;
        this.rlIdShop = rlIdShop;
        this.rlMeGuide = rlMeGuide;
        this.rlyContent = rlyContent;
        this.tvIdNew = tvIdNew;
        this.tvIdShop = tvIdShop;
        this.tvMember = tvMember;
        this.tvMemberLevel = tvMemberLevel;
    }

    /**
     * Returns the root that bind received, which is also the view that every field was searched
     * under.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Works on a view inflated elsewhere, since it only searches rootView. Order decides which
     * missing id is reported: the first null in the sequence below wins. So with both divider_2
     * and me_car absent, the message names divider_2.
     */
    @NonNull
    public static LayoutFragmentMeBottomBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id whose
        // lookup failed.
        int id;
        // Every lookup breaks out of this block on null, and falling out of it reaches the throw
        // below. The success path returns from inside the block.
        missingId: {
            id = R.id.btn_guide_ok;
            // findChildViewById looks under rootView's children and returns null when rootView is
            // not a ViewGroup. Its generic result is cast to the declared type on assignment, so a
            // view of another class throws ClassCastException here rather than giving null.
            Button guideOkButton = ViewBindings.findChildViewById(rootView, id);
            if (guideOkButton == null) {
                break missingId;
            }

            // Each remaining step sets id before its lookup, so a break always reports the id that
            // was just tried.
            id = R.id.divider_1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider_2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider_3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.guide_arrow_container;
            ImageView guideArrowContainer = ViewBindings.findChildViewById(rootView, id);
            if (guideArrowContainer == null) {
                break missingId;
            }

            id = R.id.guide_container;
            RelativeLayout guideContainer = ViewBindings.findChildViewById(rootView, id);
            if (guideContainer == null) {
                break missingId;
            }

            id = R.id.guide_tip_text_view;
            AppCompatTextView guideTipTextView = ViewBindings.findChildViewById(rootView, id);
            if (guideTipTextView == null) {
                break missingId;
            }

            id = R.id.iv_my_vip_level;
            VipLevelMedalView myVipLevelView = ViewBindings.findChildViewById(rootView, id);
            if (myVipLevelView == null) {
                break missingId;
            }

            // If ll_me_user_2 is missing, the next check stops here even though ll_me_user_1 was
            // found; views already found are dropped because no binding is built.
            id = R.id.ll_me_user_1;
            LinearLayout meUser1Layout = ViewBindings.findChildViewById(rootView, id);
            if (meUser1Layout == null) {
                break missingId;
            }

            id = R.id.ll_me_user_2;
            LinearLayout meUser2Layout = ViewBindings.findChildViewById(rootView, id);
            if (meUser2Layout == null) {
                break missingId;
            }

            id = R.id.ll_me_user_3;
            LinearLayout meUser3Layout = ViewBindings.findChildViewById(rootView, id);
            if (meUser3Layout == null) {
                break missingId;
            }

            id = R.id.ll_top_menu;
            LinearLayout topMenuLayout = ViewBindings.findChildViewById(rootView, id);
            if (topMenuLayout == null) {
                break missingId;
            }

            id = R.id.me_car;
            ReusableMenuItemView meCar = ViewBindings.findChildViewById(rootView, id);
            if (meCar == null) {
                break missingId;
            }

            id = R.id.me_first_recharge_image_view;
            FirstRechargeTipsImageView meFirstRechargeImageView = ViewBindings.findChildViewById(rootView, id);
            if (meFirstRechargeImageView == null) {
                break missingId;
            }

            id = R.id.me_item_agency;
            ReusableMenuItemView meItemAgency = ViewBindings.findChildViewById(rootView, id);
            if (meItemAgency == null) {
                break missingId;
            }

            id = R.id.me_item_anchor;
            ReusableMenuItemView meItemAnchor = ViewBindings.findChildViewById(rootView, id);
            if (meItemAnchor == null) {
                break missingId;
            }

            id = R.id.me_item_create_my_room;
            ReusableMenuItemView meItemCreateMyRoom = ViewBindings.findChildViewById(rootView, id);
            if (meItemCreateMyRoom == null) {
                break missingId;
            }

            id = R.id.me_item_level;
            ReusableMenuItemView meItemLevel = ViewBindings.findChildViewById(rootView, id);
            if (meItemLevel == null) {
                break missingId;
            }

            id = R.id.me_item_my_guild;
            ReusableMenuItemView meItemMyGuild = ViewBindings.findChildViewById(rootView, id);
            if (meItemMyGuild == null) {
                break missingId;
            }

            id = R.id.me_item_newcomer;
            ReusableMenuItemView meItemNewcomer = ViewBindings.findChildViewById(rootView, id);
            if (meItemNewcomer == null) {
                break missingId;
            }

            // A DrawableSizeMutableTextView, not a ReusableMenuItemView like its me_item_
            // neighbours.
            id = R.id.me_item_recharge_share;
            DrawableSizeMutableTextView meItemRechargeShare = ViewBindings.findChildViewById(rootView, id);
            if (meItemRechargeShare == null) {
                break missingId;
            }

            id = R.id.me_item_setting;
            ReusableMenuItemView meItemSetting = ViewBindings.findChildViewById(rootView, id);
            if (meItemSetting == null) {
                break missingId;
            }

            id = R.id.me_item_sign;
            DrawableSizeMutableTextView meItemSign = ViewBindings.findChildViewById(rootView, id);
            if (meItemSign == null) {
                break missingId;
            }

            id = R.id.me_item_task;
            DrawableSizeMutableTextView meItemTask = ViewBindings.findChildViewById(rootView, id);
            if (meItemTask == null) {
                break missingId;
            }

            id = R.id.me_item_turn;
            ReusableMenuItemView meItemTurn = ViewBindings.findChildViewById(rootView, id);
            if (meItemTurn == null) {
                break missingId;
            }

            id = R.id.me_item_wallet;
            ReusableMenuItemView meItemWallet = ViewBindings.findChildViewById(rootView, id);
            if (meItemWallet == null) {
                break missingId;
            }

            id = R.id.me_medal;
            ReusableMenuItemView meMedal = ViewBindings.findChildViewById(rootView, id);
            if (meMedal == null) {
                break missingId;
            }

            id = R.id.request_join_guild_dot_view;
            RequestJoinGuildDotView requestJoinGuildDotView = ViewBindings.findChildViewById(rootView, id);
            if (requestJoinGuildDotView == null) {
                break missingId;
            }

            id = R.id.rl_id_shop;
            RelativeLayout rlIdShop = ViewBindings.findChildViewById(rootView, id);
            if (rlIdShop == null) {
                break missingId;
            }

            id = R.id.rl_me_guide;
            RelativeLayout rlMeGuide = ViewBindings.findChildViewById(rootView, id);
            if (rlMeGuide == null) {
                break missingId;
            }

            id = R.id.rly_content;
            ReusableMenuItemView rlyContent = ViewBindings.findChildViewById(rootView, id);
            if (rlyContent == null) {
                break missingId;
            }

            id = R.id.tv_id_new;
            AppCompatTextView tvIdNew = ViewBindings.findChildViewById(rootView, id);
            if (tvIdNew == null) {
                break missingId;
            }

            id = R.id.tv_id_shop;
            AppCompatTextView tvIdShop = ViewBindings.findChildViewById(rootView, id);
            if (tvIdShop == null) {
                break missingId;
            }

            id = R.id.tv_member;
            AppCompatTextView tvMember = ViewBindings.findChildViewById(rootView, id);
            if (tvMember == null) {
                break missingId;
            }

            id = R.id.tv_member_level;
            AppCompatTextView tvMemberLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberLevel == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast of rootView to RelativeLayout
            // happens here, after all the searches, and the argument order must match the
            // constructor's.
            return new LayoutFragmentMeBottomBinding((RelativeLayout) rootView, guideOkButton,
                    divider1, divider2, divider3, guideArrowContainer, guideContainer,
                    guideTipTextView, myVipLevelView, meUser1Layout, meUser2Layout, meUser3Layout,
                    topMenuLayout, meCar, meFirstRechargeImageView, meItemAgency, meItemAnchor,
                    meItemCreateMyRoom, meItemLevel, meItemMyGuild, meItemNewcomer,
                    meItemRechargeShare, meItemSetting, meItemSign, meItemTask, meItemTurn,
                    meItemWallet, meMedal, requestJoinGuildDotView, rlIdShop, rlMeGuide, rlyContent,
                    tvIdNew, tvIdShop, tvMember, tvMemberLevel);
        }
        // getResourceName turns the numeric id into package:type/entry form, for example ending in
        // id/divider_2. It throws Resources.NotFoundException if these resources do not know the
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never receive a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
