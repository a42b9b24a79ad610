/*
 * Wraps the item_explore_banner_world_channel layout, a ConstraintLayout root with an avatar
 * image, an AutoScrollTextView for content and a nick text view. inflate creates the tree and
 * passes it to bind, which looks up the three children in that order. bind either builds the
 * binding or throws, naming the first absent id.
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
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;

public final class ItemExploreBannerWorldChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AutoScrollTextView content;

  @NonNull
  public final AppCompatTextView nick;

  private ItemExploreBannerWorldChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AutoScrollTextView content,
      @NonNull AppCompatTextView nick) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.nick = nick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreBannerWorldChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_explore_banner_world_channel, parent, false);
    // With true, parent must be non-null. The root was inflated unattached, so this is its only
    // addition to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreBannerWorldChannelBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      // The view under R.id.content must be an AutoScrollTextView, or this assignment fails with a
      // ClassCastException.
      AutoScrollTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.nick;
      AppCompatTextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      // Reached only when avatar, content and nick were all found. The root must be a
      // ConstraintLayout for this cast.
      return new ItemExploreBannerWorldChannelBinding((ConstraintLayout) rootView, avatar, content,
          nick);
    }
    // id still holds the failed lookup; for example, it holds R.id.nick when avatar and content
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
