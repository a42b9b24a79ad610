/*
 * Binds the debug panel layout. The constructor walks the inflated view tree once, gathers seventy
 * views into an array by the ids in VIEW_ID_MAP and hands them to the FragmentDebugBinding
 * constructor, while this class keeps the root NestedScrollView. The layout has no variables or
 * observed fields, so binding work is limited to the dirtyFlags bit plus forwarding to the binding
 * of a lazily inflated view stub. invalidateAll marks a rebind and schedules it. executeBindings
 * clears the flag and runs the stub's binding if the stub has been inflated. hasPendingBindings
 * reports whether a rebind is still owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.pelridor.selnerex.R;

public class DebugPanelBinding extends FragmentDebugBinding {

    /**
     * There are no included layouts, so mapBindings has only plain view ids to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each view id in the layout to its slot in the array that mapBindings fills; slot 0 is
     * kept for the root, which is why the numbers start at 1.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.root_container, 1);
        VIEW_ID_MAP.put(R.id.debug_buttons_stack_layout, 2);
        VIEW_ID_MAP.put(R.id.shimmer_frame_layout, 3);
        VIEW_ID_MAP.put(R.id.myUid, 4);
        VIEW_ID_MAP.put(R.id.switch_host_trigger_button, 5);
        VIEW_ID_MAP.put(R.id.dialog_congratulation_advanced_gift_unlocked_tips_button, 6);
        VIEW_ID_MAP.put(R.id.compose_item_list_button, 7);
        VIEW_ID_MAP.put(R.id.about_me_activity_button, 8);
        VIEW_ID_MAP.put(R.id.sn_verify_button, 9);
        VIEW_ID_MAP.put(R.id.game_button, 10);
        VIEW_ID_MAP.put(R.id.sign_in_reward_button, 11);
        VIEW_ID_MAP.put(R.id.clear_letter_config_cache_button, 12);
        VIEW_ID_MAP.put(R.id.lottie_animation_view, 13);
        VIEW_ID_MAP.put(R.id.floating_effect_view, 14);
        VIEW_ID_MAP.put(R.id.song_seek_bar, 15);
        VIEW_ID_MAP.put(R.id.couple_intimacy_value_star_layout, 16);
        VIEW_ID_MAP.put(R.id.couple_space_button, 17);
        VIEW_ID_MAP.put(R.id.debug_bottom_sheet_dialog_button, 18);
        VIEW_ID_MAP.put(R.id.one_signal_push_button, 19);
        VIEW_ID_MAP.put(R.id.gift_bomb_prize_get_button, 20);
        VIEW_ID_MAP.put(R.id.gift_bomb_button, 21);
        VIEW_ID_MAP.put(R.id.delete_face_assets_button, 22);
        VIEW_ID_MAP.put(R.id.query_gift_infos_button, 23);
        // Slot 24 holds a ViewStub, not an inflated view; the constructor wraps it in a
        // ViewStubProxy so its content can be inflated and bound later.
        VIEW_ID_MAP.put(R.id.view_stub_user_birthday_tips_view, 24);
        VIEW_ID_MAP.put(R.id.room_activity_pages_status_dialog_button, 25);
        VIEW_ID_MAP.put(R.id.user_birthday_tips_button, 26);
        VIEW_ID_MAP.put(R.id.gift_blind_box_button, 27);
        VIEW_ID_MAP.put(R.id.view_chat_voice_progress_view, 28);
        VIEW_ID_MAP.put(R.id.happy_birthday_tips_button, 29);
        VIEW_ID_MAP.put(R.id.sign_successs_button, 30);
        VIEW_ID_MAP.put(R.id.room_hour_ranking_reward_tips_button, 31);
        VIEW_ID_MAP.put(R.id.koom_dump_button, 32);
        VIEW_ID_MAP.put(R.id.play_coins_fall_audio_effect_button, 33);
        VIEW_ID_MAP.put(R.id.magic_indicator_example_button, 34);
        VIEW_ID_MAP.put(R.id.magic_indicator, 35);
        VIEW_ID_MAP.put(R.id.view_pager, 36);
        VIEW_ID_MAP.put(R.id.share_act_to_overseas_h5_button, 37);
        VIEW_ID_MAP.put(R.id.received_gift_storage_box_button, 38);
        VIEW_ID_MAP.put(R.id.coming_msg_button, 39);
        VIEW_ID_MAP.put(R.id.room_activity_point_button, 40);
        VIEW_ID_MAP.put(R.id.room_level_update_dialog_button, 41);
        VIEW_ID_MAP.put(R.id.ios_time_picker_button, 42);
        VIEW_ID_MAP.put(R.id.fetch_sts_oss_token_button, 43);
        VIEW_ID_MAP.put(R.id.fetch_gift_list_button, 44);
        VIEW_ID_MAP.put(R.id.stack_layout, 45);
        VIEW_ID_MAP.put(R.id.stack_layout_test_button, 46);
        VIEW_ID_MAP.put(R.id.show_turntable_i_user_win_button, 47);
        VIEW_ID_MAP.put(R.id.chat_message_bubble_layout, 48);
        VIEW_ID_MAP.put(R.id.chat_message_content_text_view, 49);
        VIEW_ID_MAP.put(R.id.upload_log_button, 50);
        VIEW_ID_MAP.put(R.id.create_voice_room_button, 51);
        VIEW_ID_MAP.put(R.id.load_image_button, 52);
        VIEW_ID_MAP.put(R.id.scroll_numeric_text_view, 53);
        VIEW_ID_MAP.put(R.id.combo_gift_view_button, 54);
        VIEW_ID_MAP.put(R.id.enter_with_open_room_button, 55);
        VIEW_ID_MAP.put(R.id.bill_category_button, 56);
        VIEW_ID_MAP.put(R.id.html_compat_text_viwe, 57);
        VIEW_ID_MAP.put(R.id.lucky_gift_combo_hit_float_view, 58);
        VIEW_ID_MAP.put(R.id.launch_test_button, 59);
        VIEW_ID_MAP.put(R.id.register_country_list_button, 60);
        // Written with the full package name, but it is the same R class imported above.
        VIEW_ID_MAP.put(com.pelridor.selnerex.R.id.progress_bar, 61);
        VIEW_ID_MAP.put(R.id.seek_bar, 62);
        VIEW_ID_MAP.put(R.id.full_service_banner_view, 63);
        VIEW_ID_MAP.put(R.id.gift_effect_view_v2_button, 64);
        VIEW_ID_MAP.put(R.id.remote_voice_file_button, 65);
        VIEW_ID_MAP.put(R.id.lucky_gift_combo_hit_svga_view_wrapper_button, 66);
        VIEW_ID_MAP.put(R.id.level_info_container, 67);
        VIEW_ID_MAP.put(R.id.view_stub_container, 68);
        VIEW_ID_MAP.put(R.id.coming_msg_view, 69);
        VIEW_ID_MAP.put(R.id.blind_box_gift_effect_view, 70);
    }

    /**
     * Starts with all bits set, so a fresh binding counts as pending; the constructor's
     * invalidateAll then sets it to 1, and executeBindings drops it to 0.
     */
    private long dirtyFlags = -1L;

/**
 * The root view from slot 0 of the mapped array; it is not passed to the superclass, so this class
 * keeps it itself.
 */
private final androidx.core.widget.NestedScrollView rootScrollView;

/**
 * 71 is the array size: slot 0 for the root plus slots 1 to 70 from VIEW_ID_MAP. Adding an id to
 * the map means raising this count too, or the new slot falls outside the array.
 */
public DebugPanelBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding
                .mapBindings(bindingComponent, view, 71,
                        INCLUDES, VIEW_ID_MAP));
    }

    /**
     * Receives the filled array. The superclass arguments follow the FragmentDebugBinding
     * parameter order, not slot order, which is why the first argument is objects[8] rather than
     * objects[1].
     */
    private DebugPanelBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 0 is the local field count: no observable objects are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, view,
                0,
                (androidx.appcompat.widget.AppCompatButton) objects[8],
                (androidx.appcompat.widget.AppCompatButton) objects[56],
                (com.pelridor.selnerex.ui.widget.giftblindboxview.BlindBoxGiftEffectView) objects[70],
                (com.netease.nim.uikit.view.ChatMessageBubbleLayout) objects[48],
                (androidx.appcompat.widget.AppCompatTextView) objects[49],
                (androidx.appcompat.widget.AppCompatButton) objects[12],
                (androidx.appcompat.widget.AppCompatButton) objects[54],
                (androidx.appcompat.widget.AppCompatButton) objects[39],
                (com.pelridor.selnerex.ui.widget.ComingMsgView) objects[69],
                (androidx.appcompat.widget.AppCompatButton) objects[7],
                (com.pelridor.selnerex.ui.widget.coupleintimacyvaluestarbar.CoupleIntimacyValueStarLayout) objects[16],
                (androidx.appcompat.widget.AppCompatButton) objects[17],
                (androidx.appcompat.widget.AppCompatButton) objects[51],
                (androidx.appcompat.widget.AppCompatButton) objects[18],
                (com.pelridor.xchat_framework.widget.tag.RtlFlowLayout) objects[2],
                (androidx.appcompat.widget.AppCompatButton) objects[22],
                (androidx.appcompat.widget.AppCompatButton) objects[6],
                (androidx.appcompat.widget.AppCompatButton) objects[55],
                (androidx.appcompat.widget.AppCompatButton) objects[44],
                (androidx.appcompat.widget.AppCompatButton) objects[43],
                (com.pelridor.selnerex.ui.widget.FloatingEffectView) objects[14],
                (com.pelridor.selnerex.ui.widget.gifteffectviewv2.fullservicebannerview.FullServiceBannerView) objects[63],
                (androidx.appcompat.widget.AppCompatButton) objects[10],
                (androidx.appcompat.widget.AppCompatButton) objects[27],
                (androidx.appcompat.widget.AppCompatButton) objects[21],
                (androidx.appcompat.widget.AppCompatButton) objects[20],
                (androidx.appcompat.widget.AppCompatButton) objects[64],
                (androidx.appcompat.widget.AppCompatButton) objects[29],
                (androidx.appcompat.widget.AppCompatTextView) objects[57],
                (androidx.appcompat.widget.AppCompatButton) objects[42],
                (androidx.appcompat.widget.AppCompatButton) objects[32],
                (androidx.appcompat.widget.AppCompatButton) objects[59],
                (com.pelridor.selnerex.ui.pay.view.giftpanelcolumn.GiftRoomLevelColumnLayout) objects[67],
                (androidx.appcompat.widget.AppCompatButton) objects[52],
                (com.airbnb.lottie.LottieAnimationView) objects[13],
                (com.pelridor.selnerex.ui.widget.combohitfloatview.LuckyGiftComboHitFloatView) objects[58],
                (androidx.appcompat.widget.AppCompatButton) objects[66],
                (net.lucode.hackware.magicindicator.MagicIndicator) objects[35],
                (androidx.appcompat.widget.AppCompatButton) objects[34],
                (androidx.appcompat.widget.AppCompatButton) objects[4],
                (androidx.appcompat.widget.AppCompatButton) objects[19],
                (androidx.appcompat.widget.AppCompatButton) objects[33],
                (android.widget.ProgressBar) objects[61],
                (androidx.appcompat.widget.AppCompatButton) objects[23],
                (androidx.appcompat.widget.AppCompatButton) objects[38],
                (androidx.appcompat.widget.AppCompatButton) objects[60],
                (androidx.appcompat.widget.AppCompatButton) objects[65],
                (androidx.appcompat.widget.AppCompatButton) objects[25],
                (androidx.appcompat.widget.AppCompatButton) objects[40],
                (androidx.appcompat.widget.AppCompatButton) objects[31],
                (androidx.appcompat.widget.AppCompatButton) objects[41],
                (android.widget.FrameLayout) objects[1],
                (com.pelridor.selnerex.ui.reusable.ScrollNumericTextView) objects[53],
                (androidx.appcompat.widget.AppCompatSeekBar) objects[62],
                (androidx.appcompat.widget.AppCompatButton) objects[37],
                (com.facebook.shimmer.ShimmerFrameLayout) objects[3],
                (androidx.appcompat.widget.AppCompatButton) objects[47],
                (androidx.appcompat.widget.AppCompatButton) objects[11],
                (androidx.appcompat.widget.AppCompatButton) objects[30],
                (androidx.appcompat.widget.AppCompatButton) objects[9],
                (com.pelridor.selnerex.ui.audio.widget.musicplayerview.SongProgressSeekBarView) objects[15],
                (com.pelridor.selnerex.ui.widget.StackLayout) objects[45],
                (androidx.appcompat.widget.AppCompatButton) objects[46],
                (androidx.appcompat.widget.AppCompatButton) objects[5],
                (androidx.appcompat.widget.AppCompatButton) objects[50],
                (androidx.appcompat.widget.AppCompatButton) objects[26],
                (com.pelridor.selnerex.ui.widget.VoiceProgressView) objects[28],
                (com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager) objects[36],
                (android.widget.RelativeLayout) objects[68],
                new ViewStubProxy((android.view.ViewStub) objects[24]));
        // setRootTag below records this binding on the root view, so DataBindingUtil.getBinding on
        // that view can return it.
        rootScrollView = (androidx.core.widget.NestedScrollView) objects[0];
        rootScrollView.setTag(null);
        // Registers this binding as the container of the stub proxy, so the binding created when
        // the stub inflates is tied to this one.
        dataBindingRef.setContainingBinding(this);
        setRootTag(view);
        // Runs last, once every field is set, because it schedules a rebind, and executeBindings
        // reads dataBindingRef.
        invalidateAll();
    }

    /**
     * The layout declares no variables, yet any id and value is reported as accepted; nothing is
     * stored and no rebind is requested.
     */
    @Override
    public boolean setVariable(int variableId, Object object) {
        return true;
    }

    /**
     * No observable fields are registered (local field count 0), so a change callback never leads
     * to a rebind.
     */
    @Override
    protected boolean onFieldChange(int index, Object object, int flags) {
        return false;
    }

    /**
     * Clears the flag under the same lock that invalidateAll and hasPendingBindings use, then,
     * outside the lock, runs any pending bindings of the stub's inner binding. Before the stub is
     * inflated, getBinding returns null and only the flag is cleared.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        if (dataBindingRef.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(dataBindingRef.getBinding());
        }
    }

    /**
     * Right after construction dirtyFlags is 1, so this returns true until executeBindings sets it
     * to 0; it does not look at the stub's inner binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Sets exactly 1 because only one flag bit is in use. The flag is set before requestRebind so
     * that the scheduled rebind finds work pending.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
