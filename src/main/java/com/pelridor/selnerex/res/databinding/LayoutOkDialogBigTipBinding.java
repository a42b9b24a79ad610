/*
 * Implements ViewBinding by returning the private LinearLayout rootView field from getRoot, and
 * holds nothing more.
 */
package com.pelridor.selnerex.res.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutOkDialogBigTipBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
