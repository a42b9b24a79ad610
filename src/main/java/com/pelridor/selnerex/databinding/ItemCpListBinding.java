/*
 * Binds a couple list row: two CorneredImageView avatars joined by a connection icon, plus an
 * unbind button, under a ConstraintLayout root. Callers get a binding from either inflate
 * overload, which defers to bind, or call bind directly on an existing row view. bind checks four
 * ids in order: left avatar, connection icon, right avatar, unbind button. It stops at the first
 * absent one with a NullPointerException carrying that id's resource name.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

/**
 * Binding for item_cp_list.xml.
 */
public final class ItemCpListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CorneredImageView leftAvatarImageView;

  @NonNull
  public final AppCompatImageView connectionIconImageView;

  @NonNull
  public final CorneredImageView rightAvatarImageView;

  @NonNull
  public final AppCompatButton unbindButton;

  private ItemCpListBinding(@NonNull ConstraintLayout rootView, @NonNull CorneredImageView leftAvatarImageView, @NonNull AppCompatImageView connectionIconImageView, @NonNull CorneredImageView rightAvatarImageView, @NonNull AppCompatButton unbindButton) {
    this.rootView = rootView;
    this.leftAvatarImageView = leftAvatarImageView;
    this.connectionIconImageView = connectionIconImageView;
    this.rightAvatarImageView = rightAvatarImageView;
    this.unbindButton = unbindButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout cast in bind; it is the very view passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemCpListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView after inflation, so bind always receives the row root. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_cp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, reported when it is missing.
    int id;
    // Each null check breaks here, so the remaining lookups are skipped. For example, if
    // right_avatar_image_view is missing, unbind_button is never searched and the message names
    // right_avatar_image_view.
    missingId: {
      id = R.id.left_avatar_image_view;
      CorneredImageView leftAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatarImageView == null) {
        break missingId;
      }

      id = R.id.connection_icon_image_view;
      AppCompatImageView connectionIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (connectionIconImageView == null) {
        break missingId;
      }

      id = R.id.right_avatar_image_view;
      CorneredImageView rightAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatarImageView == null) {
        break missingId;
      }

      id = R.id.unbind_button;
      AppCompatButton unbindButton = ViewBindings.findChildViewById(rootView, id);
      if (unbindButton == null) {
        break missingId;
      }

      // The constructor takes the views in lookup order; the root cast requires a ConstraintLayout
      // at the top of the layout.
      return new ItemCpListBinding((ConstraintLayout) rootView, leftAvatarImageView, connectionIconImageView, rightAvatarImageView, unbindButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
