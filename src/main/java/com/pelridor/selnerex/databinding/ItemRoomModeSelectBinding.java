/*
 * Binds the item_room_mode_select layout: a ConstraintLayout root with seven required children,
 * namely an icon, background and selection views, a name label, a new-item image, a red dot and a
 * using label. inflate builds the tree without attaching it, adds it to the parent when requested,
 * and returns the result of bind. bind searches the children in declaration order and returns the
 * binding only when all seven are found. Otherwise it throws a NullPointerException that names the
 * first missing ID.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

public final class ItemRoomModeSelectBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  /**
   * Typed as a plain View, so only View methods such as visibility and background are available
   * without a cast.
   */
  @NonNull
  public final View itemBackgroundView;

  @NonNull
  public final View itemSelectedView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatImageView newItemImageView;

  @NonNull
  public final View redDotView;

  /**
   * Declared as TextView rather than AppCompatTextView, so the lookup in bind accepts any TextView
   * subclass that carries the using ID.
   */
  @NonNull
  public final TextView usingTextView;

  private ItemRoomModeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImageView, @NonNull View itemBackgroundView,
      @NonNull View itemSelectedView, @NonNull AppCompatTextView nameTextView,
      @NonNull AppCompatImageView newItemImageView, @NonNull View redDotView,
      @NonNull TextView usingTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.itemBackgroundView = itemBackgroundView;
    this.itemSelectedView = itemSelectedView;
    this.nameTextView = nameTextView;
    this.newItemImageView = newItemImageView;
    this.redDotView = redDotView;
    this.usingTextView = usingTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by an explicit addView keeps the returned root equal to the
    // inflated ConstraintLayout. Setting attachToParent to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_room_mode_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomModeSelectBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error message: id is overwritten before each lookup. If both newItem
    // and using are absent, the exception names newItem, the earlier of the two.
    missingId:
    {
      id = R.id.icon;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.itemBackground;
      View itemBackgroundView = ViewBindings.findChildViewById(rootView, R.id.itemBackground);
      if (itemBackgroundView == null) {
        break missingId;
      }

      id = R.id.itemSelected;
      View itemSelectedView = ViewBindings.findChildViewById(rootView, R.id.itemSelected);
      if (itemSelectedView == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, R.id.name);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.newItem;
      AppCompatImageView newItemImageView = ViewBindings.findChildViewById(rootView, R.id.newItem);
      if (newItemImageView == null) {
        break missingId;
      }

      id = R.id.redDot;
      View redDotView = ViewBindings.findChildViewById(rootView, R.id.redDot);
      if (redDotView == null) {
        break missingId;
      }

      id = R.id.using;
      TextView usingTextView = ViewBindings.findChildViewById(rootView, R.id.using);
      if (usingTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type throws
      // ClassCastException instead of the missing-view error.
      return new ItemRoomModeSelectBinding((ConstraintLayout) rootView, iconImageView,
          itemBackgroundView, itemSelectedView, nameTextView, newItemImageView, redDotView,
          usingTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
