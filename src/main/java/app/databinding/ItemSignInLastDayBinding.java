/*
 * Gives typed access to the nine child views of the last-day sign-in item layout, whose root is a
 * ConstraintLayout. inflate creates the view detached, adds it to the parent if asked, then passes
 * it to bind. bind looks up each child by id in a fixed order and builds the holder only if every
 * lookup succeeds. The first missing id ends the search and is reported by resource name in a
 * NullPointerException, so a layout edit that drops or renames one of these views fails as soon as
 * the item is bound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.pelridor.selnerex.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSignInLastDayBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView signBg;

  @NonNull
  public final AppCompatImageView signCoinImage;

  @NonNull
  public final AppCompatTextView signCoinText;

  @NonNull
  public final AppCompatTextView signDescText;

  /**
   * A ConstraintLayout Group, which sets the visibility of the views it references together.
   */
  @NonNull
  public final Group signGroup;

  @NonNull
  public final AppCompatImageView signRewardImage;

  @NonNull
  public final AppCompatImageView signSuccessBg;

  @NonNull
  public final AppCompatImageView signSuccessTick;

  @NonNull
  public final AppCompatTextView signTitleText;

  /**
   * Private, so instances come only from bind, which has already found every view passed here.
   */
  private ItemSignInLastDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView signBg, @NonNull AppCompatImageView signCoinImage,
      @NonNull AppCompatTextView signCoinText, @NonNull AppCompatTextView signDescText,
      @NonNull Group signGroup, @NonNull AppCompatImageView signRewardImage,
      @NonNull AppCompatImageView signSuccessBg, @NonNull AppCompatImageView signSuccessTick,
      @NonNull AppCompatTextView signTitleText) {
    this.rootView = rootView;
    this.signBg = signBg;
    this.signCoinImage = signCoinImage;
    this.signCoinText = signCoinText;
    this.signDescText = signDescText;
    this.signGroup = signGroup;
    this.signRewardImage = signRewardImage;
    this.signSuccessBg = signSuccessBg;
    this.signSuccessTick = signSuccessTick;
    this.signTitleText = signTitleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static ItemSignInLastDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params and bind
    // receives the item's own root; with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.item_sign_in_last_day, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInLastDayBinding bind(@NonNull View rootView) {
    // The id of the first required child that is not found is reported in the exception.
    int id;
    // Each break leaves this block with id holding the resource that was not found, skipping the
    // return at its end.
    missingId: {
      id = R.id.item_sign_bg;
      // findChildViewById searches the root's descendants. A view of another class under this id
      // makes the cast throw ClassCastException before the null check is reached.
      AppCompatImageView signBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (signBg == null) {
        break missingId;
      }

      id = R.id.item_sign_coin_image;
      AppCompatImageView signCoinImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (signCoinImage == null) {
        break missingId;
      }

      id = R.id.item_sign_coin_text;
      AppCompatTextView signCoinText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (signCoinText == null) {
        break missingId;
      }

      id = R.id.item_sign_desc_text;
      AppCompatTextView signDescText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (signDescText == null) {
        break missingId;
      }

      id = R.id.item_sign_group;
      Group signGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (signGroup == null) {
        break missingId;
      }

      id = R.id.item_sign_reward_image;
      AppCompatImageView signRewardImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (signRewardImage == null) {
        break missingId;
      }

      id = R.id.item_sign_success_bg;
      AppCompatImageView signSuccessBg =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (signSuccessBg == null) {
        break missingId;
      }

      id = R.id.item_sign_success_tick;
      AppCompatImageView signSuccessTick =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (signSuccessTick == null) {
        break missingId;
      }

      id = R.id.item_sign_title_text;
      AppCompatTextView signTitleText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (signTitleText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root itself must be a ConstraintLayout, or
      // this cast throws.
      return new ItemSignInLastDayBinding((ConstraintLayout) rootView, signBg, signCoinImage,
          signCoinText, signDescText, signGroup, signRewardImage, signSuccessBg, signSuccessTick,
          signTitleText);
    }
    // id is the first missing view. For example, if item_sign_coin_text is absent, the two image
    // lookups before it succeeded, the later seven are never tried, and the message names the coin
    // text id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
