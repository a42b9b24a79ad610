/*
 * Holds final references to ten views of a share screen: a toolbar, a refresh layout, a list
 * container, a recent-users list with headings, and a share button area. It has no inflate
 * helpers, so an instance comes only through a subclass such as ActivityWelviRoBindingImpl, which
 * finds the views by id and passes them to the constructor.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityWelviRoBinding extends ViewDataBinding {

  @NonNull
  public final AppToolBar appToolBar;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FrameLayout flBaseList;

  @NonNull
  public final AppCompatTextView friendsTextView;

  @NonNull
  public final RecyclerView lastShareUsersRecyclerView;

  @NonNull
  public final LinearLayout llMoreSelectBg;

  @NonNull
  public final AppCompatTextView recentlySharedTextView;

  @NonNull
  public final ConstraintLayout rlContainer;

  /**
   * Named after the layout id share_to_firend_button; the sibling ActivityWelviRo2Binding exposes
   * the same id as shareToFriendButton.
   */
  @NonNull
  public final Button shareToFirendButton;

  @NonNull
  public final View viewLine;

  /**
   * Parameters are positional; the subclass passes slots 1, 2, 8, 7, 6, 9, 5, 3, 10 and 4 in this
   * order, and any reordering must be mirrored there.
   */
  protected ActivityWelviRoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppToolBar appToolBar, SmartRefreshLayout swipeRefreshLayout, FrameLayout flBaseList,
      AppCompatTextView friendsTextView, RecyclerView lastShareUsersRecyclerView,
      LinearLayout llMoreSelectBg, AppCompatTextView recentlySharedTextView,
      ConstraintLayout rlContainer, Button shareToFirendButton, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolBar = appToolBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.flBaseList = flBaseList;
    this.friendsTextView = friendsTextView;
    this.lastShareUsersRecyclerView = lastShareUsersRecyclerView;
    this.llMoreSelectBg = llMoreSelectBg;
    this.recentlySharedTextView = recentlySharedTextView;
    this.rlContainer = rlContainer;
    this.shareToFirendButton = shareToFirendButton;
    this.viewLine = viewLine;
  }
}
