/*
 * Exposes a FrameLayout as the root view that the ViewBinding interface requires, returning the
 * stored field from getRoot.
 */
package com.pelridor.selnerex.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CellLoadingBinding implements ViewBinding {

  @NonNull
  private FrameLayout rootLayout;

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

}
