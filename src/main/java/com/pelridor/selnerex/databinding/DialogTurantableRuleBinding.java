/*
 * A ViewBinding holding one LinearLayout as its root and returning that same view from getRoot on
 * every call.
 */
package com.pelridor.selnerex.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogTurantableRuleBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
