/*
 * Binds the sign-in dialog layout to typed references for its six named child views and its
 * ConstraintLayout root. The inflate overloads load R.layout.layout_sign_in_dialog and pass the
 * result to bind. bind looks up each child by id in a fixed order, then either builds the binding
 * through the private constructor or throws naming the first id it could not find. Every field is
 * final, so a binding always refers to the views it was created with.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

public final class LayoutSignInDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView day;

  @NonNull
  public final AppCompatTextView title;

  private LayoutSignInDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull AppCompatButton button, @NonNull AppCompatImageView close,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView day,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.button = button;
    this.close = close;
    this.recyclerView = recyclerView;
    this.day = day;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout's own root rather than
    // the parent, which bind needs; the parent is still passed so the root's layout params are
    // resolved against it.
    View root = inflater.inflate(R.layout.layout_sign_in_dialog, parent, false);
    // When attachToParent is true the parent must be non-null, because it is dereferenced here;
    // the single-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the inflated layout root: the lookups search its descendants, and the
   * final cast needs it to be a ConstraintLayout.
   */
  @NonNull
  public static LayoutSignInDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below with id still
    // set to the missing view; for example, if bottom and button are found but close is not, id
    // holds R.id.sign_in_close and the exception names that id.
    missingId: {
      id = R.id.sign_in_bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.sign_in_close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.sign_in_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sing_in_day;
      AppCompatTextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.sing_in_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new LayoutSignInDialogBinding((ConstraintLayout) rootView, bottom, button, close,
          recyclerView, day, title);
    }
    // Turns the numeric id into its resource name so the message is readable; getResourceName
    // gives the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
