/*
 * Binds the game-icon item layout, whose FrameLayout root doubles as iconFrame and holds one
 * required CircleImageView. With only one child to find, bind checks it directly rather than
 * through a labelled block. When that child is absent, bind throws a NullPointerException naming
 * R.id.icon.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.selnerex.R;

public final class ListItemRoomGameRankGameIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final FrameLayout iconFrame;

  private ListItemRoomGameRankGameIconBinding(@NonNull FrameLayout root,
      @NonNull CircleImageView icon, @NonNull FrameLayout iconFrame) {
    this.root = root;
    this.icon = icon;
    this.iconFrame = iconFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemRoomGameRankGameIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; the view is inflated detached and then added.
    View root = inflater.inflate(R.layout.list_item_room_game_rank_game_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRoomGameRankGameIconBinding bind(@NonNull View rootView) {
    CircleImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
    if (icon == null) {
      String missingId = rootView.getResources().getResourceName(R.id.icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // iconFrame and the private root are the same FrameLayout; the cast throws ClassCastException
    // for any other root type.
    FrameLayout iconFrame = (FrameLayout) rootView;
    return new ListItemRoomGameRankGameIconBinding((FrameLayout) rootView, icon, iconFrame);
  }
}
