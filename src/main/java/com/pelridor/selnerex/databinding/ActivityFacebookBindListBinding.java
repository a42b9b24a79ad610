/*
 * Exposes typed fields for a list screen: a toolbar, a warning MarqueeTextView, a
 * SmartRefreshLayout, a FrameLayout content container, a RecyclerView and an empty-tip text view.
 * A subclass that has located these views passes them to the protected constructor, and the static
 * inflate methods inflate the layout without a parent and return that subclass.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.MarqueeTextView;

public abstract class ActivityFacebookBindListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView emptyTipTextView;

  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final MarqueeTextView warningTipsTextView;

  /**
   * Each view argument is stored as-is in its final field, and the subclass must pass the views in
   * exactly this order.
   */
  protected ActivityFacebookBindListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentContainer, RecyclerView recyclerView,
      SmartRefreshLayout swipeRefreshLayout, AppCompatTextView emptyTipTextView, AppToolBar toolbar,
      MarqueeTextView warningTipsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.emptyTipTextView = emptyTipTextView;
    this.toolbar = toolbar;
    this.warningTipsTextView = warningTipsTextView;
  }

  @NonNull
  public static ActivityFacebookBindListBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default binding component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFacebookBindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the list layout detached from any parent and returns the binding
    // built for it.
    return ViewDataBinding.<ActivityFacebookBindListBinding>inflateInternal(inflater, R.layout.activity_facebook_bind_list, null, false, component);
  }
}
