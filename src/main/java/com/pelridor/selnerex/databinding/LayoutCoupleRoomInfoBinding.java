/*
 * Declares the abstract data-binding holder for the couple-room-info layout. It keeps one final
 * reference for each view the layout provides: the pager, the container, the like icon and like
 * text, and two images. The static inflate methods call ViewDataBinding.inflateInternal with
 * R.layout.layout_couple_room_info. That call builds the concrete subclass, which passes the
 * located views into the protected constructor. Callers then read the fields directly.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.ColorSwitchableImageView;

public abstract class LayoutCoupleRoomInfoBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ColorSwitchableImageView likeIconImage;

  @NonNull
  public final AppCompatTextView likeText;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  /**
   * Subclasses pass views already found in the inflated hierarchy. The fields are final, so each
   * reference stays fixed for the life of the binding.
   */
  protected LayoutCoupleRoomInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager, FrameLayout container, ColorSwitchableImageView likeIconImage,
      AppCompatTextView likeText, AppCompatImageView firstImage, AppCompatImageView secondImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.container = container;
    this.likeIconImage = likeIconImage;
    this.likeText = likeText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @NonNull
  public static LayoutCoupleRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCoupleRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because inflateInternal returns the binding tied to this layout
    // resource. attachToRoot decides whether the inflated tree is added to root.
    return (LayoutCoupleRoomInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_couple_room_info, root, attachToRoot, component);
  }
}
