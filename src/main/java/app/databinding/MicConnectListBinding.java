/*
 * Gives typed access to a RecyclerView and seven other child views of the mic connect list dialog
 * layout, whose root is a ConstraintLayout. inflate creates the view detached, adds it to the
 * parent on request and hands it to bind. bind resolves each id in a fixed order and constructs
 * the holder only once all eight are found. The first absent id stops the lookup with a
 * NullPointerException that names it by resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;

import androidx.viewbinding.ViewBindings;

public final class MicConnectListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatTextView numberText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView switchIcon;

  @NonNull
  public final AppCompatTextView switchText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Typed as plain View, so its lookup needs no cast and the layout may use any view class for it.
   */
  @NonNull
  public final View topBackground;

  /**
   * Private, so the only way in is bind, which passes views it has already found.
   */
  private MicConnectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView emptyIcon, @NonNull AppCompatTextView emptyText,
      @NonNull AppCompatTextView numberText, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView switchIcon, @NonNull AppCompatTextView switchText,
      @NonNull AppCompatTextView titleText, @NonNull View topBackground) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.numberText = numberText;
    this.recyclerView = recyclerView;
    this.switchIcon = switchIcon;
    this.switchText = switchText;
    this.titleText = titleText;
    this.topBackground = topBackground;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, for use as dialog or parent content.
    return rootView;
  }

  @NonNull
  public static MicConnectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root rather than the parent that inflate
    // would return when attaching.
    View root = inflater.inflate(R.layout.dialog_mic_connect_list, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicConnectListBinding bind(@NonNull View rootView) {
    // The id of the first required child that is not found is reported in the exception.
    int id;
    // Breaking out with id still set is what lets the code after this block report which view was
    // missing.
    missingId: {
      id = R.id.emptyIcon;
      AppCompatImageView emptyIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.emptyText;
      AppCompatTextView emptyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Field names and ids differ here: numberText is looked up by R.id.number and titleText by
      // R.id.title, so renaming a field leaves the layout id unchanged.
      id = R.id.number;
      AppCompatTextView numberText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.recyclerView;
      // The cast to RecyclerView throws ClassCastException if another view class carries this id.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switchIcon;
      AppCompatImageView switchIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      id = R.id.switchText;
      AppCompatTextView switchText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topBackground;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout, or this
      // cast throws.
      return new MicConnectListBinding((ConstraintLayout) rootView, emptyIcon, emptyText,
          numberText, recyclerView, switchIcon, switchText, titleText, topBackground);
    }
    // For example, if R.id.switchIcon is missing, emptyIcon, emptyText, number and recyclerView
    // were found first, and the message names the switchIcon resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
