/*
 * Binds the item_room_mode_mic_seat layout, whose ConstraintLayout root holds one required text
 * view exposed as micSeatTextView. inflate creates the view detached, attaches it to the parent on
 * request, and delegates to bind.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

public final class ItemRoomModeMicSeatBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView micSeatTextView;

  private ItemRoomModeMicSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView micSeatTextView) {
    this.rootView = rootView;
    this.micSeatTextView = micSeatTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomModeMicSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_mode_mic_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomModeMicSeatBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.micSeatText;
      // The lookup reuses id, which is already set to R.id.micSeatText, so the value searched for
      // and the value reported on failure are the same.
      AppCompatTextView micSeatTextView = ViewBindings.findChildViewById(rootView, id);
      if (micSeatTextView == null) {
        break missingId;
      }

      return new ItemRoomModeMicSeatBinding((ConstraintLayout) rootView, micSeatTextView);
    }
    // Reached only when the text view is absent. getResourceName turns the numeric ID into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
