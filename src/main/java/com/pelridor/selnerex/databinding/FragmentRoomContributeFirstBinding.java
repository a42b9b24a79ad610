/*
 * Implements ViewBinding for a layout whose root is a RelativeLayout; getRoot returns the stored
 * rootView field.
 */
package com.pelridor.selnerex.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentRoomContributeFirstBinding implements ViewBinding {

  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
