/*
 * Implements ViewBinding for a layout whose root is a NestedScrollView; getRoot returns the stored
 * rootView field.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentUserInfoSquareBinding implements ViewBinding {

  @NonNull
  private NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
