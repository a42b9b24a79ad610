/*
 * Gives typed, non-null access to the four child views of the room-mode confirmation layout.
 * inflate loads the layout and passes its root to bind. bind looks the views up by id in a fixed
 * order and builds the object only if all four exist; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

public final class DialogRoomModeConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonConfirm;

  @NonNull
  public final TextView content;

  private DialogRoomModeConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull TextView buttonCancel, @NonNull TextView buttonConfirm,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.background = background;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent and no attaching. With a null parent the inflater creates no layout
   * parameters for the root, so whoever adds the root later must supply them.
   */
  @NonNull
  public static DialogRoomModeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomModeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_mode_confirm, parent, false);
    // Requires a non-null parent when true, since the root is attached here by addView rather than
    // by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomModeConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On the first null lookup, break leaves id at that view's id and skips the constructor, so
    // the error below names exactly that view. If background is missing, for instance, none of the
    // other three lookups run.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      TextView buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even when all
      // four views were found.
      return new DialogRoomModeConfirmBinding((ConstraintLayout) rootView, background, buttonCancel,
          buttonConfirm, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
