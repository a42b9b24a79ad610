/*
 * Implements ViewBinding by returning its private rootView field, a RelativeLayout, from getRoot,
 * with no other state.
 */
package com.pelridor.selnerex.res.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutProgressDialogBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
