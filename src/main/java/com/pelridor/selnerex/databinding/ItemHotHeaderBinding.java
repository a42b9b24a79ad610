/*
 * Declares non-null handles to ten views of the item_hot_header layout, and the protected
 * constructor assigns each of them once. The three-argument inflate forwards to the four-argument
 * form with DataBindingUtil's default component. That form calls ViewDataBinding.inflateInternal
 * for R.layout.item_hot_header and returns the binding as this type. The layout root itself is not
 * among these fields: ItemHotHeaderBindingImpl keeps it privately as mboundView0.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.contrib.FixedBanner;
import com.pelridor.selnerex.ui.hot.view.hotbarrage.HotHeadBarrageView;
import com.youth.banner.Banner;

public abstract class ItemHotHeaderBinding extends ViewDataBinding {
  /**
   * The layout's views are two Banner instances (activitiesBanner, ranksBanner) and a FixedBanner
   * (topBanner); the banner views are distinct fields.
   */
  @NonNull
  public final Banner activitiesBanner;

  @NonNull
  public final AppCompatImageView barrageColumnIconImageView;

  @NonNull
  public final FrameLayout gameBannerContainer;

  @NonNull
  public final AppCompatTextView gameBannerTextView;

  @NonNull
  public final FrameLayout hotHeadBarrageContainer;

  @NonNull
  public final HotHeadBarrageView hotHeadBarrageView;

  @NonNull
  public final LinearLayoutCompat ranksActivitiesContainer;

  @NonNull
  public final Banner ranksBanner;

  @NonNull
  public final FixedBanner topBanner;

  @NonNull
  public final RecyclerView topRoomRecyclerView;

  /**
   * Views arrive positionally in this order. Several parameters share a type (two Banners, two
   * FrameLayouts), so a caller that swapped them would compile and silently bind the wrong views.
   */
  protected ItemHotHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner activitiesBanner, AppCompatImageView barrageColumnIconImageView,
      FrameLayout gameBannerContainer, AppCompatTextView gameBannerTextView,
      FrameLayout hotHeadBarrageContainer, HotHeadBarrageView hotHeadBarrageView,
      LinearLayoutCompat ranksActivitiesContainer, Banner ranksBanner, FixedBanner topBanner,
      RecyclerView topRoomRecyclerView) {
    // The local field count tells the base class how many observable fields to track; the Impl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.activitiesBanner = activitiesBanner;
    this.barrageColumnIconImageView = barrageColumnIconImageView;
    this.gameBannerContainer = gameBannerContainer;
    this.gameBannerTextView = gameBannerTextView;
    this.hotHeadBarrageContainer = hotHeadBarrageContainer;
    this.hotHeadBarrageView = hotHeadBarrageView;
    this.ranksActivitiesContainer = ranksActivitiesContainer;
    this.ranksBanner = ranksBanner;
    this.topBanner = topBanner;
    this.topRoomRecyclerView = topRoomRecyclerView;
  }

  @NonNull
  public static ItemHotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with the component registered through DataBindingUtil, so most callers never pass
    // one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the inflated root is added to parent; parent can still
    // provide layout params when it is false.
    return ViewDataBinding.<ItemHotHeaderBinding>inflateInternal(inflater, R.layout.item_hot_header, parent, attachToParent, component);
  }
}
