/*
 * Exposes the ConstraintLayout held in its private rootLayout field as the top view that the
 * ViewBinding interface requires from getRoot.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentGameCenterDetailBinding implements ViewBinding {

  @NonNull
  private ConstraintLayout rootLayout;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
