package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Generated Databinding class from an xml resource file. Edit resource file instead.
 */
public final class ItemSelectCountryBinding implements ViewBinding {
  /**
   * Holds the ConstraintLayout root, the only view this binding exposes to callers.
   */
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
