/*
 * Implements ViewBinding by returning its private rootView field, an AppCompatTextView, from
 * getRoot, and holds no other state.
 */
package com.pelridor.selnerex.res.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LayoutCommonPopupDialogButtonBinding implements ViewBinding {
  @NonNull
  private AppCompatTextView rootView;

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

}
