/*
 * Holds the four children of the dialog_room_mode_confirm layout in final fields, using plain id
 * lookups instead of the data binding runtime. Both inflate overloads end in bind, which finds
 * each child under the given root. bind builds the holder only when every child is present, and
 * otherwise throws with the resource name of the absent id. The root must be a ConstraintLayout,
 * because bind casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.selnerex.R;

import androidx.viewbinding.ViewBindings;

public final class DialogRoomModeConfirmBinding {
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

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomModeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomModeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view still lets the parent create the root's layout
    // params; if attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_room_mode_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomModeConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the id that failed; for
    // example, if background and buttonCancel exist but buttonConfirm does not, the message names
    // buttonConfirm.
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

      id = com.pelridor.selnerex.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Reached only when all four lookups return non-null; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new DialogRoomModeConfirmBinding((ConstraintLayout) rootView, background, buttonCancel,
          buttonConfirm, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
