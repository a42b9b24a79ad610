/*
 * Declares the data-binding base type for the lucky-gift layout. It holds final references to
 * eight views from that layout: guidelines, icons, an SVGA animation view and two text views. Its
 * static inflate methods create an instance through ViewDataBinding.inflateInternal. Callers work
 * with this abstract type, while a generated subclass supplies the actual views.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;

public abstract class LayoutLuckyGiftViewBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final SVGAImageView giftAnimation;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track; the subclass shown
   * passes 0.
   */
  protected LayoutLuckyGiftViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineStart, AppCompatImageView leftIcon, AppCompatImageView rightIcon,
      Guideline guidelineEnd, Guideline guidelineBottom, SVGAImageView giftAnimation,
      AppCompatTextView primaryText, AppCompatTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineStart = guidelineStart;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.guidelineEnd = guidelineEnd;
    this.guidelineBottom = guidelineBottom;
    this.giftAnimation = giftAnimation;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static LayoutLuckyGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload, supplying DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLuckyGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast relies on the binding created for layout_lucky_gift_view being a subclass of this
    // type; any other binding class would throw ClassCastException here.
    return (LayoutLuckyGiftViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_lucky_gift_view,
        parent, attachToParent, component);
  }
}
