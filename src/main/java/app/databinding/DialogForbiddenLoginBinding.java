/*
 * Binds the dialog_forbidden_login layout with plain view binding rather than data binding.
 * inflate builds the view tree and hands it to bind, which looks up five text views by ID and
 * wraps them with the root in a new instance. bind stops at the first ID it cannot find and throws
 * a NullPointerException naming that resource, so a layout missing any of the five views never
 * yields a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.selnerex.R;

import androidx.viewbinding.ViewBindings;

public final class DialogForbiddenLoginBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView confirm;

  public final AppCompatTextView reason;

  public final AppCompatTextView time;

  public final AppCompatTextView title;

  public final AppCompatTextView type;

  private DialogForbiddenLoginBinding(ConstraintLayout rootView,
      AppCompatTextView confirm, AppCompatTextView reason,
      AppCompatTextView time, AppCompatTextView title,
      AppCompatTextView type) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.reason = reason;
    this.time = time;
    this.title = title;
    this.type = type;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogForbiddenLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root the parent's layout parameters while
    // attachment is left to the step below. When attachToParent is true, a null parent fails with
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_forbidden_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogForbiddenLoginBinding bind(View rootView) {
    // id holds the view that was looked up last, for the error message
    int id;
    missingId: {
      id = R.id.confirm;
      AppCompatTextView confirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.reason;
      AppCompatTextView reason = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.time;
      AppCompatTextView time = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      AppCompatTextView type = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogForbiddenLoginBinding((ConstraintLayout) rootView, confirm, reason, time,
          title, type);
    }
    // The name comes back in package:type/entry form, so a missing reason view gives a message
    // ending in id/reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
