/*
 * Holds typed references to the ten views of a gift-combo banner, found by id under a parent view
 * rather than through data binding. inflate adds the layout's views straight into the given parent
 * and then bind searches that parent, so the parent itself becomes the root returned by getRoot.
 * bind looks up each id in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that names that resource. Only when all ten are found is the binding built.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.IconNumberTextView;

public final class ItemGiftComboBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView backgroundImageView;

  @NonNull
  public final AppCompatImageView bannerSuffixImageView;

  @NonNull
  public final IconNumberTextView giftComboCountTextView;

  @NonNull
  public final AppCompatImageView giftIconImageView;

  @NonNull
  public final View hatView;

  @NonNull
  public final LinearLayout userNameLayout;

  @NonNull
  public final AppCompatTextView nickTextView;

  @NonNull
  public final RelativeLayout userLayout;

  @NonNull
  public final CircleImageView senderAvatarImageView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  /**
   * Private so that instances come only from bind, which has checked every argument for null.
   */
  private ItemGiftComboBannerBinding(@NonNull View rootView,
      @NonNull AppCompatImageView backgroundImageView,
      @NonNull AppCompatImageView bannerSuffixImageView,
      @NonNull IconNumberTextView giftComboCountTextView,
      @NonNull AppCompatImageView giftIconImageView, @NonNull View hatView,
      @NonNull LinearLayout userNameLayout, @NonNull AppCompatTextView nickTextView,
      @NonNull RelativeLayout userLayout, @NonNull CircleImageView senderAvatarImageView,
      @NonNull AppCompatTextView subtitleTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.bannerSuffixImageView = bannerSuffixImageView;
    this.giftComboCountTextView = giftComboCountTextView;
    this.giftIconImageView = giftIconImageView;
    this.hatView = hatView;
    this.userNameLayout = userNameLayout;
    this.nickTextView = nickTextView;
    this.userLayout = userLayout;
    this.senderAvatarImageView = senderAvatarImageView;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftComboBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation alone does not stop a null; a null parent fails
    // here with the message "parent" rather than later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent, and the view it returns is
    // not used.
    inflater.inflate(R.layout.item_gift_combo_banner, parent);
    // Binding the parent, not an inflated child, is why getRoot returns the caller's ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static ItemGiftComboBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the error code below with id still holding
    // the missing view's id; for example, if hat_view is absent, id is R.id.hat_view and the first
    // four lookups have already succeeded.
    missingId: {
      id = R.id.background_image_view;
      // findChildViewById looks among rootView's children and their descendants, so a match at any
      // depth below rootView is accepted.
      AppCompatImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.banner_suffix_image_view;
      AppCompatImageView bannerSuffixImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerSuffixImageView == null) {
        break missingId;
      }

      id = R.id.gift_combo_count_magic_text_view;
      IconNumberTextView giftComboCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (giftComboCountTextView == null) {
        break missingId;
      }

      id = R.id.gift_icon_image_view;
      AppCompatImageView giftIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (giftIconImageView == null) {
        break missingId;
      }

      id = R.id.hat_view;
      // hatView is typed as plain View, so any view class with this id satisfies the lookup.
      View hatView = ViewBindings.findChildViewById(rootView, id);
      if (hatView == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.nick_text_view;
      AppCompatTextView nickTextView = ViewBindings.findChildViewById(rootView, id);
      if (nickTextView == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.sender_avatar_circle_image_view;
      CircleImageView senderAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (senderAvatarImageView == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, so every field of the binding is set.
      return new ItemGiftComboBannerBinding(rootView, backgroundImageView, bannerSuffixImageView,
          giftComboCountTextView, giftIconImageView, hatView, userNameLayout, nickTextView,
          userLayout, senderAvatarImageView, subtitleTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; it
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
