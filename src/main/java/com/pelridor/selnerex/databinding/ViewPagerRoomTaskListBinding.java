/*
 * View binding whose getRoot returns the recyclerView field as the root view of the layout.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ViewPagerRoomTaskListBinding implements ViewBinding {

  @NonNull
  private RecyclerView recyclerView;

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return recyclerView;
  }
}
