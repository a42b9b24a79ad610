/*
 * Exposes an AppSwipeRefreshLayout as the root view the ViewBinding interface requires, returning
 * the rootView field as stored.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelridor.selnerex.ui.reusable.AppSwipeRefreshLayout;

public final class ActivityLayoutBaseListFullBinding implements ViewBinding {
  @NonNull
  private AppSwipeRefreshLayout rootView;

  @Override
  @NonNull
  public AppSwipeRefreshLayout getRoot() {
    return rootView;
  }
}
