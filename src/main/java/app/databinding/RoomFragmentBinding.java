/*
 * Binds the room screen layout: its panels, float views and view stubs go to the superclass as
 * fields, and one included layout has its binding nested inside this one. The constructor maps the
 * view tree into 38 slots, links the included binding and the four view stubs to this binding,
 * then invalidates everything. The dirty flags use two bits, 0x1 for a change in the included
 * binding and 0x2 for a full invalidation. executeBindings clears them and then runs the included
 * binding and every stub binding that exists, so one pass refreshes the whole tree.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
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

public class RoomFragmentBinding extends FragmentAvRoomGameBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Holds one entry per binding slot; only slot 1 carries an include.
        sIncludes = new IncludedLayouts(38);
        // The view in slot 1 (the RelativeLayout) contains one include of
        // included_room_more_layout, whose binding is placed in slot 2.
        sIncludes.setIncludes(
                1,
                new String[]{"included_room_more_layout"},
                new int[]{2},
                new int[]{R.layout.included_room_more_layout});
        // Ids for slots 3 to 37. Slots 0 and 1 are found by their tags, and slot 2 holds the
        // included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.microphone_seats_view_wrapper_layout, 3);
        sViewsWithIds.put(R.id.birthdayModeMusicButton, 4);
        sViewsWithIds.put(R.id.singingModeButton, 5);
        sViewsWithIds.put(R.id.message_channel_async_view_stub, 6);
        sViewsWithIds.put(R.id.user_birthday_tips_view_stub, 7);
        sViewsWithIds.put(R.id.bottom_view, 8);
        sViewsWithIds.put(R.id.family_label_view, 9);
        sViewsWithIds.put(R.id.home_end_menu_column_container, 10);
        sViewsWithIds.put(R.id.view_stub_activities_banner, 11);
        sViewsWithIds.put(R.id.daily_task_view, 12);
        sViewsWithIds.put(R.id.ludoGameContainer, 13);
        sViewsWithIds.put(R.id.coming_msg_view, 14);
        sViewsWithIds.put(R.id.input_container, 15);
        sViewsWithIds.put(R.id.music_player_view_stub, 16);
        sViewsWithIds.put(R.id.room_activity_banner_float_view, 17);
        sViewsWithIds.put(R.id.outside_24hours_recharge_reward_tips_floatview, 18);
        sViewsWithIds.put(R.id.room_activity_expand_view_stub, 19);
        sViewsWithIds.put(R.id.gameFloatView, 20);
        sViewsWithIds.put(R.id.bomb_float_view, 21);
        sViewsWithIds.put(R.id.turntable_float_view, 22);
        sViewsWithIds.put(R.id.pk_float_view, 23);
        sViewsWithIds.put(R.id.tv_room_avatar_text_view, 24);
        sViewsWithIds.put(R.id.lucky_bag_float_view, 25);
        sViewsWithIds.put(R.id.effect_float_view, 26);
        sViewsWithIds.put(R.id.mora_float_view, 27);
        sViewsWithIds.put(R.id.reward_float_view, 28);
        sViewsWithIds.put(R.id.ludoFloatingView, 29);
        sViewsWithIds.put(R.id.barrageLayout, 30);
        sViewsWithIds.put(R.id.gift_v2_view, 31);
        sViewsWithIds.put(R.id.lucky_gift_tips_root_container, 32);
        sViewsWithIds.put(R.id.newcomer_expand_view_stub, 33);
        sViewsWithIds.put(R.id.chooseTruthOrDareView, 34);
        sViewsWithIds.put(R.id.truthOrDareResultView, 35);
        sViewsWithIds.put(R.id.blind_box_gift_effect_view, 36);
        sViewsWithIds.put(R.id.blind_box_gift_combo_hit_float_view, 37);
    }

    /**
     * Starts with every bit set so the binding is pending from the start; the constructor's
     * invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public RoomFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 38 slots run from 0 to 37, matching the highest index in the two tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private RoomFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local-field count of 1 reserves field 0 for the included binding, the only field
        // that onFieldChange handles.
        super(
                bindingComponent, root, 1
                , (RelativeLayout) bindings[1]
                , (com.pelridor.selnerex.ui.homepartyroom.barrage.RoomBarrageLayout) bindings[30]
                , (com.pelridor.selnerex.ui.audio.widget.BirthdayModeMusicView) bindings[4]
                , (BlindBoxGiftComboHitFloatView) bindings[37]
                , (BlindBoxGiftEffectView) bindings[36]
                , (BombFloatView) bindings[21]
                , (BottomView) bindings[8]
                , (ChooseTruthOrDareView) bindings[34]
                , (com.pelridor.selnerex.ui.widget.ComingMsgView) bindings[14]
                , (DailyTaskView) bindings[12]
                , (EffectFloatView) bindings[26]
                , (FamilyLabelView) bindings[9]
                , (GameFloatView) bindings[20]
                , (GiftV2View) bindings[31]
                , (LinearLayoutCompat) bindings[10]
                , (RoomContributionPanelBinding) bindings[2]
                , (RoomInputLayout) bindings[15]
                , (LuckyBagFloatView) bindings[25]
                , (LuckyGiftLayout) bindings[32]
                , (LudoFloatingView) bindings[29]
                , (LudoGameContainer) bindings[13]
                , (AsyncViewStub) bindings[6]
                , (MicrophoneSeatsViewWrapperLayout) bindings[3]
                , (MoraFloatView) bindings[27]
                , new ViewStubProxy((ViewStub) bindings[16])
                , new ViewStubProxy((ViewStub) bindings[33])
                , (OutSide24HoursRechargeRewardTipsFloatView) bindings[18]
                , (PkFloatView) bindings[23]
                , (RewardFloatView) bindings[28]
                , (RoomActivityBannerFloatView) bindings[17]
                , (RoomActivityExpandView) bindings[19]
                , (FrameLayout) bindings[0]
                , (AppCompatImageView) bindings[5]
                , (TruthOrDareResultView) bindings[35]
                , (TurntableFloatView) bindings[22]
                , (AppCompatTextView) bindings[24]
                , new ViewStubProxy((ViewStub) bindings[7])
                , new ViewStubProxy((ViewStub) bindings[11])
        );
        // The views in slots 0 and 1 have no entry in the id table, so mapBindings found them by
        // tag; those tags are cleared once the views are found.
        this.relativeLayout.setTag(null);
        // Makes this binding the container of the included one, so rebind requests from the
        // include are scheduled through this binding.
        setContainedBinding(this.includedBinding);
        // Each stub proxy learns its containing binding, so a binding created when the stub
        // inflates is tied to this one. Until the stub inflates, getBinding returns null.
        this.viewStubOne.setContainingBinding(this);
        this.viewStubTwo.setContainingBinding(this);
        this.frameLayout.setTag(null);
        this.viewStubThree.setContainingBinding(this);
        this.viewStubFour.setContainingBinding(this);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can retrieve it.
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are read under the lock. The included binding is asked
            // afterwards, outside the lock, and its answer decides the rest.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        // Returns false only when neither this binding nor the include has pending work; stub
        // bindings are not asked.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit, separate from the 0x1 bit used for include
            // changes; executeBindings clears both together.
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so a full refresh reaches its views and not only
        // this binding's flags.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables here: every id returns true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int variableId) {
        // Only local field 0, the included binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangeMoreLayout((RoomContributionPanelBinding) variable, variableId);
            }
        }
        return false;
    }

    /**
     * The parameter name shadows the field of the same name.
     */
    private boolean onChangeMoreLayout(RoomContributionPanelBinding includedBinding, int variableId) {
        // 0 stands for a change of all variables
        if (variableId == 0) {
            synchronized (this) {
                // Sets bit 0x1 with OR, so a pending 0x2 is kept. Returning true tells the base
                // class to schedule a rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single variable of the include returns false and leaves these flags
        // untouched.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the nested work, so a change raised while the children
            // run marks this binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the include's pending bindings within this same pass.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
        // A stub's binding exists only after that stub has been inflated; uninflated stubs are
        // skipped.
        if (viewStubOne.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewStubOne.getBinding());
        }
        if (viewStubTwo.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewStubTwo.getBinding());
        }
        if (viewStubThree.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewStubThree.getBinding());
        }
        if (viewStubFour.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewStubFour.getBinding());
        }
    }
}
