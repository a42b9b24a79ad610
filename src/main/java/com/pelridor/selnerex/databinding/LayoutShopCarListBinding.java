/*
 * Exposes a StatusLayout as the root of a view binding; getRoot returns the stored rootView with
 * its StatusLayout type, so callers need no cast.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelridor.selnerex.common.widget.StatusLayout;

public final class LayoutShopCarListBinding implements ViewBinding {
  @NonNull
  private StatusLayout rootView;

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }
}
