/*
 * Holds typed references for the item_refresh_recycler_view layout: a FrameLayout root that
 * contains a background AppCompatImageView, a RecyclerView and a SmartRefreshLayout. inflate
 * creates the tree detached from the parent, adds it when asked, and passes it to bind. bind
 * resolves the children in a fixed order and throws on the first one that is absent.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;

public final class ItemRefreshRecyclerViewBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ItemRefreshRecyclerViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView backgroundImageView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the returned root is the inflated
    // FrameLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_refresh_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefreshRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so the exception names exactly the view that was
    // missing. If both recyclerView and refreshLayout are absent, only R.id.recyclerView is
    // reported, because the search stops there.
    missingId:
    {
      id = R.id.backgroundImageView;
      AppCompatImageView backgroundImageView = ViewBindings.findChildViewById(rootView, R.id.backgroundImageView);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with a different root type fails with
      // ClassCastException.
      return new ItemRefreshRecyclerViewBinding((FrameLayout) rootView, backgroundImageView,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
