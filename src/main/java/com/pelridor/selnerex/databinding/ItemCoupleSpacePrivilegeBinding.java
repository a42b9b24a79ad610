/*
 * Holds a privilege row whose root is a LinearLayoutCompat, with an image view and an
 * AutoScrollTextView. inflate builds the row from its layout and passes it to bind. bind finds
 * image_view then text_view by id and returns the binding, or throws naming the first id not
 * found.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

/**
 * Binding for item_couple_space_privilege.xml.
 */
public final class ItemCoupleSpacePrivilegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AutoScrollTextView textView;

  private ItemCoupleSpacePrivilegeBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView imageView, @NonNull AutoScrollTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoupleSpacePrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoupleSpacePrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. addView below is the sole attach, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_couple_space_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoupleSpacePrivilegeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, reported when it is missing.
    int id;
    // On a failed lookup the break lands after this block, so the throw reports whichever id was
    // assigned last.
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      AutoScrollTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat; a layout with a different root type throws
      // ClassCastException here.
      return new ItemCoupleSpacePrivilegeBinding((LinearLayoutCompat) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
