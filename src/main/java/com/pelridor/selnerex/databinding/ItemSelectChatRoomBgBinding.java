package com.pelridor.selnerex.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Generated Databinding class from an xml resource file. Edit resource file instead.
 */
public final class ItemSelectChatRoomBgBinding implements ViewBinding {
  /**
   * Holds the RelativeLayout root, the only view this binding exposes.
   */
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
