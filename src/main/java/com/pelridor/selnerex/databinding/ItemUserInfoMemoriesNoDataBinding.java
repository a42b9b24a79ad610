/*
 * Wraps the empty-state item layout. inflate builds the view tree and delegates to bind, which
 * finds the three required children in a fixed order. bind then hands them, with the
 * ConstraintLayout root, to the private constructor. The first child that cannot be found ends
 * binding with a NullPointerException carrying its resource name, so callers get either a complete
 * binding or an exception.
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

public final class ItemUserInfoMemoriesNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View emptyDataBackground;

  @NonNull
  public final View emptyIcon;

  @NonNull
  public final TextView emptyTips;

  private ItemUserInfoMemoriesNoDataBinding(@NonNull ConstraintLayout root,
      @NonNull View emptyDataBackground, @NonNull View emptyIcon, @NonNull TextView emptyTips) {
    this.root = root;
    this.emptyDataBackground = emptyDataBackground;
    this.emptyIcon = emptyIcon;
    this.emptyTips = emptyTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUserInfoMemoriesNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the view is inflated detached and
    // then added to it by hand.
    View root = inflater.inflate(R.layout.item_user_info_memories_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoMemoriesNoDataBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break jumps straight to the error path after this block. For example, a layout lacking
    // emptyIcon fails there, and emptyTips is never searched.
    missingId: {
      id = R.id.emptyDataBackground;
      View emptyDataBackground = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataBackground == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      View emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.emptyTips;
      TextView emptyTips = ViewBindings.findChildViewById(rootView, id);
      if (emptyTips == null) {
        break missingId;
      }

      return new ItemUserInfoMemoriesNoDataBinding((ConstraintLayout) rootView,
          emptyDataBackground, emptyIcon, emptyTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
