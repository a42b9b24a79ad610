/*
 * Turns the list_item_room_game_rank_head layout into an object holding typed references to its
 * root and five child views. inflate builds the view tree and hands its root to bind, which looks
 * up each child by ID in a fixed order. bind then either returns a fully populated binding or
 * throws. The public container and the private root are the same ConstraintLayout, so callers
 * reach the root through either getRoot or container.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

public final class ListItemRoomGameRankHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final AppCompatTextView describe;

  @NonNull
  public final AppCompatTextView game;

  @NonNull
  public final AppCompatTextView player;

  @NonNull
  public final AppCompatTextView sent;

  /**
   * Same object as rootView: bind fills this with the root cast to ConstraintLayout rather than
   * with a child lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  private ListItemRoomGameRankHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull AppCompatTextView describe,
      @NonNull AppCompatTextView game, @NonNull AppCompatTextView player,
      @NonNull AppCompatTextView sent, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.background = background;
    this.describe = describe;
    this.game = game;
    this.player = player;
    this.sent = sent;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRoomGameRankHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching yet, so bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.list_item_room_game_rank_head, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRoomGameRankHeadBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that view's ID.
    // For example, if describe is absent, id holds R.id.describe, the message names it, and player
    // and sent are never searched.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.describe;
      AppCompatTextView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.game;
      AppCompatTextView game = ViewBindings.findChildViewById(rootView, id);
      if (game == null) {
        break missingId;
      }

      id = R.id.player;
      AppCompatTextView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.sent;
      AppCompatTextView sent = ViewBindings.findChildViewById(rootView, id);
      if (sent == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ListItemRoomGameRankHeadBinding((ConstraintLayout) rootView, background, describe,
          game, player, sent, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
