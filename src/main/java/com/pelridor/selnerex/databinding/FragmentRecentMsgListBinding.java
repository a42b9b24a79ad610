/*
 * Declares the typed view holder for the recent-messages layout. It has nine non-null view fields,
 * and the constructor sets each of them once. Callers get an instance through inflate, which hands
 * the layout resource to ViewDataBinding.inflateInternal. The data binding library then creates
 * the concrete subclass, which finds each view and passes it into the protected constructor.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.session.widget.RecommendRoomView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.im.recent.view.AppRecentNotificationMenuView;
import com.pelridor.selnerex.ui.reusable.AppSwipeRefreshLayout;

public abstract class FragmentRecentMsgListBinding extends ViewDataBinding {
  @NonNull
  public final AppRecentNotificationMenuView activityNoticeView;

  @NonNull
  public final LinearLayoutCompat headContainer;

  @NonNull
  public final AppRecentNotificationMenuView invitationNoticeView;

  @NonNull
  public final ImageView closeCommendListButton;

  @NonNull
  public final AppRecentNotificationMenuView newFansNoticeView;

  @NonNull
  public final RecyclerView baseRecyclerView;

  @NonNull
  public final RecommendRoomView recommendRoomView;

  @NonNull
  public final AppSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppRecentNotificationMenuView systemNoticeView;

  /**
   * The view arguments must come in the same order as the casts the concrete subclass passes.
   * _localFieldCount is the number of observable fields that subclass watches.
   */
  protected FragmentRecentMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppRecentNotificationMenuView activityNoticeView, LinearLayoutCompat headContainer,
      AppRecentNotificationMenuView invitationNoticeView, ImageView closeCommendListButton,
      AppRecentNotificationMenuView newFansNoticeView, RecyclerView baseRecyclerView,
      RecommendRoomView recommendRoomView, AppSwipeRefreshLayout swipeRefreshLayout,
      AppRecentNotificationMenuView systemNoticeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityNoticeView = activityNoticeView;
    this.headContainer = headContainer;
    this.invitationNoticeView = invitationNoticeView;
    this.closeCommendListButton = closeCommendListButton;
    this.newFansNoticeView = newFansNoticeView;
    this.baseRecyclerView = baseRecyclerView;
    this.recommendRoomView = recommendRoomView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.systemNoticeView = systemNoticeView;
  }

  @NonNull
  public static FragmentRecentMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil, which is null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecentMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true.
    // It returns the binding tied to the inflated root view, cast to the type argument.
    return ViewDataBinding.<FragmentRecentMsgListBinding>inflateInternal(inflater, R.layout.fragment_recent_msg_list, root, attachToRoot, component);
  }
}
