/*
 * Binds the game banner item, a ConstraintLayout with sender avatar, name and ID, a game icon, a
 * coin icon with count, and an auto-scrolling tip line. inflate creates item_explore_banner_game
 * and passes its root to bind. bind resolves the seven children in alphabetical ID order and
 * either returns a fully populated binding or throws, naming the first ID it could not find.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;

public final class ItemExploreBannerGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatTextView coinCount;

  @NonNull
  public final AppCompatImageView coinIcon;

  @NonNull
  public final AppCompatImageView gameIcon;

  @NonNull
  public final AppCompatTextView idSender;

  /**
   * name and tips are AutoScrollTextView, a widget of this app, so they expose its API rather than
   * only the standard text view methods.
   */
  @NonNull
  public final AutoScrollTextView name;

  @NonNull
  public final AutoScrollTextView tips;

  /**
   * Private and called only from bind once all seven lookups have succeeded, which is why every
   * field can be annotated NonNull.
   */
  private ItemExploreBannerGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatTextView coinCount,
      @NonNull AppCompatImageView coinIcon, @NonNull AppCompatImageView gameIcon,
      @NonNull AppCompatTextView idSender, @NonNull AutoScrollTextView name,
      @NonNull AutoScrollTextView tips) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.coinCount = coinCount;
    this.coinIcon = coinIcon;
    this.gameIcon = gameIcon;
    this.idSender = idSender;
    this.name = name;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreBannerGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root itself, which bind requires; with
    // attachToParent true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_explore_banner_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreBannerGameBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Order matters only for the error message. For example, if avatar exists but coinCount is
      // missing, id holds R.id.coinCount at the break and later IDs are never checked.
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.coinCount;
      AppCompatTextView coinCount = ViewBindings.findChildViewById(rootView, id);
      if (coinCount == null) {
        break missingId;
      }

      id = R.id.coinIcon;
      AppCompatImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.gameIcon;
      AppCompatImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      // idSender and name share IDs with the other explore banner layouts. Each binding searches
      // only under its own root, so these lookups resolve within this item.
      id = R.id.idSender;
      AppCompatTextView idSender = ViewBindings.findChildViewById(rootView, id);
      if (idSender == null) {
        break missingId;
      }

      id = R.id.name;
      AutoScrollTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tips;
      AutoScrollTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with any other root type throws
      // ClassCastException instead of the missing-view exception.
      return new ItemExploreBannerGameBinding((ConstraintLayout) rootView, avatar, coinCount, coinIcon,
          gameIcon, idSender, name, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
