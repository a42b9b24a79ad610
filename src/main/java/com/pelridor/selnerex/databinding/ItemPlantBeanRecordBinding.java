/*
 * Holds a ConstraintLayout root for a record item. getRoot returns the rootView field, and no
 * child views are bound.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPlantBeanRecordBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
