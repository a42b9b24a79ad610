/*
 * Wraps a layout whose root is a single DrawableSizeMutableTextView, giving typed access to it
 * through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.pelridor.selnerex.R;

public final class RoomContributionTextBinding {
  @NonNull
  private final DrawableSizeMutableTextView rootView;

  private RoomContributionTextBinding(@NonNull DrawableSizeMutableTextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public DrawableSizeMutableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomContributionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the new text view, not the parent; it is
    // added by hand, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_room_contribution_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomContributionTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    return new RoomContributionTextBinding((DrawableSizeMutableTextView) rootView);
  }
}
