/*
 * View binding for the lucky-gift reward banner, with no data-binding state. inflate always
 * inflates without attaching, adds the root to the parent itself when asked, and then passes the
 * root to bind. bind looks up three required children by id and uses the root FrameLayout itself
 * as the reward container, so rootView and rewardContainer are the same object. If any child is
 * absent, bind throws an exception naming that child's resource id.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public final class ViewFullBannerViewLuckyGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView rewardCircleImage;

  @NonNull
  public final AppCompatImageView rewardBannerImage;

  @NonNull
  public final FrameLayout rewardContainer;

  @NonNull
  public final AppCompatTextView rewardTipText;

  private ViewFullBannerViewLuckyGiftBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView rewardCircleImage, @NonNull AppCompatImageView rewardBannerImage,
      @NonNull FrameLayout rewardContainer, @NonNull AppCompatTextView rewardTipText) {
    this.rootView = rootView;
    this.rewardCircleImage = rewardCircleImage;
    this.rewardBannerImage = rewardBannerImage;
    this.rewardContainer = rewardContainer;
    this.rewardTipText = rewardTipText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullBannerViewLuckyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the inflated root, not the parent, is returned.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_full_banner_view_lucky_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFullBannerViewLuckyGiftBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below. Only a complete
    // set of views reaches the return.
    missingId: {
      id = R.id.lucky_gift_reward_banner_circle_image_view;
      // Searches the root's children for the id and yields null when no match is found.
      CircleImageView rewardCircleImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardCircleImage == null) {
        break missingId;
      }

      id = R.id.lucky_gift_reward_banner_image_view;
      AppCompatImageView rewardBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardBannerImage == null) {
        break missingId;
      }

      // The root doubles as the container. The cast fails if the layout's root is not a
      // FrameLayout.
      FrameLayout rewardContainer = (FrameLayout) rootView;

      id = R.id.lucky_gift_reward_banner_tip_text_view;
      AppCompatTextView rewardTipText = ViewBindings.findChildViewById(rootView, id);
      if (rewardTipText == null) {
        break missingId;
      }

      return new ViewFullBannerViewLuckyGiftBinding((FrameLayout) rootView, rewardCircleImage,
          rewardBannerImage, rewardContainer, rewardTipText);
    }
    // Turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
