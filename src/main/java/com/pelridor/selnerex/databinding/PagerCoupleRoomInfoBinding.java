/*
 * Declares the six public views of the couple-room info pager and the factories that inflate
 * R.layout.pager_couple_room_info. Both inflate overloads end in ViewDataBinding.inflateInternal,
 * which creates the concrete subclass and passes the found views through the protected
 * constructor. The fields are set once there and never change.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.ColorSwitchableImageView;
import com.pelridor.selnerex.ui.widget.FloatingEffectView;

/**
 * CP房信息布局 binding类
 */
public abstract class PagerCoupleRoomInfoBinding extends ViewDataBinding {
  @NonNull
  public final FloatingEffectView floatingEffectView;

  @NonNull
  public final ColorSwitchableImageView imageView;

  @NonNull
  public final AppCompatButton levelButton;

  @NonNull
  public final DrawableSizeMutableTextView likeCountTextView;

  @NonNull
  public final FrameLayout likeTextView;

  @NonNull
  public final AppCompatImageView lockImageView;

  /**
   * Takes the views in field-name order; the subclass must cast each mapped slot to the matching
   * parameter type.
   */
  protected PagerCoupleRoomInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingEffectView floatingEffectView, ColorSwitchableImageView imageView,
      AppCompatButton levelButton, DrawableSizeMutableTextView likeCountTextView,
      FrameLayout likeTextView, AppCompatImageView lockImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingEffectView = floatingEffectView;
    this.imageView = imageView;
    this.levelButton = levelButton;
    this.likeCountTextView = likeCountTextView;
    this.likeTextView = likeTextView;
    this.lockImageView = lockImageView;
  }

  @NonNull
  public static PagerCoupleRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component; the four-argument overload is deprecated, so
    // new callers should use this one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerCoupleRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<PagerCoupleRoomInfoBinding>inflateInternal(inflater, R.layout.pager_couple_room_info, root, attachToRoot, component);
  }
}
