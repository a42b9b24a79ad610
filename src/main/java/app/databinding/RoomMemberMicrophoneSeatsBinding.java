/*
 * Abstract binding for the item_room_member_microphone_seats layout, holding fifteen views. These
 * include seat and avatar frames, idle and lock seat views, a speaking wave, an SVGA animation
 * view, the VIP medal and name text, badge, crown and decor images, and two ConstraintLayout
 * containers. A subclass supplies every view through the protected constructor. Callers get an
 * instance by inflating the layout with one of the static methods, using either the default
 * binding component or an explicit one.
 */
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
     * Parameter order is not the field order, so a subclass must pass views in exactly this
     * sequence. Several parameters share a type, such as the three AppCompatImageView and two
     * ConstraintLayout arguments, so swapping them still compiles but binds the wrong widget.
     */
    protected RoomMemberMicrophoneSeatsBinding(Object bindingComponent, View root, int localFieldCount, ImageView seatFrame, IconNumberTextView numberText, View seatDivider, AppCompatImageView badgeImage, SVGAImageView svgaEffect, MicrophoneSeatIdleView idleSeat, MicrophoneSeatLockView lockSeat, ImageView avatarFrame, VipExclusiveTextView vipNameText, ConstraintLayout rootLayout, AppCompatImageView decorImage, ConstraintLayout contentLayout, VipLevelMedalView medalView, AppCompatImageView crownImage, MicSpeakingRoundedWaveView speakingWave) {
        super(bindingComponent, root, localFieldCount);
        this.seatFrame = seatFrame;
        this.numberText = numberText;
        this.seatDivider = seatDivider;
        this.badgeImage = badgeImage;
        this.svgaEffect = svgaEffect;
        this.idleSeat = idleSeat;
        this.lockSeat = lockSeat;
        this.avatarFrame = avatarFrame;
        this.vipNameText = vipNameText;
        this.rootLayout = rootLayout;
        this.decorImage = decorImage;
        this.contentLayout = contentLayout;
        this.medalView = medalView;
        this.crownImage = crownImage;
        this.speakingWave = speakingWave;
    }

    public static RoomMemberMicrophoneSeatsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates using DataBindingUtil's default component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RoomMemberMicrophoneSeatsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // Inflates the seat item layout; the cast holds only if that layout's binding extends this
        // class.
        return (RoomMemberMicrophoneSeatsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_room_member_microphone_seats, viewGroup, attachToParent, component);
    }
}
