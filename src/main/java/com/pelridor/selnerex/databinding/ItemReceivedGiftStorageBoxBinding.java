/*
 * Binds a received-gift storage box cell: a LinearLayoutCompat root with an operation container, a
 * gift icon, a CorneredImageView lock image, a check box and a title. Either inflate overload
 * creates the cell and passes it to bind. bind can also be used alone on an existing cell; it
 * finds all five children by id before constructing the binding, and throws on the first one
 * missing.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

/**
 * Binding for item_received_gift_storage_box.xml.
 */
public final class ItemReceivedGiftStorageBoxBinding implements ViewBinding {
  /**
   * Private, so the root is read only through getRoot, which returns it as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout giftOperationContainer;

  @NonNull
  public final AppCompatImageView giftIconImageView;

  @NonNull
  public final CorneredImageView lockedImageView;

  @NonNull
  public final AppCompatCheckBox materialCheckBox;

  @NonNull
  public final AppCompatTextView titleTextView;

  private ItemReceivedGiftStorageBoxBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout giftOperationContainer, @NonNull AppCompatImageView giftIconImageView, @NonNull CorneredImageView lockedImageView, @NonNull AppCompatCheckBox materialCheckBox, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.giftOperationContainer = giftOperationContainer;
    this.giftIconImageView = giftIconImageView;
    this.lockedImageView = lockedImageView;
    this.materialCheckBox = materialCheckBox;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceivedGiftStorageBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached cell with no parent layout params; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceivedGiftStorageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The explicit addView is the one
    // attach, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_received_gift_storage_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceivedGiftStorageBoxBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, reported when it is missing.
    int id;
    // The order is container, icon, lock, check box, title. The first null breaks out, and the
    // later ids are never looked up.
    missingId: {
      id = R.id.gift_operation_container;
      FrameLayout giftOperationContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftOperationContainer == null) {
        break missingId;
      }

      id = R.id.gift_icon_image_view;
      AppCompatImageView giftIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (giftIconImageView == null) {
        break missingId;
      }

      id = R.id.locked_image_view;
      CorneredImageView lockedImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockedImageView == null) {
        break missingId;
      }

      id = R.id.material_check_box;
      AppCompatCheckBox materialCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (materialCheckBox == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The views go to the constructor in lookup order; the root cast requires a
      // LinearLayoutCompat and otherwise throws ClassCastException.
      return new ItemReceivedGiftStorageBoxBinding((LinearLayoutCompat) rootView, giftOperationContainer, giftIconImageView, lockedImageView, materialCheckBox, titleTextView);
    }
    // Runs only after a break. For example, a missing material_check_box gives a message ending in
    // id/material_check_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
