/*
 * Implements ViewBinding by returning its private rootView field, a plain View, from getRoot, and
 * holds nothing else.
 */
package com.pelridor.selnerex.res.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutCommonPopupDialogDividerBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
