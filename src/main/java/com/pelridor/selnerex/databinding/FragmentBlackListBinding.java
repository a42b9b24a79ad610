/*
 * Returns the root AppSwipeRefreshLayout of the black list layout through the ViewBinding
 * interface.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelridor.selnerex.ui.reusable.AppSwipeRefreshLayout;

public final class FragmentBlackListBinding implements ViewBinding {
  @NonNull
  private AppSwipeRefreshLayout rootView;

  @NonNull
  @Override
  public AppSwipeRefreshLayout getRoot() {
    return rootView;
  }
}
