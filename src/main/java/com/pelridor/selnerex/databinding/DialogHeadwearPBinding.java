/*
 * Wraps an inflated dialog view whose root is a LinearLayout: bind casts the given view, and
 * getRoot returns the same instance.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogHeadwearPBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogHeadwearPBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static DialogHeadwearPBinding bind(@NonNull View rootView) {
    return new DialogHeadwearPBinding((LinearLayout) rootView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
