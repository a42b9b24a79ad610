/*
 * Base binding for the header of a ranking list, exposing views for the first, second and third
 * places plus an enclosing container and a top-three users layout. Each place has the same five
 * views: a badge image, a circle avatar, a summary info view, a ConstraintLayout container and a
 * VIP medal view. Code that fills one place can therefore be repeated for the others by swapping
 * the field prefix. A subclass constructor supplies all seventeen views at once, and the fields
 * never change afterward.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.selnerex.ui.fragment.view.RankListHeaderUserSummaryInfoView;
import com.pelridor.selnerex.ui.widget.VipLevelMedalView;
import com.pelridor.selnerex.ui.widget.WeekRankTop3UsersLayout;

public abstract class ItemHeadRankingListBinding extends ViewDataBinding {
  /**
   * Badge images are grouped first, apart from the other views of each place, matching the
   * constructor's parameter order.
   */
  @NonNull
  public final AppCompatImageView firstPlaceBadgeImageView;

  @NonNull
  public final AppCompatImageView secondPlaceBadgeImageView;

  @NonNull
  public final AppCompatImageView thirdPlaceBadgeImageView;

  @NonNull
  public final FrameLayout topRankContainer;

  @NonNull
  public final CircleImageView firstPlaceAvatarView;

  @NonNull
  public final RankListHeaderUserSummaryInfoView firstPlaceSummaryView;

  @NonNull
  public final ConstraintLayout firstPlaceContainer;

  @NonNull
  public final VipLevelMedalView firstPlaceVipMedalView;

  @NonNull
  public final CircleImageView secondPlaceAvatarView;

  @NonNull
  public final RankListHeaderUserSummaryInfoView secondPlaceSummaryView;

  @NonNull
  public final ConstraintLayout secondPlaceContainer;

  @NonNull
  public final VipLevelMedalView secondPlaceVipMedalView;

  @NonNull
  public final CircleImageView thirdPlaceAvatarView;

  @NonNull
  public final RankListHeaderUserSummaryInfoView thirdPlaceSummaryView;

  @NonNull
  public final ConstraintLayout thirdPlaceContainer;

  @NonNull
  public final VipLevelMedalView thirdPlaceVipMedalView;

  /**
   * Typed as WeekRankTop3UsersLayout, a separate widget alongside the per-place views rather than
   * one of them.
   */
  @NonNull
  public final WeekRankTop3UsersLayout top3UsersLayout;

  /**
   * Parameter order is fixed and must match the subclass call exactly; since most parameters share
   * a type with their counterparts for other places, swapping two places would compile and bind
   * the wrong views.
   */
  protected ItemHeadRankingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView firstPlaceBadgeImageView,
      AppCompatImageView secondPlaceBadgeImageView, AppCompatImageView thirdPlaceBadgeImageView,
      FrameLayout topRankContainer, CircleImageView firstPlaceAvatarView,
      RankListHeaderUserSummaryInfoView firstPlaceSummaryView,
      ConstraintLayout firstPlaceContainer, VipLevelMedalView firstPlaceVipMedalView,
      CircleImageView secondPlaceAvatarView, RankListHeaderUserSummaryInfoView secondPlaceSummaryView,
      ConstraintLayout secondPlaceContainer, VipLevelMedalView secondPlaceVipMedalView,
      CircleImageView thirdPlaceAvatarView, RankListHeaderUserSummaryInfoView thirdPlaceSummaryView,
      ConstraintLayout thirdPlaceContainer, VipLevelMedalView thirdPlaceVipMedalView,
      WeekRankTop3UsersLayout top3UsersLayout) {
    // ViewDataBinding is constructed first; the view fields are assigned afterward, each from its
    // same-named parameter.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstPlaceBadgeImageView = firstPlaceBadgeImageView;
    this.secondPlaceBadgeImageView = secondPlaceBadgeImageView;
    this.thirdPlaceBadgeImageView = thirdPlaceBadgeImageView;
    this.topRankContainer = topRankContainer;
    this.firstPlaceAvatarView = firstPlaceAvatarView;
    this.firstPlaceSummaryView = firstPlaceSummaryView;
    this.firstPlaceContainer = firstPlaceContainer;
    this.firstPlaceVipMedalView = firstPlaceVipMedalView;
    this.secondPlaceAvatarView = secondPlaceAvatarView;
    this.secondPlaceSummaryView = secondPlaceSummaryView;
    this.secondPlaceContainer = secondPlaceContainer;
    this.secondPlaceVipMedalView = secondPlaceVipMedalView;
    this.thirdPlaceAvatarView = thirdPlaceAvatarView;
    this.thirdPlaceSummaryView = thirdPlaceSummaryView;
    this.thirdPlaceContainer = thirdPlaceContainer;
    this.thirdPlaceVipMedalView = thirdPlaceVipMedalView;
    this.top3UsersLayout = top3UsersLayout;
  }
}
