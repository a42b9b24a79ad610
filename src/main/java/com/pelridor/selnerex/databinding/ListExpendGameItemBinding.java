/*
 * Exposes a RelativeLayout root via ViewBinding, with getRoot returning the rootView field
 * directly and holding nothing else.
 */
package com.pelridor.selnerex.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListExpendGameItemBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
