/*
 * Binds the header of the like list: a FrameLayout root holding a ScaleTextView for the count and
 * a text view for the weekly figure. inflate creates the tree from the layout, and bind resolves
 * the two children by id, in that order, before the binding is built. A missing child ends in a
 * NullPointerException naming its resource.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import com.hanks.htextview.scale.ScaleTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

/**
 * Binding for item_couple_space_like_list_head.xml.
 */
public final class ItemCoupleSpaceLikeListHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScaleTextView likeCountTextView;

  @NonNull
  public final AppCompatTextView likesReceivedThisWeekTextView;

  private ItemCoupleSpaceLikeListHeadBinding(@NonNull FrameLayout rootView, @NonNull ScaleTextView likeCountTextView, @NonNull AppCompatTextView likesReceivedThisWeekTextView) {
    this.rootView = rootView;
    this.likeCountTextView = likeCountTextView;
    this.likesReceivedThisWeekTextView = likesReceivedThisWeekTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Hands back the FrameLayout stored by bind, the same view that was passed in, so callers get
    // the header's outermost view.
    return rootView;
  }

  @NonNull
  public static ItemCoupleSpaceLikeListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoupleSpaceLikeListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled here rather than by the inflater, so the returned view is always the
    // header root even when it is added to parent. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_couple_space_like_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoupleSpaceLikeListHeadBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, reported when it is missing.
    int id;
    // The label lets either null check jump past the constructor call to the error path with id
    // unchanged.
    missingId: {
      id = R.id.like_count_text_view;
      ScaleTextView likeCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTextView == null) {
        break missingId;
      }

      id = R.id.likes_received_this_week_text_view;
      AppCompatTextView likesReceivedThisWeekTextView = ViewBindings.findChildViewById(rootView, id);
      if (likesReceivedThisWeekTextView == null) {
        break missingId;
      }

      return new ItemCoupleSpaceLikeListHeadBinding((FrameLayout) rootView, likeCountTextView, likesReceivedThisWeekTextView);
    }
    // getResourceName gives the full package:id/entry form, so the message points at the exact id.
    // For example, it names likes_received_this_week_text_view when only the second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
