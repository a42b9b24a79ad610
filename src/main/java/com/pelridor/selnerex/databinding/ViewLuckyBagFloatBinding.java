/*
 * Gives code typed access to the countdown text and icon of the lucky bag float layout once it is
 * inflated. inflate supplies the default binding component to inflateWithComponent, which asks
 * ViewDataBinding.inflateInternal to inflate the layout resource and build the matching binding.
 * The subclass constructor then fills the final view fields, so callers use them instead of
 * searching the view tree.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class ViewLuckyBagFloatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView countDownTextView;

  @NonNull
  public final AppCompatImageView iconImageView;

  /**
   * Stores each resolved child view exactly once; _localFieldCount tells the base class how many
   * observed fields to track.
   */
  protected ViewLuckyBagFloatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView countDownTextView, AppCompatImageView iconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownTextView = countDownTextView;
    this.iconImageView = iconImageView;
  }

  @NonNull
  public static ViewLuckyBagFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLuckyBagFloatBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLuckyBagFloatBinding>inflateInternal(inflater, R.layout.view_lucky_bag_float, root, attachToRoot, component);
  }
}
