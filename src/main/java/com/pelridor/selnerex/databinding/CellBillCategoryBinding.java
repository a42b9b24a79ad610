/*
 * Holds typed references to a bill category cell: its root LinearLayoutCompat, an image view and a
 * text view, all found by id in bind. Both inflate overloads inflate the cell layout and hand the
 * root to bind, which either returns a complete binding or throws, naming the first view it could
 * not find.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

/**
 * Binding for cell_bill_category.xml.
 */
public final class CellBillCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView billCategoryImageView;

  @NonNull
  public final AppCompatTextView categoryNameTextView;

  /**
   * Private, and reached only from bind after both lookups succeeded.
   */
  private CellBillCategoryBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView billCategoryImageView, @NonNull AppCompatTextView categoryNameTextView) {
    this.rootView = rootView;
    this.billCategoryImageView = billCategoryImageView;
    this.categoryNameTextView = categoryNameTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBillCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellBillCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the return value is the cell's own root rather
    // than parent; parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.cell_bill_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBillCategoryBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, reported when it is missing.
    int id;
    missingId: {
      // The image view is looked up first, so if both children are missing the message names
      // bill_category_image_view.
      id = R.id.bill_category_image_view;
      AppCompatImageView billCategoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (billCategoryImageView == null) {
        break missingId;
      }

      id = R.id.category_name_text_view;
      AppCompatTextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextView == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayoutCompat; any other root class throws
      // ClassCastException.
      return new CellBillCategoryBinding((LinearLayoutCompat) rootView, billCategoryImageView, categoryNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
