/*
 * Binds the sign-in item layout with plain view binding. bind looks up each required child by id,
 * builds the holder through the private constructor, and throws if any child is missing. inflate
 * inflates the layout detached, optionally adds it to the parent, and then calls bind, so every
 * path to a holder goes through the same lookups. The fields are set once and the class keeps no
 * other state.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

/**
 * Generated Databinding class from an xml resource file. Edit resource file instead.
 */
public final class ItemSignInBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView signBgImageView;

  @NonNull
  public final Group signGroup;

  @NonNull
  public final AppCompatTextView signRateTextView;

  @NonNull
  public final AppCompatImageView signRewardImageView;

  /**
   * Set from the root itself in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatImageView signSuccessBgImageView;

  @NonNull
  public final AppCompatImageView signSuccessTickImageView;

  @NonNull
  public final AppCompatTextView signTitleTextView;

  /**
   * Private, so instances only come from bind.
   */
  private ItemSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView signBgImageView, @NonNull Group signGroup,
      @NonNull AppCompatTextView signRateTextView, @NonNull AppCompatImageView signRewardImageView,
      @NonNull ConstraintLayout containerLayout,
      @NonNull AppCompatImageView signSuccessBgImageView,
      @NonNull AppCompatImageView signSuccessTickImageView,
      @NonNull AppCompatTextView signTitleTextView) {
    this.rootView = rootView;
    this.signBgImageView = signBgImageView;
    this.signGroup = signGroup;
    this.signRateTextView = signRateTextView;
    this.signRewardImageView = signRewardImageView;
    this.containerLayout = containerLayout;
    this.signSuccessBgImageView = signSuccessBgImageView;
    this.signSuccessTickImageView = signSuccessTickImageView;
    this.signTitleTextView = signTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the item root rather than the parent, while
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_sign_in, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path. For example, if
    // item_sign_rate_text is absent, id still holds that id and the lookups after it are skipped.
    missingId: {
      id = R.id.item_sign_bg;
      AppCompatImageView signBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (signBgImageView == null) {
        break missingId;
      }

      id = R.id.item_sign_group;
      Group signGroup = ViewBindings.findChildViewById(rootView, id);
      if (signGroup == null) {
        break missingId;
      }

      id = R.id.item_sign_rate_text;
      AppCompatTextView signRateTextView = ViewBindings.findChildViewById(rootView, id);
      if (signRateTextView == null) {
        break missingId;
      }

      id = R.id.item_sign_reward_image;
      AppCompatImageView signRewardImageView = ViewBindings.findChildViewById(rootView, id);
      if (signRewardImageView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.item_sign_success_bg;
      AppCompatImageView signSuccessBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (signSuccessBgImageView == null) {
        break missingId;
      }

      id = R.id.item_sign_success_tick;
      AppCompatImageView signSuccessTickImageView = ViewBindings.findChildViewById(rootView, id);
      if (signSuccessTickImageView == null) {
        break missingId;
      }

      id = R.id.item_sign_title_text;
      AppCompatTextView signTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (signTitleTextView == null) {
        break missingId;
      }

      return new ItemSignInBinding((ConstraintLayout) rootView, signBgImageView, signGroup,
          signRateTextView, signRewardImageView, containerLayout, signSuccessBgImageView,
          signSuccessTickImageView, signTitleTextView);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in this exception; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
