package com.pelridor.selnerex.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Generated Databinding class from an xml resource file. Edit resource file instead.
 */
public final class ItemRvFriendBlackListBinding implements ViewBinding {
  /**
   * Holds the LinearLayout root; this binding has no child view fields.
   */
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
