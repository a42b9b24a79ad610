/*
 * Binds a reward item layout by looking up four required children of the inflated root in a fixed
 * order. bind either returns an instance holding the root and those four views, or throws a
 * NullPointerException that names the first id it could not find. inflate only creates the root,
 * adds it to the parent when asked, and then defers to bind.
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

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.pelridor.selnerex.R;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unchecked")
public final class RewardOtherSmallItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImageView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final DrawableSizeMutableTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private RewardOtherSmallItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImageView, @NonNull AppCompatImageView iconImageView,
      @NonNull DrawableSizeMutableTextView subtitleTextView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.iconImageView = iconImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static RewardOtherSmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is not attached, so the returned root is always
    // the layout's own top view.
    View root = inflater.inflate(R.layout.item_first_recharge_super_discount_tips_reward_gift_list, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardOtherSmallItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Lookup order is background, icon, subtitle, title, and it stops at the first gap: if the
    // subtitle and title are both missing, only the subtitle is named.
    missingId: {
      id = R.id.reward_other_small_background_image_view;
      AppCompatImageView backgroundImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.reward_other_small_icon_image_view;
      AppCompatImageView iconImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.reward_other_small_subtitle_text_view;
      // This id must resolve to a DrawableSizeMutableTextView; any other view type here raises
      // ClassCastException.
      DrawableSizeMutableTextView subtitleTextView = (DrawableSizeMutableTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.reward_other_small_title_text_view;
      AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top view is a ConstraintLayout.
      return new RewardOtherSmallItemBinding((ConstraintLayout) rootView, backgroundImageView,
          iconImageView, subtitleTextView, titleTextView);
    }
    // getResourceName returns the full package:type/name form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
