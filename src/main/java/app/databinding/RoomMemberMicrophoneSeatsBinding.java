package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.IconNumberTextView;
import com.pelridor.selnerex.ui.widget.MicSpeakingRoundedWaveView;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;
import com.pelridor.selnerex.ui.widget.VipLevelMedalView;
import com.pelridor.selnerex.ui.widget.microview.MicrophoneSeatIdleView;
import com.pelridor.selnerex.ui.widget.microview.MicrophoneSeatLockView;

/**
 * Holds the views of item_room_member_microphone_seats. Each field is final and is set once by the
 * constructor.
 */
public abstract class RoomMemberMicrophoneSeatsBinding extends ViewDataBinding {
    public final ImageView avatarFrame;
    public final AppCompatImageView badgeImage;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView crownImage;
    public final AppCompatImageView decorImage;
    public final MicrophoneSeatIdleView idleSeat;
    public final MicrophoneSeatLockView lockSeat;
    public final VipLevelMedalView medalView;
    public final IconNumberTextView numberText;
    public final ConstraintLayout rootLayout;
    public final View seatDivider;
    public final ImageView seatFrame;
    public final SVGAImageView svgaEffect;
    public final MicSpeakingRoundedWaveView speakingWave;
    public final VipExclusiveTextView vipNameText;

    /**
     * Views are assigned by position, and the parameter order differs from the field order.
     * Several parameters share a type (two ImageViews, three AppCompatImageViews, two
     * ConstraintLayouts), so swapping two of them still compiles but wires the wrong view to a
     * field.
     */
    protected RoomMemberMicrophoneSeatsBinding(Object obj, View view, int i, ImageView imageView, IconNumberTextView iconNumberTextView, View view2, AppCompatImageView appCompatImageView, SVGAImageView sVGAImageView, MicrophoneSeatIdleView microphoneSeatIdleView, MicrophoneSeatLockView microphoneSeatLockView, ImageView imageView2, VipExclusiveTextView vipExclusiveTextView, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView2, ConstraintLayout constraintLayout2, VipLevelMedalView vipLevelMedalView, AppCompatImageView appCompatImageView3, MicSpeakingRoundedWaveView micSpeakingRoundedWaveView) {
        super(obj, view, i);
        this.seatFrame = imageView;
        this.numberText = iconNumberTextView;
        this.seatDivider = view2;
        this.badgeImage = appCompatImageView;
        this.svgaEffect = sVGAImageView;
        this.idleSeat = microphoneSeatIdleView;
        this.lockSeat = microphoneSeatLockView;
        this.avatarFrame = imageView2;
        this.vipNameText = vipExclusiveTextView;
        this.rootLayout = constraintLayout;
        this.decorImage = appCompatImageView2;
        this.contentLayout = constraintLayout2;
        this.medalView = vipLevelMedalView;
        this.crownImage = appCompatImageView3;
        this.speakingWave = micSpeakingRoundedWaveView;
    }

    /**
     * Uses the process-wide default DataBindingComponent. attachToParent has the usual
     * LayoutInflater meaning for viewGroup.
     */
    public static RoomMemberMicrophoneSeatsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only while R.layout.item_room_member_microphone_seats inflates to a subclass
     * of this binding.
     */
    @Deprecated
    public static RoomMemberMicrophoneSeatsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (RoomMemberMicrophoneSeatsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_room_member_microphone_seats, viewGroup, attachToParent, obj);
    }
}
