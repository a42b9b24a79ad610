/*
 * Exposes a FrameLayout as the root of a view-binding object through getRoot, binding no child
 * views.
 */
package com.pelridor.selnerex.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HeaderComplexBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
