/*
 * Abstract data binding for the recent notification menu layout, exposing final references to a
 * DropFake, an icon image and a title text view. The constructor stores views a subclass has
 * located and passes the rest to ViewDataBinding. The three-argument inflate adds the default
 * binding component and forwards to the four-argument inflate. That one inflates
 * R.layout.view_app_recent_notification_menu through inflateInternal.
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

import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.pelridor.selnerex.R;

public abstract class ViewAppRecentNotificationMenuBinding extends ViewDataBinding {
  @NonNull
  public final DropFake dropMenu;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The three views must come in the order dropMenu, iconImage, titleText, matching the fields
   * they are assigned to.
   */
  protected ViewAppRecentNotificationMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DropFake dropMenu, AppCompatImageView iconImage,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropMenu = dropMenu;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @NonNull
  public static ViewAppRecentNotificationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewAppRecentNotificationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the result typed as this abstract class, so callers reach the views through its
    // public fields.
    return ViewDataBinding.<ViewAppRecentNotificationMenuBinding>inflateInternal(inflater, R.layout.view_app_recent_notification_menu, root, attachToRoot, component);
  }
}
