/*
 * Implements ViewBinding for a layout that is a single ImageView, so getRoot returns that
 * ImageView itself.
 */
package com.pelridor.selnerex.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DotImageBinding implements ViewBinding {
  @NonNull
  private ImageView rootView;

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
