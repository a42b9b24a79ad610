/*
 * Declares the abstract data-binding holder inflated from R.layout.item_share_fans, exposing
 * eleven views, including the root rootLayout, as public final fields. Both inflate methods end in
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the binding made for it.
 * ItemWelviRoBindingImpl then casts its mapped views into the protected constructor's parameters.
 * The three-argument inflate supplies DataBindingUtil's default component, and the four-argument
 * form takes one from the caller.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

/**
 * Generated Databinding class from an xml resource file. Edit resource file instead.
 */
public abstract class ItemWelviRoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final CorneredImageView avatarImageView;

  @NonNull
  public final AppCompatTextView selnerexIdTextView;

  @NonNull
  public final AppCompatButton inviteButton;

  @NonNull
  public final LevelView levelViewNewUserList;

  @NonNull
  public final AppCompatTextView nicknameTextView;

  @NonNull
  public final FrameLayout operationContainer;

  @NonNull
  public final AppCompatImageView selectImageView;

  /**
   * Filled from slot 0 of the mapped views, the layout root.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final LinearLayoutCompat userinfoContainer;

  /**
   * Parameters arrive in this order, which differs from their binding indices; the concrete
   * constructor does the reordering.
   */
  protected ItemWelviRoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout avatarContainer, CorneredImageView avatarImageView,
      AppCompatTextView selnerexIdTextView, AppCompatButton inviteButton,
      LevelView levelViewNewUserList, AppCompatTextView nicknameTextView,
      FrameLayout operationContainer, AppCompatImageView selectImageView,
      RelativeLayout rootLayout, View topLine, LinearLayoutCompat userinfoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarContainer = avatarContainer;
    this.avatarImageView = avatarImageView;
    this.selnerexIdTextView = selnerexIdTextView;
    this.inviteButton = inviteButton;
    this.levelViewNewUserList = levelViewNewUserList;
    this.nicknameTextView = nicknameTextView;
    this.operationContainer = operationContainer;
    this.selectImageView = selectImageView;
    this.rootLayout = rootLayout;
    this.topLine = topLine;
    this.userinfoContainer = userinfoContainer;
  }

  @NonNull
  public static ItemWelviRoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWelviRoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters, and attachToRoot decides whether the item is added to it.
    return ViewDataBinding.<ItemWelviRoBinding>inflateInternal(inflater, R.layout.item_share_fans, root, attachToRoot, component);
  }
}
