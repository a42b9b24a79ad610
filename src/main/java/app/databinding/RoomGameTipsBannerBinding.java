/*
 * Binds a game tips banner by id lookup. bind finds a background view, a CircleImageView icon and
 * a message text under the root, then builds an instance that keeps the root twice, once as
 * rootLayout and once as the public container field. A missing child ends the lookup and raises a
 * NullPointerException naming that child's id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class RoomGameTipsBannerBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final CircleImageView gameIconImageView;

  @NonNull
  public final AppCompatTextView messageTextView;

  /**
   * Same object as the root returned by getRootView.
   */
  @NonNull
  public final ConstraintLayout container;

  private RoomGameTipsBannerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View backgroundView, @NonNull CircleImageView gameIconImageView,
      @NonNull AppCompatTextView messageTextView, @NonNull ConstraintLayout container) {
    this.rootLayout = rootLayout;
    this.backgroundView = backgroundView;
    this.gameIconImageView = gameIconImageView;
    this.messageTextView = messageTextView;
    this.container = container;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootLayout;
  }

  @NonNull
  public static RoomGameTipsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_room_game_tips_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGameTipsBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.background;
      // Looked up as a plain View, so any view type under this id is accepted.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.gameIcon;
      CircleImageView gameIconImageView = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (gameIconImageView == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.message;
      AppCompatTextView messageTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root itself, cast to ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new RoomGameTipsBannerBinding((ConstraintLayout) rootView, backgroundView,
          gameIconImageView, messageTextView, container);
    }
    // id still holds the first id that was not found, for example the gameIcon id when the
    // background was found but the icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
