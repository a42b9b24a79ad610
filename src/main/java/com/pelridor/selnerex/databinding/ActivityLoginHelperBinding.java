/*
 * Exposes a ConstraintLayout as the root view the ViewBinding interface requires, returning the
 * rootView field as stored.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityLoginHelperBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
