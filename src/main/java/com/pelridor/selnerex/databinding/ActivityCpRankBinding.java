/*
 * Gives the ViewBinding contract a RelativeLayout root, which getRoot returns as-is with its
 * concrete type.
 */
package com.pelridor.selnerex.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCpRankBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
