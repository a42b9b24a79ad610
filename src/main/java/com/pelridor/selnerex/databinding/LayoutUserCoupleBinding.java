/*
 * Declares the data-binding class for the user couple layout. It holds a background image, a name
 * label, left and right avatars with matching ranking head views, a star level view and a floating
 * effect view. The static inflate methods delegate to ViewDataBinding.inflateInternal with
 * R.layout.layout_user_couple; the library builds the concrete subclass, which supplies each view
 * to the protected constructor. The view fields are final and public, so callers reach the
 * children directly without further lookups.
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

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.userinfo.profile.view.CoupleStarLevelView;
import com.pelridor.selnerex.ui.widget.ActiveRoomRankingHeadView;
import com.pelridor.selnerex.ui.widget.FloatingEffectView;
import com.pelridor.selnerex.ui.widget.ScalingImageView;

public abstract class LayoutUserCoupleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final ScalingImageView avatarLeft;

  @NonNull
  public final CoupleStarLevelView starLevel;

  @NonNull
  public final ActiveRoomRankingHeadView rankingHeadLeft;

  @NonNull
  public final FloatingEffectView effectView;

  @NonNull
  public final ScalingImageView avatarRight;

  @NonNull
  public final ActiveRoomRankingHeadView rankingHeadRight;

  /**
   * _localFieldCount is the number of observable fields the concrete class tracks; it is passed to
   * ViewDataBinding unchanged.
   */
  protected LayoutUserCoupleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bgImage, AppCompatTextView nameText, ScalingImageView avatarLeft,
      CoupleStarLevelView starLevel, ActiveRoomRankingHeadView rankingHeadLeft,
      FloatingEffectView effectView, ScalingImageView avatarRight,
      ActiveRoomRankingHeadView rankingHeadRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImage = bgImage;
    this.nameText = nameText;
    this.avatarLeft = avatarLeft;
    this.starLevel = starLevel;
    this.rankingHeadLeft = rankingHeadLeft;
    this.effectView = effectView;
    this.avatarRight = avatarRight;
    this.rankingHeadRight = rankingHeadRight;
  }

  @NonNull
  public static LayoutUserCoupleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserCoupleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout, attaches it to root when attachToRoot is true, and returns
    // the concrete binding typed as this class.
    return ViewDataBinding.<LayoutUserCoupleBinding>inflateInternal(inflater, R.layout.layout_user_couple, root, attachToRoot, component);
  }
}
