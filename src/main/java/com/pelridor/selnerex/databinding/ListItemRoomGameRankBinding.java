/*
 * Binds a rank-list row layout. inflate creates the row and delegates to bind, which looks up
 * eleven required children by id and then reuses the root view itself as rootLayout. As a result,
 * root and rootLayout refer to the same ConstraintLayout. gameRecyclerView is only located here;
 * nothing in this code configures it. If any child is missing, bind stops at the first absent id
 * and throws a NullPointerException naming it.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;

public final class ListItemRoomGameRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final DrawableSizeMutableTextView coin;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final RecyclerView gameRecyclerView;

  @NonNull
  public final Guideline guidelineDivider1;

  @NonNull
  public final Guideline guidelineDivider2;

  @NonNull
  public final VipExclusiveTextView nickname;

  /**
   * Same object as the private root field, obtained by casting rootView rather than by a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Arguments of the same type, the four dividers and the two guidelines, are told apart only by
   * position, so their order must match the call in bind.
   */
  private ListItemRoomGameRankBinding(@NonNull ConstraintLayout root,
      @NonNull CircleImageView avatar, @NonNull View bottomLine,
      @NonNull DrawableSizeMutableTextView coin, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull RecyclerView gameRecyclerView,
      @NonNull Guideline guidelineDivider1, @NonNull Guideline guidelineDivider2,
      @NonNull VipExclusiveTextView nickname, @NonNull ConstraintLayout rootLayout) {
    this.root = root;
    this.avatar = avatar;
    this.bottomLine = bottomLine;
    this.coin = coin;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.gameRecyclerView = gameRecyclerView;
    this.guidelineDivider1 = guidelineDivider1;
    this.guidelineDivider2 = guidelineDivider2;
    this.nickname = nickname;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemRoomGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so the parent only supplies layout params. attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_room_game_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRoomGameRankBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Take a row whose layout has every view except divider3. The search succeeds from avatar
    // through divider2, then sets id to R.id.divider3, finds nothing and breaks. The message names
    // divider3, and divider4 onward are never searched.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.coin;
      DrawableSizeMutableTextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.gameRecyclerView;
      RecyclerView gameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameRecyclerView == null) {
        break missingId;
      }

      id = R.id.guidelineDivider1;
      Guideline guidelineDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDivider1 == null) {
        break missingId;
      }

      id = R.id.guidelineDivider2;
      Guideline guidelineDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDivider2 == null) {
        break missingId;
      }

      id = R.id.nickname;
      VipExclusiveTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // No lookup is needed for the root; this cast, like the one below, throws ClassCastException
      // if rootView is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ListItemRoomGameRankBinding((ConstraintLayout) rootView, avatar, bottomLine, coin,
          divider1, divider2, divider3, divider4, gameRecyclerView, guidelineDivider1,
          guidelineDivider2, nickname, rootLayout);
    }
    // Only reached through a break, so id always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
