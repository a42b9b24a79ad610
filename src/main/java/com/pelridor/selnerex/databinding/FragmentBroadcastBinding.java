/*
 * Base binding for the broadcast layout. It holds a RecyclerView and its AppSwipeRefreshLayout as
 * public final references set by the subclass constructor. Its static inflate methods build the
 * concrete binding through the data binding library.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.AppSwipeRefreshLayout;

public abstract class FragmentBroadcastBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppSwipeRefreshLayout swipeRefreshLayout;

  /**
   * The views come in already cast from the subclass's slot array; _localFieldCount is passed on
   * for the superclass to track observed fields.
   */
  protected FragmentBroadcastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AppSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set on DataBindingUtil, which is null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so adding the root view to the hierarchy is
    // left to the caller.
    return (FragmentBroadcastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_broadcast, null, false, component);
  }
}
