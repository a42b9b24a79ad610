/*
 * ViewBinding whose root is a single AppCompatTextView, so getRoot returns the rootView field
 * ready for text calls.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ListIncomeBonusTitleBinding implements ViewBinding {
  @NonNull
  private AppCompatTextView rootView;

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
