/*
 * Exposes a RecyclerView as the root of a ViewBinding; getRoot returns the rootView field as
 * stored, and no other views are held.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class VoiceGroupTopicHeaderBinding implements ViewBinding {
  @NonNull
  private RecyclerView rootView;

  @NonNull
  @Override
  public RecyclerView getRoot() {
    return rootView;
  }
}
