/*
 * Holds typed references to a rank banner page item: a root ConstraintLayout, ten ImageViews, two
 * text views and a plain background View. Both inflate overloads inflate the page item layout and
 * hand its root to bind. bind finds all thirteen children by id in a fixed order and throws with
 * the name of the first one missing. It does not implement ViewBinding, though its fields are all
 * non-null once bind returns.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.pelridor.selnerex.R;

/**
 * Typed references to the find_room_banner_page_item_rank views.
 */
public final class FindRoomBannerPageItemRankBinding {
  /**
   * Private root, exposed only through getRoot; it is the same object bind received.
   */
  private final ConstraintLayout rootView;

  /**
   * The ten ImageView fields use the framework ImageView type, so AppCompat or other ImageView
   * subclasses in the layout also satisfy the assignments in bind.
   */
  public final ImageView ivCharmAvatar;

  public final ImageView ivCharmHeadwear;

  public final ImageView ivFirstHeaderWear;

  public final ImageView ivLeftAvatar;

  public final ImageView ivRightAvatar;

  public final ImageView ivRoomAvatar;

  public final ImageView ivRoomHeadwear;

  public final ImageView ivSecondHeaderWear;

  public final ImageView ivWealthAvatar;

  public final ImageView ivWealthHeadwear;

  public final AppCompatTextView titleTextView;

  public final AppCompatTextView tvSubTitle;

  /**
   * Held as a plain View, so any view class under v_background is accepted; only its presence is
   * checked.
   */
  public final View vBackground;

  /**
   * Private; only bind calls it, and only after all thirteen lookups returned non-null views.
   */
  private FindRoomBannerPageItemRankBinding(ConstraintLayout rootView, ImageView ivCharmAvatar, ImageView ivCharmHeadwear, ImageView ivFirstHeaderWear, ImageView ivLeftAvatar, ImageView ivRightAvatar, ImageView ivRoomAvatar, ImageView ivRoomHeadwear, ImageView ivSecondHeaderWear, ImageView ivWealthAvatar, ImageView ivWealthHeadwear, AppCompatTextView titleTextView, AppCompatTextView tvSubTitle, View vBackground) {
    this.rootView = rootView;
    this.ivCharmAvatar = ivCharmAvatar;
    this.ivCharmHeadwear = ivCharmHeadwear;
    this.ivFirstHeaderWear = ivFirstHeaderWear;
    this.ivLeftAvatar = ivLeftAvatar;
    this.ivRightAvatar = ivRightAvatar;
    this.ivRoomAvatar = ivRoomAvatar;
    this.ivRoomHeadwear = ivRoomHeadwear;
    this.ivSecondHeaderWear = ivSecondHeaderWear;
    this.ivWealthAvatar = ivWealthAvatar;
    this.ivWealthHeadwear = ivWealthHeadwear;
    this.titleTextView = titleTextView;
    this.tvSubTitle = tvSubTitle;
    this.vBackground = vBackground;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FindRoomBannerPageItemRankBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so inflate returns the item's own root. A given parent only lends
   * LayoutParams unless attachToParent asks for addView, which then requires parent to be
   * non-null.
   */
  public static FindRoomBannerPageItemRankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_room_banner_page_item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written here, alphabetical by field name, so the reported id is the
   * first missing one in that sequence.
   */
  public static FindRoomBannerPageItemRankBinding bind(View rootView) {
    int id;
    missingId: {
      // For example, with iv_room_avatar and v_background both missing, the five lookups before
      // iv_room_avatar succeed and the sixth breaks out. The message names iv_room_avatar, and
      // v_background is never searched.
      id = R.id.iv_charm_avatar;
      ImageView ivCharmAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmAvatar == null) {
        break missingId;
      }

      id = R.id.iv_charm_headwear;
      ImageView ivCharmHeadwear = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmHeadwear == null) {
        break missingId;
      }

      id = R.id.iv_first_header_wear;
      ImageView ivFirstHeaderWear = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstHeaderWear == null) {
        break missingId;
      }

      id = R.id.iv_left_avatar;
      ImageView ivLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAvatar == null) {
        break missingId;
      }

      id = R.id.iv_right_avatar;
      ImageView ivRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAvatar == null) {
        break missingId;
      }

      id = R.id.iv_room_avatar;
      ImageView ivRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAvatar == null) {
        break missingId;
      }

      id = R.id.iv_room_headwear;
      ImageView ivRoomHeadwear = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomHeadwear == null) {
        break missingId;
      }

      id = R.id.iv_second_header_wear;
      ImageView ivSecondHeaderWear = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondHeaderWear == null) {
        break missingId;
      }

      id = R.id.iv_wealth_avatar;
      ImageView ivWealthAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthAvatar == null) {
        break missingId;
      }

      id = R.id.iv_wealth_headwear;
      ImageView ivWealthHeadwear = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthHeadwear == null) {
        break missingId;
      }

      // title_text_view is also used by other bindings here, but the search covers only this
      // item's root, so the ids do not clash.
      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise a ClassCastException is
      // thrown instead of a binding being returned.
      return new FindRoomBannerPageItemRankBinding((ConstraintLayout) rootView, ivCharmAvatar, ivCharmHeadwear, ivFirstHeaderWear, ivLeftAvatar, ivRightAvatar, ivRoomAvatar, ivRoomHeadwear, ivSecondHeaderWear, ivWealthAvatar, ivWealthHeadwear, titleTextView, tvSubTitle, vBackground);
    }
    // getResourceName turns the integer id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
