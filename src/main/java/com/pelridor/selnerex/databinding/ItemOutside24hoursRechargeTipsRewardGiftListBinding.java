/*
 * Binds a small reward gift item laid out in a ConstraintLayout: a rounded background image, an
 * icon and a title text. inflate creates the tree without attaching it, adds it to parent only on
 * request, and then calls bind. bind resolves background, icon and title in that order. It returns
 * a binding holding them, or throws NullPointerException with the resource name of the first id it
 * could not find.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;

public final class ItemOutside24hoursRechargeTipsRewardGiftListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView smallBackgroundImageView;

  @NonNull
  public final AppCompatImageView smallIconImageView;

  @NonNull
  public final AppCompatTextView smallTitleTextView;

  private ItemOutside24hoursRechargeTipsRewardGiftListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView smallBackgroundImageView,
      @NonNull AppCompatImageView smallIconImageView,
      @NonNull AppCompatTextView smallTitleTextView) {
    this.rootView = rootView;
    this.smallBackgroundImageView = smallBackgroundImageView;
    this.smallIconImageView = smallIconImageView;
    this.smallTitleTextView = smallTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutside24hoursRechargeTipsRewardGiftListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is passed here so the view is added below, at most once, while parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.item_outside_24hours_recharge_tips_reward_gift_list, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent; a null one throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutside24hoursRechargeTipsRewardGiftListBinding bind(@NonNull View rootView) {
    // The last looked-up id is reported when a required child view is missing.
    int id;
    // Each lookup that returns null breaks out with id unchanged. If only the icon is missing, the
    // background was found and id holds reward_other_small_icon_image_view.
    missingId: {
      id = R.id.reward_other_small_background_image_view;
      RoundedImageView smallBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (smallBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.reward_other_small_icon_image_view;
      AppCompatImageView smallIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (smallIconImageView == null) {
        break missingId;
      }

      id = R.id.reward_other_small_title_text_view;
      AppCompatTextView smallTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (smallTitleTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws.
      return new ItemOutside24hoursRechargeTipsRewardGiftListBinding((ConstraintLayout) rootView,
          smallBackgroundImageView, smallIconImageView, smallTitleTextView);
    }
    // Converts the failed id to its resource name, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
