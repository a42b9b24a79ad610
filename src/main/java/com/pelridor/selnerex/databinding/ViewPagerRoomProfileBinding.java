/*
 * Binding for the view_pager_room_profile layout, exposing its views with ids as public final
 * fields that are each assigned once in the constructor. Callers get an instance only through
 * inflate, which hands the layout resource and a binding component to
 * ViewDataBinding.inflateInternal. The concrete subclass supplies the actual view objects to the
 * constructor. The fields are final and marked NonNull, so a holder can read them straight after
 * inflation without checks.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

/**
 * Abstract so that the data binding runtime can create a subclass that looks up the views and
 * passes them up; holders should keep this type rather than the subclass.
 */
public abstract class ViewPagerRoomProfileBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView announcementContentTextView;

  @NonNull
  public final AppCompatTextView announcementTextView;

  @NonNull
  public final AppCompatTextView followButton;

  @NonNull
  public final FrameLayout followContainer;

  @NonNull
  public final LinearLayoutCompat followSendGiftMenuContainer;

  @NonNull
  public final LinearLayoutCompat guildContainer;

  @NonNull
  public final AppCompatTextView guildNameTextView;

  @NonNull
  public final AppCompatTextView guildTextView;

  @NonNull
  public final AppCompatTextView joinGuildButton;

  @NonNull
  public final LinearLayoutCompat joinGuildContainer;

  @NonNull
  public final ProgressBar levelProgressBar;

  @NonNull
  public final AppCompatTextView levelTextView;

  @NonNull
  public final CircleImageView roomAvatarCircleImageView;

  @NonNull
  public final ConstraintLayout roomLevelDetailsContainer;

  @NonNull
  public final AppCompatImageView roomLevelHelpDocumentImageView;

  @NonNull
  public final AppCompatTextView roomLevelTextView;

  @NonNull
  public final FrameLayout sendGiftContainer;

  @NonNull
  public final AppCompatTextView upgradeLevelTipsTextView;

  /**
   * Parameters come in alphabetical order of field name, not in layout order, so a subclass must
   * match each view to its slot by name; a swap between two views of the same type would compile
   * but wire the wrong view. _localFieldCount is the number of observed local fields and is passed
   * straight to ViewDataBinding.
   */
  protected ViewPagerRoomProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView announcementContentTextView, AppCompatTextView announcementTextView,
      AppCompatTextView followButton, FrameLayout followContainer,
      LinearLayoutCompat followSendGiftMenuContainer, LinearLayoutCompat guildContainer,
      AppCompatTextView guildNameTextView, AppCompatTextView guildTextView,
      AppCompatTextView joinGuildButton, LinearLayoutCompat joinGuildContainer,
      ProgressBar levelProgressBar, AppCompatTextView levelTextView,
      CircleImageView roomAvatarCircleImageView, ConstraintLayout roomLevelDetailsContainer,
      AppCompatImageView roomLevelHelpDocumentImageView, AppCompatTextView roomLevelTextView,
      FrameLayout sendGiftContainer, AppCompatTextView upgradeLevelTipsTextView) {
    // Java requires the super call first; ViewDataBinding keeps the component and root before any
    // field below is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementContentTextView = announcementContentTextView;
    this.announcementTextView = announcementTextView;
    this.followButton = followButton;
    this.followContainer = followContainer;
    this.followSendGiftMenuContainer = followSendGiftMenuContainer;
    this.guildContainer = guildContainer;
    this.guildNameTextView = guildNameTextView;
    this.guildTextView = guildTextView;
    this.joinGuildButton = joinGuildButton;
    this.joinGuildContainer = joinGuildContainer;
    this.levelProgressBar = levelProgressBar;
    this.levelTextView = levelTextView;
    this.roomAvatarCircleImageView = roomAvatarCircleImageView;
    this.roomLevelDetailsContainer = roomLevelDetailsContainer;
    this.roomLevelHelpDocumentImageView = roomLevelHelpDocumentImageView;
    this.roomLevelTextView = roomLevelTextView;
    this.sendGiftContainer = sendGiftContainer;
    this.upgradeLevelTipsTextView = upgradeLevelTipsTextView;
  }

  /**
   * Convenience overload that uses the process-wide default component from DataBindingUtil, so it
   * gives the same result as the four-argument form called with that component.
   */
  @NonNull
  public static ViewPagerRoomProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Still the path taken by the overload above; a caller-supplied component is passed through
   * untyped as Object.
   */
  @NonNull
  @Deprecated
  public static ViewPagerRoomProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type without a cast at
    // the call site.
    return ViewDataBinding.<ViewPagerRoomProfileBinding>inflateInternal(inflater, R.layout.view_pager_room_profile, root, attachToRoot, component);
  }
}
