/*
 * Holds typed references to the three ranked slots of one layout, each made of a FrameLayout, a
 * CircleImageView avatar and an AppCompatImageView head-wear image. A subclass supplies the views
 * through the protected constructor, and the static inflate methods build an instance from
 * R.layout.layout_week_rank_top3_users. The class declares no bindable variables, so callers use
 * it only to reach these nine views.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public abstract class LayoutWeekRankTop3UsersBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rankTop2Layout;

  @NonNull
  public final FrameLayout rankTop1Layout;

  @NonNull
  public final FrameLayout rankTop3Layout;

  @NonNull
  public final CircleImageView top1Avatar;

  @NonNull
  public final AppCompatImageView top1HeadWear;

  @NonNull
  public final CircleImageView top2Avatar;

  @NonNull
  public final AppCompatImageView top2HeadWear;

  @NonNull
  public final CircleImageView top3Avatar;

  @NonNull
  public final AppCompatImageView top3HeadWear;

  /**
   * The parameter order runs top-2, top-1, top-3 for the layouts, and subclasses cast their
   * binding slots in this exact order, so reordering the parameters would silently swap views of
   * the same type.
   */
  protected LayoutWeekRankTop3UsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rankTop2Layout, FrameLayout rankTop1Layout, FrameLayout rankTop3Layout,
      CircleImageView top1Avatar, AppCompatImageView top1HeadWear, CircleImageView top2Avatar,
      AppCompatImageView top2HeadWear, CircleImageView top3Avatar,
      AppCompatImageView top3HeadWear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankTop2Layout = rankTop2Layout;
    this.rankTop1Layout = rankTop1Layout;
    this.rankTop3Layout = rankTop3Layout;
    this.top1Avatar = top1Avatar;
    this.top1HeadWear = top1HeadWear;
    this.top2Avatar = top2Avatar;
    this.top2HeadWear = top2HeadWear;
    this.top3Avatar = top3Avatar;
    this.top3HeadWear = top3HeadWear;
  }

  @NonNull
  public static LayoutWeekRankTop3UsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component. With
    // attachToRoot true the inflated view is added to root, and with false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWeekRankTop3UsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding created for it.
    return ViewDataBinding.<LayoutWeekRankTop3UsersBinding>inflateInternal(inflater, R.layout.layout_week_rank_top3_users, root, attachToRoot, component);
  }
}
