/*
 * Exposes an AppCompatTextView as the root view that the ViewBinding interface requires, so the
 * layout is one text view.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class CustomButtonBinding implements ViewBinding {

  @NonNull
  private AppCompatTextView rootTextView;

  @NonNull
  @Override
  public AppCompatTextView getRoot() {
    return rootTextView;
  }

}
