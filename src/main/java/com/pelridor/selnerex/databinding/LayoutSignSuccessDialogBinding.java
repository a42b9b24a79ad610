/*
 * Binds the sign-in success dialog layout to typed references for nine named child views,
 * including a PurchaseActivitiesBanner, and its ConstraintLayout root. Inflation loads
 * R.layout.layout_sign_success_dialog and hands the root to bind. bind resolves each id in
 * declaration order, then either constructs the binding or throws for the first id that is not
 * present. The result holds only final view references; it sets no listeners and binds no data.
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
import com.pelridor.selnerex.ui.widget.PurchaseActivitiesBanner;

public final class LayoutSignSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PurchaseActivitiesBanner banner;

  @NonNull
  public final View bottom;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView gift;

  @NonNull
  public final AppCompatImageView giftBg;

  @NonNull
  public final AppCompatImageView giftBg2;

  @NonNull
  public final AppCompatImageView rewardIcon;

  @NonNull
  public final AppCompatTextView rewardText;

  @NonNull
  public final AppCompatTextView title;

  private LayoutSignSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull PurchaseActivitiesBanner banner, @NonNull View bottom,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView gift,
      @NonNull AppCompatImageView giftBg, @NonNull AppCompatImageView giftBg2,
      @NonNull AppCompatImageView rewardIcon, @NonNull AppCompatTextView rewardText,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottom = bottom;
    this.close = close;
    this.gift = gift;
    this.giftBg = giftBg;
    this.giftBg2 = giftBg2;
    this.rewardIcon = rewardIcon;
    this.rewardText = rewardText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so layout params are resolved against it; attaching is done
    // separately below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_sign_success_dialog, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is generic, so a view whose id matches but whose class does not fit the declared
   * field type fails with ClassCastException at the assignment, not with the missing-view message.
   */
  @NonNull
  public static LayoutSignSuccessDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, banner first and title last, so when several views are absent
    // the exception reports only the earliest; id is rewritten before each lookup, so the break
    // always carries the failing one.
    missingId: {
      id = R.id.sign_success_banner;
      PurchaseActivitiesBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.sign_success_bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.sign_success_close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.sign_success_gift;
      AppCompatImageView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.sign_success_gift_bg;
      AppCompatImageView giftBg = ViewBindings.findChildViewById(rootView, id);
      if (giftBg == null) {
        break missingId;
      }

      id = R.id.sign_success_gift_bg2;
      AppCompatImageView giftBg2 = ViewBindings.findChildViewById(rootView, id);
      if (giftBg2 == null) {
        break missingId;
      }

      id = R.id.sign_success_reward_icon;
      AppCompatImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.sign_success_reward_text;
      AppCompatTextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.sign_success_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all nine views were found; the root must be a ConstraintLayout for this
      // cast to succeed.
      return new LayoutSignSuccessDialogBinding((ConstraintLayout) rootView, banner, bottom, close,
          gift, giftBg, giftBg2, rewardIcon, rewardText, title);
    }
    // The resource name lets the message identify the layout entry rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
