/*
 * Wraps the view_room_contribution_game_textview layout, whose root is itself a
 * DrawableSizeMutableTextView, so the binding holds no child references. inflate creates that
 * view, and bind only null-checks and casts it.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.pelridor.selnerex.R;

public final class ViewRoomContributionGameTextviewBinding implements ViewBinding {
  @NonNull
  private final DrawableSizeMutableTextView rootView;

  private ViewRoomContributionGameTextviewBinding(@NonNull DrawableSizeMutableTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DrawableSizeMutableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomContributionGameTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here; attaching below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_room_contribution_game_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomContributionGameTextviewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, and a null would pass the cast below and
    // be stored, so this check fails early with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a DrawableSizeMutableTextView.
    return new ViewRoomContributionGameTextviewBinding((DrawableSizeMutableTextView) rootView);
  }
}
