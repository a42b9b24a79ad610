/*
 * Wraps an existing view as a ViewBinding. bind casts the given root to LinearLayout, which throws
 * for any other type, and the private constructor stores it for getRoot.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityWithdrawRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityWithdrawRuleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityWithdrawRuleBinding bind(@NonNull View rootView) {
    return new ActivityWithdrawRuleBinding((LinearLayout) rootView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
