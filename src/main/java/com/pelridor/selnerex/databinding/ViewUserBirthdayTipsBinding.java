/*
 * Inflates view_user_birthday_tips and holds typed references to five of its views: two text
 * views, a LinearLayoutCompat, a RoundedImageView and a SimpleMarqueeView. inflate and
 * inflateWithComponent both end in ViewDataBinding.inflateInternal with that layout resource,
 * which creates the concrete binding. That binding then hands the views to the protected
 * constructor here, which assigns each final field once.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.homepartyroom.view.SimpleMarqueeView;

public abstract class ViewUserBirthdayTipsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView blessingButton;

  @NonNull
  public final LinearLayoutCompat layoutContainer;

  @NonNull
  public final AppCompatTextView countDownTextView;

  @NonNull
  public final RoundedImageView roundedImage;

  @NonNull
  public final SimpleMarqueeView marqueeView;

  /**
   * The view arguments are assigned by position, and blessingButton and countDownTextView share a
   * type. Swapping them at a call site still compiles but binds each field to the other view.
   */
  protected ViewUserBirthdayTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView blessingButton, LinearLayoutCompat layoutContainer,
      AppCompatTextView countDownTextView, RoundedImageView roundedImage,
      SimpleMarqueeView marqueeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blessingButton = blessingButton;
    this.layoutContainer = layoutContainer;
    this.countDownTextView = countDownTextView;
    this.roundedImage = roundedImage;
    this.marqueeView = marqueeView;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root; the default
   * DataBindingComponent is supplied here.
   */
  @NonNull
  public static ViewUserBirthdayTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUserBirthdayTipsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUserBirthdayTipsBinding>inflateInternal(inflater, R.layout.view_user_birthday_tips, root, attachToRoot, component);
  }
}
