/*
 * Gives typed access to a sign-in dialog whose root is a ConstraintLayout. inflate builds the view
 * tree and hands it to bind, which looks up six child views by ID and either returns a binding
 * holding all of them or throws naming the first one it could not find. The one-argument inflate
 * passes no parent and never attaches.
 */
package app.databinding;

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

import com.pelridor.selnerex.R;

import androidx.viewbinding.ViewBindings;

public final class SignInDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View signInBottom;

  @NonNull
  public final AppCompatButton signInButton;

  @NonNull
  public final AppCompatImageView signInClose;

  @NonNull
  public final RecyclerView signInRecyclerView;

  @NonNull
  public final AppCompatTextView signInDay;

  @NonNull
  public final AppCompatTextView signInTitle;

  private SignInDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View signInBottom,
      @NonNull AppCompatButton signInButton, @NonNull AppCompatImageView signInClose,
      @NonNull RecyclerView signInRecyclerView, @NonNull AppCompatTextView signInDay,
      @NonNull AppCompatTextView signInTitle) {
    this.rootView = rootView;
    this.signInBottom = signInBottom;
    this.signInButton = signInButton;
    this.signInClose = signInClose;
    this.signInRecyclerView = signInRecyclerView;
    this.signInDay = signInDay;
    this.signInTitle = signInTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sign_in_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInDialogBinding bind(@NonNull View rootView) {
    // Each step sets this before its search, so when a search fails it still holds exactly the
    // missing view's ID.
    int id;
    // Any failed lookup breaks out of this block to the error path below; the block returns only
    // when all six views are found.
    missingId: {
      id = R.id.sign_in_bottom;
      // findChildViewById searches the views under rootView by ID and returns null when none
      // matches; the casts that follow throw ClassCastException if a match has another type.
      View signInBottom = ViewBindings.findChildViewById(rootView, id);
      if (signInBottom == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      AppCompatButton signInButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_in_close;
      AppCompatImageView signInClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (signInClose == null) {
        break missingId;
      }

      id = R.id.sign_in_recycler_view;
      RecyclerView signInRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (signInRecyclerView == null) {
        break missingId;
      }

      id = R.id.sing_in_day;
      AppCompatTextView signInDay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (signInDay == null) {
        break missingId;
      }

      id = R.id.sing_in_title;
      AppCompatTextView signInTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (signInTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind gets a view that is not a
      // ConstraintLayout.
      return new SignInDialogBinding((ConstraintLayout) rootView, signInBottom, signInButton,
          signInClose, signInRecyclerView, signInDay, signInTitle);
    }
    // getResourceName turns the ID into its resource name for the message; lookups run in a fixed
    // order, so with several views absent only the first is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
