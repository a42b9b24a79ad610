/*
 * Implements ViewBinding for a layout whose root is a RecyclerView, which getRoot returns with
 * that narrowed type.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FaceGridviewBinding implements ViewBinding {
  @NonNull
  private RecyclerView rootView;

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }
}
