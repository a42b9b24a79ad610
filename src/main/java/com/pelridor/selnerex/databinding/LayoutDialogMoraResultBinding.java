/*
 * Exposes the root RelativeLayout of this result dialog's view binding through the ViewBinding
 * getRoot method.
 */
package com.pelridor.selnerex.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDialogMoraResultBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
