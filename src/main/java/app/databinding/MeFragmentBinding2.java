/*
 * Binds an already inflated view hierarchy whose root is a RelativeLayout to thirty-eight typed
 * fields, one per required descendant id. bind is the only way to obtain an instance, so the
 * caller inflates the layout and passes its root to bind. bind looks each id up in a fixed order,
 * casting each result to the expected widget type. It then either builds the binding through the
 * private constructor or throws, naming the first id it failed to find. Every field is final, so
 * the binding holds the views present at bind time.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.selnerex.uikit.view.ReusableMenuItemView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.me.fragment.view.RequestJoinGuildDotView;
import com.pelridor.selnerex.ui.reusable.FirstRechargeTipsImageView;
import com.pelridor.selnerex.ui.widget.VipLevelMedalView;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * built.
 */
public final class MeFragmentBinding2 {
    /**
     * Root of the bound hierarchy, cast to RelativeLayout in bind.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final Button btnGuideOk;

    /**
     * divider1 to divider3 are typed as plain View, so bind does no cast for them and any widget
     * with those ids is accepted.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final AppCompatTextView fragmentMeWalletCount;

    @NonNull
    public final ImageView guideArrowContainer;

    /**
     * guideContainer, rlIdShop and rlMeGuide are the RelativeLayout children. The root, also a
     * RelativeLayout, is never returned by their lookups, since the root itself is not searched.
     */
    @NonNull
    public final RelativeLayout guideContainer;

    @NonNull
    public final AppCompatTextView guideTipTextView;

    @NonNull
    public final VipLevelMedalView ivMyVipLevel;

    /**
     * llMeUser1 to llMeUser3 and llTopMenu share the LinearLayout type and are checked one after
     * another in bind.
     */
    @NonNull
    public final LinearLayout llMeUser1;

    @NonNull
    public final LinearLayout llMeUser2;

    @NonNull
    public final LinearLayout llMeUser3;

    @NonNull
    public final LinearLayout llTopMenu;

    /**
     * Several entries share DrawableSizeMutableTextView as their type. A view of another class
     * under one of these ids makes bind throw ClassCastException.
     */
    @NonNull
    public final DrawableSizeMutableTextView meCar;

    @NonNull
    public final FirstRechargeTipsImageView meFirstRechargeImageView;

    @NonNull
    public final ReusableMenuItemView meItemAdminCenter;

    @NonNull
    public final ReusableMenuItemView meItemAgency;

    @NonNull
    public final ReusableMenuItemView meItemAnchor;

    @NonNull
    public final ReusableMenuItemView meItemCreateMyRoom;

    @NonNull
    public final DrawableSizeMutableTextView meItemInvite;

    @NonNull
    public final DrawableSizeMutableTextView meItemLevel;

    @NonNull
    public final ReusableMenuItemView meItemMyGuild;

    @NonNull
    public final ReusableMenuItemView meItemNewcomer;

    @NonNull
    public final ReusableMenuItemView meItemRechargeCenter;

    @NonNull
    public final ReusableMenuItemView meItemRechargeShare;

    @NonNull
    public final ReusableMenuItemView meItemSetting;

    @NonNull
    public final DrawableSizeMutableTextView meItemTask;

    @NonNull
    public final ReusableMenuItemView meItemTurn;

    /**
     * meItemWallet is a LinearLayoutCompat, unlike the ReusableMenuItemView items around it, so
     * its lookup casts to that container type.
     */
    @NonNull
    public final LinearLayoutCompat meItemWallet;

    @NonNull
    public final DrawableSizeMutableTextView meMedal;

    @NonNull
    public final RequestJoinGuildDotView requestJoinGuildDotView;

    @NonNull
    public final RelativeLayout rlIdShop;

    @NonNull
    public final RelativeLayout rlMeGuide;

    @NonNull
    public final ReusableMenuItemView rlyContent;

    @NonNull
    public final AppCompatTextView tvIdNew;

    @NonNull
    public final AppCompatTextView tvIdShop;

    @NonNull
    public final AppCompatTextView tvMember;

    @NonNull
    public final AppCompatTextView tvMemberLevel;

    /**
     * Only stores references. All lookups and checks happen in bind, which passes its arguments in
     * exactly this order.
     */
    private MeFragmentBinding2(@NonNull RelativeLayout rootLayout,
            @NonNull Button btnGuideOk,
            @NonNull View divider1,
            @NonNull View divider2,
            @NonNull View divider3,
            @NonNull AppCompatTextView fragmentMeWalletCount,
            @NonNull ImageView guideArrowContainer,
            @NonNull RelativeLayout guideContainer,
            @NonNull AppCompatTextView guideTipTextView,
            @NonNull VipLevelMedalView ivMyVipLevel,
            @NonNull LinearLayout llMeUser1,
            @NonNull LinearLayout llMeUser2,
            @NonNull LinearLayout llMeUser3,
            @NonNull LinearLayout llTopMenu,
            @NonNull DrawableSizeMutableTextView meCar,
            @NonNull FirstRechargeTipsImageView meFirstRechargeImageView,
            @NonNull ReusableMenuItemView meItemAdminCenter,
            @NonNull ReusableMenuItemView meItemAgency,
            @NonNull ReusableMenuItemView meItemAnchor,
            @NonNull ReusableMenuItemView meItemCreateMyRoom,
            @NonNull DrawableSizeMutableTextView meItemInvite,
            @NonNull DrawableSizeMutableTextView meItemLevel,
            @NonNull ReusableMenuItemView meItemMyGuild,
            @NonNull ReusableMenuItemView meItemNewcomer,
            @NonNull ReusableMenuItemView meItemRechargeCenter,
            @NonNull ReusableMenuItemView meItemRechargeShare,
            @NonNull ReusableMenuItemView meItemSetting,
            @NonNull DrawableSizeMutableTextView meItemTask,
            @NonNull ReusableMenuItemView meItemTurn,
            @NonNull LinearLayoutCompat meItemWallet,
            @NonNull DrawableSizeMutableTextView meMedal,
            @NonNull RequestJoinGuildDotView requestJoinGuildDotView,
            @NonNull RelativeLayout rlIdShop,
            @NonNull RelativeLayout rlMeGuide,
            @NonNull ReusableMenuItemView rlyContent,
            @NonNull AppCompatTextView tvIdNew,
            @NonNull AppCompatTextView tvIdShop,
            @NonNull AppCompatTextView tvMember,
            @NonNull AppCompatTextView tvMemberLevel) {
        this.rootLayout = rootLayout;
        this.btnGuideOk = btnGuideOk;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.fragmentMeWalletCount = fragmentMeWalletCount;
        this.guideArrowContainer = guideArrowContainer;
        this.guideContainer = guideContainer;
        this.guideTipTextView = guideTipTextView;
        this.ivMyVipLevel = ivMyVipLevel;
        this.llMeUser1 = llMeUser1;
        this.llMeUser2 = llMeUser2;
        this.llMeUser3 = llMeUser3;
        this.llTopMenu = llTopMenu;
        this.meCar = meCar;
        this.meFirstRechargeImageView = meFirstRechargeImageView;
        this.meItemAdminCenter = meItemAdminCenter;
        this.meItemAgency = meItemAgency;
        this.meItemAnchor = meItemAnchor;
        this.meItemCreateMyRoom = meItemCreateMyRoom;
        this.meItemInvite = meItemInvite;
        this.meItemLevel = meItemLevel;
        this.meItemMyGuild = meItemMyGuild;
        this.meItemNewcomer = meItemNewcomer;
        this.meItemRechargeCenter = meItemRechargeCenter;
        this.meItemRechargeShare = meItemRechargeShare;
        this.meItemSetting = meItemSetting;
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
     * Takes the root of an already inflated hierarchy. If any of the thirty-eight ids is absent,
     * it throws NullPointerException instead of returning a partial binding.
     */
    @NonNull
    public static MeFragmentBinding2 bind(@NonNull View rootView) {
        // Tracks the current id so the error after the block names the view whose lookup broke
        // out.
        int id;
        // Looks up every required child; the first missing one breaks out and is reported by its id.
        missingId: {
            // Lookup order decides which id is reported. With both btn_guide_ok and
            // tv_member_level absent, only btn_guide_ok is named, because the block exits at its
            // first null.
            id = R.id.btn_guide_ok;
            // findChildViewById searches below each child of the root and returns null for a root
            // that is not a ViewGroup, so such a root always fails here first.
            Button btnGuideOk = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnGuideOk == null) {
                break missingId;
            }

            id = R.id.divider_1;
            // No cast here, since the declared View type accepts any widget carrying this id.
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

            id = R.id.fragment_me_wallet_count;
            // The cast comes before the null check. A view found under this id but of another
            // class throws ClassCastException, so the missing-view message covers absent ids only.
            AppCompatTextView fragmentMeWalletCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentMeWalletCount == null) {
                break missingId;
            }

            id = R.id.guide_arrow_container;
            ImageView guideArrowContainer = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (guideArrowContainer == null) {
                break missingId;
            }

            id = R.id.guide_container;
            // The guide views are looked up from the whole root, so they need only be somewhere
            // under it; no nesting inside guide_container is required.
            RelativeLayout guideContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (guideContainer == null) {
                break missingId;
            }

            id = R.id.guide_tip_text_view;
            AppCompatTextView guideTipTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (guideTipTextView == null) {
                break missingId;
            }

            id = R.id.iv_my_vip_level;
            // Any view under this id that is not a VipLevelMedalView or a subclass of it fails the
            // cast.
            VipLevelMedalView ivMyVipLevel = (VipLevelMedalView) ViewBindings.findChildViewById(rootView, id);
            if (ivMyVipLevel == null) {
                break missingId;
            }

            id = R.id.ll_me_user_1;
            // If two descendants share an id, the one under the earliest child of the root wins,
            // since children are searched in index order.
            LinearLayout llMeUser1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMeUser1 == null) {
                break missingId;
            }

            id = R.id.ll_me_user_2;
            // Each step reassigns id before its lookup. Without that assignment, the error would
            // name the previous view.
            LinearLayout llMeUser2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMeUser2 == null) {
                break missingId;
            }

            id = R.id.ll_me_user_3;
            LinearLayout llMeUser3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMeUser3 == null) {
                break missingId;
            }

            id = R.id.ll_top_menu;
            LinearLayout llTopMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTopMenu == null) {
                break missingId;
            }

            id = R.id.me_car;
            // meCar is the first of the DrawableSizeMutableTextView lookups. meMedal and three
            // menu entries use the same class.
            DrawableSizeMutableTextView meCar = (DrawableSizeMutableTextView) ViewBindings.findChildViewById(rootView, id);
            if (meCar == null) {
                break missingId;
            }

            id = R.id.me_first_recharge_image_view;
            // Like every lookup in this block, absence is fatal, since no field in this binding is
            // optional.
            FirstRechargeTipsImageView meFirstRechargeImageView = (FirstRechargeTipsImageView) ViewBindings.findChildViewById(rootView, id);
            if (meFirstRechargeImageView == null) {
                break missingId;
            }

            id = R.id.me_item_admin_center;
            // The entries from here to me_item_turn are mostly ReusableMenuItemView, interleaved
            // with DrawableSizeMutableTextView for invite, level and task. The cast for each
            // follows its field type.
            ReusableMenuItemView meItemAdminCenter = (ReusableMenuItemView) ViewBindings.findChildViewById(rootView, id);
            if (meItemAdminCenter == null) {
                break missingId;
            }

            id = R.id.me_item_agency;
            ReusableMenuItemView meItemAgency = (ReusableMenuItemView) ViewBindings.findChildViewById(rootView, id);
            if (meItemAgency == null) {
                break missingId;
            }

            id = R.id.me_item_anchor;
            ReusableMenuItemView meItemAnchor = (ReusableMenuItemView) ViewBindings.findChildViewById(rootView, id);
            if (meItemAnchor == null) {
                break missingId;
            }

            id = R.id.me_item_create_my_room;
            ReusableMenuItemView meItemCreateMyRoom = (ReusableMenuItemView) ViewBindings.findChildViewById(rootView, id);
            if (meItemCreateMyRoom == null) {
                break missingId;
            }

            id = R.id.me_item_invite;
            DrawableSizeMutableTextView meItemInvite = (DrawableSizeMutableTextView) ViewBindings.findChildViewById(rootView, id);
            if (meItemInvite == null) {
                break missingId;
            }

            id = R.id.me_item_level;
            DrawableSizeMutableTextView meItemLevel = (DrawableSizeMutableTextView) ViewBindings.findChildViewById(rootView, id);
            if (meItemLevel == null) {
                break missingId;
            }

            id = R.id.me_item_my_guild;
            ReusableMenuItemView meItemMyGuild = (ReusableMenuItemView) ViewBindings.findChildViewById(rootView, id);
            if (meItemMyGuild == null) {
                break missingId;
            }

            id = R.id.me_item_newcomer;
            ReusableMenuItemView meItemNewcomer = (ReusableMenuItemView) ViewBindings.findChildViewById(rootView, id);
            if (meItemNewcomer == null) {
                break missingId;
            }

            id = R.id.me_item_recharge_center;
            ReusableMenuItemView meItemRechargeCenter = (ReusableMenuItemView) ViewBindings.findChildViewById(rootView, id);
            if (meItemRechargeCenter == null) {
                break missingId;
            }

            id = R.id.me_item_recharge_share;
            ReusableMenuItemView meItemRechargeShare = (ReusableMenuItemView) ViewBindings.findChildViewById(rootView, id);
            if (meItemRechargeShare == null) {
                break missingId;
            }

            id = R.id.me_item_setting;
            // Each ReusableMenuItemView lookup fills its own field even though the cast is the
            // same, because the ids, not the types, tell them apart.
            ReusableMenuItemView meItemSetting = (ReusableMenuItemView) ViewBindings.findChildViewById(rootView, id);
            if (meItemSetting == null) {
                break missingId;
            }

            id = R.id.me_item_task;
            DrawableSizeMutableTextView meItemTask = (DrawableSizeMutableTextView) ViewBindings.findChildViewById(rootView, id);
            if (meItemTask == null) {
                break missingId;
            }

            id = R.id.me_item_turn;
            ReusableMenuItemView meItemTurn = (ReusableMenuItemView) ViewBindings.findChildViewById(rootView, id);
            if (meItemTurn == null) {
                break missingId;
            }

            id = R.id.me_item_wallet;
            LinearLayoutCompat meItemWallet = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (meItemWallet == null) {
                break missingId;
            }

            id = R.id.me_medal;
            // meMedal is checked after me_item_turn, so a layout missing both reports
            // me_item_turn.
            DrawableSizeMutableTextView meMedal = (DrawableSizeMutableTextView) ViewBindings.findChildViewById(rootView, id);
            if (meMedal == null) {
                break missingId;
            }

            id = R.id.request_join_guild_dot_view;
            // The check is a plain Java cast, so the found view must be a RequestJoinGuildDotView
            // or a subclass.
            RequestJoinGuildDotView requestJoinGuildDotView = (RequestJoinGuildDotView) ViewBindings.findChildViewById(rootView, id);
            if (requestJoinGuildDotView == null) {
                break missingId;
            }

            id = R.id.rl_id_shop;
            // rl_id_shop and tv_id_shop are separate lookups. Finding one does not mean the other
            // is present.
            RelativeLayout rlIdShop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlIdShop == null) {
                break missingId;
            }

            id = R.id.rl_me_guide;
            RelativeLayout rlMeGuide = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlMeGuide == null) {
                break missingId;
            }

            id = R.id.rly_content;
            ReusableMenuItemView rlyContent = (ReusableMenuItemView) ViewBindings.findChildViewById(rootView, id);
            if (rlyContent == null) {
                break missingId;
            }

            id = R.id.tv_id_new;
            // tv_id_new is checked before tv_id_shop, so with both absent the message names
            // tv_id_new.
            AppCompatTextView tvIdNew = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIdNew == null) {
                break missingId;
            }

            id = R.id.tv_id_shop;
            AppCompatTextView tvIdShop = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIdShop == null) {
                break missingId;
            }

            id = R.id.tv_member;
            AppCompatTextView tvMember = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMember == null) {
                break missingId;
            }

            id = R.id.tv_member_level;
            // This is the last lookup, so passing this null check means all thirty-eight children
            // were found.
            AppCompatTextView tvMemberLevel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMemberLevel == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after every child is found, so a root
            // of another type fails with ClassCastException rather than a missing-view error.
            return new MeFragmentBinding2((RelativeLayout) rootView, btnGuideOk, divider1, divider2, divider3,
                    fragmentMeWalletCount, guideArrowContainer, guideContainer, guideTipTextView, ivMyVipLevel,
                    llMeUser1, llMeUser2, llMeUser3, llTopMenu, meCar, meFirstRechargeImageView, meItemAdminCenter,
                    meItemAgency, meItemAnchor, meItemCreateMyRoom, meItemInvite, meItemLevel, meItemMyGuild,
                    meItemNewcomer, meItemRechargeCenter, meItemRechargeShare, meItemSetting, meItemTask,
                    meItemTurn, meItemWallet, meMedal, requestJoinGuildDotView, rlIdShop, rlMeGuide, rlyContent,
                    tvIdNew, tvIdShop, tvMember, tvMemberLevel);
        }
        // getResourceName gives the package:type/name form of the stored id. For example, it gives
        // the tv_member entry when tv_member alone is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown exception carries only the resolved name, so callers can tell which view was
        // missing only from the message text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
