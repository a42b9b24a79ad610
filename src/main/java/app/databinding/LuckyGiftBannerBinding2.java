/*
 * View binding for the view_full_banner_view_lucky_gift_multi layout. inflate creates the view
 * tree, and bind resolves nine child views plus the root, holding them in final fields. bind
 * checks the children in a fixed order and stops at the first absent one, so an instance exists
 * only when all nine were found. The root is kept both privately for getRoot and publicly as
 * rootLayout, and both refer to the same object.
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
import androidx.constraintlayout.widget.Guideline;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class LuckyGiftBannerBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarBgImage;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final Guideline verticalGuideline;

  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tipText;

  /**
   * Private, so instances come only from bind, which passes a non-null value for each argument.
   */
  private LuckyGiftBannerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarBgImage, @NonNull Guideline bottomGuideline,
      @NonNull AppCompatTextView descText, @NonNull Guideline guideline,
      @NonNull AppCompatTextView text, @NonNull Guideline verticalGuideline,
      @NonNull CircleImageView circleImage, @NonNull AppCompatImageView bannerImage,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView tipText) {
    this.rootView = rootView;
    this.avatarBgImage = avatarBgImage;
    this.bottomGuideline = bottomGuideline;
    this.descText = descText;
    this.guideline = guideline;
    this.text = text;
    this.verticalGuideline = verticalGuideline;
    this.circleImage = circleImage;
    this.bannerImage = bannerImage;
    this.rootLayout = rootLayout;
    this.tipText = tipText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that rootLayout holds.
    return rootView;
  }

  @NonNull
  public static LuckyGiftBannerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent's layout parameters are applied but the
    // tree is not yet added. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.view_full_banner_view_lucky_gift_multi, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null, this line throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child still throws even though the root is already
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static LuckyGiftBannerBinding2 bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any break leaves this labeled block and reaches the throw below; the return at its end is
    // the only normal exit.
    missingId: {
      id = R.id.banner_lucky_gift_avtar_bg;
      AppCompatImageView avatarBgImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarBgImage == null) {
        break missingId;
      }

      id = R.id.banner_lucky_gift_bottom_guideline;
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // Example: if the first two lookups succeed and this one returns null, id still equals
      // R.id.banner_lucky_gift_desc, and the thrown message ends with id/banner_lucky_gift_desc.
      id = R.id.banner_lucky_gift_desc;
      AppCompatTextView descText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.banner_lucky_gift_guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.banner_lucky_gift_text;
      AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.banner_lucky_gift_vertical_guideline;
      Guideline verticalGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      id = R.id.lucky_gift_reward_banner_circle_image_view;
      CircleImageView circleImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.lucky_gift_reward_banner_image_view;
      AppCompatImageView bannerImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // descendants. A root of another type throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.lucky_gift_reward_banner_tip_text_view;
      AppCompatTextView tipText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same object.
      return new LuckyGiftBannerBinding2((ConstraintLayout) rootView, avatarBgImage,
          bottomGuideline, descText, guideline, text, verticalGuideline, circleImage, bannerImage,
          rootLayout, tipText);
    }
    // Reached only through a break, so id names a view that was not found. The resulting
    // NullPointerException signals a layout lacking a required view, not a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
