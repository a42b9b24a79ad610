/*
 * Base type for the home hot room list item, exposing twelve child views as final public fields:
 * images, the tab layout, the cover container, a RoomTagView and three text views. It holds no
 * logic; the constructor hands the binding component, root and observable field count to the
 * superclass, then stores each view once. A subclass supplies the views after looking them up from
 * the inflated layout.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.selnerex.ui.widget.CorneredImageView;
import com.pelridor.selnerex.ui.widget.RoomTagView;

public abstract class ListItemHomeHotNormalBinding extends ViewDataBinding {
  @NonNull
  public final CorneredImageView cover;

  @NonNull
  public final CorneredImageView frame;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final ImageView countyIcon;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ImageView lockBg;

  @NonNull
  public final CircleImageView activityIcon;

  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final RoomTagView roomTagView;

  @NonNull
  public final AppCompatTextView tipsText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView onlineNumText;

  /**
   * Parameters follow field order, so a subclass must pass cover first and onlineNumText last,
   * each cast to the declared type. Passing them in a different order would store views in the
   * wrong fields without a compile error wherever the types match, for example cover and frame are
   * both CorneredImageView.
   */
  protected ListItemHomeHotNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CorneredImageView cover, CorneredImageView frame, ImageView categoryIcon,
      ImageView countyIcon, LinearLayout tabLayout, ImageView lockBg,
      CircleImageView activityIcon, FrameLayout coverContainer, RoomTagView roomTagView,
      AppCompatTextView tipsText, AppCompatTextView titleText, AppCompatTextView onlineNumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.frame = frame;
    this.categoryIcon = categoryIcon;
    this.countyIcon = countyIcon;
    this.tabLayout = tabLayout;
    this.lockBg = lockBg;
    this.activityIcon = activityIcon;
    this.coverContainer = coverContainer;
    this.roomTagView = roomTagView;
    this.tipsText = tipsText;
    this.titleText = titleText;
    this.onlineNumText = onlineNumText;
  }
}
