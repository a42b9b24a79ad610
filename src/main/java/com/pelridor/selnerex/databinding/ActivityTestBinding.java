/*
 * Implements ViewBinding by returning its rootView field, a CoordinatorLayout, from getRoot; it
 * keeps no other view references.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
