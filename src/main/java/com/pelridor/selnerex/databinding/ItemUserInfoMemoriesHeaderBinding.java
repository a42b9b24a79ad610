/*
 * Binds the views of an inflated header layout to typed fields. inflate builds the layout and
 * hands its root to bind. bind looks up each of the six required children by id, then passes them
 * and the root, cast to ConstraintLayout, to the private constructor. A missing child stops the
 * lookup at the first absent id and raises a NullPointerException naming that resource, so a
 * binding that is built has every field non-null. Fields are assigned once and never change.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

public final class ItemUserInfoMemoriesHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView postNow;

  @NonNull
  public final View postNowBackground;

  @NonNull
  public final Space postNowEndPadding;

  @NonNull
  public final View postNowIcon;

  @NonNull
  public final Space postNowStartPadding;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives here
   * as null.
   */
  private ItemUserInfoMemoriesHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView postNow, @NonNull View postNowBackground,
      @NonNull Space postNowEndPadding, @NonNull View postNowIcon,
      @NonNull Space postNowStartPadding, @NonNull AppCompatTextView title) {
    this.root = root;
    this.postNow = postNow;
    this.postNowBackground = postNowBackground;
    this.postNowEndPadding = postNowEndPadding;
    this.postNowIcon = postNowIcon;
    this.postNowStartPadding = postNowStartPadding;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUserInfoMemoriesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build layout params from
    // the parent without adding the view. When attachToParent is true the view is added next, so
    // parent must then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_user_info_memories_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoMemoriesHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step sets id before searching, so a break out of this labelled block leaves the failing
    // id in place. For example, if postNow and postNowBackground are found but postNowEndPadding
    // is not, the error names postNowEndPadding and the remaining lookups are skipped.
    missingId: {
      id = R.id.postNow;
      AppCompatTextView postNow = ViewBindings.findChildViewById(rootView, id);
      if (postNow == null) {
        break missingId;
      }

      id = R.id.postNowBackground;
      View postNowBackground = ViewBindings.findChildViewById(rootView, id);
      if (postNowBackground == null) {
        break missingId;
      }

      id = R.id.postNowEndPadding;
      Space postNowEndPadding = ViewBindings.findChildViewById(rootView, id);
      if (postNowEndPadding == null) {
        break missingId;
      }

      id = R.id.postNowIcon;
      View postNowIcon = ViewBindings.findChildViewById(rootView, id);
      if (postNowIcon == null) {
        break missingId;
      }

      id = R.id.postNowStartPadding;
      Space postNowStartPadding = ViewBindings.findChildViewById(rootView, id);
      if (postNowStartPadding == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself is not looked up; the cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new ItemUserInfoMemoriesHeaderBinding((ConstraintLayout) rootView, postNow,
          postNowBackground, postNowEndPadding, postNowIcon, postNowStartPadding, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
