/*
 * Gives typed access to the views of the fragment_av_room_game layout. These include custom panel
 * and float views, plain containers, four ViewStubProxy wrappers and the binding of one included
 * sub-layout. A subclass resolves these objects and passes them by position to the protected
 * constructor, which stores each in a public final field that never changes afterwards. Callers
 * get an instance from inflate, which uses the default binding component and inflates without a
 * parent, and then use the fields directly. Views behind the stub proxies exist only after their
 * stubs have been inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.audio.widget.BirthdayModeMusicView;
import com.pelridor.selnerex.ui.homepartyroom.barrage.RoomBarrageLayout;
import com.pelridor.selnerex.ui.homepartyroom.truthordare.ChooseTruthOrDareView;
import com.pelridor.selnerex.ui.homepartyroom.truthordare.TruthOrDareResultView;
import com.pelridor.selnerex.ui.homepartyroom.view.FamilyLabelView;
import com.pelridor.selnerex.ui.homepartyroom.view.LuckyGiftLayout;
import com.pelridor.selnerex.ui.homepartyroom.view.RoomActivityExpandView;
import com.pelridor.selnerex.ui.homepartyroom.view.RoomInputLayout;
import com.pelridor.selnerex.ui.homepartyroom.view.roomactivitybannerfloat.RoomActivityBannerFloatView;
import com.pelridor.selnerex.ui.ludo.LudoFloatingView;
import com.pelridor.selnerex.ui.ludo.LudoGameContainer;
import com.pelridor.selnerex.ui.pay.purchasegiftlist.OutSide24HoursRechargeRewardTipsFloatView;
import com.pelridor.selnerex.ui.widget.BottomView;
import com.pelridor.selnerex.ui.widget.ComingMsgView;
import com.pelridor.selnerex.ui.widget.DailyTaskView;
import com.pelridor.selnerex.ui.widget.GiftV2View;
import com.pelridor.selnerex.ui.widget.combohitfloatview.BlindBoxGiftComboHitFloatView;
import com.pelridor.selnerex.ui.widget.floatview.BombFloatView;
import com.pelridor.selnerex.ui.widget.floatview.EffectFloatView;
import com.pelridor.selnerex.ui.widget.floatview.GameFloatView;
import com.pelridor.selnerex.ui.widget.floatview.LuckyBagFloatView;
import com.pelridor.selnerex.ui.widget.floatview.MoraFloatView;
import com.pelridor.selnerex.ui.widget.floatview.PkFloatView;
import com.pelridor.selnerex.ui.widget.floatview.RewardFloatView;
import com.pelridor.selnerex.ui.widget.floatview.TurntableFloatView;
import com.pelridor.selnerex.ui.widget.giftblindboxview.BlindBoxGiftEffectView;
import com.pelridor.selnerex.ui.widget.microview.MicrophoneSeatsViewWrapperLayout;
import com.pelridor.selnerex.utils.AsyncViewStub;

public abstract class FragmentAvRoomGameBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final RoomBarrageLayout barrageLayout;

    @NonNull
    public final BirthdayModeMusicView birthdayMusicView;

    @NonNull
    public final BlindBoxGiftComboHitFloatView blindBoxComboHitView;

    @NonNull
    public final BlindBoxGiftEffectView blindBoxEffectView;

    @NonNull
    public final BombFloatView bombFloatView;

    @NonNull
    public final BottomView bottomView;

    @NonNull
    public final ChooseTruthOrDareView truthOrDareChooseView;

    @NonNull
    public final ComingMsgView comingMsgView;

    @NonNull
    public final DailyTaskView dailyTaskView;

    @NonNull
    public final EffectFloatView effectFloatView;

    @NonNull
    public final FamilyLabelView familyLabelView;

    @NonNull
    public final GameFloatView gameFloatView;

    @NonNull
    public final GiftV2View giftV2View;

    @NonNull
    public final LinearLayoutCompat linearLayout;

    /**
     * Binding object of an included layout. Its views are reached through that object's own
     * fields, not through fields of this class.
     */
    @NonNull
    public final RoomContributionPanelBinding includedBinding;

    @NonNull
    public final RoomInputLayout roomInputLayout;

    @NonNull
    public final LuckyBagFloatView luckyBagFloatView;

    @NonNull
    public final LuckyGiftLayout luckyGiftLayout;

    @NonNull
    public final LudoFloatingView ludoFloatingView;

    @NonNull
    public final LudoGameContainer ludoGameContainer;

    @NonNull
    public final AsyncViewStub asyncViewStub;

    @NonNull
    public final MicrophoneSeatsViewWrapperLayout microphoneSeatsLayout;

    @NonNull
    public final MoraFloatView moraFloatView;

    /**
     * Wraps a ViewStub. Before inflation getViewStub returns the stub and getRoot returns null.
     * After inflation getRoot returns the inflated view and getViewStub returns null. Check
     * isInflated before touching the contents.
     */
    @NonNull
    public final ViewStubProxy viewStubOne;

    /**
     * Same rules as viewStubOne. A ViewStub can be inflated only once, so later access must go
     * through getRoot.
     */
    @NonNull
    public final ViewStubProxy viewStubTwo;

    @NonNull
    public final OutSide24HoursRechargeRewardTipsFloatView outSideRechargeTipsView;

    @NonNull
    public final PkFloatView pkFloatView;

    @NonNull
    public final RewardFloatView rewardFloatView;

    @NonNull
    public final RoomActivityBannerFloatView roomActivityBannerView;

    @NonNull
    public final RoomActivityExpandView roomActivityExpandView;

    /**
     * Stored from the rootFrameLayout argument.
     */
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Stored from the rootImageView argument.
     */
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TruthOrDareResultView truthOrDareResultView;

    @NonNull
    public final TurntableFloatView turntableFloatView;

    /**
     * Stored from the rootTextView argument.
     */
    @NonNull
    public final AppCompatTextView textView;

    /**
     * Same inflate-once rules as the other stub proxies; getRoot stays null until the stub
     * inflates.
     */
    @NonNull
    public final ViewStubProxy viewStubThree;

    /**
     * Same inflate-once rules as the other stub proxies.
     */
    @NonNull
    public final ViewStubProxy viewStubFour;


    /**
     * Every argument is stored by position, and several share a type, such as the four
     * ViewStubProxy arguments. Swapping two of them in a subclass still compiles but puts the
     * wrong view in a field. Three arguments are stored under shorter names: rootFrameLayout
     * becomes frameLayout, rootImageView becomes imageView and rootTextView becomes textView.
     */
    protected FragmentAvRoomGameBinding(@NonNull final Object bindingComponent,
                                        @NonNull final View root,
                                        final int localFieldCount,
                                        @NonNull final RelativeLayout relativeLayout,
                                        @NonNull final RoomBarrageLayout barrageLayout,
                                        @NonNull final BirthdayModeMusicView birthdayMusicView,
                                        @NonNull final BlindBoxGiftComboHitFloatView blindBoxComboHitView,
                                        @NonNull final BlindBoxGiftEffectView blindBoxEffectView,
                                        @NonNull final BombFloatView bombFloatView,
                                        @NonNull final BottomView bottomView,
                                        @NonNull final ChooseTruthOrDareView truthOrDareChooseView,
                                        @NonNull final ComingMsgView comingMsgView,
                                        @NonNull final DailyTaskView dailyTaskView,
                                        @NonNull final EffectFloatView effectFloatView,
                                        @NonNull final FamilyLabelView familyLabelView,
                                        @NonNull final GameFloatView gameFloatView,
                                        @NonNull final GiftV2View giftV2View,
                                        @NonNull final LinearLayoutCompat linearLayout,
                                        @NonNull final RoomContributionPanelBinding includedBinding,
                                        @NonNull final RoomInputLayout roomInputLayout,
                                        @NonNull final LuckyBagFloatView luckyBagFloatView,
                                        @NonNull final LuckyGiftLayout luckyGiftLayout,
                                        @NonNull final LudoFloatingView ludoFloatingView,
                                        @NonNull final LudoGameContainer ludoGameContainer,
                                        @NonNull final AsyncViewStub asyncViewStub,
                                        @NonNull final MicrophoneSeatsViewWrapperLayout microphoneSeatsLayout,
                                        @NonNull final MoraFloatView moraFloatView,
                                        @NonNull final ViewStubProxy viewStubOne,
                                        @NonNull final ViewStubProxy viewStubTwo,
                                        @NonNull final OutSide24HoursRechargeRewardTipsFloatView outSideRechargeTipsView,
                                        @NonNull final PkFloatView pkFloatView,
                                        @NonNull final RewardFloatView rewardFloatView,
                                        @NonNull final RoomActivityBannerFloatView roomActivityBannerView,
                                        @NonNull final RoomActivityExpandView roomActivityExpandView,
                                        @NonNull final FrameLayout rootFrameLayout,
                                        @NonNull final AppCompatImageView rootImageView,
                                        @NonNull final TruthOrDareResultView truthOrDareResultView,
                                        @NonNull final TurntableFloatView turntableFloatView,
                                        @NonNull final AppCompatTextView rootTextView,
                                        @NonNull final ViewStubProxy viewStubThree,
                                        @NonNull final ViewStubProxy viewStubFour) {
        // localFieldCount tells the base class how many observable fields to track; it keeps one
        // listener slot for each.
        super(bindingComponent, root, localFieldCount
        );
        this.relativeLayout = relativeLayout;
        this.barrageLayout = barrageLayout;
        this.birthdayMusicView = birthdayMusicView;
        this.blindBoxComboHitView = blindBoxComboHitView;
        this.blindBoxEffectView = blindBoxEffectView;
        this.bombFloatView = bombFloatView;
        this.bottomView = bottomView;
        this.truthOrDareChooseView = truthOrDareChooseView;
        this.comingMsgView = comingMsgView;
        this.dailyTaskView = dailyTaskView;
        this.effectFloatView = effectFloatView;
        this.familyLabelView = familyLabelView;
        this.gameFloatView = gameFloatView;
        this.giftV2View = giftV2View;
        this.linearLayout = linearLayout;
        this.includedBinding = includedBinding;
        this.roomInputLayout = roomInputLayout;
        this.luckyBagFloatView = luckyBagFloatView;
        this.luckyGiftLayout = luckyGiftLayout;
        this.ludoFloatingView = ludoFloatingView;
        this.ludoGameContainer = ludoGameContainer;
        this.asyncViewStub = asyncViewStub;
        this.microphoneSeatsLayout = microphoneSeatsLayout;
        this.moraFloatView = moraFloatView;
        this.viewStubOne = viewStubOne;
        this.viewStubTwo = viewStubTwo;
        this.outSideRechargeTipsView = outSideRechargeTipsView;
        this.pkFloatView = pkFloatView;
        this.rewardFloatView = rewardFloatView;
        this.roomActivityBannerView = roomActivityBannerView;
        this.roomActivityExpandView = roomActivityExpandView;
        this.frameLayout = rootFrameLayout;
        this.imageView = rootImageView;
        this.truthOrDareResultView = truthOrDareResultView;
        this.turntableFloatView = turntableFloatView;
        this.textView = rootTextView;
        this.viewStubThree = viewStubThree;
        this.viewStubFour = viewStubFour;
    }

    @NonNull
    public static FragmentAvRoomGameBinding inflate(@NonNull final LayoutInflater inflater) {
        // Uses the component last set on DataBindingUtil, which may be null. The returned
        // binding's root is not attached to any parent.
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAvRoomGameBinding inflateInternal(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // Calls the base class's five-argument inflateInternal with this layout id, a null parent
        // and attachToRoot false. LayoutInflater then drops the root element's layout attributes,
        // so the caller must supply layout parameters when adding getRoot() to a container.
        return inflateInternal(inflater, R.layout.fragment_av_room_game, null, false, component);
    }


}
