/*
 * Exposes a LinearLayout as the root view that the ViewBinding interface requires, returning the
 * stored field from getRoot.
 */
package com.pelridor.selnerex.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CellRowIconTitleBinding implements ViewBinding {

  @NonNull
  private LinearLayout rootLayout;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

}
