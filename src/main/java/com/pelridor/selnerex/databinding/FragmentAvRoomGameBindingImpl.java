/*
 * Binds the room game fragment layout to typed view references. A static table maps thirty view
 * ids to slots 3–32 of a 33-slot array, and mapBindings fills that array from the inflated tree.
 * The private constructor then passes those slots to the superclass in its parameter order. Slot 0
 * holds the root FrameLayout, slot 1 the RelativeLayout that hosts an included layout, and slot 2
 * that included layout's binding. The only state is dirtyFlags, set by invalidateAll and by
 * changes reported from the included binding. Each executeBindings pass clears the flags, then
 * runs the included binding and every view stub binding that has been inflated.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.pelridor.selnerex.R;

public class FragmentAvRoomGameBindingImpl extends FragmentAvRoomGameBinding {

    /**
     * Describes the one include: it sits inside the view in slot 1, its binding goes into slot 2,
     * and it is inflated from R.layout.included_room_more_layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Views that are neither listed here nor
     * tagged are not captured.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.FrameLayout rootLayout5;
    /**
     * Bit 0x1 marks a change reported by the included binding and bit 0x2 marks a full
     * invalidation. The starting value of -1 marks everything dirty until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    static {
        // Sized to the same 33 slots that the public constructor passes to mapBindings, since both
        // describe one bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, new String[]{"included_room_more_layout"}, new int[]{2}, new int[]{R.layout.included_room_more_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 3 because slots 0, 1 and 2 are already taken by the root, the
        // include host and the included binding.
        sViewsWithIds.put(R.id.microphone_seats_view_wrapper_layout, 3);
        sViewsWithIds.put(R.id.message_channel_async_view_stub, 4);
        sViewsWithIds.put(R.id.user_birthday_tips_view_stub, 5);
        sViewsWithIds.put(R.id.coming_msg_view, 6);
        sViewsWithIds.put(R.id.bottom_view, 7);
        sViewsWithIds.put(R.id.family_label_view, 8);
        sViewsWithIds.put(R.id.home_end_menu_column_container, 9);
        sViewsWithIds.put(R.id.view_stub_activities_banner, 10);
        sViewsWithIds.put(R.id.daily_task_view, 11);
        sViewsWithIds.put(R.id.input_container, 12);
        sViewsWithIds.put(R.id.input_box_view, 13);
        sViewsWithIds.put(R.id.mic_in_list_count_button, 14);
        sViewsWithIds.put(R.id.music_player_view_stub, 15);
        sViewsWithIds.put(R.id.room_activity_banner_float_view, 16);
        sViewsWithIds.put(R.id.outside_24hours_recharge_reward_tips_floatview, 17);
        sViewsWithIds.put(R.id.room_activity_expand_view_stub, 18);
        sViewsWithIds.put(R.id.bomb_float_view, 19);
        sViewsWithIds.put(R.id.turntable_float_view, 20);
        sViewsWithIds.put(R.id.pk_float_view, 21);
        sViewsWithIds.put(R.id.tv_room_avatar_text_view, 22);
        sViewsWithIds.put(R.id.lucky_bag_float_view, 23);
        sViewsWithIds.put(R.id.effect_float_view, 24);
        sViewsWithIds.put(R.id.mora_float_view, 25);
        sViewsWithIds.put(R.id.reward_float_view, 26);
        sViewsWithIds.put(R.id.gift_v2_view, 27);
        sViewsWithIds.put(R.id.lucky_gift_combo_hit_float_view, 28);
        sViewsWithIds.put(R.id.lucky_gift_tips_root_container, 29);
        sViewsWithIds.put(R.id.newcomer_expand_view_stub, 30);
        sViewsWithIds.put(R.id.blind_box_gift_effect_view, 31);
        sViewsWithIds.put(R.id.blind_box_gift_combo_hit_float_view, 32);
    }

    public FragmentAvRoomGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the 33-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private FragmentAvRoomGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves local id 0 for the included binding, which matches
        // case 0 in onFieldChange. The four ViewStubProxy objects wrap the stubs in slots 15, 30,
        // 5 and 10, in that order.
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[1]
                , (com.pelridor.selnerex.ui.widget.combohitfloatview.BlindBoxGiftComboHitFloatView) bindings[32]
                , (com.pelridor.selnerex.ui.widget.giftblindboxview.BlindBoxGiftEffectView) bindings[31]
                , (com.pelridor.selnerex.ui.widget.floatview.BombFloatView) bindings[19]
                , (com.pelridor.selnerex.ui.widget.BottomView) bindings[7]
                , (com.pelridor.selnerex.ui.widget.ComingMsgView) bindings[6]
                , (com.pelridor.selnerex.ui.widget.DailyTaskView) bindings[11]
                , (com.pelridor.selnerex.ui.widget.floatview.EffectFloatView) bindings[24]
                , (com.pelridor.selnerex.ui.homepartyroom.view.FamilyLabelView) bindings[8]
                , (com.pelridor.selnerex.ui.widget.GiftV2View) bindings[27]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
                , (IncludedRoomMoreLayoutBinding) bindings[2]
                , (com.pelridor.selnerex.ui.widget.homepartyroom.InputBoxView) bindings[13]
                , (android.widget.RelativeLayout) bindings[12]
                , (com.pelridor.selnerex.ui.widget.floatview.LuckyBagFloatView) bindings[23]
                , (com.pelridor.selnerex.ui.widget.combohitfloatview.LuckyGiftComboHitFloatView) bindings[28]
                , (android.widget.FrameLayout) bindings[29]
                , (com.pelridor.selnerex.utils.AsyncViewStub) bindings[4]
                , (android.widget.Button) bindings[14]
                , (com.pelridor.selnerex.ui.widget.microview.MicrophoneSeatsViewWrapperLayout) bindings[3]
                , (com.pelridor.selnerex.ui.widget.floatview.MoraFloatView) bindings[25]
                , new ViewStubProxy((android.view.ViewStub) bindings[15])
                , new ViewStubProxy((android.view.ViewStub) bindings[30])
                , (com.pelridor.selnerex.ui.pay.purchasegiftlist.OutSide24HoursRechargeRewardTipsFloatView) bindings[17]
                , (com.pelridor.selnerex.ui.widget.floatview.PkFloatView) bindings[21]
                , (com.pelridor.selnerex.ui.widget.floatview.RewardFloatView) bindings[26]
                , (com.pelridor.selnerex.ui.homepartyroom.view.roomactivitybannerfloat.RoomActivityBannerFloatView) bindings[16]
                , (com.pelridor.selnerex.ui.homepartyroom.view.RoomActivityExpandView) bindings[18]
                , (com.pelridor.selnerex.ui.widget.floatview.TurntableFloatView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , new ViewStubProxy((android.view.ViewStub) bindings[5])
                , new ViewStubProxy((android.view.ViewStub) bindings[10])
        );
        // Clears the marker tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        // Links the included binding to this one as its containing binding.
        setContainedBinding(this.includedRoomMoreLayout);
        this.rootLayout5 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout5.setTag(null);
        // Each stub proxy records this binding as its container, so a binding inflated from the
        // stub later is attached to this one.
        this.firstViewStubProxy.setContainingBinding(this);
        this.secondViewStubProxy.setContainingBinding(this);
        this.thirdViewStubProxy.setContainingBinding(this);
        this.fourthViewStubProxy.setContainingBinding(this);
        // Tags the root view with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Forces a first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending 0x1 bit. executeBindings does not distinguish
            // between bits, so the next pass is the same either way.
            dirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, because it keeps its own dirty state.
        includedRoomMoreLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending for this one.
        if (includedRoomMoreLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored, and every variableId reports
        // success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the included binding; any other id reports no change.
            case 0:
                return onIncludedBindingChanged((IncludedRoomMoreLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onIncludedBindingChanged(IncludedRoomMoreLayoutBinding binding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true; other field ids are ignored.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so the included binding observes data with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedRoomMoreLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the child passes run, so a change reported during those
            // passes marks this binding dirty again instead of being lost.
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedRoomMoreLayout);
        // A stub has a binding only after it is inflated; until then getBinding returns null and
        // that stub is skipped.
        if (this.firstViewStubProxy.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.firstViewStubProxy.getBinding());
        }
        if (this.secondViewStubProxy.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.secondViewStubProxy.getBinding());
        }
        if (this.thirdViewStubProxy.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.thirdViewStubProxy.getBinding());
        }
        if (this.fourthViewStubProxy.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.fourthViewStubProxy.getBinding());
        }
    }

}
