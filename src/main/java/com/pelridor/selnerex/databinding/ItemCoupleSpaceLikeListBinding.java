/*
 * Wraps one inflated list item whose root is a CardView and exposes its avatar, nickname and date
 * views as final fields. Either inflate overload builds the view tree from the layout and hands it
 * to bind. bind looks up the three children by id in a fixed order, then either returns the
 * binding or throws naming the first id it could not find.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

/**
 * Binding for item_couple_space_like_list.xml.
 */
public final class ItemCoupleSpaceLikeListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView leftAvatarImageView;

  @NonNull
  public final AppCompatTextView nicknameTextView;

  @NonNull
  public final AppCompatTextView dateTextView;

  private ItemCoupleSpaceLikeListBinding(@NonNull CardView rootView, @NonNull RoundedImageView leftAvatarImageView, @NonNull AppCompatTextView nicknameTextView, @NonNull AppCompatTextView dateTextView) {
    this.rootView = rootView;
    this.leftAvatarImageView = leftAvatarImageView;
    this.nicknameTextView = nicknameTextView;
    this.dateTextView = dateTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView that bind cast and stored, so callers can place the whole item in
    // a container.
    return rootView;
  }

  @NonNull
  public static ItemCoupleSpaceLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoupleSpaceLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // below, so bind always receives the item's own root. With attachToParent true, parent must
    // not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_couple_space_like_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoupleSpaceLikeListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, reported when it is missing.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, where id
    // still holds the lookup that failed.
    missingId: {
      id = R.id.left_avatar_image_view;
      RoundedImageView leftAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatarImageView == null) {
        break missingId;
      }

      id = R.id.nickname_text_view;
      AppCompatTextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTextView == null) {
        break missingId;
      }

      id = R.id.date_text_View;
      AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException here.
      return new ItemCoupleSpaceLikeListBinding((CardView) rootView, leftAvatarImageView, nicknameTextView, dateTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
