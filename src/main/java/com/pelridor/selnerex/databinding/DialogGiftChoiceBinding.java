/*
 * Exposes a dialog's root ConstraintLayout through the ViewBinding contract; getRoot returns
 * whatever rootView currently holds.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogGiftChoiceBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
