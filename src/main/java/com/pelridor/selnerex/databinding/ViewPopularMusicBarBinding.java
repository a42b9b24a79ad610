/*
 * View binding that exposes only its LinearLayoutCompat root view through getRoot.
 */
package com.pelridor.selnerex.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ViewPopularMusicBarBinding implements ViewBinding {

  @NonNull
  private LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
