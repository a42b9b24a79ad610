/*
 * Binds a reward list item layout by plain id lookup. inflate creates the root and passes it to
 * bind, which finds three required children in a fixed order and either builds the binding or
 * throws an exception naming the first id it did not find. Each instance stores only the root and
 * the three views that were found.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unchecked")
public final class RewardOtherCompactItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView backgroundImageView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private RewardOtherCompactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView backgroundImageView, @NonNull AppCompatImageView iconImageView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static RewardOtherCompactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params; attaching is done separately so
    // that bind always receives the inflated layout root.
    View root = inflater.inflate(R.layout.item_outside_24hours_recharge_tips_reward_gift_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardOtherCompactItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.reward_other_small_background_image_view;
      // Here the background must be a RoundedImageView; RewardOtherSmallItemBinding casts the same
      // id to AppCompatImageView.
      RoundedImageView backgroundImageView = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.reward_other_small_icon_image_view;
      AppCompatImageView iconImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.reward_other_small_title_text_view;
      AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RewardOtherCompactItemBinding((ConstraintLayout) rootView, backgroundImageView,
          iconImageView, titleTextView);
    }
    // For example, if only the icon is missing, id still holds the icon id here and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
