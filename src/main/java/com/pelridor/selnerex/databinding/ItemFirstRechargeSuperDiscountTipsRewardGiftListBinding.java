/*
 * Binds one reward entry of the first-recharge tips gift list: a background image, an icon, a
 * DrawableSizeMutableTextView subtitle and a title, all inside a ConstraintLayout root. The two
 * inflate overloads create the entry from its layout and route it through bind, which is also the
 * entry point for an already inflated view. bind builds the binding only when all four ids are
 * found; otherwise it throws on the first one missing, so a partly filled binding is never
 * returned.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.selnerex.uikit.view.DrawableSizeMutableTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

/**
 * Binding for item_first_recharge_super_discount_tips_reward_gift_list.xml.
 */
public final class ItemFirstRechargeSuperDiscountTipsRewardGiftListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView rewardOtherSmallBackgroundImageView;

  @NonNull
  public final AppCompatImageView rewardOtherSmallIconImageView;

  @NonNull
  public final DrawableSizeMutableTextView rewardOtherSmallSubtitleTextView;

  @NonNull
  public final AppCompatTextView rewardOtherSmallTitleTextView;

  private ItemFirstRechargeSuperDiscountTipsRewardGiftListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView rewardOtherSmallBackgroundImageView, @NonNull AppCompatImageView rewardOtherSmallIconImageView, @NonNull DrawableSizeMutableTextView rewardOtherSmallSubtitleTextView, @NonNull AppCompatTextView rewardOtherSmallTitleTextView) {
    this.rootView = rootView;
    this.rewardOtherSmallBackgroundImageView = rewardOtherSmallBackgroundImageView;
    this.rewardOtherSmallIconImageView = rewardOtherSmallIconImageView;
    this.rewardOtherSmallSubtitleTextView = rewardOtherSmallSubtitleTextView;
    this.rewardOtherSmallTitleTextView = rewardOtherSmallTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstRechargeSuperDiscountTipsRewardGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false produces a detached entry, which the caller must add to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstRechargeSuperDiscountTipsRewardGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the entry is added to parent as its last child via addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_first_recharge_super_discount_tips_reward_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstRechargeSuperDiscountTipsRewardGiftListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, reported when it is missing.
    int id;
    // Lookups run in the order background, icon, subtitle, title. The first null jumps out of this
    // block with id still naming that view.
    missingId: {
      id = R.id.reward_other_small_background_image_view;
      AppCompatImageView rewardOtherSmallBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (rewardOtherSmallBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.reward_other_small_icon_image_view;
      AppCompatImageView rewardOtherSmallIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (rewardOtherSmallIconImageView == null) {
        break missingId;
      }

      id = R.id.reward_other_small_subtitle_text_view;
      DrawableSizeMutableTextView rewardOtherSmallSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardOtherSmallSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.reward_other_small_title_text_view;
      AppCompatTextView rewardOtherSmallTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardOtherSmallTitleTextView == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root cast requires the layout's top view
      // to be a ConstraintLayout.
      return new ItemFirstRechargeSuperDiscountTipsRewardGiftListBinding((ConstraintLayout) rootView, rewardOtherSmallBackgroundImageView, rewardOtherSmallIconImageView, rewardOtherSmallSubtitleTextView, rewardOtherSmallTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name. For example, it ends in
    // id/reward_other_small_icon_image_view when the icon is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
