/*
 * Wraps an already inflated view whose root is a RelativeLayout. bind casts the given view, so
 * passing a root of any other type throws ClassCastException. getRoot returns the view unchanged.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAlbumSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  private ActivityAlbumSelectBinding(@NonNull RelativeLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ActivityAlbumSelectBinding bind(@NonNull View rootView) {
    return new ActivityAlbumSelectBinding((RelativeLayout) rootView);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
