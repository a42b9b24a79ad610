/*
 * Wraps the video room list fragment layout in typed fields: a LinearLayout root, a no-data panel
 * with its text, a swipe-refresh container and a RecyclerView. Callers either call inflate, which
 * creates the layout and then hands its root to bind, or pass an already inflated view straight to
 * bind. bind resolves every child by ID before it builds the instance, so a returned binding never
 * holds a null view. The first absent ID stops construction with an exception that names it.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.AppSwipeRefreshLayout;

public final class FragmentVideoRoomListBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so a layout whose root is of another type fails
   * with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView noDataText;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all four
   * lookups have succeeded.
   */
  private FragmentVideoRoomListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noDataLayout, @NonNull RecyclerView recyclerView,
      @NonNull AppSwipeRefreshLayout swipeRefresh, @NonNull AppCompatTextView noDataText) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching; inflating with true would return parent instead of the new root, which bind could
    // not use.
    View root = inflater.inflate(R.layout.fragment_video_room_list, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRoomListBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_no_data;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      // Lookups run in field order. If ll_no_data is found but this view is not, id still equals
      // R.id.recycleView when the break runs, so the message ends in id/recycleView.
      id = R.id.recycleView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      AppSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      AppCompatTextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      return new FragmentVideoRoomListBinding((LinearLayout) rootView, noDataLayout, recyclerView,
          swipeRefresh, noDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
