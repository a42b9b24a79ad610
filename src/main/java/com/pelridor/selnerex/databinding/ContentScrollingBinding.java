/*
 * Exposes a NestedScrollView as the root view that the ViewBinding interface requires, returning
 * the stored field from getRoot.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ContentScrollingBinding implements ViewBinding {

  @NonNull
  private NestedScrollView rootScrollView;

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

}
