/*
 * Exposes a ConstraintLayout as the root view that the ViewBinding interface requires, returning
 * the stored field from getRoot.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogActivityBannerDetailBinding implements ViewBinding {

  @NonNull
  private ConstraintLayout rootLayout;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

}
