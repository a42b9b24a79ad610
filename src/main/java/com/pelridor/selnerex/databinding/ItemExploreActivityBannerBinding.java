/*
 * Binds the explore activity banner item, a ConstraintLayout holding a Banner, a "more" text view
 * and a LinearLayoutCompat title row. inflate creates the item layout and then passes its root to
 * bind. bind looks up the three children in a fixed order and builds the binding only when all
 * three exist.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.R;
import com.youth.banner.Banner;

public final class ItemExploreActivityBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatTextView more;

  @NonNull
  public final LinearLayoutCompat title;

  /**
   * Only bind calls this, after each child has been found, so none of the public fields is ever
   * null.
   */
  private ItemExploreActivityBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull AppCompatTextView more,
      @NonNull LinearLayoutCompat title) {
    this.rootView = rootView;
    this.banner = banner;
    this.more = more;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreActivityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching happens
    // separately, which keeps root as the layout's own top view for bind. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_explore_activity_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreActivityBannerBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The three IDs are checked in the order banner, more, title. For example, if banner is
      // present but more is absent, the exception names more and title is never looked up.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatTextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayoutCompat title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemExploreActivityBannerBinding((ConstraintLayout) rootView, banner, more, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
