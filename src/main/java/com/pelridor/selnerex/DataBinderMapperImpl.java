/*
 * Builds the binding object for a layout of this module from its inflated root view or views, and
 * maps a root tag back to a layout resource id. The three entry points share two static tables and
 * no instance state. Both getDataBinder overloads read layoutIdMap, which the class initializer
 * fills before any method can run. getLayoutId reads InnerLayoutIdLookup.sKeys, which is built
 * only when that nested class is first touched. The single-view overload reaches all 260 indices
 * through six range helpers, while the View[] overload answers only the 41 indices whose binding
 * takes an array of roots and returns null for the rest. collectDependencies hands back three
 * further mapper instances.
 */
package com.pelridor.selnerex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AboutAppBinding;
import app.databinding.AboutVersionBinding;
import app.databinding.ComposeViewBinding;
import app.databinding.NavHostBinding;
import app.databinding.ToolBarContainerBinding;
import app.databinding.FragmentContainerBinding;
import app.databinding.PhoneLoginBinding;
import app.databinding.RoomSwipeBindingImpl;
import app.databinding.WebViewActivityBinding;
import app.databinding.ActivityCoupleSpaceBinding2;
import app.databinding.ImageUploadBindingImpl;
import app.databinding.ContainerFragmentBinding;
import app.databinding.ListPageBinding;
import app.databinding.UserAccountBinding;
import app.databinding.ToolBarFragmentBindingImpl;
import app.databinding.ResetPasswordBinding;
import app.databinding.MusicListFragmentBinding;
import app.databinding.MedalTitleBinding;
import app.databinding.NotificationSettingsBinding;
import app.databinding.SwitchEffectsBinding;
import app.databinding.PurchaseGiftFragmentBindingImpl;
import app.databinding.UserInfoBinding;
import app.databinding.PushMomentBinding;
import app.databinding.ShopGuideBinding;
import app.databinding.RegisterBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.TabListPagerBinding;
import app.databinding.RoomMemberListBindingImpl;
import app.databinding.RoomSettingsBinding;
import app.databinding.TopicEditBinding;
import app.databinding.SettingsBinding;
import app.databinding.ShareToFriendsBinding;
import app.databinding.ShopActivityBinding;
import app.databinding.EditProfileBinding;
import app.databinding.LinearContainerBinding;
import app.databinding.VoiceChatRoomBindingImpl;
import app.databinding.CommonRecyclerBinding2;
import app.databinding.SwipeRefreshListBinding;
import app.databinding.RootContainerBinding;
import app.databinding.DeleteDialogBinding;
import app.databinding.TitleContentDialogBindingImpl;
import app.databinding.CpTasksBinding;
import app.databinding.BillCategoryBinding;
import app.databinding.ActivityRootBinding;
import app.databinding.CorneredSvgaBinding;
import app.databinding.ThreeViewBinding;
import app.databinding.RankingItemBinding2;
import app.databinding.GiftConfirmBinding;
import app.databinding.TitleSubtitleBinding;
import app.databinding.ConfirmDialogBinding3;
import app.databinding.ListLoadingBinding;
import app.databinding.DynamicFaceBinding;
import app.databinding.GiftDialogBinding;
import app.databinding.TitledRecyclerBinding;
import app.databinding.ViewSwitchEffectsStatusBinding2;
import app.databinding.ClearRoomTipBinding;
import app.databinding.ConfirmCheckDialogBinding;
import app.databinding.SingleConstraintBinding;
import app.databinding.TitleContentDialogBinding;
import app.databinding.RechargeRewardBinding;
import app.databinding.BombBannerBinding;
import app.databinding.NamespaceDialogBinding;
import app.databinding.GiftBoxDialogBinding;
import app.databinding.ReceivedRewardBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.GiftDialogBinding2;
import app.databinding.DialogMedalInfoBinding2;
import app.databinding.GamesPagerBinding;
import app.databinding.RechargeDialogBinding;
import app.databinding.DialogRechargeRewardBinding;
import app.databinding.PlantDialogBinding;
import app.databinding.FrameTitleBinding;
import app.databinding.RewardPopupBinding;
import app.databinding.LotteryEggBinding;
import app.databinding.QuaviVioListBinding;
import app.databinding.LotteryDialogBinding;
import app.databinding.ChatBubbleItemBinding;
import app.databinding.CorneredSvgaImageBindingImpl;
import app.databinding.RadioGroupContentBindingImpl;
import app.databinding.DialogListBinding;
import app.databinding.DialogListDataBinding;
import app.databinding.SharePopupBinding;
import app.databinding.DeleteListBinding;
import app.databinding.RoomRankingBinding;
import app.databinding.GenderFilterBinding;
import app.databinding.RoomRankingBinding2;
import app.databinding.WingTitleListBinding;
import app.databinding.WingTitleRefreshBinding;
import app.databinding.ConfirmDialogBinding2;
import app.databinding.IntroductionListBinding;
import app.databinding.RoomInfoBinding;
import app.databinding.CommonRefreshListBinding;
import app.databinding.WebBrowserBinding;
import app.databinding.RoomRoleDialogBinding;
import app.databinding.DatePickerDialogBinding;
import app.databinding.CountdownRuleBinding;
import app.databinding.UserInfoBinding2;
import app.databinding.FindRoomBannerBinding;
import app.databinding.SingleImageBinding;
import app.databinding.BaseRefreshListBinding;
import app.databinding.MusicBoxBinding;
import app.databinding.RoomFragmentBinding;
import app.databinding.ToolbarSwipeListBinding;
import app.databinding.ToolBarPagerBinding;
import app.databinding.MessageChannelBinding;
import app.databinding.ComposeHostBinding;
import app.databinding.DebugPanelBinding;
import app.databinding.DeletableMusicListBinding;
import app.databinding.SuperGiftListBinding;
import app.databinding.RecommendRoomBinding;
import app.databinding.StatusRecyclerBinding;
import app.databinding.RankTabsBindingImpl;
import app.databinding.RankTabBinding;
import app.databinding.CommonListFragmentBindingImpl;
import app.databinding.HomeGuideBindingImpl;
import app.databinding.CommonRecyclerBinding;
import app.databinding.MedalTabBinding;
import app.databinding.PopupConfirmBinding;
import app.databinding.SuperGiftBinding;
import app.databinding.RecyclerToolbarBinding;
import app.databinding.ElroRaPrizeBinding2;
import app.databinding.HistoryManageBinding;
import app.databinding.RelatedRoomBinding;
import app.databinding.UserHonorBinding;
import app.databinding.ActiveRoomRankingBinding2;
import app.databinding.PkWaitListBinding;
import app.databinding.ElroRaPrizeBinding;
import app.databinding.CircleTitleItemBinding;
import app.databinding.RoomOnlineBinding;
import app.databinding.RankingItemBinding3;
import app.databinding.GiftAmountItemBinding;
import app.databinding.CountryAreaBinding;
import app.databinding.CoupleLevelBinding;
import app.databinding.AvatarCardBinding;
import app.databinding.LikeCountBinding;
import app.databinding.ScrollTextItemBinding;
import app.databinding.ConnectionAvatarBinding;
import app.databinding.ActivityBannerBinding;
import app.databinding.MusicPlayerBindingImpl;
import app.databinding.CountrySelectItemBinding;
import app.databinding.RoomCoverItemBinding;
import app.databinding.ElroRaBinding;
import app.databinding.IconTextArrowBinding;
import app.databinding.ItemRoomGiftBinding;
import app.databinding.GiftWearBinding;
import app.databinding.WeekRankTop3Binding3;
import app.databinding.UserAvatarHeadWearBinding;
import app.databinding.HomeRanksBinding;
import app.databinding.RoomCoverItemBinding2;
import app.databinding.SelectableUserItemBinding;
import app.databinding.UserExtraInfoBinding;
import app.databinding.RoomUserItemBinding;
import app.databinding.ActiveRoomRankingBinding;
import app.databinding.GiftNameBinding;
import app.databinding.WallGiftInfoBinding;
import app.databinding.GiftItemBindingImpl;
import app.databinding.RoomOnlineNumTipsBinding;
import app.databinding.TabIconBinding;
import app.databinding.MoraGiftBinding;
import app.databinding.RoomChatContentPanelBinding2;
import app.databinding.ChatFacePanelBinding;
import app.databinding.ChatMoraPanelBindingImpl;
import app.databinding.LuckyGiftRewardNoticeBinding2;
import app.databinding.RoomTaskTipsBindingImpl;
import app.databinding.ItemRoomChatMessagePanelTextBinding;
import app.databinding.VipMicBinding;
import app.databinding.FollowRoomHeaderBinding;
import app.databinding.ItemChatMessageBinding;
import app.databinding.ChatNoticeBindingImpl;
import app.databinding.GameChatMessageBinding;
import app.databinding.ChatMessageBinding3;
import app.databinding.ChatGameMessageBinding;
import app.databinding.FireRankBinding;
import app.databinding.MicSeatItemBinding;
import app.databinding.RadioButtonBindingImpl;
import app.databinding.RoomTaskBinding;
import app.databinding.NewUserItemBinding;
import app.databinding.RoomListItemBinding;
import app.databinding.ItemVoiceCardBinding;
import app.databinding.WallOfFameContainerBinding;
import app.databinding.MedalViewBindingImpl;
import app.databinding.RoomCardBinding;
import app.databinding.AvatarMedalBinding;
import app.databinding.MagicIndicatorPagerBinding;
import app.databinding.CoupleIntimacyBinding;
import app.databinding.ScrewThreadProgressBinding;
import app.databinding.RecyclerTitleBinding;
import app.databinding.ViewPagerLikeBinding;
import app.databinding.WeeklyTasksBinding;
import app.databinding.CoupleInfoBindingImpl;
import app.databinding.LevelProgressBinding;
import app.databinding.LuckyGiftMultiBinding;
import app.databinding.GuidelineStatusBinding;
import app.databinding.MusicPlayerBinding2;
import app.databinding.MessageTabBinding;
import app.databinding.PurchaseBalanceBinding;
import app.databinding.MusicPlayerBinding;
import app.databinding.CoupleStarBinding;
import app.databinding.WebGiftContainerBinding;
import app.databinding.WeekRankBinding;
import app.databinding.FansFriendsItemBindingImpl;
import app.databinding.ItemGiftBinding;
import app.databinding.AttentionUserItemBinding;
import app.databinding.ChatRoomMemberBindingImpl;
import app.databinding.MoreItemBinding;
import app.databinding.NewUserListItemBindingImpl;
import app.databinding.MagicPagerBinding;
import app.databinding.MeFragmentBinding;
import app.databinding.FloatingEffectBinding;
import app.databinding.ProfileHeaderBinding;
import app.databinding.UserAvatarBinding;
import app.databinding.DropViewBindingImpl;
import app.databinding.ItemAvatarFloatingBinding;
import app.databinding.BombCountDownBinding;
import app.databinding.BombLevelItemBindingImpl;
import app.databinding.CountrySwitchBinding;
import app.databinding.MarqueeItemBinding;
import app.databinding.RankingItemBinding;
import app.databinding.FriendUpMicBannerBinding;
import app.databinding.BombEggBinding;
import app.databinding.CpLevelUpMicBannerBinding;
import app.databinding.CpTextBinding;
import app.databinding.LuckyGiftBinding;
import app.databinding.PkGiftBindingImpl;
import app.databinding.SignInRewardBannerBinding2;
import app.databinding.GiftRecordBinding;
import app.databinding.TurntableBannerBindingImpl;
import app.databinding.ImageOnlyBinding;
import app.databinding.RtlViewPagerBinding;
import app.databinding.AvatarHeadWearBinding;
import app.databinding.CountDownBinding;
import app.databinding.SimpleTextImageBinding;
import app.databinding.CpInfoBinding;
import app.databinding.CountdownBinding;
import app.databinding.RoomListBinding;
import app.databinding.RoomLevelDetailBinding;
import app.databinding.RoomMemberListBindingImpl2;
import app.databinding.RoomLevelDetailsBinding;
import app.databinding.RoomLevelDetailsBinding2;
import app.databinding.PkScoreBindingImpl;
import app.databinding.UserSummaryBinding;
import app.databinding.GroupViewBinding;
import app.databinding.SvgaSummaryBindingImpl;
import app.databinding.GiftEffectBinding;
import app.databinding.TurntableStateBinding;
import app.databinding.BlessingCountdownBinding;
import app.databinding.UserBadgeBinding;
import app.databinding.RoomActivityDetailBinding;
import app.databinding.UserHomeHeaderBinding;

/**
 * Maps each data binding layout of this module to its generated binding class. Lookup takes two
 * steps. First, layoutIdMap turns the layout resource id into a dense index from 1 to 260. Then
 * that index selects a constructor, either in one of the six helpers of up to 50 cases each or in the
 * View[] overload. Before any binding is built, the root view's tag must equal "layout/<name>_0"
 * for that exact layout. Otherwise an IllegalArgumentException names the layout and the tag it
 * received. Resource ids not listed here give null, not an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // maps a layout resource id to its 1-based index in this mapper
  private static final SparseIntArray layoutIdMap = new SparseIntArray(260);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a key it does not hold.
    // getDataBinder reads 0 as "not a layout of this mapper" and returns null, so no real layout
    // may ever be given index 0. Indices 1 to 250 follow the alphabetical order of the layout names.
    // Inserting a layout in the middle shifts every later index, and then every case label in the
    // six helpers and in the View[] overload has to shift with it. The map is filled only in this
    // static initializer and is not written anywhere else in the class.
    layoutIdMap.put(R.layout.activity_about, 1);
    // Every put pairs one layout resource id with the index that its case label uses. Index 2 here
    // has to match case 2 in the first helper, which the dispatch reaches because (2 - 1) / 50 =
    // 0.
    layoutIdMap.put(R.layout.activity_about_me, 2);
    // SparseIntArray keeps its keys sorted and finds them by binary search. The order of these
    // puts therefore decides only the index values, not whether or how quickly a resource id is
    // found. With 260 keys a lookup takes at most nine comparisons.
    layoutIdMap.put(R.layout.activity_about_secondary, 3);
    // A second put with the same resource id would replace the earlier index rather than add an
    // entry, so each layout can be listed only once. The capacity of 260 passed to the constructor
    // leaves room for all the puts without growing the arrays.
    layoutIdMap.put(R.layout.activity_add_music_list, 4);
    layoutIdMap.put(R.layout.activity_bill, 5);
    layoutIdMap.put(R.layout.activity_bill_details_item_list_pager, 6);
    layoutIdMap.put(R.layout.activity_binder_phone_input, 7);
    layoutIdMap.put(R.layout.activity_chat_room, 8);
    layoutIdMap.put(R.layout.activity_common_web_view, 9);
    layoutIdMap.put(R.layout.activity_couple_space, 10);
    layoutIdMap.put(R.layout.activity_custom_image, 11);
    layoutIdMap.put(R.layout.activity_debug, 12);
    layoutIdMap.put(R.layout.activity_facebook_bind_list, 13);
    // Index 14 is one of three indices in the first block, with 31 and 36, whose binding class the
    // first helper names with its full com.pelridor.selnerex.databinding package.
    layoutIdMap.put(R.layout.activity_facebook_bind_list_item, 14);
    layoutIdMap.put(R.layout.activity_fans, 15);
    layoutIdMap.put(R.layout.activity_forget_psw, 16);
    layoutIdMap.put(R.layout.activity_local_music_list, 17);
    // The resource name as spelled here also appears inside the tag literal
    // "layout/activity_meda_authority_0" and in the matching sKeys entry. Renaming the layout
    // means changing this put, the case literal, the exception message and the sKeys key together.
    layoutIdMap.put(R.layout.activity_meda_authority, 18);
    layoutIdMap.put(R.layout.activity_message_setting, 19);
    layoutIdMap.put(R.layout.activity_message_special_effects, 20);
    layoutIdMap.put(R.layout.activity_my_wallet_new, 21);
    layoutIdMap.put(R.layout.activity_new_user_info, 22);
    layoutIdMap.put(R.layout.activity_public_voice_group, 23);
    layoutIdMap.put(R.layout.activity_purchased_goods_list, 24);
    layoutIdMap.put(R.layout.activity_register, 25);
    layoutIdMap.put(R.layout.activity_register_second, 26);
    layoutIdMap.put(R.layout.activity_room_activity_pages, 27);
    layoutIdMap.put(R.layout.activity_room_member, 28);
    layoutIdMap.put(R.layout.activity_room_setting, 29);
    layoutIdMap.put(R.layout.activity_room_topic_edit, 30);
    layoutIdMap.put(R.layout.activity_setting, 31);
    layoutIdMap.put(R.layout.activity_share_fans2, 32);
    layoutIdMap.put(R.layout.activity_shop_mall, 33);
    layoutIdMap.put(R.layout.activity_user_info_modify, 34);
    // Indices 35 and 36 share the balloon_ prefix but are separate resource ids with separate
    // cases. Only index 36's binding is written with its full package in the first helper.
    layoutIdMap.put(R.layout.balloon_area_selection, 35);
    layoutIdMap.put(R.layout.balloon_gift_wall_setting, 36);
    layoutIdMap.put(R.layout.bottom_sheet_dialog_couple_list, 37);
    layoutIdMap.put(R.layout.bottom_sheet_dialog_couple_space_like_list, 38);
    layoutIdMap.put(R.layout.bottom_sheet_dialog_debug, 39);
    layoutIdMap.put(R.layout.bottom_sheet_dialog_delete_selected_item_tips, 40);
    layoutIdMap.put(R.layout.bottom_sheet_dialog_gift_bomb_rule_introduce, 41);
    layoutIdMap.put(R.layout.bottom_sheet_dialog_weekly_task_list, 42);
    // Index 43 builds BillCategoryBinding, while index 103, fragment_bill_category, builds
    // ToolbarSwipeListBinding. Each bill-category layout reaches its own class through its own
    // case.
    layoutIdMap.put(R.layout.cell_bill_category, 43);
    layoutIdMap.put(R.layout.cell_hot_activity_banner, 44);
    layoutIdMap.put(R.layout.cell_hot_top_banner, 45);
    // Index 46 is the first layout whose binding is built from a View array. Both the first helper
    // and the first switch of the View[] overload have a case 46, and the two have to keep the
    // same tag literal.
    layoutIdMap.put(R.layout.checkbox_faceu, 46);
    layoutIdMap.put(R.layout.dialog_active_room_ranking_top3_reward_tips, 47);
    layoutIdMap.put(R.layout.dialog_advanced_gift_effect_unlocked_tips, 48);
    layoutIdMap.put(R.layout.dialog_base_couple_space_task_tips, 49);
    // Index 50 closes block 0, because (50 - 1) / 50 = 0 keeps it in the first helper. The next
    // put, 51, gives (51 - 1) / 50 = 1.
    layoutIdMap.put(R.layout.dialog_became_vip, 50);
    // Index 51 opens the second helper's range. The block that holds an index depends only on the
    // index value, so a layout that moves across this boundary also moves its case into another
    // helper method.
    layoutIdMap.put(R.layout.dialog_bill_details_info, 51);
    layoutIdMap.put(R.layout.dialog_bottom_face, 52);
    layoutIdMap.put(R.layout.dialog_bottom_gift, 53);
    layoutIdMap.put(R.layout.dialog_bottom_sheet_single_choose_common, 54);
    layoutIdMap.put(R.layout.dialog_bottom_sheet_switch_effects_status, 55);
    layoutIdMap.put(R.layout.dialog_clean_couple_room_result_tips, 56);
    layoutIdMap.put(R.layout.dialog_confirm_send_gift, 57);
    layoutIdMap.put(R.layout.dialog_couple_space_like_rule_tips, 58);
    layoutIdMap.put(R.layout.dialog_delete_couple_relationship_confirm, 59);
    layoutIdMap.put(R.layout.dialog_first_recharge_super_discount_tips, 60);
    layoutIdMap.put(R.layout.dialog_gift_bomb, 61);
    layoutIdMap.put(R.layout.dialog_gift_wall_introduction, 62);
    layoutIdMap.put(R.layout.dialog_happy_birthday_gift_box, 63);
    layoutIdMap.put(R.layout.dialog_happy_birthday_tips, 64);
    layoutIdMap.put(R.layout.dialog_like_successful_tips, 65);
    layoutIdMap.put(R.layout.dialog_lotter_egg_info, 66);
    layoutIdMap.put(R.layout.dialog_medal_info, 67);
    layoutIdMap.put(R.layout.dialog_more, 68);
    layoutIdMap.put(R.layout.dialog_other_recharge_channel, 69);
    layoutIdMap.put(R.layout.dialog_outside_24hours_recharge_reward_tips, 70);
    layoutIdMap.put(R.layout.dialog_plant_bean, 71);
    layoutIdMap.put(R.layout.dialog_plant_common_list, 72);
    layoutIdMap.put(R.layout.dialog_plant_result_list, 73);
    // Indices 74 and 75 share the dialog_pound_egg prefix, but SparseIntArray keys on the int
    // resource id alone. Similar names therefore never collide in this map.
    layoutIdMap.put(R.layout.dialog_pound_egg, 74);
    layoutIdMap.put(R.layout.dialog_pound_egg_list_data, 75);
    layoutIdMap.put(R.layout.dialog_pound_egg_received_reward_gift_list, 76);
    layoutIdMap.put(R.layout.dialog_preview_bubble_effects, 77);
    layoutIdMap.put(R.layout.dialog_preview_mic_wave_effects, 78);
    layoutIdMap.put(R.layout.dialog_room_member_pay, 79);
    layoutIdMap.put(R.layout.dialog_room_online_user_list, 80);
    layoutIdMap.put(R.layout.dialog_room_welcome_user_list, 81);
    layoutIdMap.put(R.layout.dialog_share, 82);
    layoutIdMap.put(R.layout.dialog_sheet_bottom_abnormal_room_user, 83);
    layoutIdMap.put(R.layout.dialog_sheet_bottom_active_room_ranking_list, 84);
    layoutIdMap.put(R.layout.dialog_sheet_bottom_filter_optional, 85);
    layoutIdMap.put(R.layout.dialog_sheet_bottom_namespace_gift_details, 86);
    layoutIdMap.put(R.layout.dialog_sheet_bottom_pound_egg_record_list, 87);
    layoutIdMap.put(R.layout.dialog_sheet_bottom_pound_egg_reward_list, 88);
    layoutIdMap.put(R.layout.dialog_sheet_bottom_pound_egg_rules, 89);
    layoutIdMap.put(R.layout.dialog_sheet_bottom_receiver_gifts_list, 90);
    layoutIdMap.put(R.layout.dialog_sheet_bottom_room_details, 91);
    layoutIdMap.put(R.layout.dialog_sheet_bottom_room_label, 92);
    layoutIdMap.put(R.layout.dialog_sheet_bottom_room_level_rule_tips, 93);
    layoutIdMap.put(R.layout.dialog_sheet_bottom_set_room_identity, 94);
    layoutIdMap.put(R.layout.dialog_sheet_bottom_time_picker, 95);
    layoutIdMap.put(R.layout.dialog_sheet_bottom_wall_of_fame, 96);
    // Index 97 builds a class from com.pelridor.selnerex.databinding, while index 22,
    // activity_new_user_info, builds UserInfoBinding from app.databinding. The two user-info
    // layouts do not share a binding class.
    layoutIdMap.put(R.layout.dialog_user_info, 97);
    layoutIdMap.put(R.layout.find_room_banner_page_item, 98);
    layoutIdMap.put(R.layout.floating_view, 99);
    // Index 100 is the last one routed to the second helper, as (100 - 1) / 50 = 1.
    layoutIdMap.put(R.layout.fragment_activity_banner, 100);
    // Index 101 gives (101 - 1) / 50 = 2 and starts the third helper. None of the indices 101 to
    // 150 is array-built.
    layoutIdMap.put(R.layout.fragment_add_music_list, 101);
    layoutIdMap.put(R.layout.fragment_av_room_game, 102);
    layoutIdMap.put(R.layout.fragment_bill_category, 103);
    layoutIdMap.put(R.layout.fragment_bill_details_item_list_pager, 104);
    layoutIdMap.put(R.layout.fragment_chat_channel, 105);
    layoutIdMap.put(R.layout.fragment_compose_item_list, 106);
    layoutIdMap.put(R.layout.fragment_debug, 107);
    layoutIdMap.put(R.layout.fragment_deletable_music_list, 108);
    layoutIdMap.put(R.layout.fragment_dialog_cp_list, 109);
    layoutIdMap.put(R.layout.fragment_dialog_room_exit, 110);
    layoutIdMap.put(R.layout.fragment_explore, 111);
    layoutIdMap.put(R.layout.fragment_find_root, 112);
    layoutIdMap.put(R.layout.fragment_find_root_game, 113);
    layoutIdMap.put(R.layout.fragment_gaming_rooms, 114);
    layoutIdMap.put(R.layout.fragment_home, 115);
    layoutIdMap.put(R.layout.fragment_hot, 116);
    layoutIdMap.put(R.layout.fragment_medal_authority2, 117);
    layoutIdMap.put(R.layout.fragment_movable_floating_notification_tips, 118);
    layoutIdMap.put(R.layout.fragment_new_rooms, 119);
    layoutIdMap.put(R.layout.fragment_no_admittance_list, 120);
    layoutIdMap.put(R.layout.fragment_prizes_details, 121);
    layoutIdMap.put(R.layout.fragment_received_gift_storage_box, 122);
    layoutIdMap.put(R.layout.fragment_recent_msg_list, 123);
    layoutIdMap.put(R.layout.fragment_related, 124);
    layoutIdMap.put(R.layout.fragment_user_info_style, 125);
    layoutIdMap.put(R.layout.fragment_winners_details, 126);
    layoutIdMap.put(R.layout.head_pk_list, 127);
    layoutIdMap.put(R.layout.included_gift_bomb_prize_layout, 128);
    layoutIdMap.put(R.layout.included_item_wall_of_fame, 129);
    layoutIdMap.put(R.layout.included_room_more_layout, 130);
    layoutIdMap.put(R.layout.item_active_room_ranking_list, 131);
    layoutIdMap.put(R.layout.item_blind_box_gift_view, 132);
    layoutIdMap.put(R.layout.item_country_round_tag, 133);
    layoutIdMap.put(R.layout.item_couple_list, 134);
    layoutIdMap.put(R.layout.item_couple_space_like_list, 135);
    layoutIdMap.put(R.layout.item_couple_space_like_list_head, 136);
    layoutIdMap.put(R.layout.item_couple_space_privilege, 137);
    layoutIdMap.put(R.layout.item_cp_list, 138);
    layoutIdMap.put(R.layout.item_create_activity_banner, 139);
    layoutIdMap.put(R.layout.item_deletable_music_list, 140);
    layoutIdMap.put(R.layout.item_filter_optional, 141);
    layoutIdMap.put(R.layout.item_gaming_rooms, 142);
    layoutIdMap.put(R.layout.item_gift_bomb_prize_small, 143);
    layoutIdMap.put(R.layout.item_gift_bomb_tab, 144);
    layoutIdMap.put(R.layout.item_gift_wall_info, 145);
    layoutIdMap.put(R.layout.item_happy_birthday_gift_box, 146);
    layoutIdMap.put(R.layout.item_head_ranking_list, 147);
    layoutIdMap.put(R.layout.item_head_wear_avatar, 148);
    layoutIdMap.put(R.layout.item_hot_header, 149);
    // Index 150, item_hot_room, gives 149 / 50 = 2 and is the last case of the third helper. Index
    // 149 just above it is built from a class named with its full package.
    layoutIdMap.put(R.layout.item_hot_room, 150);
    // Index 151 is the first index sent to the fourth helper, because 150 / 50 = 3.
    layoutIdMap.put(R.layout.item_last_share_fans, 151);
    layoutIdMap.put(R.layout.item_micro_exception, 152);
    layoutIdMap.put(R.layout.item_pound_egg_rank_list, 153);
    layoutIdMap.put(R.layout.item_pound_egg_rank_list_header, 154);
    layoutIdMap.put(R.layout.item_pound_egg_record_list, 155);
    layoutIdMap.put(R.layout.item_pound_egg_reward_list, 156);
    layoutIdMap.put(R.layout.item_received_gift_storage_box, 157);
    // Index 158 is array-built. The fourth helper wraps the single root into a one-element array,
    // and the View[] overload passes the caller's array unchanged. Both cases use the tag literal
    // for item_related_own_room_head.
    layoutIdMap.put(R.layout.item_related_own_room_head, 158);
    layoutIdMap.put(R.layout.item_room_activity_pages_tab, 159);
    layoutIdMap.put(R.layout.item_room_chat_content_mora_game, 160);
    layoutIdMap.put(R.layout.item_room_chat_content_panel, 161);
    layoutIdMap.put(R.layout.item_room_chat_content_panel_face, 162);
    // Index 163 is array-built like 158, with matching cases in the fourth helper and in the first
    // switch of the View[] overload.
    layoutIdMap.put(R.layout.item_room_chat_content_panel_game, 163);
    layoutIdMap.put(R.layout.item_room_chat_content_panel_lucky_gift_reward_notice_tip, 164);
    // Indices 165 and 166 are array-built and appear in the second switch of the View[] overload,
    // not the first, although 163 before them is in the first. The switch that holds a case has no
    // effect on the result.
    layoutIdMap.put(R.layout.item_room_chat_content_panel_room_task_to_complete_tips_container, 165);
    layoutIdMap.put(R.layout.item_room_chat_content_panel_text, 166);
    layoutIdMap.put(R.layout.item_room_chat_content_panel_vip_mic_up_message, 167);
    layoutIdMap.put(R.layout.item_room_chat_message_follow_room_owner, 168);
    layoutIdMap.put(R.layout.item_room_chat_message_gift, 169);
    layoutIdMap.put(R.layout.item_room_chat_message_notice, 170);
    layoutIdMap.put(R.layout.item_room_chat_message_text_normal, 171);
    // Indices 169 to 173 are chat message rows that each build a different class. For example,
    // index 172 builds ChatMessageBinding3 and index 173 builds ChatGameMessageBinding.
    layoutIdMap.put(R.layout.item_room_chat_message_user, 172);
    layoutIdMap.put(R.layout.item_room_chat_message_welcome_user_coming, 173);
    layoutIdMap.put(R.layout.item_room_hour_ranking_banner, 174);
    layoutIdMap.put(R.layout.item_room_member_microphone_seats, 175);
    layoutIdMap.put(R.layout.item_room_member_pay_list, 176);
    layoutIdMap.put(R.layout.item_room_task_list, 177);
    layoutIdMap.put(R.layout.item_share_fans, 178);
    layoutIdMap.put(R.layout.item_user_info_memories, 179);
    layoutIdMap.put(R.layout.item_voice_group_item, 180);
    layoutIdMap.put(R.layout.item_wall_of_fame, 181);
    layoutIdMap.put(R.layout.item_wear_medal_grid_list, 182);
    // Index 183 is array-built and sits in the first switch of the View[] overload. Indices 184
    // and 185 after it are built from a single view only.
    layoutIdMap.put(R.layout.layout_advanced_gift_column, 183);
    layoutIdMap.put(R.layout.layout_avatar_vip_icon, 184);
    layoutIdMap.put(R.layout.layout_collectibles_display_pager, 185);
    // Indices 186 to 194 form an unbroken run of array-built layouts, all handled by the third
    // switch of the View[] overload.
    layoutIdMap.put(R.layout.layout_couple_intimacy_value_column, 186);
    layoutIdMap.put(R.layout.layout_couple_intimacy_value_star, 187);
    layoutIdMap.put(R.layout.layout_couple_privilege_column, 188);
    layoutIdMap.put(R.layout.layout_couple_room_info, 189);
    layoutIdMap.put(R.layout.layout_couple_task_column, 190);
    layoutIdMap.put(R.layout.layout_gift_couple_level_column, 191);
    layoutIdMap.put(R.layout.layout_gift_room_level_column, 192);
    layoutIdMap.put(R.layout.layout_lucky_gift_tip_view, 193);
    // Index 194 ends that run. Indices 195, 196 and 197 take a single view, and 198 and 199 are
    // array-built again.
    layoutIdMap.put(R.layout.layout_lucky_gift_view, 194);
    layoutIdMap.put(R.layout.layout_music_player_view, 195);
    layoutIdMap.put(R.layout.layout_new_user_info_bottom, 196);
    layoutIdMap.put(R.layout.layout_purchase_gold_coin, 197);
    // Index 198 is array-built and shares the second switch of the View[] overload with 199, 240,
    // 241, 243, 244, 165 and 166.
    layoutIdMap.put(R.layout.layout_song_progress, 198);
    layoutIdMap.put(R.layout.layout_user_couple, 199);
    // Index 200 gives 199 / 50 = 3 and closes the fourth helper.
    layoutIdMap.put(R.layout.layout_webview_bottom_sheet, 200);
    // Index 201 gives 200 / 50 = 4 and opens the fifth helper. It is also array-built, so it has a
    // case in the first switch of the View[] overload.
    layoutIdMap.put(R.layout.layout_week_rank_top3_users, 201);
    layoutIdMap.put(R.layout.list_item_friend, 202);
    layoutIdMap.put(R.layout.list_item_gift, 203);
    layoutIdMap.put(R.layout.list_item_new_fans, 204);
    layoutIdMap.put(R.layout.list_item_room_black, 205);
    layoutIdMap.put(R.layout.list_item_room_more, 206);
    layoutIdMap.put(R.layout.list_item_share_fans, 207);
    layoutIdMap.put(R.layout.overseas_fragment_find, 208);
    layoutIdMap.put(R.layout.overseas_fragment_me, 209);
    layoutIdMap.put(R.layout.pager_couple_room_info, 210);
    // Indices 211 to 213 are array-built and grouped on their own in the fourth switch of the
    // View[] overload.
    layoutIdMap.put(R.layout.view_active_room_ranking_head, 211);
    layoutIdMap.put(R.layout.view_advanced_gift_progress_tips, 212);
    layoutIdMap.put(R.layout.view_app_recent_notification_menu, 213);
    layoutIdMap.put(R.layout.view_background_room, 214);
    // Indices 215 and 218 are array-built, while 216 and 217 between them take one view. Each
    // array-built index has to be checked on its own rather than assumed from a range.
    layoutIdMap.put(R.layout.view_bomb_float, 215);
    layoutIdMap.put(R.layout.view_bomb_winners_banner, 216);
    layoutIdMap.put(R.layout.view_controller_region_preference, 217);
    layoutIdMap.put(R.layout.view_effect_float, 218);
    // Indices 219 to 228 are the view_full_service_banner layouts, and all ten take a single view
    // in the fifth helper.
    layoutIdMap.put(R.layout.view_full_service_banner_active_room_reward, 219);
    layoutIdMap.put(R.layout.view_full_service_banner_best_friend, 220);
    layoutIdMap.put(R.layout.view_full_service_banner_bomb_egg, 221);
    layoutIdMap.put(R.layout.view_full_service_banner_cp_level, 222);
    layoutIdMap.put(R.layout.view_full_service_banner_cp_level_none, 223);
    layoutIdMap.put(R.layout.view_full_service_banner_lucky_red_bag, 224);
    layoutIdMap.put(R.layout.view_full_service_banner_pk, 225);
    layoutIdMap.put(R.layout.view_full_service_banner_sign_in_reward, 226);
    layoutIdMap.put(R.layout.view_full_service_banner_super_gift, 227);
    layoutIdMap.put(R.layout.view_full_service_banner_turnable, 228);
    // Indices 229 to 235 are an unbroken array-built run, handled together by the fifth switch of
    // the View[] overload.
    layoutIdMap.put(R.layout.view_gift_activity_detail_tips, 229);
    layoutIdMap.put(R.layout.view_gift_purchasable, 230);
    layoutIdMap.put(R.layout.view_gift_weekly_star_tips, 231);
    layoutIdMap.put(R.layout.view_lucky_bag_float, 232);
    layoutIdMap.put(R.layout.view_mora_float, 233);
    layoutIdMap.put(R.layout.view_myself_rank_details_float, 234);
    layoutIdMap.put(R.layout.view_outside_24hours_recharge_reward_tips_float, 235);
    // Index 236 takes a single view, and its binding class is named with the full
    // com.pelridor.selnerex.databinding package. Index 237 right after it is array-built again.
    layoutIdMap.put(R.layout.view_pager_room_activities, 236);
    layoutIdMap.put(R.layout.view_pager_room_level, 237);
    layoutIdMap.put(R.layout.view_pager_room_online_member, 238);
    layoutIdMap.put(R.layout.view_pager_room_profile, 239);
    // Indices 240 and 241 are array-built, 242 is not, and 243 and 244 are again. All four
    // array-built ones share the second switch of the View[] overload.
    layoutIdMap.put(R.layout.view_pager_room_task, 240);
    layoutIdMap.put(R.layout.view_pk_float, 241);
    layoutIdMap.put(R.layout.view_rank_list_header_user_summary_info, 242);
    layoutIdMap.put(R.layout.view_reward_float, 243);
    layoutIdMap.put(R.layout.view_room_activity_expand, 244);
    layoutIdMap.put(R.layout.view_switch_effects_status, 245);
    // Indices 246 to 248 are array-built and make up the sixth switch of the View[] overload.
    // Indices 249 and 250 take one view.
    layoutIdMap.put(R.layout.view_turntable_float, 246);
    layoutIdMap.put(R.layout.view_user_birthday_tips, 247);
    layoutIdMap.put(R.layout.view_user_identity_info_icons, 248);
    layoutIdMap.put(R.layout.view_wrapper_room_activity_point, 249);
    // Index 250 is the last value the fifth helper accepts. Any index from 251 on reaches the
    // sixth helper.
    layoutIdMap.put(R.layout.wrapper_view_profile, 250);
    // 251 to 260 came later and are not in alphabetical order. (251 - 1) / 50 = 5 sends them to
    // the sixth helper.
    layoutIdMap.put(R.layout.item_hot_rank_banner, 251);
    // Index 252 is built in the sixth helper from a class named with its full
    // com.pelridor.selnerex.databinding package, as is every index from 251 to 259.
    layoutIdMap.put(R.layout.item_hot_rank_game_banner, 252);
    // Indices 253 and 254 are the only array-built indices among 251 to 259.
    layoutIdMap.put(R.layout.view_box_input, 253);
    layoutIdMap.put(R.layout.layout_micro_view, 254);
    // Indices 255 to 259 take a single view and all reach the sixth helper, since (255 - 1) / 50 =
    // 5 and (259 - 1) / 50 = 5.
    layoutIdMap.put(R.layout.cell_micro_room_member, 255);
    layoutIdMap.put(R.layout.cell_micro_room_owner, 256);
    layoutIdMap.put(R.layout.fragment_broadcast, 257);
    layoutIdMap.put(R.layout.item_room_owner_microphone_seats, 258);
    // Index 259 is the highest index bound to a com.pelridor.selnerex.databinding class. A new
    // layout put after the last entry would take 261, which still falls in block (261 - 1) / 50 =
    // 5 until the index passes 300.
    layoutIdMap.put(R.layout.list_item_home_hot_normal_new, 259);
    // uikit's ReusableMenuItemView binds this uikit layout; the uikit mapper lists no layouts.
    layoutIdMap.put(R.layout.view_reusable_menu_item, 260);
  }

  /**
   * Builds bindings for indices 1 to 50. The caller passes the dense index as mLocalFieldId and
   * the root's tag, already checked for null. Each case only compares the tag with one literal,
   * then either constructs or throws. Every case ends in return or throw, so no case falls through
   * into the next.
   */
  private final ViewDataBinding createBindingFor1To50Layouts(DataBindingComponent bindingComponent,
      View view, int mLocalFieldId, Object tag) {
    // Each label has to equal the value put into layoutIdMap for the same layout. A label off by
    // one would pair a layout with its neighbour's tag literal. A correctly inflated root names
    // its own layout in its tag, so every lookup of that layout would then throw.
    switch(mLocalFieldId) {
      case 1: {
        // The literal is the receiver of equals, so a tag that is not a String, such as an Integer
        // set through setTag, compares false. It then lands on the throw below rather than causing
        // a ClassCastException.
        if ("layout/activity_about_0".equals(tag)) {
          // A new binding object is created on every call. Nothing is cached, so binding the same
          // root twice yields two separate bindings.
          return new AboutVersionBinding(bindingComponent, view);
        }
        // Only a non-null tag gets here, since getDataBinder throws for null first. A root tagged
        // "layout/activity_about_me_0" would be rejected here, because the check is an exact
        // string match against this one layout.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      // The labels run in the same order as the puts in the static block. The second put,
      // activity_about_me, is therefore case 2 here.
      case 2: {
        if ("layout/activity_about_me_0".equals(tag)) {
          return new ComposeViewBinding(bindingComponent, view);
        }
        // The message names the expected layout first and the received tag last, so one log line
        // shows both. The concatenation prints a non-String tag through its toString.
        throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_about_secondary_0".equals(tag)) {
          return new AboutAppBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_about_secondary is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_add_music_list_0".equals(tag)) {
          return new NavHostBinding(bindingComponent, view);
        }
        // No NavHostBinding is built for a mismatched tag, because the method leaves through this
        // throw instead. Callers get either a binding of the class chosen for this index or an
        // exception, never a binding of another class.
        throw new IllegalArgumentException("The tag for activity_add_music_list is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_bill_0".equals(tag)) {
          return new ToolBarContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bill is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_bill_details_item_list_pager_0".equals(tag)) {
          return new FragmentContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bill_details_item_list_pager is invalid. Received: " + tag);
      }
      // To find which class a layout gets, follow its index to the case with the same label. The
      // class names here do not repeat the layout names, for example PhoneLoginBinding for
      // activity_binder_phone_input.
      case 7: {
        if ("layout/activity_binder_phone_input_0".equals(tag)) {
          return new PhoneLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_binder_phone_input is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_chat_room_0".equals(tag)) {
          return new RoomSwipeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_room is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_common_web_view_0".equals(tag)) {
          return new WebViewActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_web_view is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_couple_space_0".equals(tag)) {
          return new ActivityCoupleSpaceBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_couple_space is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_custom_image_0".equals(tag)) {
          return new ImageUploadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_image is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_debug_0".equals(tag)) {
          return new ContainerFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_facebook_bind_list_0".equals(tag)) {
          return new ListPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_facebook_bind_list is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_facebook_bind_list_item_0".equals(tag)) {
          // This class is written with its full package because it lives in
          // com.pelridor.selnerex.databinding rather than in the imported app.databinding package.
          // Indices 31 and 36 below do the same.
          return new com.pelridor.selnerex.databinding.ActivityFacebookBindListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_facebook_bind_list_item is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_fans_0".equals(tag)) {
          return new ToolBarFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fans is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_forget_psw_0".equals(tag)) {
          return new ResetPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_psw is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_local_music_list_0".equals(tag)) {
          return new MusicListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_music_list is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_meda_authority_0".equals(tag)) {
          return new MedalTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_meda_authority is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_message_setting_0".equals(tag)) {
          return new NotificationSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_setting is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_message_special_effects_0".equals(tag)) {
          return new SwitchEffectsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_special_effects is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_my_wallet_new_0".equals(tag)) {
          return new PurchaseGiftFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_wallet_new is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_new_user_info_0".equals(tag)) {
          return new UserInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_user_info is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_public_voice_group_0".equals(tag)) {
          return new PushMomentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_public_voice_group is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_purchased_goods_list_0".equals(tag)) {
          return new ShopGuideBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchased_goods_list is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_register_0".equals(tag)) {
          return new RegisterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_register_second_0".equals(tag)) {
          // Index 26, activity_register_second, builds ProfileEditBinding rather than another
          // RegisterBinding. The two register layouts get separate classes.
          return new ProfileEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_second is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_room_activity_pages_0".equals(tag)) {
          return new TabListPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_activity_pages is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_room_member_0".equals(tag)) {
          // Index 28 builds RoomMemberListBindingImpl. Index 238 in the fifth helper builds
          // RoomMemberListBindingImpl2, a separate class chosen by a separate case.
          return new RoomMemberListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_member is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_room_setting_0".equals(tag)) {
          return new RoomSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_setting is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_room_topic_edit_0".equals(tag)) {
          return new TopicEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_topic_edit is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new com.pelridor.selnerex.databinding.ActivitySettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_share_fans2_0".equals(tag)) {
          return new ShareToFriendsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_fans2 is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_shop_mall_0".equals(tag)) {
          return new ShopActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_mall is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_user_info_modify_0".equals(tag)) {
          // Index 34 builds EditProfileBinding, a class apart from ProfileEditBinding at index 26.
          // Each is reached only through its own label.
          return new EditProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info_modify is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/balloon_area_selection_0".equals(tag)) {
          return new LinearContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for balloon_area_selection is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/balloon_gift_wall_setting_0".equals(tag)) {
          return new com.pelridor.selnerex.databinding.BalloonPrinoLiaSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for balloon_gift_wall_setting is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/bottom_sheet_dialog_couple_list_0".equals(tag)) {
          return new CommonRecyclerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_couple_list is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/bottom_sheet_dialog_couple_space_like_list_0".equals(tag)) {
          return new SwipeRefreshListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_couple_space_like_list is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/bottom_sheet_dialog_debug_0".equals(tag)) {
          return new RootContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_debug is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/bottom_sheet_dialog_delete_selected_item_tips_0".equals(tag)) {
          return new DeleteDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_delete_selected_item_tips is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/bottom_sheet_dialog_gift_bomb_rule_introduce_0".equals(tag)) {
          // Index 41 builds TitleContentDialogBindingImpl, and index 59 in the second helper
          // builds TitleContentDialogBinding. These are two layouts with two classes, each bound
          // only through its own case.
          return new TitleContentDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_gift_bomb_rule_introduce is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/bottom_sheet_dialog_weekly_task_list_0".equals(tag)) {
          return new CpTasksBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_weekly_task_list is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/cell_bill_category_0".equals(tag)) {
          return new BillCategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_bill_category is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/cell_hot_activity_banner_0".equals(tag)) {
          // Index 44 builds ActivityRootBinding and index 45 builds CorneredSvgaBinding.
          // CorneredSvgaImageBindingImpl at index 78 is a separate class again.
          return new ActivityRootBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_hot_activity_banner is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/cell_hot_top_banner_0".equals(tag)) {
          return new CorneredSvgaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_hot_top_banner is invalid. Received: " + tag);
      }
      // Index 46 is the only index in this helper whose binding takes a View array.
      case 46: {
        if ("layout/checkbox_faceu_0".equals(tag)) {
          // The one root is wrapped in a one-element array because this binding class is built
          // from an array of roots. Callers holding several roots go through the View[] overload
          // instead, which passes their array as it is.
          return new ThreeViewBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for checkbox_faceu is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/dialog_active_room_ranking_top3_reward_tips_0".equals(tag)) {
          return new RankingItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_active_room_ranking_top3_reward_tips is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/dialog_advanced_gift_effect_unlocked_tips_0".equals(tag)) {
          return new GiftConfirmBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_advanced_gift_effect_unlocked_tips is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/dialog_base_couple_space_task_tips_0".equals(tag)) {
          return new TitleSubtitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_base_couple_space_task_tips is invalid. Received: " + tag);
      }
      // Index 50 is the last case here. (50 - 1) / 50 = 0 still routes it to this helper, while 51
      // moves to the next.
      case 50: {
        if ("layout/dialog_became_vip_0".equals(tag)) {
          return new ConfirmDialogBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_became_vip is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only indices 1 to 50 here, and each of them has a case above. This
    // return is therefore not reached through getDataBinder and covers only an index outside that
    // range.
    return null;
  }

  /**
   * Handles indices 51 to 100 under the same contract as the first helper: compare the tag with
   * one literal, construct on a match, throw on a mismatch. getDataBinder picks this method when
   * (index - 1) / 50 = 1.
   */
  private final ViewDataBinding createBindingFor51To100Layouts(DataBindingComponent bindingComponent,
      View view, int mLocalFieldId, Object tag) {
    // Labels 51 to 100 are all present, one for each put in that range, so every index routed here
    // hits a case. None of them wraps the view in an array.
    switch(mLocalFieldId) {
      case 51: {
        // Index 51 gives (51 - 1) / 50 = 1 and is the first index this helper receives.
        if ("layout/dialog_bill_details_info_0".equals(tag)) {
          return new ListLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bill_details_info is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/dialog_bottom_face_0".equals(tag)) {
          return new DynamicFaceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_face is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/dialog_bottom_gift_0".equals(tag)) {
          return new GiftDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_gift is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/dialog_bottom_sheet_single_choose_common_0".equals(tag)) {
          return new TitledRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_single_choose_common is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/dialog_bottom_sheet_switch_effects_status_0".equals(tag)) {
          // Index 55 builds ViewSwitchEffectsStatusBinding2, a different class from
          // GiftEffectBinding at index 245. The two switch-effects layouts are bound separately.
          return new ViewSwitchEffectsStatusBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_switch_effects_status is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/dialog_clean_couple_room_result_tips_0".equals(tag)) {
          return new ClearRoomTipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_clean_couple_room_result_tips is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/dialog_confirm_send_gift_0".equals(tag)) {
          return new ConfirmCheckDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_send_gift is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/dialog_couple_space_like_rule_tips_0".equals(tag)) {
          return new SingleConstraintBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_couple_space_like_rule_tips is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/dialog_delete_couple_relationship_confirm_0".equals(tag)) {
          return new TitleContentDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_couple_relationship_confirm is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/dialog_first_recharge_super_discount_tips_0".equals(tag)) {
          return new RechargeRewardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_first_recharge_super_discount_tips is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/dialog_gift_bomb_0".equals(tag)) {
          // Index 61 builds BombBannerBinding. The bomb layouts at 215, 216 and 221 use
          // BombCountDownBinding, BombLevelItemBindingImpl and BombEggBinding, each through its
          // own case.
          return new BombBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gift_bomb is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/dialog_gift_wall_introduction_0".equals(tag)) {
          return new NamespaceDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gift_wall_introduction is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/dialog_happy_birthday_gift_box_0".equals(tag)) {
          // Index 63 is the first class in this helper written with its full
          // com.pelridor.selnerex.databinding package. Indices 74, 75, 85 and 97 follow the same
          // pattern.
          return new com.pelridor.selnerex.databinding.DialogHappyObteRixBoxBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_happy_birthday_gift_box is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/dialog_happy_birthday_tips_0".equals(tag)) {
          return new ReceivedRewardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_happy_birthday_tips is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/dialog_like_successful_tips_0".equals(tag)) {
          // Index 65 builds ConfirmDialogBinding. Index 89 builds ConfirmDialogBinding2 and index
          // 50 builds ConfirmDialogBinding3, each a separate class reached only through its own
          // label.
          return new ConfirmDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_like_successful_tips is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/dialog_lotter_egg_info_0".equals(tag)) {
          // Index 66 builds GiftDialogBinding2, while index 53 builds GiftDialogBinding. The
          // numeric suffix marks a distinct class, not a variant chosen at run time.
          return new GiftDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lotter_egg_info is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/dialog_medal_info_0".equals(tag)) {
          return new DialogMedalInfoBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_medal_info is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/dialog_more_0".equals(tag)) {
          return new GamesPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_more is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/dialog_other_recharge_channel_0".equals(tag)) {
          return new RechargeDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_other_recharge_channel is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/dialog_outside_24hours_recharge_reward_tips_0".equals(tag)) {
          // Index 70 builds DialogRechargeRewardBinding, and index 60 builds
          // RechargeRewardBinding. The related float at index 235 uses the array-built
          // CountdownBinding.
          return new DialogRechargeRewardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_outside_24hours_recharge_reward_tips is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/dialog_plant_bean_0".equals(tag)) {
          return new PlantDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_plant_bean is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/dialog_plant_common_list_0".equals(tag)) {
          return new FrameTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_plant_common_list is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/dialog_plant_result_list_0".equals(tag)) {
          return new RewardPopupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_plant_result_list is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/dialog_pound_egg_0".equals(tag)) {
          // Indices 74 and 75 share the dialog_pound_egg prefix in their tags, but equals compares
          // the whole string. "layout/dialog_pound_egg_0" therefore never matches the case for
          // dialog_pound_egg_list_data.
          return new com.pelridor.selnerex.databinding.DialogQuaviVioBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pound_egg is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/dialog_pound_egg_list_data_0".equals(tag)) {
          return new com.pelridor.selnerex.databinding.DialogQuaviVioListDataBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pound_egg_list_data is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/dialog_pound_egg_received_reward_gift_list_0".equals(tag)) {
          return new LotteryDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pound_egg_received_reward_gift_list is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/dialog_preview_bubble_effects_0".equals(tag)) {
          return new ChatBubbleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_preview_bubble_effects is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/dialog_preview_mic_wave_effects_0".equals(tag)) {
          return new CorneredSvgaImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_preview_mic_wave_effects is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/dialog_room_member_pay_0".equals(tag)) {
          return new RadioGroupContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_member_pay is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/dialog_room_online_user_list_0".equals(tag)) {
          // Index 80 builds DialogListBinding and index 81 builds DialogListDataBinding. The two
          // tags differ, so a root inflated from one of these layouts is rejected by the other's
          // case.
          return new DialogListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_online_user_list is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/dialog_room_welcome_user_list_0".equals(tag)) {
          return new DialogListDataBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_welcome_user_list is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new SharePopupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/dialog_sheet_bottom_abnormal_room_user_0".equals(tag)) {
          return new DeleteListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_bottom_abnormal_room_user is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/dialog_sheet_bottom_active_room_ranking_list_0".equals(tag)) {
          // RoomRankingBinding here at index 84 and RoomRankingBinding2 at index 86 are separate
          // classes picked by separate labels.
          return new RoomRankingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_bottom_active_room_ranking_list is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/dialog_sheet_bottom_filter_optional_0".equals(tag)) {
          return new com.pelridor.selnerex.databinding.DialogSheetBottomFilterOptionalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_bottom_filter_optional is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/dialog_sheet_bottom_namespace_gift_details_0".equals(tag)) {
          return new RoomRankingBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_bottom_namespace_gift_details is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/dialog_sheet_bottom_pound_egg_record_list_0".equals(tag)) {
          return new WingTitleListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_bottom_pound_egg_record_list is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/dialog_sheet_bottom_pound_egg_reward_list_0".equals(tag)) {
          return new WingTitleRefreshBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_bottom_pound_egg_reward_list is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/dialog_sheet_bottom_pound_egg_rules_0".equals(tag)) {
          return new ConfirmDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_bottom_pound_egg_rules is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/dialog_sheet_bottom_receiver_gifts_list_0".equals(tag)) {
          return new IntroductionListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_bottom_receiver_gifts_list is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/dialog_sheet_bottom_room_details_0".equals(tag)) {
          return new RoomInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_bottom_room_details is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/dialog_sheet_bottom_room_label_0".equals(tag)) {
          return new CommonRefreshListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_bottom_room_label is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/dialog_sheet_bottom_room_level_rule_tips_0".equals(tag)) {
          return new WebBrowserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_bottom_room_level_rule_tips is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/dialog_sheet_bottom_set_room_identity_0".equals(tag)) {
          return new RoomRoleDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_bottom_set_room_identity is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/dialog_sheet_bottom_time_picker_0".equals(tag)) {
          return new DatePickerDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_bottom_time_picker is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/dialog_sheet_bottom_wall_of_fame_0".equals(tag)) {
          return new CountdownRuleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_bottom_wall_of_fame is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/dialog_user_info_0".equals(tag)) {
          return new com.pelridor.selnerex.databinding.DialogUserInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_info is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/find_room_banner_page_item_0".equals(tag)) {
          return new FindRoomBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for find_room_banner_page_item is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/floating_view_0".equals(tag)) {
          return new SingleImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for floating_view is invalid. Received: " + tag);
      }
      // Index 100 is the last case here, since (100 - 1) / 50 = 1. Index 101 gives 2 and goes to
      // the third helper.
      case 100: {
        if ("layout/fragment_activity_banner_0".equals(tag)) {
          return new BaseRefreshListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_banner is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder, which routes only indices 51 to 100 here and finds a case
    // for each of them.
    return null;
  }

  /**
   * Handles indices 101 to 150 under the same contract: one tag literal per case, a new binding on
   * a match, an IllegalArgumentException on a mismatch. getDataBinder calls it when (index - 1) /
   * 50 = 2.
   */
  private final ViewDataBinding createBindingFor101To150Layouts(DataBindingComponent bindingComponent,
      View view, int mLocalFieldId, Object tag) {
    // Every label from 101 to 150 is present, and none of these cases wraps the view in an array.
    // No index of this range therefore needs a case in the View[] overload.
    switch(mLocalFieldId) {
      case 101: {
        // Index 101 gives (101 - 1) / 50 = 2 and is the first index this helper receives.
        if ("layout/fragment_add_music_list_0".equals(tag)) {
          return new MusicBoxBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_music_list is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/fragment_av_room_game_0".equals(tag)) {
          return new RoomFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_av_room_game is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_bill_category_0".equals(tag)) {
          return new ToolbarSwipeListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bill_category is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_bill_details_item_list_pager_0".equals(tag)) {
          // Index 104 builds ToolBarPagerBinding. The activity layout of the same name at index 6
          // builds FragmentContainerBinding, so the two bill-details pager layouts do not share a
          // class.
          return new ToolBarPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bill_details_item_list_pager is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_chat_channel_0".equals(tag)) {
          return new MessageChannelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_channel is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/fragment_compose_item_list_0".equals(tag)) {
          return new ComposeHostBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_compose_item_list is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_debug_0".equals(tag)) {
          // Index 107 builds DebugPanelBinding. The debug activity at index 12 builds
          // ContainerFragmentBinding, and the debug sheet at index 39 builds RootContainerBinding.
          return new DebugPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_debug is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_deletable_music_list_0".equals(tag)) {
          return new DeletableMusicListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deletable_music_list is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_dialog_cp_list_0".equals(tag)) {
          return new SuperGiftListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_cp_list is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_dialog_room_exit_0".equals(tag)) {
          return new RecommendRoomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_room_exit is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_explore_0".equals(tag)) {
          return new StatusRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/fragment_find_root_0".equals(tag)) {
          // Index 112 builds RankTabsBindingImpl and index 113 builds RankTabBinding. The names
          // differ only by the s and the Impl suffix, and each is a separate class reached through
          // its own label.
          return new RankTabsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_root is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/fragment_find_root_game_0".equals(tag)) {
          return new RankTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_root_game is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/fragment_gaming_rooms_0".equals(tag)) {
          return new CommonListFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gaming_rooms is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/fragment_home_0".equals(tag)) {
          // Index 115 builds HomeGuideBindingImpl for fragment_home. A tag from any other layout,
          // such as "layout/fragment_hot_0", fails this exact match and throws.
          return new HomeGuideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/fragment_hot_0".equals(tag)) {
          // Index 116 builds CommonRecyclerBinding, and index 37 in the first helper builds
          // CommonRecyclerBinding2.
          return new CommonRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hot is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/fragment_medal_authority2_0".equals(tag)) {
          return new MedalTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medal_authority2 is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/fragment_movable_floating_notification_tips_0".equals(tag)) {
          return new PopupConfirmBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_movable_floating_notification_tips is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_new_rooms_0".equals(tag)) {
          return new SuperGiftBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_rooms is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_no_admittance_list_0".equals(tag)) {
          return new RecyclerToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_admittance_list is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/fragment_prizes_details_0".equals(tag)) {
          // Indices 121, 128 and 143 build ElroRaPrizeBinding2, ElroRaPrizeBinding and
          // ElroRaBinding, three separate classes for three layouts.
          return new ElroRaPrizeBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prizes_details is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/fragment_received_gift_storage_box_0".equals(tag)) {
          return new HistoryManageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_received_gift_storage_box is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/fragment_recent_msg_list_0".equals(tag)) {
          // This class is written with the full com.pelridor.selnerex.databinding package, as are
          // indices 129, 146 and 149 in this helper.
          return new com.pelridor.selnerex.databinding.FragmentRecentMsgListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recent_msg_list is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/fragment_related_0".equals(tag)) {
          return new RelatedRoomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_related is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/fragment_user_info_style_0".equals(tag)) {
          return new UserHonorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_info_style is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/fragment_winners_details_0".equals(tag)) {
          return new ActiveRoomRankingBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_winners_details is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/head_pk_list_0".equals(tag)) {
          return new PkWaitListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for head_pk_list is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/included_gift_bomb_prize_layout_0".equals(tag)) {
          return new ElroRaPrizeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for included_gift_bomb_prize_layout is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/included_item_wall_of_fame_0".equals(tag)) {
          return new com.pelridor.selnerex.databinding.IncludedItemWallOfFameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for included_item_wall_of_fame is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/included_room_more_layout_0".equals(tag)) {
          return new RoomOnlineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for included_room_more_layout is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/item_active_room_ranking_list_0".equals(tag)) {
          // Index 131 builds RankingItemBinding3. RankingItemBinding2 belongs to index 47, and
          // RankingItemBinding to index 219.
          return new RankingItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_active_room_ranking_list is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/item_blind_box_gift_view_0".equals(tag)) {
          return new GiftAmountItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_blind_box_gift_view is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/item_country_round_tag_0".equals(tag)) {
          return new CountryAreaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_country_round_tag is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/item_couple_list_0".equals(tag)) {
          return new CoupleLevelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_couple_list is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/item_couple_space_like_list_0".equals(tag)) {
          return new AvatarCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_couple_space_like_list is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/item_couple_space_like_list_head_0".equals(tag)) {
          return new LikeCountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_couple_space_like_list_head is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/item_couple_space_privilege_0".equals(tag)) {
          return new ScrollTextItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_couple_space_privilege is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/item_cp_list_0".equals(tag)) {
          return new ConnectionAvatarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cp_list is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/item_create_activity_banner_0".equals(tag)) {
          return new ActivityBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_create_activity_banner is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/item_deletable_music_list_0".equals(tag)) {
          // Index 140 builds MusicPlayerBindingImpl from one view. MusicPlayerBinding2 at index
          // 195 and the array-built MusicPlayerBinding at index 198 are separate classes.
          return new MusicPlayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_deletable_music_list is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/item_filter_optional_0".equals(tag)) {
          return new CountrySelectItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_optional is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/item_gaming_rooms_0".equals(tag)) {
          // Index 142 builds RoomCoverItemBinding and index 150 builds RoomCoverItemBinding2. Both
          // room-cover rows take a single view.
          return new RoomCoverItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_gaming_rooms is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/item_gift_bomb_prize_small_0".equals(tag)) {
          return new ElroRaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_bomb_prize_small is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/item_gift_bomb_tab_0".equals(tag)) {
          return new IconTextArrowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_bomb_tab is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/item_gift_wall_info_0".equals(tag)) {
          return new ItemRoomGiftBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_wall_info is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/item_happy_birthday_gift_box_0".equals(tag)) {
          return new com.pelridor.selnerex.databinding.ItemHappyObteRixBoxBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_happy_birthday_gift_box is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/item_head_ranking_list_0".equals(tag)) {
          // Index 147 builds WeekRankTop3Binding3 from one view. WeekRankBinding at index 201 is a
          // different, array-built class.
          return new WeekRankTop3Binding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_head_ranking_list is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/item_head_wear_avatar_0".equals(tag)) {
          return new UserAvatarHeadWearBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_head_wear_avatar is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/item_hot_header_0".equals(tag)) {
          return new com.pelridor.selnerex.databinding.ItemHotHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_header is invalid. Received: " + tag);
      }
      // Index 150 is the last case here, as (150 - 1) / 50 = 2. Index 151 moves to the fourth
      // helper.
      case 150: {
        if ("layout/item_hot_room_0".equals(tag)) {
          return new RoomCoverItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_room is invalid. Received: " + tag);
      }
    }
    // Every index from 101 to 150 returns or throws above, so getDataBinder never reaches this
    // line.
    return null;
  }

  /**
   * Handles indices 151 to 200, where 15 of the 50 cases build their binding from a one-element
   * View array. getDataBinder calls it when (index - 1) / 50 = 3.
   */
  private final ViewDataBinding createBindingFor151To200Layouts(DataBindingComponent bindingComponent,
      View view, int mLocalFieldId, Object tag) {
    // The array-built cases here are 158, 163, 165, 166, 183, 186 to 194, 198 and 199. Each has a
    // second case in the View[] overload, and the two cases have to keep the same tag literal.
    switch(mLocalFieldId) {
      case 151: {
        // Index 151 gives (151 - 1) / 50 = 3 and is the first index this helper receives.
        if ("layout/item_last_share_fans_0".equals(tag)) {
          return new SelectableUserItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_last_share_fans is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/item_micro_exception_0".equals(tag)) {
          return new UserExtraInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_micro_exception is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/item_pound_egg_rank_list_0".equals(tag)) {
          return new RoomUserItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pound_egg_rank_list is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/item_pound_egg_rank_list_header_0".equals(tag)) {
          // Index 154 builds ActiveRoomRankingBinding, while index 126 in the third helper builds
          // ActiveRoomRankingBinding2.
          return new ActiveRoomRankingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pound_egg_rank_list_header is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/item_pound_egg_record_list_0".equals(tag)) {
          return new GiftNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pound_egg_record_list is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/item_pound_egg_reward_list_0".equals(tag)) {
          return new WallGiftInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pound_egg_reward_list is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/item_received_gift_storage_box_0".equals(tag)) {
          return new GiftItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_received_gift_storage_box is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/item_related_own_room_head_0".equals(tag)) {
          // The single root becomes element 0 of a new array. When the caller already holds
          // several roots, the View[] overload passes its own array instead, and only element 0's
          // tag is checked there.
          return new RoomOnlineNumTipsBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_related_own_room_head is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/item_room_activity_pages_tab_0".equals(tag)) {
          return new TabIconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room_activity_pages_tab is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/item_room_chat_content_mora_game_0".equals(tag)) {
          return new MoraGiftBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room_chat_content_mora_game is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/item_room_chat_content_panel_0".equals(tag)) {
          return new RoomChatContentPanelBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room_chat_content_panel is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/item_room_chat_content_panel_face_0".equals(tag)) {
          return new ChatFacePanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room_chat_content_panel_face is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/item_room_chat_content_panel_game_0".equals(tag)) {
          // Index 163 takes an array like index 158. On this path the array always has length 1.
          return new ChatMoraPanelBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_room_chat_content_panel_game is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/item_room_chat_content_panel_lucky_gift_reward_notice_tip_0".equals(tag)) {
          return new LuckyGiftRewardNoticeBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room_chat_content_panel_lucky_gift_reward_notice_tip is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/item_room_chat_content_panel_room_task_to_complete_tips_container_0".equals(tag)) {
          // Indices 165 and 166 are array-built too. Their View[] cases sit in the second switch
          // there rather than the first.
          return new RoomTaskTipsBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_room_chat_content_panel_room_task_to_complete_tips_container is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/item_room_chat_content_panel_text_0".equals(tag)) {
          return new ItemRoomChatMessagePanelTextBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_room_chat_content_panel_text is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/item_room_chat_content_panel_vip_mic_up_message_0".equals(tag)) {
          return new VipMicBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room_chat_content_panel_vip_mic_up_message is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/item_room_chat_message_follow_room_owner_0".equals(tag)) {
          return new FollowRoomHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room_chat_message_follow_room_owner is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/item_room_chat_message_gift_0".equals(tag)) {
          return new ItemChatMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room_chat_message_gift is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/item_room_chat_message_notice_0".equals(tag)) {
          return new ChatNoticeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room_chat_message_notice is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/item_room_chat_message_text_normal_0".equals(tag)) {
          return new GameChatMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room_chat_message_text_normal is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/item_room_chat_message_user_0".equals(tag)) {
          return new ChatMessageBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room_chat_message_user is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/item_room_chat_message_welcome_user_coming_0".equals(tag)) {
          return new ChatGameMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room_chat_message_welcome_user_coming is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/item_room_hour_ranking_banner_0".equals(tag)) {
          return new FireRankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room_hour_ranking_banner is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/item_room_member_microphone_seats_0".equals(tag)) {
          // Index 175 builds MicSeatItemBinding for the member seat layout. The owner seat layout
          // at index 258 builds its own class in the sixth helper.
          return new MicSeatItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room_member_microphone_seats is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/item_room_member_pay_list_0".equals(tag)) {
          return new RadioButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room_member_pay_list is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/item_room_task_list_0".equals(tag)) {
          return new RoomTaskBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room_task_list is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/item_share_fans_0".equals(tag)) {
          return new NewUserItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_share_fans is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/item_user_info_memories_0".equals(tag)) {
          return new RoomListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_info_memories is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/item_voice_group_item_0".equals(tag)) {
          return new ItemVoiceCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_voice_group_item is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/item_wall_of_fame_0".equals(tag)) {
          // Index 181 is the only class in this helper written with its full
          // com.pelridor.selnerex.databinding package.
          return new com.pelridor.selnerex.databinding.ItemWallOfFameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_wall_of_fame is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/item_wear_medal_grid_list_0".equals(tag)) {
          return new MedalViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_wear_medal_grid_list is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/layout_advanced_gift_column_0".equals(tag)) {
          // Index 183 is array-built, although 182 before it and 184 after it are not.
          return new RoomCardBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_advanced_gift_column is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/layout_avatar_vip_icon_0".equals(tag)) {
          return new AvatarMedalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_avatar_vip_icon is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/layout_collectibles_display_pager_0".equals(tag)) {
          return new MagicIndicatorPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_collectibles_display_pager is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/layout_couple_intimacy_value_column_0".equals(tag)) {
          // This starts nine consecutive array-built cases, 186 to 194. The third switch of the
          // View[] overload matches them one for one.
          return new CoupleIntimacyBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_couple_intimacy_value_column is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/layout_couple_intimacy_value_star_0".equals(tag)) {
          return new ScrewThreadProgressBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_couple_intimacy_value_star is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/layout_couple_privilege_column_0".equals(tag)) {
          return new RecyclerTitleBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_couple_privilege_column is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/layout_couple_room_info_0".equals(tag)) {
          return new ViewPagerLikeBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_couple_room_info is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/layout_couple_task_column_0".equals(tag)) {
          return new WeeklyTasksBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_couple_task_column is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/layout_gift_couple_level_column_0".equals(tag)) {
          return new CoupleInfoBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_gift_couple_level_column is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/layout_gift_room_level_column_0".equals(tag)) {
          return new LevelProgressBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_gift_room_level_column is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/layout_lucky_gift_tip_view_0".equals(tag)) {
          return new LuckyGiftMultiBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_lucky_gift_tip_view is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/layout_lucky_gift_view_0".equals(tag)) {
          return new GuidelineStatusBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_lucky_gift_view is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/layout_music_player_view_0".equals(tag)) {
          // Index 195 follows the array-built run. From here to 197 the view is passed as it is.
          return new MusicPlayerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_music_player_view is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/layout_new_user_info_bottom_0".equals(tag)) {
          return new MessageTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_user_info_bottom is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/layout_purchase_gold_coin_0".equals(tag)) {
          return new PurchaseBalanceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_purchase_gold_coin is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/layout_song_progress_0".equals(tag)) {
          // Index 198 returns to array construction, and so does 199.
          return new MusicPlayerBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_song_progress is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/layout_user_couple_0".equals(tag)) {
          return new CoupleStarBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_user_couple is invalid. Received: " + tag);
      }
      // Index 200 is the last case here: (200 - 1) / 50 = 3, while 201 gives 4.
      case 200: {
        if ("layout/layout_webview_bottom_sheet_0".equals(tag)) {
          return new WebGiftContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_webview_bottom_sheet is invalid. Received: " + tag);
      }
    }
    // Only an index outside 151 to 200 could reach this, and getDataBinder never passes one.
    return null;
  }

  /**
   * Handles indices 201 to 250. An index above 250 goes to block 5, not to this helper.
   */
  private final ViewDataBinding createBindingFor201To250Layouts(DataBindingComponent bindingComponent,
      View view, int mLocalFieldId, Object tag) {
    // This switch holds 21 array-built cases, more than any other helper: 201, 211 to 213, 215,
    // 218, 229 to 235, 237, 240, 241, 243, 244 and 246 to 248.
    switch(mLocalFieldId) {
      case 201: {
        // Index 201 gives (201 - 1) / 50 = 4 and is the first index this helper receives.
        if ("layout/layout_week_rank_top3_users_0".equals(tag)) {
          // Built here from a one-element array. The View[] overload handles the same index in its
          // first switch for callers with several roots.
          return new WeekRankBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_week_rank_top3_users is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/list_item_friend_0".equals(tag)) {
          // Index 202 builds FansFriendsItemBindingImpl from one view. The list_item_ layouts 202
          // to 207 all take a single view.
          return new FansFriendsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_friend is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/list_item_gift_0".equals(tag)) {
          return new ItemGiftBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_gift is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/list_item_new_fans_0".equals(tag)) {
          return new AttentionUserItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_new_fans is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/list_item_room_black_0".equals(tag)) {
          return new ChatRoomMemberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_room_black is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/list_item_room_more_0".equals(tag)) {
          return new MoreItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_room_more is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/list_item_share_fans_0".equals(tag)) {
          return new NewUserListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_share_fans is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/overseas_fragment_find_0".equals(tag)) {
          return new MagicPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for overseas_fragment_find is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/overseas_fragment_me_0".equals(tag)) {
          return new MeFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for overseas_fragment_me is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/pager_couple_room_info_0".equals(tag)) {
          return new FloatingEffectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pager_couple_room_info is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/view_active_room_ranking_head_0".equals(tag)) {
          // Indices 211 to 213 wrap the root in an array and share the fourth switch of the View[]
          // overload.
          return new ProfileHeaderBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_active_room_ranking_head is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/view_advanced_gift_progress_tips_0".equals(tag)) {
          return new UserAvatarBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_advanced_gift_progress_tips is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/view_app_recent_notification_menu_0".equals(tag)) {
          return new DropViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_app_recent_notification_menu is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/view_background_room_0".equals(tag)) {
          // Index 214 takes the view as it is, between the array-built 213 and 215.
          return new ItemAvatarFloatingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_background_room is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/view_bomb_float_0".equals(tag)) {
          // Index 215 is array-built. Its View[] case sits in the first switch, apart from 211 to
          // 213.
          return new BombCountDownBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_bomb_float is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/view_bomb_winners_banner_0".equals(tag)) {
          return new BombLevelItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_bomb_winners_banner is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/view_controller_region_preference_0".equals(tag)) {
          return new CountrySwitchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_controller_region_preference is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/view_effect_float_0".equals(tag)) {
          // Index 218 is array-built, while 216 and 217 just before it are not.
          return new MarqueeItemBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_effect_float is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/view_full_service_banner_active_room_reward_0".equals(tag)) {
          // Index 219 builds RankingItemBinding, the one without a suffix among the three
          // RankingItemBinding classes used by indices 47, 131 and 219.
          return new RankingItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_full_service_banner_active_room_reward is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/view_full_service_banner_best_friend_0".equals(tag)) {
          return new FriendUpMicBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_full_service_banner_best_friend is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/view_full_service_banner_bomb_egg_0".equals(tag)) {
          return new BombEggBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_full_service_banner_bomb_egg is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/view_full_service_banner_cp_level_0".equals(tag)) {
          return new CpLevelUpMicBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_full_service_banner_cp_level is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/view_full_service_banner_cp_level_none_0".equals(tag)) {
          return new CpTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_full_service_banner_cp_level_none is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/view_full_service_banner_lucky_red_bag_0".equals(tag)) {
          return new LuckyGiftBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_full_service_banner_lucky_red_bag is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/view_full_service_banner_pk_0".equals(tag)) {
          return new PkGiftBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_full_service_banner_pk is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/view_full_service_banner_sign_in_reward_0".equals(tag)) {
          return new SignInRewardBannerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_full_service_banner_sign_in_reward is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/view_full_service_banner_super_gift_0".equals(tag)) {
          return new GiftRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_full_service_banner_super_gift is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/view_full_service_banner_turnable_0".equals(tag)) {
          return new TurntableBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_full_service_banner_turnable is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/view_gift_activity_detail_tips_0".equals(tag)) {
          // Indices 229 to 235 form the longest unbroken array-built run in this helper. The fifth
          // switch of the View[] overload handles them together.
          return new ImageOnlyBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_gift_activity_detail_tips is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/view_gift_purchasable_0".equals(tag)) {
          return new RtlViewPagerBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_gift_purchasable is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/view_gift_weekly_star_tips_0".equals(tag)) {
          return new AvatarHeadWearBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_gift_weekly_star_tips is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/view_lucky_bag_float_0".equals(tag)) {
          return new CountDownBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_lucky_bag_float is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/view_mora_float_0".equals(tag)) {
          return new SimpleTextImageBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_mora_float is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/view_myself_rank_details_float_0".equals(tag)) {
          return new CpInfoBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_myself_rank_details_float is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/view_outside_24hours_recharge_reward_tips_float_0".equals(tag)) {
          return new CountdownBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_outside_24hours_recharge_reward_tips_float is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/view_pager_room_activities_0".equals(tag)) {
          // Index 236 takes a single view and is the only class in this helper written with its
          // full com.pelridor.selnerex.databinding package.
          return new com.pelridor.selnerex.databinding.ViewPagerRoomActivitiesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_pager_room_activities is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/view_pager_room_level_0".equals(tag)) {
          // Index 237 is array-built. Its View[] case sits in the first switch, together with 46,
          // 158, 163, 183, 201, 215 and 218.
          return new RoomLevelDetailBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_pager_room_level is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/view_pager_room_online_member_0".equals(tag)) {
          return new RoomMemberListBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_pager_room_online_member is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/view_pager_room_profile_0".equals(tag)) {
          // Index 239 builds RoomLevelDetailsBinding from one view. Index 240 builds the
          // array-built RoomLevelDetailsBinding2, and index 237 builds RoomLevelDetailBinding, so
          // these are three separate classes.
          return new RoomLevelDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_pager_room_profile is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/view_pager_room_task_0".equals(tag)) {
          return new RoomLevelDetailsBinding2(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_pager_room_task is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/view_pk_float_0".equals(tag)) {
          // Indices 240 and 241 are array-built. Index 242 takes the view as it is, and 243 and
          // 244 are array-built again.
          return new PkScoreBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_pk_float is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/view_rank_list_header_user_summary_info_0".equals(tag)) {
          return new UserSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_rank_list_header_user_summary_info is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/view_reward_float_0".equals(tag)) {
          return new GroupViewBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_reward_float is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/view_room_activity_expand_0".equals(tag)) {
          return new SvgaSummaryBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_room_activity_expand is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/view_switch_effects_status_0".equals(tag)) {
          // Index 245 takes a single view. The array-built indices resume at 246.
          return new GiftEffectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_switch_effects_status is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/view_turntable_float_0".equals(tag)) {
          // Indices 246 to 248 wrap the root in an array and are the only cases of the sixth
          // switch in the View[] overload.
          return new TurntableStateBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_turntable_float is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/view_user_birthday_tips_0".equals(tag)) {
          return new BlessingCountdownBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_user_birthday_tips is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/view_user_identity_info_icons_0".equals(tag)) {
          return new UserBadgeBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_user_identity_info_icons is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/view_wrapper_room_activity_point_0".equals(tag)) {
          // Index 249 takes the view as it is, like 250 after it.
          return new RoomActivityDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_wrapper_room_activity_point is invalid. Received: " + tag);
      }
      case 250: {
        if ("layout/wrapper_view_profile_0".equals(tag)) {
          return new UserHomeHeaderBinding(bindingComponent, view);
        }
        // Like every other mismatch, this throws only after an exact match against a non-null tag
        // has failed. getDataBinder has already thrown for a null tag.
        throw new IllegalArgumentException("The tag for wrapper_view_profile is invalid. Received: " + tag);
      }
    }
    // Each index from 201 to 250 returns or throws above, so this line is not reached through
    // getDataBinder.
    return null;
  }

  /**
   * Handles indices 251 to 260. Cases 253, 254 and 260 are array-built and are mirrored in the last
   * switch of the View[] overload.
   */
  private final ViewDataBinding createBindingFor251To300Layouts(DataBindingComponent bindingComponent,
      View view, int mLocalFieldId, Object tag) {
    // Only labels 251 to 260 exist. getDataBinder routes every index from 251 to 300 here, so an
    // index from 261 to 300 would arrive, match nothing and return null, even with a put in
    // layoutIdMap.
    switch(mLocalFieldId) {
      case 251: {
        // Seven of the ten cases here, 251, 252 and 255 to 259, pass the view as it is. Each goes
        // to a class named with its full com.pelridor.selnerex.databinding package.
        if ("layout/item_hot_rank_banner_0".equals(tag)) {
          return new com.pelridor.selnerex.databinding.ItemHotRankBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_rank_banner is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/item_hot_rank_game_banner_0".equals(tag)) {
          return new com.pelridor.selnerex.databinding.ItemHotRankGameBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_rank_game_banner is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/view_box_input_0".equals(tag)) {
          // Index 253 is built from a one-element array on this path. A caller holding several
          // roots for view_box_input goes through the View[] overload.
          return new com.pelridor.selnerex.databinding.ViewBoxInputBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_box_input is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/layout_micro_view_0".equals(tag)) {
          return new com.pelridor.selnerex.databinding.LayoutMicroViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_micro_view is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/cell_micro_room_member_0".equals(tag)) {
          // Index 255 builds the member cell and 256 the owner cell. These are two separate
          // classes for two tags that differ only in member and owner.
          return new com.pelridor.selnerex.databinding.CellMicroRoomMemberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_micro_room_member is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/cell_micro_room_owner_0".equals(tag)) {
          return new com.pelridor.selnerex.databinding.CellMicroRoomOwnerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_micro_room_owner is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/fragment_broadcast_0".equals(tag)) {
          return new com.pelridor.selnerex.databinding.FragmentBroadcastBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_broadcast is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/item_room_owner_microphone_seats_0".equals(tag)) {
          return new com.pelridor.selnerex.databinding.ItemRoomOwnerMicrophoneSeatsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room_owner_microphone_seats is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/list_item_home_hot_normal_new_0".equals(tag)) {
          return new com.pelridor.selnerex.databinding.ListItemHomeHotNormalNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_hot_normal_new is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/view_reusable_menu_item_0".equals(tag)) {
          // Index 260 is the one binding here whose class comes from the app.layoutbinding
          // package. Its tag literal has to stay identical to the one in the View[] overload's
          // case 260.
          return new app.layoutbinding.ReusableMenuItemBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_reusable_menu_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 251 to 260, which getDataBinder never sends here.
    return null;
  }

  /**
   * Returns the mappers this one depends on: the one in androidx.databinding.library.baseAdapters,
   * then those in com.selnerex.uikit and com.pelridor.selnerex.res. Each call creates a new list
   * and new mapper instances, so the caller may keep or change the list without affecting later
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below, so the list does not grow while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // All three classes share the simple name DataBinderMapperImpl with this class, so each is
    // written with its full package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selnerex.uikit.DataBinderMapperImpl());
    result.add(new com.pelridor.selnerex.res.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds a binding for one root view. The resource id becomes a dense index, the root's tag is
   * required to be non-null, and the index picks one of six helpers by block of 50. A resource id
   * absent from layoutIdMap returns null without the view being read at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A binary search over the sorted resource ids. For example, the id of view_box_input yields
    // 253, which the switch below sends to block (253 - 1) / 50 = 5 and the sixth helper.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Every stored index lies between 1 and 260, so a positive value means the id was found.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed on to the helper, so every later check compares this same
      // object.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown before any helper runs. A missing tag therefore reports this plain
        // RuntimeException instead of the IllegalArgumentException that a wrong tag gets.
        throw new RuntimeException("view must have a tag");
      }
      // each helper handles a block of 50 consecutive indices
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Indices 1 to 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
          return createBindingFor1To50Layouts(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          // Indices 51 to 100: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
          return createBindingFor51To100Layouts(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          // Indices 101 to 150 make up block 2: (101 - 1) / 50 = 2 and (150 - 1) / 50 = 2.
          return createBindingFor101To150Layouts(bindingComponent, view, localizedLayoutId, tag);
        }
        case 3: {
          // Indices 151 to 200 make up block 3, which holds 15 of the 41 array-built cases.
          return createBindingFor151To200Layouts(bindingComponent, view, localizedLayoutId, tag);
        }
        // Index 250 gives 249 / 50 = 4. Adding layouts past 300 needs a case 6 here and a
        // seventh helper. Without them those ids fall through to null.
        case 4: {
          return createBindingFor201To250Layouts(bindingComponent, view, localizedLayoutId, tag);
        }
        case 5: {
          // Every index from 251 to 300 would land here, but only 251 to 260 have cases in the
          // sixth helper.
          return createBindingFor251To300Layouts(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the resource id has no entry, that is index 0. The switch has no default, but
    // every index from 1 to 260 maps to one of its six cases, so a found id always returns from a
    // helper or throws.
    return null;
  }

  /**
   * Builds a binding from several root views, for the 41 indices whose binding takes an array. Any
   * other layout returns null here, even one listed in layoutIdMap. Only the first root's tag is
   * checked, and the array goes to the constructor as the caller passed it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The null test comes first, so views.length is never read on a null array. An empty array
    // returns null before the map lookup and before any tag check.
    if (views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view overload. An unknown id gives 0 and skips to the final
    // return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only element 0's tag is read, so the tags of the other roots are never compared here.
      final Object tag = views[0].getTag();
      // A null tag on the first root throws even for an index such as 1 that has no case below,
      // because this check runs before the switches.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Seven switches follow in a row, none with a default, and an index that matches none of
      // them falls through every one to the final return null. No index appears in two of them, so
      // their order does not change which constructor runs.
      switch(localizedLayoutId) {
        case 46: {
          if ("layout/checkbox_faceu_0".equals(tag)) {
            // The caller's array goes to the constructor unchanged, while the first helper's case
            // 46 passes a one-element array holding the single root.
            return new ThreeViewBinding(bindingComponent, views);
          }
          // The message is the same as in the first helper's case 46, so a log line does not show
          // which overload rejected the tag.
          throw new IllegalArgumentException("The tag for checkbox_faceu is invalid. Received: " + tag);
        }
        case 158: {
          if ("layout/item_related_own_room_head_0".equals(tag)) {
            return new RoomOnlineNumTipsBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for item_related_own_room_head is invalid. Received: " + tag);
        }
        case 163: {
          if ("layout/item_room_chat_content_panel_game_0".equals(tag)) {
            return new ChatMoraPanelBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for item_room_chat_content_panel_game is invalid. Received: " + tag);
        }
        case 183: {
          if ("layout/layout_advanced_gift_column_0".equals(tag)) {
            return new RoomCardBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_advanced_gift_column is invalid. Received: " + tag);
        }
        case 201: {
          if ("layout/layout_week_rank_top3_users_0".equals(tag)) {
            return new WeekRankBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_week_rank_top3_users is invalid. Received: " + tag);
        }
        case 215: {
          if ("layout/view_bomb_float_0".equals(tag)) {
            return new BombCountDownBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_bomb_float is invalid. Received: " + tag);
        }
        case 218: {
          if ("layout/view_effect_float_0".equals(tag)) {
            return new MarqueeItemBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_effect_float is invalid. Received: " + tag);
        }
        // Index 237 is the last label of this first switch. An unmatched index continues to the
        // second switch.
        case 237: {
          if ("layout/view_pager_room_level_0".equals(tag)) {
            return new RoomLevelDetailBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_pager_room_level is invalid. Received: " + tag);
        }
      }
      // The second switch holds 165, 166, 198, 199, 240, 241, 243 and 244.
      switch(localizedLayoutId) {
        case 165: {
          if ("layout/item_room_chat_content_panel_room_task_to_complete_tips_container_0".equals(tag)) {
            return new RoomTaskTipsBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for item_room_chat_content_panel_room_task_to_complete_tips_container is invalid. Received: " + tag);
        }
        case 166: {
          if ("layout/item_room_chat_content_panel_text_0".equals(tag)) {
            return new ItemRoomChatMessagePanelTextBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for item_room_chat_content_panel_text is invalid. Received: " + tag);
        }
        case 198: {
          if ("layout/layout_song_progress_0".equals(tag)) {
            return new MusicPlayerBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_song_progress is invalid. Received: " + tag);
        }
        case 199: {
          if ("layout/layout_user_couple_0".equals(tag)) {
            return new CoupleStarBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_user_couple is invalid. Received: " + tag);
        }
        case 240: {
          if ("layout/view_pager_room_task_0".equals(tag)) {
            return new RoomLevelDetailsBinding2(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_pager_room_task is invalid. Received: " + tag);
        }
        case 241: {
          if ("layout/view_pk_float_0".equals(tag)) {
            return new PkScoreBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_pk_float is invalid. Received: " + tag);
        }
        case 243: {
          if ("layout/view_reward_float_0".equals(tag)) {
            return new GroupViewBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_reward_float is invalid. Received: " + tag);
        }
        // Index 244 is the last label here. An index between 186 and 194 continues to the third
        // switch.
        case 244: {
          if ("layout/view_room_activity_expand_0".equals(tag)) {
            return new SvgaSummaryBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_room_activity_expand is invalid. Received: " + tag);
        }
      }
      // The third switch holds the unbroken run 186 to 194, nine labels in a row.
      switch(localizedLayoutId) {
        case 186: {
          if ("layout/layout_couple_intimacy_value_column_0".equals(tag)) {
            // With a one-element array, this constructor receives the same input that the fourth
            // helper's case 186 gives it from a single view.
            return new CoupleIntimacyBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_couple_intimacy_value_column is invalid. Received: " + tag);
        }
        case 187: {
          if ("layout/layout_couple_intimacy_value_star_0".equals(tag)) {
            return new ScrewThreadProgressBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_couple_intimacy_value_star is invalid. Received: " + tag);
        }
        case 188: {
          if ("layout/layout_couple_privilege_column_0".equals(tag)) {
            return new RecyclerTitleBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_couple_privilege_column is invalid. Received: " + tag);
        }
        case 189: {
          if ("layout/layout_couple_room_info_0".equals(tag)) {
            return new ViewPagerLikeBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_couple_room_info is invalid. Received: " + tag);
        }
        case 190: {
          if ("layout/layout_couple_task_column_0".equals(tag)) {
            return new WeeklyTasksBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_couple_task_column is invalid. Received: " + tag);
        }
        case 191: {
          if ("layout/layout_gift_couple_level_column_0".equals(tag)) {
            return new CoupleInfoBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_gift_couple_level_column is invalid. Received: " + tag);
        }
        case 192: {
          if ("layout/layout_gift_room_level_column_0".equals(tag)) {
            return new LevelProgressBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_gift_room_level_column is invalid. Received: " + tag);
        }
        case 193: {
          if ("layout/layout_lucky_gift_tip_view_0".equals(tag)) {
            return new LuckyGiftMultiBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_lucky_gift_tip_view is invalid. Received: " + tag);
        }
        case 194: {
          if ("layout/layout_lucky_gift_view_0".equals(tag)) {
            return new GuidelineStatusBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_lucky_gift_view is invalid. Received: " + tag);
        }
      }
      // The fourth switch holds 211 to 213.
      switch(localizedLayoutId) {
        case 211: {
          if ("layout/view_active_room_ranking_head_0".equals(tag)) {
            return new ProfileHeaderBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_active_room_ranking_head is invalid. Received: " + tag);
        }
        case 212: {
          if ("layout/view_advanced_gift_progress_tips_0".equals(tag)) {
            return new UserAvatarBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_advanced_gift_progress_tips is invalid. Received: " + tag);
        }
        case 213: {
          if ("layout/view_app_recent_notification_menu_0".equals(tag)) {
            return new DropViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_app_recent_notification_menu is invalid. Received: " + tag);
        }
      }
      // The fifth switch holds the run 229 to 235.
      switch(localizedLayoutId) {
        case 229: {
          if ("layout/view_gift_activity_detail_tips_0".equals(tag)) {
            return new ImageOnlyBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_gift_activity_detail_tips is invalid. Received: " + tag);
        }
        case 230: {
          if ("layout/view_gift_purchasable_0".equals(tag)) {
            return new RtlViewPagerBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_gift_purchasable is invalid. Received: " + tag);
        }
        case 231: {
          if ("layout/view_gift_weekly_star_tips_0".equals(tag)) {
            return new AvatarHeadWearBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_gift_weekly_star_tips is invalid. Received: " + tag);
        }
        case 232: {
          if ("layout/view_lucky_bag_float_0".equals(tag)) {
            return new CountDownBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_lucky_bag_float is invalid. Received: " + tag);
        }
        case 233: {
          if ("layout/view_mora_float_0".equals(tag)) {
            return new SimpleTextImageBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_mora_float is invalid. Received: " + tag);
        }
        case 234: {
          if ("layout/view_myself_rank_details_float_0".equals(tag)) {
            return new CpInfoBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_myself_rank_details_float is invalid. Received: " + tag);
        }
        case 235: {
          if ("layout/view_outside_24hours_recharge_reward_tips_float_0".equals(tag)) {
            return new CountdownBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_outside_24hours_recharge_reward_tips_float is invalid. Received: " + tag);
        }
      }
      // The sixth switch holds 246 to 248. The array-built indices above 250 follow in the last
      // switch.
      switch(localizedLayoutId) {
        case 246: {
          if ("layout/view_turntable_float_0".equals(tag)) {
            return new TurntableStateBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_turntable_float is invalid. Received: " + tag);
        }
        case 247: {
          if ("layout/view_user_birthday_tips_0".equals(tag)) {
            return new BlessingCountdownBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_user_birthday_tips is invalid. Received: " + tag);
        }
        case 248: {
          if ("layout/view_user_identity_info_icons_0".equals(tag)) {
            return new UserBadgeBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_user_identity_info_icons is invalid. Received: " + tag);
        }
      }
      // The merge layouts past 250: 253, 254 and 260.
      switch(localizedLayoutId) {
        // Index 253 needs the same tag literal here as in the sixth helper. The two cases differ
        // only in passing the caller's array instead of a one-element one.
        case 253: {
          if ("layout/view_box_input_0".equals(tag)) {
            return new com.pelridor.selnerex.databinding.ViewBoxInputBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_box_input is invalid. Received: " + tag);
        }
        case 254: {
          if ("layout/layout_micro_view_0".equals(tag)) {
            return new com.pelridor.selnerex.databinding.LayoutMicroViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_micro_view is invalid. Received: " + tag);
        }
        case 260: {
          if ("layout/view_reusable_menu_item_0".equals(tag)) {
            // The app.layoutbinding class receives the caller's array, whereas the sixth helper's
            // case 260 gives it a one-element array holding the single root.
            return new app.layoutbinding.ReusableMenuItemBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_reusable_menu_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unknown resource id, which gives index 0. It is also reached for any index
    // without an array-built case when the first root carries a tag, for example index 1 with
    // "layout/activity_about_0". Neither path throws.
    return null;
  }

  /**
   * Turns a root view's tag back into its layout id, for DataBindingUtil.bind(View), which has no
   * layout id of its own (the list rows of bindadapter.BindingViewHolder). A null or unknown tag
   * gives 0, leaving the tag to the other mappers.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag without touching InnerLayoutIdLookup, so a null tag alone never
    // runs that class's initializer.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys runs InnerLayoutIdLookup's static initializer, so its 260 entries
    // are built on the first non-null tag and reused afterwards. The Java runtime runs that
    // initializer once, even when several threads call this at the same time.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gets null from the map, and the ternary tests for null before unboxing, so
    // this returns 0 without an exception. For example, "layout/dialog_more_0" returns the id of
    // dialog_more, which layoutIdMap turns into 68.
    return tmpVal == null ? 0 : tmpVal;
  }

  // One key per entry of layoutIdMap; a layout added there needs its tag here as well.
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 260 gives HashMap a table of 512 buckets with a resize threshold of
     * 384 at the default 0.75 load factor. The 260 puts below therefore never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(260);

    static {
      // Each key is exactly the tag literal its layout's case compares. Each value is the resource
      // id that layoutIdMap turns into that case's index, so "layout/activity_about_0" maps to
      // activity_about, which becomes index 1.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      // These puts run in the same order as those in layoutIdMap, so the nth key names the layout
      // that got index n there. HashMap ignores this order, which only makes the two lists easier
      // to compare.
      sKeys.put("layout/activity_about_me_0", R.layout.activity_about_me);
      // Only strings of the form layout/<name>_0 are keys. A tag with another prefix or suffix,
      // such as "layout/activity_about_secondary_1", returns 0.
      sKeys.put("layout/activity_about_secondary_0", R.layout.activity_about_secondary);
      sKeys.put("layout/activity_add_music_list_0", R.layout.activity_add_music_list);
      sKeys.put("layout/activity_bill_0", R.layout.activity_bill);
      sKeys.put("layout/activity_bill_details_item_list_pager_0", R.layout.activity_bill_details_item_list_pager);
      sKeys.put("layout/activity_binder_phone_input_0", R.layout.activity_binder_phone_input);
      sKeys.put("layout/activity_chat_room_0", R.layout.activity_chat_room);
      sKeys.put("layout/activity_common_web_view_0", R.layout.activity_common_web_view);
      sKeys.put("layout/activity_couple_space_0", R.layout.activity_couple_space);
      sKeys.put("layout/activity_custom_image_0", R.layout.activity_custom_image);
      sKeys.put("layout/activity_debug_0", R.layout.activity_debug);
      sKeys.put("layout/activity_facebook_bind_list_0", R.layout.activity_facebook_bind_list);
      // activity_facebook_bind_list and activity_facebook_bind_list_item are separate keys.
      // HashMap compares whole strings, so the shorter tag never matches the longer layout.
      sKeys.put("layout/activity_facebook_bind_list_item_0", R.layout.activity_facebook_bind_list_item);
      sKeys.put("layout/activity_fans_0", R.layout.activity_fans);
      sKeys.put("layout/activity_forget_psw_0", R.layout.activity_forget_psw);
      sKeys.put("layout/activity_local_music_list_0", R.layout.activity_local_music_list);
      sKeys.put("layout/activity_meda_authority_0", R.layout.activity_meda_authority);
      sKeys.put("layout/activity_message_setting_0", R.layout.activity_message_setting);
      sKeys.put("layout/activity_message_special_effects_0", R.layout.activity_message_special_effects);
      sKeys.put("layout/activity_my_wallet_new_0", R.layout.activity_my_wallet_new);
      sKeys.put("layout/activity_new_user_info_0", R.layout.activity_new_user_info);
      sKeys.put("layout/activity_public_voice_group_0", R.layout.activity_public_voice_group);
      sKeys.put("layout/activity_purchased_goods_list_0", R.layout.activity_purchased_goods_list);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_register_second_0", R.layout.activity_register_second);
      sKeys.put("layout/activity_room_activity_pages_0", R.layout.activity_room_activity_pages);
      sKeys.put("layout/activity_room_member_0", R.layout.activity_room_member);
      sKeys.put("layout/activity_room_setting_0", R.layout.activity_room_setting);
      sKeys.put("layout/activity_room_topic_edit_0", R.layout.activity_room_topic_edit);
      // This tag resolves to activity_setting, which layoutIdMap turns into 31. getDataBinder then
      // routes it by (31 - 1) / 50 = 0 to the first helper.
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_fans2_0", R.layout.activity_share_fans2);
      sKeys.put("layout/activity_shop_mall_0", R.layout.activity_shop_mall);
      sKeys.put("layout/activity_user_info_modify_0", R.layout.activity_user_info_modify);
      sKeys.put("layout/balloon_area_selection_0", R.layout.balloon_area_selection);
      sKeys.put("layout/balloon_gift_wall_setting_0", R.layout.balloon_gift_wall_setting);
      sKeys.put("layout/bottom_sheet_dialog_couple_list_0", R.layout.bottom_sheet_dialog_couple_list);
      sKeys.put("layout/bottom_sheet_dialog_couple_space_like_list_0", R.layout.bottom_sheet_dialog_couple_space_like_list);
      sKeys.put("layout/bottom_sheet_dialog_debug_0", R.layout.bottom_sheet_dialog_debug);
      sKeys.put("layout/bottom_sheet_dialog_delete_selected_item_tips_0", R.layout.bottom_sheet_dialog_delete_selected_item_tips);
      sKeys.put("layout/bottom_sheet_dialog_gift_bomb_rule_introduce_0", R.layout.bottom_sheet_dialog_gift_bomb_rule_introduce);
      sKeys.put("layout/bottom_sheet_dialog_weekly_task_list_0", R.layout.bottom_sheet_dialog_weekly_task_list);
      sKeys.put("layout/cell_bill_category_0", R.layout.cell_bill_category);
      sKeys.put("layout/cell_hot_activity_banner_0", R.layout.cell_hot_activity_banner);
      sKeys.put("layout/cell_hot_top_banner_0", R.layout.cell_hot_top_banner);
      // A root tagged "layout/checkbox_faceu_0" resolves to checkbox_faceu, index 46. That is one
      // of the layouts whose binding also has a case in the View[] overload.
      sKeys.put("layout/checkbox_faceu_0", R.layout.checkbox_faceu);
      sKeys.put("layout/dialog_active_room_ranking_top3_reward_tips_0", R.layout.dialog_active_room_ranking_top3_reward_tips);
      sKeys.put("layout/dialog_advanced_gift_effect_unlocked_tips_0", R.layout.dialog_advanced_gift_effect_unlocked_tips);
      sKeys.put("layout/dialog_base_couple_space_task_tips_0", R.layout.dialog_base_couple_space_task_tips);
      sKeys.put("layout/dialog_became_vip_0", R.layout.dialog_became_vip);
      sKeys.put("layout/dialog_bill_details_info_0", R.layout.dialog_bill_details_info);
      sKeys.put("layout/dialog_bottom_face_0", R.layout.dialog_bottom_face);
      sKeys.put("layout/dialog_bottom_gift_0", R.layout.dialog_bottom_gift);
      sKeys.put("layout/dialog_bottom_sheet_single_choose_common_0", R.layout.dialog_bottom_sheet_single_choose_common);
      sKeys.put("layout/dialog_bottom_sheet_switch_effects_status_0", R.layout.dialog_bottom_sheet_switch_effects_status);
      sKeys.put("layout/dialog_clean_couple_room_result_tips_0", R.layout.dialog_clean_couple_room_result_tips);
      sKeys.put("layout/dialog_confirm_send_gift_0", R.layout.dialog_confirm_send_gift);
      sKeys.put("layout/dialog_couple_space_like_rule_tips_0", R.layout.dialog_couple_space_like_rule_tips);
      sKeys.put("layout/dialog_delete_couple_relationship_confirm_0", R.layout.dialog_delete_couple_relationship_confirm);
      sKeys.put("layout/dialog_first_recharge_super_discount_tips_0", R.layout.dialog_first_recharge_super_discount_tips);
      sKeys.put("layout/dialog_gift_bomb_0", R.layout.dialog_gift_bomb);
      sKeys.put("layout/dialog_gift_wall_introduction_0", R.layout.dialog_gift_wall_introduction);
      sKeys.put("layout/dialog_happy_birthday_gift_box_0", R.layout.dialog_happy_birthday_gift_box);
      sKeys.put("layout/dialog_happy_birthday_tips_0", R.layout.dialog_happy_birthday_tips);
      sKeys.put("layout/dialog_like_successful_tips_0", R.layout.dialog_like_successful_tips);
      sKeys.put("layout/dialog_lotter_egg_info_0", R.layout.dialog_lotter_egg_info);
      sKeys.put("layout/dialog_medal_info_0", R.layout.dialog_medal_info);
      // A root tagged "layout/dialog_more_0" gives the id of dialog_more. getDataBinder then finds
      // index 68, and the second helper builds GamesPagerBinding.
      sKeys.put("layout/dialog_more_0", R.layout.dialog_more);
      sKeys.put("layout/dialog_other_recharge_channel_0", R.layout.dialog_other_recharge_channel);
      sKeys.put("layout/dialog_outside_24hours_recharge_reward_tips_0", R.layout.dialog_outside_24hours_recharge_reward_tips);
      sKeys.put("layout/dialog_plant_bean_0", R.layout.dialog_plant_bean);
      sKeys.put("layout/dialog_plant_common_list_0", R.layout.dialog_plant_common_list);
      sKeys.put("layout/dialog_plant_result_list_0", R.layout.dialog_plant_result_list);
      sKeys.put("layout/dialog_pound_egg_0", R.layout.dialog_pound_egg);
      sKeys.put("layout/dialog_pound_egg_list_data_0", R.layout.dialog_pound_egg_list_data);
      sKeys.put("layout/dialog_pound_egg_received_reward_gift_list_0", R.layout.dialog_pound_egg_received_reward_gift_list);
      sKeys.put("layout/dialog_preview_bubble_effects_0", R.layout.dialog_preview_bubble_effects);
      sKeys.put("layout/dialog_preview_mic_wave_effects_0", R.layout.dialog_preview_mic_wave_effects);
      sKeys.put("layout/dialog_room_member_pay_0", R.layout.dialog_room_member_pay);
      sKeys.put("layout/dialog_room_online_user_list_0", R.layout.dialog_room_online_user_list);
      sKeys.put("layout/dialog_room_welcome_user_list_0", R.layout.dialog_room_welcome_user_list);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/dialog_sheet_bottom_abnormal_room_user_0", R.layout.dialog_sheet_bottom_abnormal_room_user);
      sKeys.put("layout/dialog_sheet_bottom_active_room_ranking_list_0", R.layout.dialog_sheet_bottom_active_room_ranking_list);
      sKeys.put("layout/dialog_sheet_bottom_filter_optional_0", R.layout.dialog_sheet_bottom_filter_optional);
      sKeys.put("layout/dialog_sheet_bottom_namespace_gift_details_0", R.layout.dialog_sheet_bottom_namespace_gift_details);
      sKeys.put("layout/dialog_sheet_bottom_pound_egg_record_list_0", R.layout.dialog_sheet_bottom_pound_egg_record_list);
      sKeys.put("layout/dialog_sheet_bottom_pound_egg_reward_list_0", R.layout.dialog_sheet_bottom_pound_egg_reward_list);
      sKeys.put("layout/dialog_sheet_bottom_pound_egg_rules_0", R.layout.dialog_sheet_bottom_pound_egg_rules);
      sKeys.put("layout/dialog_sheet_bottom_receiver_gifts_list_0", R.layout.dialog_sheet_bottom_receiver_gifts_list);
      sKeys.put("layout/dialog_sheet_bottom_room_details_0", R.layout.dialog_sheet_bottom_room_details);
      sKeys.put("layout/dialog_sheet_bottom_room_label_0", R.layout.dialog_sheet_bottom_room_label);
      sKeys.put("layout/dialog_sheet_bottom_room_level_rule_tips_0", R.layout.dialog_sheet_bottom_room_level_rule_tips);
      sKeys.put("layout/dialog_sheet_bottom_set_room_identity_0", R.layout.dialog_sheet_bottom_set_room_identity);
      sKeys.put("layout/dialog_sheet_bottom_time_picker_0", R.layout.dialog_sheet_bottom_time_picker);
      sKeys.put("layout/dialog_sheet_bottom_wall_of_fame_0", R.layout.dialog_sheet_bottom_wall_of_fame);
      sKeys.put("layout/dialog_user_info_0", R.layout.dialog_user_info);
      sKeys.put("layout/find_room_banner_page_item_0", R.layout.find_room_banner_page_item);
      sKeys.put("layout/floating_view_0", R.layout.floating_view);
      // fragment_activity_banner resolves to index 100, the last one in block (100 - 1) / 50 = 1.
      // The next key, index 101, falls into block 2.
      sKeys.put("layout/fragment_activity_banner_0", R.layout.fragment_activity_banner);
      sKeys.put("layout/fragment_add_music_list_0", R.layout.fragment_add_music_list);
      sKeys.put("layout/fragment_av_room_game_0", R.layout.fragment_av_room_game);
      sKeys.put("layout/fragment_bill_category_0", R.layout.fragment_bill_category);
      sKeys.put("layout/fragment_bill_details_item_list_pager_0", R.layout.fragment_bill_details_item_list_pager);
      sKeys.put("layout/fragment_chat_channel_0", R.layout.fragment_chat_channel);
      sKeys.put("layout/fragment_compose_item_list_0", R.layout.fragment_compose_item_list);
      sKeys.put("layout/fragment_debug_0", R.layout.fragment_debug);
      sKeys.put("layout/fragment_deletable_music_list_0", R.layout.fragment_deletable_music_list);
      sKeys.put("layout/fragment_dialog_cp_list_0", R.layout.fragment_dialog_cp_list);
      sKeys.put("layout/fragment_dialog_room_exit_0", R.layout.fragment_dialog_room_exit);
      sKeys.put("layout/fragment_explore_0", R.layout.fragment_explore);
      sKeys.put("layout/fragment_find_root_0", R.layout.fragment_find_root);
      sKeys.put("layout/fragment_find_root_game_0", R.layout.fragment_find_root_game);
      sKeys.put("layout/fragment_gaming_rooms_0", R.layout.fragment_gaming_rooms);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_hot_0", R.layout.fragment_hot);
      sKeys.put("layout/fragment_medal_authority2_0", R.layout.fragment_medal_authority2);
      sKeys.put("layout/fragment_movable_floating_notification_tips_0", R.layout.fragment_movable_floating_notification_tips);
      sKeys.put("layout/fragment_new_rooms_0", R.layout.fragment_new_rooms);
      sKeys.put("layout/fragment_no_admittance_list_0", R.layout.fragment_no_admittance_list);
      sKeys.put("layout/fragment_prizes_details_0", R.layout.fragment_prizes_details);
      sKeys.put("layout/fragment_received_gift_storage_box_0", R.layout.fragment_received_gift_storage_box);
      sKeys.put("layout/fragment_recent_msg_list_0", R.layout.fragment_recent_msg_list);
      sKeys.put("layout/fragment_related_0", R.layout.fragment_related);
      sKeys.put("layout/fragment_user_info_style_0", R.layout.fragment_user_info_style);
      sKeys.put("layout/fragment_winners_details_0", R.layout.fragment_winners_details);
      sKeys.put("layout/head_pk_list_0", R.layout.head_pk_list);
      sKeys.put("layout/included_gift_bomb_prize_layout_0", R.layout.included_gift_bomb_prize_layout);
      sKeys.put("layout/included_item_wall_of_fame_0", R.layout.included_item_wall_of_fame);
      sKeys.put("layout/included_room_more_layout_0", R.layout.included_room_more_layout);
      sKeys.put("layout/item_active_room_ranking_list_0", R.layout.item_active_room_ranking_list);
      sKeys.put("layout/item_blind_box_gift_view_0", R.layout.item_blind_box_gift_view);
      sKeys.put("layout/item_country_round_tag_0", R.layout.item_country_round_tag);
      sKeys.put("layout/item_couple_list_0", R.layout.item_couple_list);
      sKeys.put("layout/item_couple_space_like_list_0", R.layout.item_couple_space_like_list);
      sKeys.put("layout/item_couple_space_like_list_head_0", R.layout.item_couple_space_like_list_head);
      sKeys.put("layout/item_couple_space_privilege_0", R.layout.item_couple_space_privilege);
      sKeys.put("layout/item_cp_list_0", R.layout.item_cp_list);
      sKeys.put("layout/item_create_activity_banner_0", R.layout.item_create_activity_banner);
      sKeys.put("layout/item_deletable_music_list_0", R.layout.item_deletable_music_list);
      sKeys.put("layout/item_filter_optional_0", R.layout.item_filter_optional);
      sKeys.put("layout/item_gaming_rooms_0", R.layout.item_gaming_rooms);
      sKeys.put("layout/item_gift_bomb_prize_small_0", R.layout.item_gift_bomb_prize_small);
      sKeys.put("layout/item_gift_bomb_tab_0", R.layout.item_gift_bomb_tab);
      sKeys.put("layout/item_gift_wall_info_0", R.layout.item_gift_wall_info);
      sKeys.put("layout/item_happy_birthday_gift_box_0", R.layout.item_happy_birthday_gift_box);
      sKeys.put("layout/item_head_ranking_list_0", R.layout.item_head_ranking_list);
      sKeys.put("layout/item_head_wear_avatar_0", R.layout.item_head_wear_avatar);
      sKeys.put("layout/item_hot_header_0", R.layout.item_hot_header);
      sKeys.put("layout/item_hot_room_0", R.layout.item_hot_room);
      sKeys.put("layout/item_last_share_fans_0", R.layout.item_last_share_fans);
      sKeys.put("layout/item_micro_exception_0", R.layout.item_micro_exception);
      sKeys.put("layout/item_pound_egg_rank_list_0", R.layout.item_pound_egg_rank_list);
      sKeys.put("layout/item_pound_egg_rank_list_header_0", R.layout.item_pound_egg_rank_list_header);
      sKeys.put("layout/item_pound_egg_record_list_0", R.layout.item_pound_egg_record_list);
      sKeys.put("layout/item_pound_egg_reward_list_0", R.layout.item_pound_egg_reward_list);
      sKeys.put("layout/item_received_gift_storage_box_0", R.layout.item_received_gift_storage_box);
      // item_related_own_room_head resolves to index 158. Its binding is array-built, so both the
      // fourth helper and the View[] overload can build it.
      sKeys.put("layout/item_related_own_room_head_0", R.layout.item_related_own_room_head);
      sKeys.put("layout/item_room_activity_pages_tab_0", R.layout.item_room_activity_pages_tab);
      sKeys.put("layout/item_room_chat_content_mora_game_0", R.layout.item_room_chat_content_mora_game);
      sKeys.put("layout/item_room_chat_content_panel_0", R.layout.item_room_chat_content_panel);
      sKeys.put("layout/item_room_chat_content_panel_face_0", R.layout.item_room_chat_content_panel_face);
      sKeys.put("layout/item_room_chat_content_panel_game_0", R.layout.item_room_chat_content_panel_game);
      sKeys.put("layout/item_room_chat_content_panel_lucky_gift_reward_notice_tip_0", R.layout.item_room_chat_content_panel_lucky_gift_reward_notice_tip);
      sKeys.put("layout/item_room_chat_content_panel_room_task_to_complete_tips_container_0", R.layout.item_room_chat_content_panel_room_task_to_complete_tips_container);
      sKeys.put("layout/item_room_chat_content_panel_text_0", R.layout.item_room_chat_content_panel_text);
      sKeys.put("layout/item_room_chat_content_panel_vip_mic_up_message_0", R.layout.item_room_chat_content_panel_vip_mic_up_message);
      sKeys.put("layout/item_room_chat_message_follow_room_owner_0", R.layout.item_room_chat_message_follow_room_owner);
      sKeys.put("layout/item_room_chat_message_gift_0", R.layout.item_room_chat_message_gift);
      sKeys.put("layout/item_room_chat_message_notice_0", R.layout.item_room_chat_message_notice);
      sKeys.put("layout/item_room_chat_message_text_normal_0", R.layout.item_room_chat_message_text_normal);
      sKeys.put("layout/item_room_chat_message_user_0", R.layout.item_room_chat_message_user);
      sKeys.put("layout/item_room_chat_message_welcome_user_coming_0", R.layout.item_room_chat_message_welcome_user_coming);
      sKeys.put("layout/item_room_hour_ranking_banner_0", R.layout.item_room_hour_ranking_banner);
      sKeys.put("layout/item_room_member_microphone_seats_0", R.layout.item_room_member_microphone_seats);
      sKeys.put("layout/item_room_member_pay_list_0", R.layout.item_room_member_pay_list);
      sKeys.put("layout/item_room_task_list_0", R.layout.item_room_task_list);
      sKeys.put("layout/item_share_fans_0", R.layout.item_share_fans);
      sKeys.put("layout/item_user_info_memories_0", R.layout.item_user_info_memories);
      sKeys.put("layout/item_voice_group_item_0", R.layout.item_voice_group_item);
      sKeys.put("layout/item_wall_of_fame_0", R.layout.item_wall_of_fame);
      sKeys.put("layout/item_wear_medal_grid_list_0", R.layout.item_wear_medal_grid_list);
      sKeys.put("layout/layout_advanced_gift_column_0", R.layout.layout_advanced_gift_column);
      sKeys.put("layout/layout_avatar_vip_icon_0", R.layout.layout_avatar_vip_icon);
      sKeys.put("layout/layout_collectibles_display_pager_0", R.layout.layout_collectibles_display_pager);
      sKeys.put("layout/layout_couple_intimacy_value_column_0", R.layout.layout_couple_intimacy_value_column);
      sKeys.put("layout/layout_couple_intimacy_value_star_0", R.layout.layout_couple_intimacy_value_star);
      sKeys.put("layout/layout_couple_privilege_column_0", R.layout.layout_couple_privilege_column);
      sKeys.put("layout/layout_couple_room_info_0", R.layout.layout_couple_room_info);
      sKeys.put("layout/layout_couple_task_column_0", R.layout.layout_couple_task_column);
      sKeys.put("layout/layout_gift_couple_level_column_0", R.layout.layout_gift_couple_level_column);
      sKeys.put("layout/layout_gift_room_level_column_0", R.layout.layout_gift_room_level_column);
      sKeys.put("layout/layout_lucky_gift_tip_view_0", R.layout.layout_lucky_gift_tip_view);
      sKeys.put("layout/layout_lucky_gift_view_0", R.layout.layout_lucky_gift_view);
      sKeys.put("layout/layout_music_player_view_0", R.layout.layout_music_player_view);
      sKeys.put("layout/layout_new_user_info_bottom_0", R.layout.layout_new_user_info_bottom);
      sKeys.put("layout/layout_purchase_gold_coin_0", R.layout.layout_purchase_gold_coin);
      sKeys.put("layout/layout_song_progress_0", R.layout.layout_song_progress);
      // layout_user_couple resolves to index 199, which is array-built and handled by the second
      // switch of the View[] overload.
      sKeys.put("layout/layout_user_couple_0", R.layout.layout_user_couple);
      sKeys.put("layout/layout_webview_bottom_sheet_0", R.layout.layout_webview_bottom_sheet);
      sKeys.put("layout/layout_week_rank_top3_users_0", R.layout.layout_week_rank_top3_users);
      // list_item_friend resolves to index 202, which (202 - 1) / 50 = 4 sends to the fifth
      // helper.
      sKeys.put("layout/list_item_friend_0", R.layout.list_item_friend);
      sKeys.put("layout/list_item_gift_0", R.layout.list_item_gift);
      sKeys.put("layout/list_item_new_fans_0", R.layout.list_item_new_fans);
      sKeys.put("layout/list_item_room_black_0", R.layout.list_item_room_black);
      sKeys.put("layout/list_item_room_more_0", R.layout.list_item_room_more);
      sKeys.put("layout/list_item_share_fans_0", R.layout.list_item_share_fans);
      sKeys.put("layout/overseas_fragment_find_0", R.layout.overseas_fragment_find);
      sKeys.put("layout/overseas_fragment_me_0", R.layout.overseas_fragment_me);
      sKeys.put("layout/pager_couple_room_info_0", R.layout.pager_couple_room_info);
      sKeys.put("layout/view_active_room_ranking_head_0", R.layout.view_active_room_ranking_head);
      sKeys.put("layout/view_advanced_gift_progress_tips_0", R.layout.view_advanced_gift_progress_tips);
      sKeys.put("layout/view_app_recent_notification_menu_0", R.layout.view_app_recent_notification_menu);
      sKeys.put("layout/view_background_room_0", R.layout.view_background_room);
      // A root tagged "layout/view_bomb_float_0" resolves to index 215, which is array-built. A
      // caller holding several of its roots can pass them to the View[] overload.
      sKeys.put("layout/view_bomb_float_0", R.layout.view_bomb_float);
      sKeys.put("layout/view_bomb_winners_banner_0", R.layout.view_bomb_winners_banner);
      sKeys.put("layout/view_controller_region_preference_0", R.layout.view_controller_region_preference);
      sKeys.put("layout/view_effect_float_0", R.layout.view_effect_float);
      sKeys.put("layout/view_full_service_banner_active_room_reward_0", R.layout.view_full_service_banner_active_room_reward);
      sKeys.put("layout/view_full_service_banner_best_friend_0", R.layout.view_full_service_banner_best_friend);
      sKeys.put("layout/view_full_service_banner_bomb_egg_0", R.layout.view_full_service_banner_bomb_egg);
      sKeys.put("layout/view_full_service_banner_cp_level_0", R.layout.view_full_service_banner_cp_level);
      sKeys.put("layout/view_full_service_banner_cp_level_none_0", R.layout.view_full_service_banner_cp_level_none);
      sKeys.put("layout/view_full_service_banner_lucky_red_bag_0", R.layout.view_full_service_banner_lucky_red_bag);
      sKeys.put("layout/view_full_service_banner_pk_0", R.layout.view_full_service_banner_pk);
      sKeys.put("layout/view_full_service_banner_sign_in_reward_0", R.layout.view_full_service_banner_sign_in_reward);
      sKeys.put("layout/view_full_service_banner_super_gift_0", R.layout.view_full_service_banner_super_gift);
      sKeys.put("layout/view_full_service_banner_turnable_0", R.layout.view_full_service_banner_turnable);
      sKeys.put("layout/view_gift_activity_detail_tips_0", R.layout.view_gift_activity_detail_tips);
      sKeys.put("layout/view_gift_purchasable_0", R.layout.view_gift_purchasable);
      sKeys.put("layout/view_gift_weekly_star_tips_0", R.layout.view_gift_weekly_star_tips);
      sKeys.put("layout/view_lucky_bag_float_0", R.layout.view_lucky_bag_float);
      sKeys.put("layout/view_mora_float_0", R.layout.view_mora_float);
      sKeys.put("layout/view_myself_rank_details_float_0", R.layout.view_myself_rank_details_float);
      sKeys.put("layout/view_outside_24hours_recharge_reward_tips_float_0", R.layout.view_outside_24hours_recharge_reward_tips_float);
      sKeys.put("layout/view_pager_room_activities_0", R.layout.view_pager_room_activities);
      sKeys.put("layout/view_pager_room_level_0", R.layout.view_pager_room_level);
      sKeys.put("layout/view_pager_room_online_member_0", R.layout.view_pager_room_online_member);
      sKeys.put("layout/view_pager_room_profile_0", R.layout.view_pager_room_profile);
      sKeys.put("layout/view_pager_room_task_0", R.layout.view_pager_room_task);
      sKeys.put("layout/view_pk_float_0", R.layout.view_pk_float);
      sKeys.put("layout/view_rank_list_header_user_summary_info_0", R.layout.view_rank_list_header_user_summary_info);
      sKeys.put("layout/view_reward_float_0", R.layout.view_reward_float);
      sKeys.put("layout/view_room_activity_expand_0", R.layout.view_room_activity_expand);
      sKeys.put("layout/view_switch_effects_status_0", R.layout.view_switch_effects_status);
      sKeys.put("layout/view_turntable_float_0", R.layout.view_turntable_float);
      sKeys.put("layout/view_user_birthday_tips_0", R.layout.view_user_birthday_tips);
      sKeys.put("layout/view_user_identity_info_icons_0", R.layout.view_user_identity_info_icons);
      sKeys.put("layout/view_wrapper_room_activity_point_0", R.layout.view_wrapper_room_activity_point);
      // wrapper_view_profile, index 250 in layoutIdMap, is the last key in name order. The ten
      // keys after it follow the order of indices 251 to 260 instead.
      sKeys.put("layout/wrapper_view_profile_0", R.layout.wrapper_view_profile);
      // This tag resolves to item_hot_rank_banner, index 251, which the sixth helper builds from a
      // single view.
      sKeys.put("layout/item_hot_rank_banner_0", R.layout.item_hot_rank_banner);
      sKeys.put("layout/item_hot_rank_game_banner_0", R.layout.item_hot_rank_game_banner);
      // view_box_input and the next key, layout_micro_view, resolve to 253 and 254, the
      // array-built pair among indices 251 to 259.
      sKeys.put("layout/view_box_input_0", R.layout.view_box_input);
      sKeys.put("layout/layout_micro_view_0", R.layout.layout_micro_view);
      sKeys.put("layout/cell_micro_room_member_0", R.layout.cell_micro_room_member);
      sKeys.put("layout/cell_micro_room_owner_0", R.layout.cell_micro_room_owner);
      sKeys.put("layout/fragment_broadcast_0", R.layout.fragment_broadcast);
      sKeys.put("layout/item_room_owner_microphone_seats_0", R.layout.item_room_owner_microphone_seats);
      // list_item_home_hot_normal_new resolves to index 259, which the sixth helper builds from a
      // single view.
      sKeys.put("layout/list_item_home_hot_normal_new_0", R.layout.list_item_home_hot_normal_new);
      // The last key, for index 260. A new layout would take index 261, which still routes to the
      // sixth helper and needs a case 261 there, plus a case in the View[] overload if its binding
      // takes an array.
      sKeys.put("layout/view_reusable_menu_item_0", R.layout.view_reusable_menu_item);
    }
  }
}
