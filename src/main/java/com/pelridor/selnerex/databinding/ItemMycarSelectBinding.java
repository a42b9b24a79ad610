/*
 * Wraps a layout whose root is a LinearLayout. bind casts the given view without looking up any
 * children, and getRoot returns it.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemMycarSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMycarSelectBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemMycarSelectBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a LinearLayout.
    return new ItemMycarSelectBinding((LinearLayout) rootView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
