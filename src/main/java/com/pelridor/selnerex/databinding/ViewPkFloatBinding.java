/*
 * Binding for the view_pk_float layout, with one field per view: two CircleImageView avatars, two
 * score text views and the LinearLayout container. The fields are set once in the constructor.
 * inflate passes the layout and a component to ViewDataBinding.inflateInternal, and the concrete
 * subclass supplies the views.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public abstract class ViewPkFloatBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView leftScoreTextView;

  @NonNull
  public final LinearLayout pkFloatContainer;

  @NonNull
  public final CircleImageView pkLeftAvatar;

  @NonNull
  public final CircleImageView pkRightAvatar;

  @NonNull
  public final AppCompatTextView rightScoreTextView;

  /**
   * Parameters follow alphabetical field order. pkLeftAvatar and pkRightAvatar share a type, as do
   * the two score text views, so a mix-up in the subclass would compile but swap the left and
   * right sides.
   */
  protected ViewPkFloatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView leftScoreTextView, LinearLayout pkFloatContainer,
      CircleImageView pkLeftAvatar, CircleImageView pkRightAvatar,
      AppCompatTextView rightScoreTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftScoreTextView = leftScoreTextView;
    this.pkFloatContainer = pkFloatContainer;
    this.pkLeftAvatar = pkLeftAvatar;
    this.pkRightAvatar = pkRightAvatar;
    this.rightScoreTextView = rightScoreTextView;
  }

  /**
   * Delegates with DataBindingUtil's default component.
   */
  @NonNull
  public static ViewPkFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Target of the overload above, taking an untyped component.
   */
  @NonNull
  @Deprecated
  public static ViewPkFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPkFloatBinding>inflateInternal(inflater, R.layout.view_pk_float, root, attachToRoot, component);
  }
}
