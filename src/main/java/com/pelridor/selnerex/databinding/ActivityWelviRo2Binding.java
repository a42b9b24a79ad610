/*
 * Holds final references to thirteen views of the layout activity_share_fans2: a toolbar, a
 * refresh layout, two lists with their heading and empty-tip texts, and a share button area.
 * ActivityWelviRo2BindingImpl finds these views by id and passes them in. The static inflate
 * methods create the tree and return the binding the data-binding library makes for that layout.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;

public abstract class ActivityWelviRo2Binding extends ViewDataBinding {

  @NonNull
  public final AppToolBar appToolBar;

  /**
   * Filled from the view with id common_id_content_container (slot 9 in
   * ActivityWelviRo2BindingImpl).
   */
  @NonNull
  public final FrameLayout commonContentContainer;

  @NonNull
  public final RecyclerView commonRecyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView emptyTipTextView;

  @NonNull
  public final AppCompatTextView friendsTextView;

  @NonNull
  public final RecyclerView lastShareUsersRecyclerView;

  @NonNull
  public final LinearLayout llMoreSelectBg;

  @NonNull
  public final AppCompatTextView recentlySharedTextView;

  /**
   * Filled from the view with id rl (slot 4), a ConstraintLayout separate from the root.
   */
  @NonNull
  public final ConstraintLayout rlContainer;

  /**
   * Set from the constructor parameter shareToFirendButton, which is filled from the view with id
   * share_to_firend_button (slot 13).
   */
  @NonNull
  public final Button shareToFriendButton;

  @NonNull
  public final AppCompatTextView topListEmptyTipTextView;

  @NonNull
  public final View viewLine;

  /**
   * Order is positional: the subclass passes its casts in this order, and the two RecyclerViews
   * and five AppCompatTextViews can be swapped without a compile error.
   */
  protected ActivityWelviRo2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppToolBar appToolBar, FrameLayout commonContentContainer, RecyclerView commonRecyclerView,
      SmartRefreshLayout swipeRefreshLayout, AppCompatTextView emptyTipTextView,
      AppCompatTextView friendsTextView, RecyclerView lastShareUsersRecyclerView,
      LinearLayout llMoreSelectBg, AppCompatTextView recentlySharedTextView,
      ConstraintLayout rlContainer, Button shareToFirendButton,
      AppCompatTextView topListEmptyTipTextView, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolBar = appToolBar;
    this.commonContentContainer = commonContentContainer;
    this.commonRecyclerView = commonRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.emptyTipTextView = emptyTipTextView;
    this.friendsTextView = friendsTextView;
    this.lastShareUsersRecyclerView = lastShareUsersRecyclerView;
    this.llMoreSelectBg = llMoreSelectBg;
    this.recentlySharedTextView = recentlySharedTextView;
    this.rlContainer = rlContainer;
    this.shareToFriendButton = shareToFirendButton;
    this.topListEmptyTipTextView = topListEmptyTipTextView;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityWelviRo2Binding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default binding component so callers need only an inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelviRo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout inflated is activity_share_fans2, not a resource named after this class. It has a
    // null parent and is not attached, so the caller must add the root view.
    return ViewDataBinding.<ActivityWelviRo2Binding>inflateInternal(inflater, R.layout.activity_share_fans2, null, false, component);
  }
}
