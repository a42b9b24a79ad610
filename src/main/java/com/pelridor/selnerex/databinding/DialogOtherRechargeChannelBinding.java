/*
 * Holds typed references to a recharge channel dialog layout: a root LinearLayoutCompat with two
 * text views, two image views, a button and a plain View. Both inflate overloads inflate the
 * dialog layout and pass its root to bind. bind looks each child up in a fixed order and either
 * builds the binding from all six or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

/**
 * Binding for dialog_other_recharge_channel.xml.
 */
public final class DialogOtherRechargeChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatImageView otherRechargeGridListImageView;

  @NonNull
  public final AppCompatImageView moreFavorableImageView;

  @NonNull
  public final AppCompatButton confirmButton;

  /**
   * Held as a plain View, so any view class under dismiss_view satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View dismissView;

  /**
   * Private; bind is its only caller and has already checked each argument for null.
   */
  private DialogOtherRechargeChannelBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView titleTextView, @NonNull AppCompatTextView subtitleTextView, @NonNull AppCompatImageView otherRechargeGridListImageView, @NonNull AppCompatImageView moreFavorableImageView, @NonNull AppCompatButton confirmButton, @NonNull View dismissView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.otherRechargeGridListImageView = otherRechargeGridListImageView;
    this.moreFavorableImageView = moreFavorableImageView;
    this.confirmButton = confirmButton;
    this.dismissView = dismissView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtherRechargeChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a parent, so the caller supplies them
    // when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherRechargeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the dialog's own root; when attachToParent
    // is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_other_recharge_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherRechargeChannelBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, reported when it is missing.
    int id;
    // Each step sets id, looks the view up and breaks out on null; the code after the block runs
    // only after such a break.
    missingId: {
      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.other_recharge_grid_list_image_view;
      AppCompatImageView otherRechargeGridListImageView = ViewBindings.findChildViewById(rootView, id);
      if (otherRechargeGridListImageView == null) {
        break missingId;
      }

      id = R.id.more_favorable_image_View;
      AppCompatImageView moreFavorableImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreFavorableImageView == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dismiss_view;
      // Because the generic result is assigned to View, this lookup can fail only because the view
      // is absent, never with a ClassCastException.
      View dismissView = ViewBindings.findChildViewById(rootView, id);
      if (dismissView == null) {
        break missingId;
      }

      // The root cast needs a LinearLayoutCompat; a different root class throws ClassCastException
      // even after all six children were found.
      return new DialogOtherRechargeChannelBinding((LinearLayoutCompat) rootView, titleTextView, subtitleTextView, otherRechargeGridListImageView, moreFavorableImageView, confirmButton, dismissView);
    }
    // For example, a layout lacking confirm_button but holding the rest stops at that lookup, so
    // the message ends in <package>:id/confirm_button and dismiss_view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
