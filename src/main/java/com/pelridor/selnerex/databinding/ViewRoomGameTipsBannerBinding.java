/*
 * Turns the view_room_game_tips_banner layout into an object holding its ConstraintLayout root, a
 * background view, a CircleImageView game icon and a message text view. inflate builds the tree
 * and calls bind, which finds each child by ID. bind either returns the populated binding or
 * throws, naming the first absent ID. container is the root cast to ConstraintLayout, not a
 * separate child.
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
import com.pelridor.selnerex.common.widget.CircleImageView;

public final class ViewRoomGameTipsBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CircleImageView gameIcon;

  @NonNull
  public final AppCompatTextView message;

  private ViewRoomGameTipsBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull ConstraintLayout container,
      @NonNull CircleImageView gameIcon, @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.gameIcon = gameIcon;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomGameTipsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false avoids attaching during inflation; setting attachToParent to true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_room_game_tips_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomGameTipsBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run background, then gameIcon, then message. The first null breaks here with id
    // still holding that view's ID, for example R.id.gameIcon if the icon is absent, and the later
    // IDs are skipped.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.gameIcon;
      CircleImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all three
      // children were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ViewRoomGameTipsBannerBinding((ConstraintLayout) rootView, background, container,
          gameIcon, message);
    }
    // Resolves the int ID recorded at the break into its resource name, so the exception names the
    // absent view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
