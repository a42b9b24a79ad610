/*
 * Gives typed access to a list-row layout holding a RoundedImageView avatar, title and subtitle
 * MarqueeTextViews, two buttons and a ConstraintLayout Barrier. Unlike the activity bindings, its
 * inflate methods take a parent and an attachToRoot flag, so a row can be sized against a parent
 * ViewGroup while staying detached.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.MarqueeTextView;

public abstract class ActivityFacebookBindListItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final AppCompatButton firstButton;

  /**
   * A Barrier only positions other views and holds no content of its own.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final MarqueeTextView titleTextView;

  @NonNull
  public final MarqueeTextView subtitleTextView;

  /**
   * Stores each argument unchanged; firstButton and secondButton share a type, as do titleTextView
   * and subtitleTextView, so a swapped pair still type-checks.
   */
  protected ActivityFacebookBindListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView avatarImageView, AppCompatButton firstButton,
      Barrier barrier, AppCompatButton secondButton, MarqueeTextView titleTextView,
      MarqueeTextView subtitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.firstButton = firstButton;
    this.barrier = barrier;
    this.secondButton = secondButton;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
  }

  @NonNull
  public static ActivityFacebookBindListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFacebookBindListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityFacebookBindListItemBinding>inflateInternal(inflater, R.layout.activity_facebook_bind_list_item, root, attachToRoot, component);
  }
}
