/*
 * Implements ViewBinding by returning, from getRoot, the LinearLayoutCompat held in its single
 * rootView field.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ItemHeadRankingListRechargeBinding implements ViewBinding {

  @NonNull
  private LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
