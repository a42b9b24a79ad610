/*
 * Connects the debug fragment's inflated layout to typed view references and runs its small rebind
 * cycle. A static table gives each view ID a slot. mapBindings fills a 71-slot array by walking
 * the inflated tree. The private constructor then casts each slot to its widget type and passes
 * them to the superclass in that class's parameter order. A single dirty flag, guarded by the
 * instance lock, records whether a rebind is pending: invalidateAll sets it, and executeBindings
 * clears it and forwards work to the view stub's binding once the stub has been inflated.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelridor.selnerex.R;

/**
 * Declares no variables or observed fields, so the only bindable content is the nested binding
 * behind the view stub.
 */
public class FragmentDebugBindingImpl extends FragmentDebugBinding {

    /**
     * Null because there are no included layouts, so mapBindings creates no nested bindings from
     * include tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view resource IDs and values are indices into the array mapBindings returns. Slot 0
     * is reserved for the root, so indices run 1 to 70.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each index must be unique and must match the bindings[...] index read for that view in
        // the constructor. For example, shimmer_frame_layout is slot 3, which the constructor
        // casts to ShimmerFrameLayout.
        sViewsWithIds.put(com.pelridor.selnerex.R.id.root_container, 1);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.debug_buttons_stack_layout, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.shimmer_frame_layout, 3);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.switch_host_trigger_button, 4);
        sViewsWithIds.put(R.id.dialog_congratulation_advanced_gift_unlocked_tips_button, 5);
        sViewsWithIds.put(R.id.kotlin_coroutine_realm_button, 6);
        sViewsWithIds.put(R.id.compose_item_list_button, 7);
        sViewsWithIds.put(R.id.about_me_activity_button, 8);
        sViewsWithIds.put(R.id.sn_verify_button, 9);
        sViewsWithIds.put(R.id.game_button, 10);
        sViewsWithIds.put(R.id.sign_in_reward_button, 11);
        sViewsWithIds.put(R.id.floating_effect_view, 12);
        sViewsWithIds.put(R.id.song_seek_bar, 13);
        sViewsWithIds.put(R.id.couple_intimacy_value_star_layout, 14);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.couple_space_button, 15);
        sViewsWithIds.put(R.id.debug_bottom_sheet_dialog_button, 16);
        sViewsWithIds.put(R.id.one_signal_push_button, 17);
        sViewsWithIds.put(R.id.gift_bomb_prize_get_button, 18);
        sViewsWithIds.put(R.id.gift_bomb_button, 19);
        sViewsWithIds.put(R.id.delete_face_assets_button, 20);
        sViewsWithIds.put(R.id.query_gift_infos_button, 21);
        // Slot 22 holds a ViewStub rather than a regular widget, so the constructor wraps it in a
        // ViewStubProxy instead of casting it to a view type.
        sViewsWithIds.put(com.pelridor.selnerex.R.id.view_stub_user_birthday_tips_view, 22);
        sViewsWithIds.put(R.id.room_activity_pages_status_dialog_button, 23);
        sViewsWithIds.put(R.id.user_birthday_tips_button, 24);
        sViewsWithIds.put(R.id.gift_blind_box_button, 25);
        sViewsWithIds.put(R.id.view_chat_voice_progress_view, 26);
        sViewsWithIds.put(R.id.happy_birthday_tips_button, 27);
        sViewsWithIds.put(R.id.sign_successs_button, 28);
        sViewsWithIds.put(R.id.room_hour_ranking_reward_tips_button, 29);
        sViewsWithIds.put(R.id.koom_dump_button, 30);
        sViewsWithIds.put(R.id.play_coins_fall_audio_effect_button, 31);
        sViewsWithIds.put(R.id.magic_indicator_example_button, 32);
        sViewsWithIds.put(R.id.magic_indicator, 33);
        sViewsWithIds.put(R.id.view_pager, 34);
        sViewsWithIds.put(R.id.share_act_to_overseas_h5_button, 35);
        sViewsWithIds.put(R.id.received_gift_storage_box_button, 36);
        sViewsWithIds.put(R.id.coming_msg_button, 37);
        sViewsWithIds.put(R.id.room_activity_point_button, 38);
        sViewsWithIds.put(R.id.room_level_update_dialog_button, 39);
        sViewsWithIds.put(R.id.ios_time_picker_button, 40);
        sViewsWithIds.put(R.id.fetch_sts_oss_token_button, 41);
        sViewsWithIds.put(R.id.fetch_gift_list_button, 42);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.stack_layout, 43);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.stack_layout_test_button, 44);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.room_set_seat_button, 45);
        sViewsWithIds.put(R.id.micro_recycler_view, 46);
        sViewsWithIds.put(R.id.show_turntable_i_user_win_button, 47);
        sViewsWithIds.put(R.id.chat_message_bubble_layout, 48);
        sViewsWithIds.put(R.id.chat_message_content_text_view, 49);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.upload_log_button, 50);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.create_voice_room_button, 51);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.load_image_button, 52);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.scroll_numeric_text_view, 53);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.combo_gift_view_button, 54);
        sViewsWithIds.put(R.id.enter_with_open_room_button, 55);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.bill_category_button, 56);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.html_compat_text_viwe, 57);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.lucky_gift_combo_hit_float_view, 58);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.launch_test_button, 59);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.register_country_list_button, 60);
        sViewsWithIds.put(R.id.progress_bar, 61);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.seek_bar, 62);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.full_service_banner_view, 63);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.gift_effect_view_v2_button, 64);
        sViewsWithIds.put(R.id.remote_voice_file_button, 65);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.lucky_gift_combo_hit_svga_view_wrapper_button, 66);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.level_info_container, 67);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.view_stub_container, 68);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.coming_msg_view, 69);
        // The highest slot is 70, which is why the array below is sized 71. Adding a view needs a
        // new index here, a larger size, and a matching superclass argument.
        sViewsWithIds.put(com.pelridor.selnerex.R.id.blind_box_gift_effect_view, 70);
    }

    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;

    /**
     * Builds the slot array first and then delegates, because Java requires the this(...) call to
     * come first.
     */
    public FragmentDebugBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 71 is root slot 0 plus the 70 ID slots. A smaller count would leave the later indices
        // out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must agree with the widget declared at that ID, or inflation throws
     * ClassCastException. Fields of this class, including mDirtyFlags, are initialized after
     * super(...) returns and before the body below runs.
     */
    private FragmentDebugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , (androidx.appcompat.widget.AppCompatButton) bindings[56]
                , (com.pelridor.selnerex.ui.widget.giftblindboxview.BlindBoxGiftEffectView) bindings[70]
                , (com.netease.nim.uikit.view.ChatMessageBubbleLayout) bindings[48]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
                , (androidx.appcompat.widget.AppCompatButton) bindings[54]
                , (androidx.appcompat.widget.AppCompatButton) bindings[37]
                , (com.pelridor.selnerex.ui.widget.ComingMsgView) bindings[69]
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (com.pelridor.selnerex.ui.widget.coupleintimacyvaluestarbar.CoupleIntimacyValueStarLayout) bindings[14]
                , (androidx.appcompat.widget.AppCompatButton) bindings[15]
                , (androidx.appcompat.widget.AppCompatButton) bindings[51]
                , (androidx.appcompat.widget.AppCompatButton) bindings[16]
                , (com.pelridor.xchat_framework.widget.tag.RtlFlowLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[20]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatButton) bindings[55]
                , (androidx.appcompat.widget.AppCompatButton) bindings[42]
                , (androidx.appcompat.widget.AppCompatButton) bindings[41]
                , (com.pelridor.selnerex.ui.widget.FloatingEffectView) bindings[12]
                , (com.pelridor.selnerex.ui.widget.gifteffectviewv2.fullservicebannerview.FullServiceBannerView) bindings[63]
                , (androidx.appcompat.widget.AppCompatButton) bindings[10]
                , (androidx.appcompat.widget.AppCompatButton) bindings[25]
                , (androidx.appcompat.widget.AppCompatButton) bindings[19]
                , (androidx.appcompat.widget.AppCompatButton) bindings[18]
                , (androidx.appcompat.widget.AppCompatButton) bindings[64]
                , (androidx.appcompat.widget.AppCompatButton) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
                , (androidx.appcompat.widget.AppCompatButton) bindings[40]
                , (androidx.appcompat.widget.AppCompatButton) bindings[30]
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatButton) bindings[59]
                , (com.pelridor.selnerex.ui.pay.view.giftpanelcolumn.GiftRoomLevelColumnLayout) bindings[67]
                , (androidx.appcompat.widget.AppCompatButton) bindings[52]
                , (com.pelridor.selnerex.ui.widget.combohitfloatview.LuckyGiftComboHitFloatView) bindings[58]
                , (androidx.appcompat.widget.AppCompatButton) bindings[66]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[33]
                , (androidx.appcompat.widget.AppCompatButton) bindings[32]
                , (com.pelridor.selnerex.ui.widget.microphoneseatsview.MicrophoneSeatsView) bindings[46]
                , (androidx.appcompat.widget.AppCompatButton) bindings[17]
                , (androidx.appcompat.widget.AppCompatButton) bindings[31]
                , (android.widget.ProgressBar) bindings[61]
                , (androidx.appcompat.widget.AppCompatButton) bindings[21]
                , (androidx.appcompat.widget.AppCompatButton) bindings[36]
                , (androidx.appcompat.widget.AppCompatButton) bindings[60]
                , (androidx.appcompat.widget.AppCompatButton) bindings[65]
                , (androidx.appcompat.widget.AppCompatButton) bindings[23]
                , (androidx.appcompat.widget.AppCompatButton) bindings[38]
                , (androidx.appcompat.widget.AppCompatButton) bindings[29]
                , (androidx.appcompat.widget.AppCompatButton) bindings[39]
                , (androidx.appcompat.widget.AppCompatButton) bindings[45]
                , (android.widget.FrameLayout) bindings[1]
                , (com.pelridor.selnerex.ui.reusable.ScrollNumericTextView) bindings[53]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[62]
                , (androidx.appcompat.widget.AppCompatButton) bindings[35]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[47]
                , (androidx.appcompat.widget.AppCompatButton) bindings[11]
                , (androidx.appcompat.widget.AppCompatButton) bindings[28]
                , (androidx.appcompat.widget.AppCompatButton) bindings[9]
                , (com.pelridor.selnerex.ui.audio.widget.musicplayerview.SongProgressSeekBarView) bindings[13]
                , (com.pelridor.selnerex.ui.widget.StackLayout) bindings[43]
                , (androidx.appcompat.widget.AppCompatButton) bindings[44]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[50]
                , (androidx.appcompat.widget.AppCompatButton) bindings[24]
                , (com.pelridor.selnerex.ui.widget.VoiceProgressView) bindings[26]
                , (com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager) bindings[34]
                , (android.widget.RelativeLayout) bindings[68]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[22]));
        // mapBindings fills slot 0 from the root view itself, not from the ID table.
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the marker tag that mapBindings read from the root. setRootTag then records this
        // binding on the root view.
        this.rootScrollView.setTag(null);
        // Links the proxy to this binding so that a child binding made when the stub inflates
        // belongs to this parent and executeBindings can reach it.
        this.viewStubProxy.setContainingBinding(this);

        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with 0x1 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same instance lock as hasPendingBindings and executeBindings, so flag reads and
        // writes don't interleave across threads.
        synchronized (this) {
            // Only bit 0 is used because there are no variables; any nonzero value means a pass is
            // pending.
            mDirtyFlags = 0x1L;
        }
        // The flag must be set before scheduling, so that the scheduled pass sees the pending
        // work.
        requestRebind();
    }

    /**
     * Checks only this binding's own flag; the stub's nested binding is not consulted.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: right after construction the flag is 0x1, so this returns true until
            // executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * There are no variable fields, so nothing is stored, and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * With a local field count of 0, nothing is observed, so no field change ever marks this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the work is done, so an invalidateAll that arrives during the
        // pass sets it again and leads to another pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub has been inflated, so nothing runs for the stubbed
        // view before then.
        if (viewStubProxy.getBinding() != null) {
            executeBindingsOn(viewStubProxy.getBinding());
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
