/*
 * Holds typed, non-null references to the views of the activity_couple_space layout: a toolbar,
 * two buttons, a start and an end avatar group, a heart container with day count and day text, and
 * four custom column layouts. All fields are final and are set once by the protected constructor,
 * which a concrete subclass calls after it has found the views. The static inflate methods hand
 * back that subclass through ViewDataBinding.inflateInternal.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.couplespace.view.coupleintimacyvaluecolumn.CoupleIntimacyValueColumnLayout;
import com.pelridor.selnerex.ui.couplespace.view.coupleprivilege.CouplePrivilegeColumnLayout;
import com.pelridor.selnerex.ui.couplespace.view.coupleroominfo.CoupleRoomInfoPagerColumnLayout;
import com.pelridor.selnerex.ui.couplespace.view.coupletaskcolumn.CoupleTaskColumnLayout;
import com.pelridor.selnerex.ui.reusable.IconNumberTextView;

/**
 * Abstract, so only a subclass that has already located the layout's views can build it; it
 * declares no binding variables of its own.
 */
public abstract class ActivityCoupleSpaceBinding extends ViewDataBinding {
  @NonNull
  public final AppToolBar appToolBar;

  @NonNull
  public final CoupleIntimacyValueColumnLayout coupleIntimacyValueColumnLayout;

  @NonNull
  public final AppCompatButton coupleListButton;

  @NonNull
  public final CouplePrivilegeColumnLayout couplePrivilegeColumnLayout;

  @NonNull
  public final CoupleRoomInfoPagerColumnLayout coupleRoomInfoPagerColumnLayout;

  @NonNull
  public final LinearLayoutCompat coupleSpaceHeartContainer;

  @NonNull
  public final CoupleTaskColumnLayout coupleTaskColumnLayout;

  @NonNull
  public final IconNumberTextView dayCountTextView;

  @NonNull
  public final AppCompatTextView dayTextView;

  /**
   * The start and end groups mirror each other: each has a FrameLayout container, a
   * RoundedImageView avatar and an AppCompatImageView head-wear image.
   */
  @NonNull
  public final RoundedImageView endAvatarRoundedImageView;

  @NonNull
  public final FrameLayout endCoupleAvatarContainer;

  @NonNull
  public final AppCompatImageView endHeadWearImageView;

  @NonNull
  public final AppCompatButton moreCoupleButton;

  @NonNull
  public final RoundedImageView startAvatarRoundedImageView;

  @NonNull
  public final FrameLayout startCoupleAvatarContainer;

  @NonNull
  public final AppCompatImageView startHeadWearImageView;

  /**
   * Each view argument is stored unchanged in its field, and the arguments run in alphabetical
   * field order rather than layout order. A swap between two arguments of the same type still
   * type-checks, for example coupleListButton and moreCoupleButton, or the two avatars, containers
   * or head-wear images, so the subclass must pass them in exactly this sequence.
   */
  protected ActivityCoupleSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppToolBar appToolBar, CoupleIntimacyValueColumnLayout coupleIntimacyValueColumnLayout,
      AppCompatButton coupleListButton, CouplePrivilegeColumnLayout couplePrivilegeColumnLayout,
      CoupleRoomInfoPagerColumnLayout coupleRoomInfoPagerColumnLayout,
      LinearLayoutCompat coupleSpaceHeartContainer, CoupleTaskColumnLayout coupleTaskColumnLayout,
      IconNumberTextView dayCountTextView, AppCompatTextView dayTextView,
      RoundedImageView endAvatarRoundedImageView, FrameLayout endCoupleAvatarContainer,
      AppCompatImageView endHeadWearImageView, AppCompatButton moreCoupleButton,
      RoundedImageView startAvatarRoundedImageView, FrameLayout startCoupleAvatarContainer,
      AppCompatImageView startHeadWearImageView) {
    // _localFieldCount tells the base class how many observable fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolBar = appToolBar;
    this.coupleIntimacyValueColumnLayout = coupleIntimacyValueColumnLayout;
    this.coupleListButton = coupleListButton;
    this.couplePrivilegeColumnLayout = couplePrivilegeColumnLayout;
    this.coupleRoomInfoPagerColumnLayout = coupleRoomInfoPagerColumnLayout;
    this.coupleSpaceHeartContainer = coupleSpaceHeartContainer;
    this.coupleTaskColumnLayout = coupleTaskColumnLayout;
    this.dayCountTextView = dayCountTextView;
    this.dayTextView = dayTextView;
    this.endAvatarRoundedImageView = endAvatarRoundedImageView;
    this.endCoupleAvatarContainer = endCoupleAvatarContainer;
    this.endHeadWearImageView = endHeadWearImageView;
    this.moreCoupleButton = moreCoupleButton;
    this.startAvatarRoundedImageView = startAvatarRoundedImageView;
    this.startCoupleAvatarContainer = startCoupleAvatarContainer;
    this.startHeadWearImageView = startHeadWearImageView;
  }

  /**
   * Inflates with no parent and without attaching, using the default component from
   * DataBindingUtil, which may be null.
   */
  @NonNull
  public static ActivityCoupleSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoupleSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_couple_space and returns the binding created for
    // it; the null parent and false attachToRoot return the root detached, so layout params that
    // depend on a parent are not resolved here.
    return ViewDataBinding.<ActivityCoupleSpaceBinding>inflateInternal(inflater, R.layout.activity_couple_space, null, false, component);
  }
}
