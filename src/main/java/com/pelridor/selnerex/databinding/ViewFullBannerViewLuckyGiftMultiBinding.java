/*
 * Turns the view_full_banner_view_lucky_gift_multi layout into an object with typed references to
 * its ConstraintLayout root, three guidelines, three text views, two AppCompatImageViews and a
 * CircleImageView. inflate creates the tree and passes its root to bind, which resolves each child
 * by ID. bind stops at the first absent one and reports its resource name in a
 * NullPointerException. The public container field is the root itself, not a child lookup.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public final class ViewFullBannerViewLuckyGiftMultiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarBackground;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView tipText;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Parameters arrive with verticalGuideline before tipText, the reverse of the field declaration
   * order. Each one is assigned by name, so the order only has to match the call in bind.
   */
  private ViewFullBannerViewLuckyGiftMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarBackground, @NonNull Guideline bottomGuideline,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView description,
      @NonNull Guideline guideline, @NonNull CircleImageView imageView,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatTextView text,
      @NonNull Guideline verticalGuideline, @NonNull AppCompatTextView tipText) {
    this.rootView = rootView;
    this.avatarBackground = avatarBackground;
    this.bottomGuideline = bottomGuideline;
    this.container = container;
    this.description = description;
    this.guideline = guideline;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.text = text;
    this.verticalGuideline = verticalGuideline;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullBannerViewLuckyGiftMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters.
    // Attachment happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_full_banner_view_lucky_gift_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFullBannerViewLuckyGiftMultiBinding bind(@NonNull View rootView) {
    int id;
    // Views are searched in this fixed order; a null result breaks out with id naming the failing
    // view. For example, a layout lacking only banner_lucky_gift_desc reports that ID, and the
    // views after it are never searched.
    missingId: {
      // Several fields use names that differ from their IDs, such as avatarBackground reading
      // banner_lucky_gift_avtar_bg, so match by ID when changing the layout.
      id = R.id.banner_lucky_gift_avtar_bg;
      AppCompatImageView avatarBackground = ViewBindings.findChildViewById(rootView, id);
      if (avatarBackground == null) {
        break missingId;
      }

      id = R.id.banner_lucky_gift_bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.banner_lucky_gift_desc;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.banner_lucky_gift_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.banner_lucky_gift_text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.banner_lucky_gift_vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The CircleImageView is bound to imageView, and the plain AppCompatImageView below is bound
      // to imageView2.
      id = R.id.lucky_gift_reward_banner_circle_image_view;
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lucky_gift_reward_banner_image_view;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The root is cast before tipText is searched, so a root that is not a ConstraintLayout
      // fails with ClassCastException even when tipText is absent.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.lucky_gift_reward_banner_tip_text_view;
      AppCompatTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new ViewFullBannerViewLuckyGiftMultiBinding((ConstraintLayout) rootView,
          avatarBackground, bottomGuideline, container, description, guideline, imageView,
          imageView2, text, verticalGuideline, tipText);
    }
    // getResourceName turns the int ID held at the break back into its package:type/name form for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
