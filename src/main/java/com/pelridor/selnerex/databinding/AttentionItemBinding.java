/*
 * Wraps an existing view as a ViewBinding. bind casts the given root to RelativeLayout, which
 * throws for another type, and the private constructor stores it for getRoot.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AttentionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AttentionItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static AttentionItemBinding bind(@NonNull View rootView) {
    return new AttentionItemBinding((RelativeLayout) rootView);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
