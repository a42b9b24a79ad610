/*
 * Binds a ranking banner made of a background image, a title, and three images named first, second
 * and third, each paired with a matching _bg image. Guidelines position them, and groups gather
 * them. bind looks up sixteen children in a fixed order and stops at the first one missing,
 * throwing with its resource name. inflate builds the item layout unattached, adds it to the
 * parent on request, and then calls bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

public final class HotRankBannerBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline draws nothing and only anchors constraints, so moving it at run time shifts every
   * view constrained to it.
   */
  @NonNull
  public final Guideline hotRankCenterGuideline;

  @NonNull
  public final AppCompatImageView hotRankFirst;

  @NonNull
  public final AppCompatImageView hotRankFirstBg;

  @NonNull
  public final Guideline hotRankFirstGuidelineHor;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * one call shows or hides that whole set.
   */
  @NonNull
  public final Group hotRankGroupFirst;

  /**
   * Works like hotRankGroupFirst for the views it references.
   */
  @NonNull
  public final Group hotRankGroupSeconds;

  @NonNull
  public final Group hotRankGroupThird;

  @NonNull
  public final AppCompatImageView hotRankSecond;

  @NonNull
  public final AppCompatImageView hotRankSecondBg;

  @NonNull
  public final Guideline hotRankSecondGuideline;

  @NonNull
  public final Guideline hotRankSecondGuidelineHor;

  @NonNull
  public final AppCompatImageView hotRankThird;

  @NonNull
  public final AppCompatImageView hotRankThirdBg;

  @NonNull
  public final Guideline hotRankThirdGuideline;

  @NonNull
  public final AppCompatImageView ivBackground;

  /**
   * Typed as a plain TextView, so any TextView subclass in the layout satisfies it.
   */
  @NonNull
  public final TextView titleTextView;

  private HotRankBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline hotRankCenterGuideline, @NonNull AppCompatImageView hotRankFirst,
      @NonNull AppCompatImageView hotRankFirstBg, @NonNull Guideline hotRankFirstGuidelineHor,
      @NonNull Group hotRankGroupFirst, @NonNull Group hotRankGroupSeconds,
      @NonNull Group hotRankGroupThird, @NonNull AppCompatImageView hotRankSecond,
      @NonNull AppCompatImageView hotRankSecondBg, @NonNull Guideline hotRankSecondGuideline,
      @NonNull Guideline hotRankSecondGuidelineHor, @NonNull AppCompatImageView hotRankThird,
      @NonNull AppCompatImageView hotRankThirdBg, @NonNull Guideline hotRankThirdGuideline,
      @NonNull AppCompatImageView ivBackground, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.hotRankCenterGuideline = hotRankCenterGuideline;
    this.hotRankFirst = hotRankFirst;
    this.hotRankFirstBg = hotRankFirstBg;
    this.hotRankFirstGuidelineHor = hotRankFirstGuidelineHor;
    this.hotRankGroupFirst = hotRankGroupFirst;
    this.hotRankGroupSeconds = hotRankGroupSeconds;
    this.hotRankGroupThird = hotRankGroupThird;
    this.hotRankSecond = hotRankSecond;
    this.hotRankSecondBg = hotRankSecondBg;
    this.hotRankSecondGuideline = hotRankSecondGuideline;
    this.hotRankSecondGuidelineHor = hotRankSecondGuidelineHor;
    this.hotRankThird = hotRankThird;
    this.hotRankThirdBg = hotRankThirdBg;
    this.hotRankThirdGuideline = hotRankThirdGuideline;
    this.ivBackground = ivBackground;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotRankBannerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and reaches the
    // error path.
    int id;
    // Order decides which id an error names. If both hot_rank_second and iv_background are
    // missing, the exception reports hot_rank_second, because the block exits at the first
    // failure.
    missingId: {
      id = R.id.hot_rank_center_guideline;
      // findChildViewById checks the root's descendants but not the root, and returns null when
      // nothing matches.
      Guideline hotRankCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (hotRankCenterGuideline == null) {
        break missingId;
      }

      id = R.id.hot_rank_first;
      AppCompatImageView hotRankFirst = ViewBindings.findChildViewById(rootView, id);
      if (hotRankFirst == null) {
        break missingId;
      }

      id = R.id.hot_rank_first_bg;
      AppCompatImageView hotRankFirstBg = ViewBindings.findChildViewById(rootView, id);
      if (hotRankFirstBg == null) {
        break missingId;
      }

      // Guidelines are required too: a layout without hot_rank_first_guideline_hor fails bind even
      // though the guideline draws nothing.
      id = R.id.hot_rank_first_guideline_hor;
      Guideline hotRankFirstGuidelineHor = ViewBindings.findChildViewById(rootView, id);
      if (hotRankFirstGuidelineHor == null) {
        break missingId;
      }

      // Groups are looked up like any other view, so the layout must give each one its own id.
      id = R.id.hot_rank_group_first;
      Group hotRankGroupFirst = ViewBindings.findChildViewById(rootView, id);
      if (hotRankGroupFirst == null) {
        break missingId;
      }

      id = R.id.hot_rank_group_seconds;
      Group hotRankGroupSeconds = ViewBindings.findChildViewById(rootView, id);
      if (hotRankGroupSeconds == null) {
        break missingId;
      }

      id = R.id.hot_rank_group_third;
      Group hotRankGroupThird = ViewBindings.findChildViewById(rootView, id);
      if (hotRankGroupThird == null) {
        break missingId;
      }

      id = R.id.hot_rank_second;
      AppCompatImageView hotRankSecond = ViewBindings.findChildViewById(rootView, id);
      if (hotRankSecond == null) {
        break missingId;
      }

      id = R.id.hot_rank_second_bg;
      AppCompatImageView hotRankSecondBg = ViewBindings.findChildViewById(rootView, id);
      if (hotRankSecondBg == null) {
        break missingId;
      }

      id = R.id.hot_rank_second_guideline;
      Guideline hotRankSecondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (hotRankSecondGuideline == null) {
        break missingId;
      }

      id = R.id.hot_rank_second_guideline_hor;
      Guideline hotRankSecondGuidelineHor = ViewBindings.findChildViewById(rootView, id);
      if (hotRankSecondGuidelineHor == null) {
        break missingId;
      }

      id = R.id.hot_rank_third;
      AppCompatImageView hotRankThird = ViewBindings.findChildViewById(rootView, id);
      if (hotRankThird == null) {
        break missingId;
      }

      id = R.id.hot_rank_third_bg;
      AppCompatImageView hotRankThirdBg = ViewBindings.findChildViewById(rootView, id);
      if (hotRankThirdBg == null) {
        break missingId;
      }

      id = R.id.hot_rank_third_guideline;
      Guideline hotRankThirdGuideline = ViewBindings.findChildViewById(rootView, id);
      if (hotRankThirdGuideline == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // The title id comes from com.selnerex.uikit.R. The layout has to use that same id for the
      // lookup to succeed.
      id = com.pelridor.selnerex.R.id.title_text_view;
      // If a view with this id exists but is not a TextView, the assignment throws
      // ClassCastException instead of reporting a missing id.
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root must be a ConstraintLayout, or
      // the cast throws.
      return new HotRankBannerBinding((ConstraintLayout) rootView, hotRankCenterGuideline,
          hotRankFirst, hotRankFirstBg, hotRankFirstGuidelineHor, hotRankGroupFirst,
          hotRankGroupSeconds, hotRankGroupThird, hotRankSecond, hotRankSecondBg,
          hotRankSecondGuideline, hotRankSecondGuidelineHor, hotRankThird, hotRankThirdBg,
          hotRankThirdGuideline, ivBackground, titleTextView);
    }
    // id still holds the value set before the failed lookup, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HotRankBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the item root for bind. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_hot_rank_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
