/*
 * Declares the abstract data-binding holder for the room owner microphone seat layout, exposing
 * thirteen views of that layout as public final fields. Both static inflate methods end in
 * ViewDataBinding.inflateInternal with R.layout.item_room_owner_microphone_seats, which inflates
 * the layout and returns the binding made for it. That binding's constructor passes the found
 * views up to the protected constructor here. The three-argument inflate supplies
 * DataBindingUtil's default component, and the four-argument form takes one from the caller. Each
 * field is assigned once during construction, so callers read the views directly after inflation
 * without further lookups.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.selnerex.ui.widget.MicSpeakingRoundedWaveView;
import com.pelridor.selnerex.ui.widget.VipLevelMedalView;

/**
 * Generated Databinding class from an xml resource file. Edit resource file instead.
 */
public abstract class ItemRoomOwnerMicrophoneSeatsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headWearImageView;

  @NonNull
  public final SVGAImageView headWearSvgaImageView;

  @NonNull
  public final ImageView lockMicImageView;

  @NonNull
  public final FrameLayout microContainer;

  @NonNull
  public final ImageView muteMicImageView;

  @NonNull
  public final AppCompatTextView nickTextView;

  /**
   * The concrete binding fills this from slot 0 of its mapped views, so it is the layout's root
   * rather than a child found by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView roomOwnerStatusImageView;

  @NonNull
  public final ImageView upMicImageView;

  @NonNull
  public final CircleImageView userAvatarCircleImageView;

  @NonNull
  public final RelativeLayout userAvatarContainer;

  @NonNull
  public final VipLevelMedalView vipLevelMedalView;

  @NonNull
  public final MicSpeakingRoundedWaveView waveView;

  /**
   * _localFieldCount is handed straight to ViewDataBinding as the number of observable fields to
   * track, and ItemRoomOwnerMicrophoneSeatsBindingImpl passes 0. The view arguments arrive in this
   * parameter order, not in the order of their binding indices.
   */
  protected ItemRoomOwnerMicrophoneSeatsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView headWearImageView, SVGAImageView headWearSvgaImageView,
      ImageView lockMicImageView, FrameLayout microContainer, ImageView muteMicImageView,
      AppCompatTextView nickTextView, ConstraintLayout rootLayout,
      ImageView roomOwnerStatusImageView, ImageView upMicImageView,
      CircleImageView userAvatarCircleImageView, RelativeLayout userAvatarContainer,
      VipLevelMedalView vipLevelMedalView, MicSpeakingRoundedWaveView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headWearImageView = headWearImageView;
    this.headWearSvgaImageView = headWearSvgaImageView;
    this.lockMicImageView = lockMicImageView;
    this.microContainer = microContainer;
    this.muteMicImageView = muteMicImageView;
    this.nickTextView = nickTextView;
    this.rootLayout = rootLayout;
    this.roomOwnerStatusImageView = roomOwnerStatusImageView;
    this.upMicImageView = upMicImageView;
    this.userAvatarCircleImageView = userAvatarCircleImageView;
    this.userAvatarContainer = userAvatarContainer;
    this.vipLevelMedalView = vipLevelMedalView;
    this.waveView = waveView;
  }

  @NonNull
  public static ItemRoomOwnerMicrophoneSeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form so both paths share one inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRoomOwnerMicrophoneSeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters to the inflated view, and attachToRoot decides whether the view
    // is added to root.
    return ViewDataBinding.<ItemRoomOwnerMicrophoneSeatsBinding>inflateInternal(inflater, R.layout.item_room_owner_microphone_seats, root, attachToRoot, component);
  }
}
