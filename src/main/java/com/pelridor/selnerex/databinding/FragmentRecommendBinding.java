/*
 * Implements ViewBinding for a layout whose root is a StatusLayout; getRoot returns the stored
 * rootView field.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelridor.selnerex.common.widget.StatusLayout;

public final class FragmentRecommendBinding implements ViewBinding {

  @NonNull
  private StatusLayout rootView;

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }
}
