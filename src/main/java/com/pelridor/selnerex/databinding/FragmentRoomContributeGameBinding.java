/*
 * Binds a ConstraintLayout root that holds an empty-state text view and a RecyclerView. inflate
 * builds the tree and hands it to bind, which finds both children by ID and stores them, or throws
 * a NullPointerException naming the first one missing.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

public final class FragmentRoomContributeGameBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  public final AppCompatTextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRoomContributeGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView emptyView, @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentRoomContributeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout parameters, and attaching is done afterwards. That
    // step requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_room_contribute_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomContributeGameBinding bind(@NonNull View rootView) {
    int id;
    // emptyView is searched first, so if both views are missing the error names emptyView. id is
    // set before each search so the message after the block matches the view that was not found.
    missingId: {
      id = R.id.emptyView;
      AppCompatTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentRoomContributeGameBinding((ConstraintLayout) rootView, emptyView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
