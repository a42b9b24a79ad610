/*
 * Base type for the home hot room list item that is bound to a HomeRoom. It exposes twelve child
 * views as final public fields set once in the constructor, and a protected mRoom field that a
 * subclass's setter fills and its binding pass reads. The superclass gets the binding component,
 * root and observable field count before the views are stored.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.xchat_core.home.HomeRoom;

public abstract class ListItemHomeHotNormalNewBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final AppCompatTextView tagText;

  @NonNull
  public final ImageView luckyBagIcon;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final CircleImageView iconList;

  @NonNull
  public final AppCompatTextView roomDesc;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout roomCountsLayout;

  @NonNull
  public final View bottomView;

  @Bindable
  protected HomeRoom mRoom;

  /**
   * Views come in field order, avatar first and bottomView last; a subclass casts each from the
   * array mapBindings fills.
   */
  protected ListItemHomeHotNormalNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView avatar, ImageView frame, ImageView badge,
      AppCompatTextView tagText, ImageView luckyBagIcon, LinearLayout tabLayout,
      ImageView lockIcon, CircleImageView iconList, AppCompatTextView roomDesc,
      AppCompatTextView title, LinearLayout roomCountsLayout, View bottomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.frame = frame;
    this.badge = badge;
    this.tagText = tagText;
    this.luckyBagIcon = luckyBagIcon;
    this.tabLayout = tabLayout;
    this.lockIcon = lockIcon;
    this.iconList = iconList;
    this.roomDesc = roomDesc;
    this.title = title;
    this.roomCountsLayout = roomCountsLayout;
    this.bottomView = bottomView;
  }
}
