/*
 * Gives code typed access to the countdown widget and its FrameLayout container in the
 * outside-24-hours recharge reward tips float layout. inflate supplies the default binding
 * component to inflateWithComponent, which has ViewDataBinding.inflateInternal inflate the layout
 * resource and build the concrete binding. Its constructor fills both final fields.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.iwgang.countdownview.CountdownView;

import com.pelridor.selnerex.R;

public abstract class ViewOutside24hoursRechargeRewardTipsFloatBinding extends ViewDataBinding {
  /**
   * A CountdownView from the cn.iwgang countdown library, set once in the constructor.
   */
  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final FrameLayout containerLayout;

  /**
   * Keeps the child views passed by the subclass; _localFieldCount sets how many observed fields
   * the base class tracks.
   */
  protected ViewOutside24hoursRechargeRewardTipsFloatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CountdownView countdownView, FrameLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownView = countdownView;
    this.containerLayout = containerLayout;
  }

  @NonNull
  public static ViewOutside24hoursRechargeRewardTipsFloatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOutside24hoursRechargeRewardTipsFloatBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOutside24hoursRechargeRewardTipsFloatBinding>inflateInternal(inflater, R.layout.view_outside_24hours_recharge_reward_tips_float, root, attachToRoot, component);
  }
}
