/*
 * Declares the ten public views of the winner list pager, each typed to the widget its layout
 * uses: a collapsing header with two ranking head views, text views for ids and nicknames, and a
 * RecyclerView for the list. The fields are final and assigned once in the protected constructor,
 * which a subclass calls with views it has already located and cast. This class declares no
 * inflate factory of its own.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelridor.selnerex.res.widget.IDTextView;
import com.pelridor.selnerex.ui.widget.ActiveRoomRankingHeadView;

/**
 * 礼物炸弹中奖名单 binding
 */
public abstract class PagerElroRaWinnerListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ActiveRoomRankingHeadView detonatorRankingHeadView;

  @NonNull
  public final AppCompatTextView detonatorIdTextView;

  @NonNull
  public final AppCompatTextView detonatorNicknameTextView;

  @NonNull
  public final CoordinatorLayout headContainer;

  @NonNull
  public final CollapsingToolbarLayout headRootContainer;

  @NonNull
  public final IDTextView idTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final ActiveRoomRankingHeadView top1RankingHeadView;

  /**
   * The parameters arrive in field-name order, not layout order; passing two of the
   * AppCompatTextView arguments in swapped positions would compile but bind the wrong views.
   */
  protected PagerElroRaWinnerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout,
      ActiveRoomRankingHeadView detonatorRankingHeadView, AppCompatTextView detonatorIdTextView,
      AppCompatTextView detonatorNicknameTextView, CoordinatorLayout headContainer,
      CollapsingToolbarLayout headRootContainer, IDTextView idTextView, RecyclerView recyclerView,
      AppCompatTextView titleTextView, ActiveRoomRankingHeadView top1RankingHeadView) {
    // _localFieldCount is handed to ViewDataBinding unchanged; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.detonatorRankingHeadView = detonatorRankingHeadView;
    this.detonatorIdTextView = detonatorIdTextView;
    this.detonatorNicknameTextView = detonatorNicknameTextView;
    this.headContainer = headContainer;
    this.headRootContainer = headRootContainer;
    this.idTextView = idTextView;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
    this.top1RankingHeadView = top1RankingHeadView;
  }
}
