/*
 * Declares 32 final references for the fragment_av_room_game layout: many float and effect views,
 * gift, input and bottom-bar views, a seat layout, plain containers, a button and a text view. Not
 * all of them are views. One field holds the binding of an included layout, four hold
 * ViewStubProxy objects for stubs inflated on demand, and one is an AsyncViewStub. A subclass
 * locates every reference and passes it to the protected constructor, which stores each one
 * unchanged. The inflate methods route through ViewDataBinding.inflateInternal without a parent,
 * so the caller must attach the returned root itself.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.homepartyroom.view.FamilyLabelView;
import com.pelridor.selnerex.ui.homepartyroom.view.RoomActivityExpandView;
import com.pelridor.selnerex.ui.homepartyroom.view.roomactivitybannerfloat.RoomActivityBannerFloatView;
import com.pelridor.selnerex.ui.pay.purchasegiftlist.OutSide24HoursRechargeRewardTipsFloatView;
import com.pelridor.selnerex.ui.widget.BottomView;
import com.pelridor.selnerex.ui.widget.ComingMsgView;
import com.pelridor.selnerex.ui.widget.DailyTaskView;
import com.pelridor.selnerex.ui.widget.GiftV2View;
import com.pelridor.selnerex.ui.widget.combohitfloatview.BlindBoxGiftComboHitFloatView;
import com.pelridor.selnerex.ui.widget.combohitfloatview.LuckyGiftComboHitFloatView;
import com.pelridor.selnerex.ui.widget.floatview.BombFloatView;
import com.pelridor.selnerex.ui.widget.floatview.EffectFloatView;
import com.pelridor.selnerex.ui.widget.floatview.LuckyBagFloatView;
import com.pelridor.selnerex.ui.widget.floatview.MoraFloatView;
import com.pelridor.selnerex.ui.widget.floatview.PkFloatView;
import com.pelridor.selnerex.ui.widget.floatview.RewardFloatView;
import com.pelridor.selnerex.ui.widget.floatview.TurntableFloatView;
import com.pelridor.selnerex.ui.widget.giftblindboxview.BlindBoxGiftEffectView;
import com.pelridor.selnerex.ui.widget.homepartyroom.InputBoxView;
import com.pelridor.selnerex.ui.widget.microview.MicrophoneSeatsViewWrapperLayout;
import com.pelridor.selnerex.utils.AsyncViewStub;

public abstract class FragmentAvRoomGameBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final BlindBoxGiftComboHitFloatView blindBoxGiftComboHitFloatView;

    @NonNull
    public final BlindBoxGiftEffectView blindBoxGiftEffectView;

    @NonNull
    public final BombFloatView bombFloatView;

    @NonNull
    public final BottomView bottomView;

    @NonNull
    public final ComingMsgView comingMsgView;

    @NonNull
    public final DailyTaskView dailyTaskView;

    @NonNull
    public final EffectFloatView effectFloatView;

    @NonNull
    public final FamilyLabelView familyLabelView;

    @NonNull
    public final GiftV2View giftV2View;

    @NonNull
    public final LinearLayoutCompat linearLayout;

    /**
     * Holds a nested binding rather than a view, so the included layout's views are reached
     * through this object's own fields, not through this class.
     */
    @NonNull
    public final IncludedRoomMoreLayoutBinding includedRoomMoreLayout;

    @NonNull
    public final InputBoxView inputBoxView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final LuckyBagFloatView luckyBagFloatView;

    @NonNull
    public final LuckyGiftComboHitFloatView luckyGiftComboHitFloatView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final AsyncViewStub asyncViewStub;

    @NonNull
    public final Button button;

    @NonNull
    public final MicrophoneSeatsViewWrapperLayout microphoneSeatsViewWrapperLayout;

    @NonNull
    public final MoraFloatView moraFloatView;

    /**
     * A ViewStubProxy wraps a ViewStub that may not be inflated yet. isInflated() reports whether
     * it has been, and getViewStub() gives the stub before that. getRoot() and getBinding() are
     * null until inflation happens, so callers must check isInflated() before touching its views.
     */
    @NonNull
    public final ViewStubProxy firstViewStubProxy;

    @NonNull
    public final ViewStubProxy secondViewStubProxy;

    @NonNull
    public final OutSide24HoursRechargeRewardTipsFloatView outSide24HoursRechargeRewardTipsFloatView;

    @NonNull
    public final PkFloatView pkFloatView;

    @NonNull
    public final RewardFloatView rewardFloatView;

    @NonNull
    public final RoomActivityBannerFloatView roomActivityBannerFloatView;

    @NonNull
    public final RoomActivityExpandView roomActivityExpandView;

    @NonNull
    public final TurntableFloatView turntableFloatView;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * The third and fourth proxies follow the same rule as the first two: check isInflated()
     * before using their root or binding.
     */
    @NonNull
    public final ViewStubProxy thirdViewStubProxy;

    @NonNull
    public final ViewStubProxy fourthViewStubProxy;

    /**
     * Parameters follow the field declaration order after the component, root and observed-field
     * count, and each one is stored as given. Neighbours of the same type, such as the four
     * ViewStubProxy arguments or the two RelativeLayouts, would still compile if swapped but would
     * point the fields at the wrong views. A subclass must therefore match this order exactly.
     */
    protected FragmentAvRoomGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout,
        BlindBoxGiftComboHitFloatView blindBoxGiftComboHitFloatView,
        BlindBoxGiftEffectView blindBoxGiftEffectView, BombFloatView bombFloatView,
        BottomView bottomView, ComingMsgView comingMsgView, DailyTaskView dailyTaskView,
        EffectFloatView effectFloatView, FamilyLabelView familyLabelView,
        GiftV2View giftV2View, LinearLayoutCompat linearLayout,
        IncludedRoomMoreLayoutBinding includedRoomMoreLayout, InputBoxView inputBoxView,
        RelativeLayout contentLayout, LuckyBagFloatView luckyBagFloatView,
        LuckyGiftComboHitFloatView luckyGiftComboHitFloatView,
        FrameLayout frameLayout,
        AsyncViewStub asyncViewStub, Button button,
        MicrophoneSeatsViewWrapperLayout microphoneSeatsViewWrapperLayout,
        MoraFloatView moraFloatView, ViewStubProxy firstViewStubProxy,
        ViewStubProxy secondViewStubProxy,
        OutSide24HoursRechargeRewardTipsFloatView outSide24HoursRechargeRewardTipsFloatView,
        PkFloatView pkFloatView,
        RewardFloatView rewardFloatView, RoomActivityBannerFloatView roomActivityBannerFloatView,
        RoomActivityExpandView roomActivityExpandView,
        TurntableFloatView turntableFloatView,
        AppCompatTextView textView, ViewStubProxy thirdViewStubProxy,
        ViewStubProxy fourthViewStubProxy) {
        // The count goes to ViewDataBinding, which tracks that many observable fields for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.blindBoxGiftComboHitFloatView = blindBoxGiftComboHitFloatView;
        this.blindBoxGiftEffectView = blindBoxGiftEffectView;
        this.bombFloatView = bombFloatView;
        this.bottomView = bottomView;
        this.comingMsgView = comingMsgView;
        this.dailyTaskView = dailyTaskView;
        this.effectFloatView = effectFloatView;
        this.familyLabelView = familyLabelView;
        this.giftV2View = giftV2View;
        this.linearLayout = linearLayout;
        this.includedRoomMoreLayout = includedRoomMoreLayout;
        this.inputBoxView = inputBoxView;
        this.contentLayout = contentLayout;
        this.luckyBagFloatView = luckyBagFloatView;
        this.luckyGiftComboHitFloatView = luckyGiftComboHitFloatView;
        this.frameLayout = frameLayout;
        this.asyncViewStub = asyncViewStub;
        this.button = button;
        this.microphoneSeatsViewWrapperLayout = microphoneSeatsViewWrapperLayout;
        this.moraFloatView = moraFloatView;
        this.firstViewStubProxy = firstViewStubProxy;
        this.secondViewStubProxy = secondViewStubProxy;
        this.outSide24HoursRechargeRewardTipsFloatView = outSide24HoursRechargeRewardTipsFloatView;
        this.pkFloatView = pkFloatView;
        this.rewardFloatView = rewardFloatView;
        this.roomActivityBannerFloatView = roomActivityBannerFloatView;
        this.roomActivityExpandView = roomActivityExpandView;
        this.turntableFloatView = turntableFloatView;
        this.textView = textView;
        this.thirdViewStubProxy = thirdViewStubProxy;
        this.fourthViewStubProxy = fourthViewStubProxy;
    }

    @NonNull
    public static FragmentAvRoomGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies DataBindingUtil's default component and forwards to the deprecated overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAvRoomGameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The layout is inflated with no parent and no attach, so no container's layout parameters
        // are applied and the caller must add getRoot() to a container. The returned object is the
        // binding the layout is registered to, typed as this class.
        return ViewDataBinding.<FragmentAvRoomGameBinding>inflateInternal(inflater, R.layout.fragment_av_room_game, null, false, component);
    }
}
