/*
 * Wraps an already inflated view as this list layout's binding and returns it as the root
 * FrameLayout.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentBaseListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentBaseListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentBaseListBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the given view is not a FrameLayout.
    return new FragmentBaseListBinding((FrameLayout) rootView);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
