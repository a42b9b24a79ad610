/*
 * Base type for the home broadcast list item, exposing seven child views as final public fields
 * that the constructor fills once. It holds no logic: the superclass gets the binding component,
 * root and observable field count, then each view is stored in its field.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.ui.user.UserGenderView;

public abstract class ListItemHomeBroadcastBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final AppCompatTextView nickText;

  @NonNull
  public final AppCompatImageView broadcastBg;

  @NonNull
  public final AppCompatTextView broadcastContent;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final UserGenderView genderView;

  /**
   * Views arrive in field order, cover first, and a subclass casts each one from the slot array
   * mapBindings fills before calling this.
   */
  protected ListItemHomeBroadcastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView cover, LinearLayout tabLayout, AppCompatTextView nickText,
      AppCompatImageView broadcastBg, AppCompatTextView broadcastContent,
      AppCompatTextView timeText, UserGenderView genderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.tabLayout = tabLayout;
    this.nickText = nickText;
    this.broadcastBg = broadcastBg;
    this.broadcastContent = broadcastContent;
    this.timeText = timeText;
    this.genderView = genderView;
  }
}
