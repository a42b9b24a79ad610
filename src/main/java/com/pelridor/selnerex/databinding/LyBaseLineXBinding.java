/*
 * Wraps a layout's root view as a ViewBinding with no child view fields; only bind creates one,
 * and getRoot returns it.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LyBaseLineXBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LyBaseLineXBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LyBaseLineXBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null view is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LyBaseLineXBinding(rootView);
  }
}
