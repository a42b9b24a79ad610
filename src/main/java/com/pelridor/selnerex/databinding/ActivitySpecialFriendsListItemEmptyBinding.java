/*
 * Implements ViewBinding by returning its rootView field, a ConstraintLayout, from getRoot; no
 * other view references are kept.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivitySpecialFriendsListItemEmptyBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
