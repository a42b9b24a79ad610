/*
 * Wraps an already inflated dialog view whose root is a LinearLayout: bind casts the given view,
 * and the private constructor stores it for getRoot.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogGiftNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogGiftNumberBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static DialogGiftNumberBinding bind(@NonNull View rootView) {
    return new DialogGiftNumberBinding((LinearLayout) rootView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
