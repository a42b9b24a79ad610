/*
 * Binding for the view_pager_room_task layout, holding each view with an id in a public final
 * field assigned once in the constructor. These views include a ViewPager, a MagicIndicator, a
 * RoomTaskLevelBigBoxImageView, two buttons, several text views and a progress bar. inflate hands
 * the layout resource and a binding component to ViewDataBinding.inflateInternal. The concrete
 * subclass passes the looked-up views to the constructor.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.view.RoomTaskLevelBigBoxImageView;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;

/**
 * Abstract so that a concrete subclass can find the views; holders should keep this type.
 */
public abstract class ViewPagerRoomTaskBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout boxContainer;

  @NonNull
  public final AppCompatTextView currentRoomLevelTextView;

  @NonNull
  public final AppCompatTextView levelDiffTipsTextView;

  @NonNull
  public final ProgressBar levelProgressBar;

  @NonNull
  public final AppCompatTextView levelUpgradeIntroductionTextView;

  @NonNull
  public final MagicIndicator mainIndicator;

  @NonNull
  public final AppCompatTextView nextRoomLevelTextView;

  @NonNull
  public final LinearLayoutCompat roomMemberContainer;

  @NonNull
  public final LinearLayoutCompat roomOwnerBoxContainer;

  @NonNull
  public final LinearLayoutCompat roomOwnerContainer;

  /**
   * Typed as the project's own image view class, so the layout element for this id must be that
   * class or a subclass, or the subclass's cast fails.
   */
  @NonNull
  public final RoomTaskLevelBigBoxImageView roomTaskLevelBigBoxImageView;

  @NonNull
  public final AppCompatButton sendGiftButton;

  @NonNull
  public final AppCompatButton takePrizeButton;

  /**
   * Declared as the support ViewPager, not ViewPager2, so adapter code must use the ViewPager API.
   */
  @NonNull
  public final ViewPager taskViewPager;

  /**
   * Views arrive in alphabetical order of field name, from boxContainer to taskViewPager. Several
   * parameters share a type, such as the three LinearLayoutCompat containers and the two
   * AppCompatButtons, so a wrong order would still compile.
   */
  protected ViewPagerRoomTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout boxContainer, AppCompatTextView currentRoomLevelTextView,
      AppCompatTextView levelDiffTipsTextView, ProgressBar levelProgressBar,
      AppCompatTextView levelUpgradeIntroductionTextView, MagicIndicator mainIndicator,
      AppCompatTextView nextRoomLevelTextView, LinearLayoutCompat roomMemberContainer,
      LinearLayoutCompat roomOwnerBoxContainer, LinearLayoutCompat roomOwnerContainer,
      RoomTaskLevelBigBoxImageView roomTaskLevelBigBoxImageView, AppCompatButton sendGiftButton,
      AppCompatButton takePrizeButton, ViewPager taskViewPager) {
    // Must come first; ViewDataBinding records the component, the root and the count of observed
    // fields, which the subclass gives as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.boxContainer = boxContainer;
    this.currentRoomLevelTextView = currentRoomLevelTextView;
    this.levelDiffTipsTextView = levelDiffTipsTextView;
    this.levelProgressBar = levelProgressBar;
    this.levelUpgradeIntroductionTextView = levelUpgradeIntroductionTextView;
    this.mainIndicator = mainIndicator;
    this.nextRoomLevelTextView = nextRoomLevelTextView;
    this.roomMemberContainer = roomMemberContainer;
    this.roomOwnerBoxContainer = roomOwnerBoxContainer;
    this.roomOwnerContainer = roomOwnerContainer;
    this.roomTaskLevelBigBoxImageView = roomTaskLevelBigBoxImageView;
    this.sendGiftButton = sendGiftButton;
    this.takePrizeButton = takePrizeButton;
    this.taskViewPager = taskViewPager;
  }

  /**
   * Uses DataBindingUtil's default component, so it gives the same result as the four-argument
   * form called with that component.
   */
  @NonNull
  public static ViewPagerRoomTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload the one above delegates to; the component is passed through untyped.
   */
  @NonNull
  @Deprecated
  public static ViewPagerRoomTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_pager_room_task under root, honouring attachToRoot,
    // and returns the binding typed by the explicit type argument.
    return ViewDataBinding.<ViewPagerRoomTaskBinding>inflateInternal(inflater, R.layout.view_pager_room_task, root, attachToRoot, component);
  }
}
