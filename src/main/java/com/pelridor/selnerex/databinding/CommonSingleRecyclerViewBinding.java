/*
 * Exposes a RecyclerView as the root view that the ViewBinding interface requires, so the whole
 * layout is that single list.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CommonSingleRecyclerViewBinding implements ViewBinding {

  @NonNull
  private RecyclerView rootRecyclerView;

  @NonNull
  @Override
  public RecyclerView getRoot() {
    return rootRecyclerView;
  }

}
