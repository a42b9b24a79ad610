/*
 * Wraps the view_room_contribution_textview layout, whose single root view is a
 * DrawableSizeMutableTextView, so no child lookups are needed. inflate builds that view and bind
 * checks it for null and casts it.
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

public final class ViewRoomContributionTextviewBinding implements ViewBinding {
  @NonNull
  private final DrawableSizeMutableTextView rootView;

  private ViewRoomContributionTextviewBinding(@NonNull DrawableSizeMutableTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DrawableSizeMutableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomContributionTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_room_contribution_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomContributionTextviewBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java, so without this check a null root would be
    // stored silently instead of failing with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new ViewRoomContributionTextviewBinding((DrawableSizeMutableTextView) rootView);
  }
}
