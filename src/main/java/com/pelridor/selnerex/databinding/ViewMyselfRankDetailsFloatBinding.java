/*
 * Gives code typed access to the avatar, name and value views of the rank details float layout
 * after inflation. inflate supplies the default binding component to inflateWithComponent, which
 * has ViewDataBinding.inflateInternal inflate view_myself_rank_details_float and build the
 * concrete binding. Its constructor assigns the three final fields in the order avatar, name,
 * value.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public abstract class ViewMyselfRankDetailsFloatBinding extends ViewDataBinding {
  /**
   * Set once by the constructor, like the two text fields below, and never reassigned.
   */
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView valueText;

  protected ViewMyselfRankDetailsFloatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatarView, AppCompatTextView nameText,
      AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.valueText = valueText;
  }

  @NonNull
  public static ViewMyselfRankDetailsFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMyselfRankDetailsFloatBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMyselfRankDetailsFloatBinding>inflateInternal(inflater, R.layout.view_myself_rank_details_float, root, attachToRoot, component);
  }
}
