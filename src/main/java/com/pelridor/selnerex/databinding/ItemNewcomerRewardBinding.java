/*
 * Binds a newcomer reward item: a ConstraintLayout holding a day text, a reward image and a name
 * text. inflate builds the view tree and optionally attaches it, then hands it to bind. bind looks
 * up the three children by id, in day, image, name order, and stops at the first one it cannot
 * find. A found set yields a binding with those views in public final fields; a missing view ends
 * in a NullPointerException naming the resource.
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

public final class ItemNewcomerRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dayTextView;

  @NonNull
  public final AppCompatImageView rewardImageView;

  @NonNull
  public final AppCompatTextView nameTextView;

  private ItemNewcomerRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dayTextView, @NonNull AppCompatImageView rewardImageView,
      @NonNull AppCompatTextView nameTextView) {
    this.rootView = rootView;
    this.dayTextView = dayTextView;
    this.rewardImageView = rewardImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewcomerRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.item_newcomer_reward, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewcomerRewardBinding bind(@NonNull View rootView) {
    // The last looked-up id is reported when a required child view is missing.
    int id;
    // A failed lookup breaks out of the labelled block with id still set. For example, if the
    // image is absent, the day lookup has already passed and id holds item_newcomer_reward_image.
    missingId: {
      id = R.id.item_newcomer_reward_day;
      AppCompatTextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.item_newcomer_reward_image;
      AppCompatImageView rewardImageView = ViewBindings.findChildViewById(rootView, id);
      if (rewardImageView == null) {
        break missingId;
      }

      id = R.id.item_newcomer_reward_name;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ItemNewcomerRewardBinding((ConstraintLayout) rootView, dayTextView,
          rewardImageView, nameTextView);
    }
    // getResourceName turns the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
