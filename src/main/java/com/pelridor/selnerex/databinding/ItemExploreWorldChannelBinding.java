/*
 * Binds the item_explore_world_channel layout to typed references: a ConstraintLayout root that
 * holds a HotHeadBarrageView and two AppCompatTextView children. inflate builds the view tree
 * without attaching it, adds it to the parent when asked, and then hands it to bind. bind looks up
 * each required child by ID and throws a NullPointerException that names the first ID it cannot
 * find.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.hot.view.hotbarrage.HotHeadBarrageView;

/**
 * 发现-世界-频道
 */
public final class ItemExploreWorldChannelBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HotHeadBarrageView hotHeadBarrageView;

  @NonNull
  public final AppCompatTextView moreTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private ItemExploreWorldChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull HotHeadBarrageView hotHeadBarrageView, @NonNull AppCompatTextView moreTextView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.hotHeadBarrageView = hotHeadBarrageView;
    this.moreTextView = moreTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreWorldChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root instead of
    // the parent, so bind receives the ConstraintLayout. When attachToParent is true, parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_explore_world_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreWorldChannelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID being searched. For example, if title is absent, id equals R.id.title and the
    // message names that resource.
    missingId:
    {
      id = R.id.hot_head_barrage_view;
      HotHeadBarrageView hotHeadBarrageView = ViewBindings.findChildViewById(rootView, R.id.hot_head_barrage_view);
      if (hotHeadBarrageView == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatTextView moreTextView = ViewBindings.findChildViewById(rootView, R.id.more);
      if (moreTextView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.title);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new ItemExploreWorldChannelBinding((ConstraintLayout) rootView, hotHeadBarrageView,
          moreTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
