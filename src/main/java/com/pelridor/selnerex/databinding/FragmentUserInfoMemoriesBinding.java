/*
 * Binds a layout whose root is a SmartRefreshLayout wrapping a RecyclerView. The root doubles as
 * the refreshLayout field, so only the RecyclerView is searched by ID before the private
 * constructor stores the three references.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;

public final class FragmentUserInfoMemoriesBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentUserInfoMemoriesBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootLayout = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentUserInfoMemoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: with no parent, the inflated root gets no layout parameters
    // from a parent and is not attached.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoMemoriesBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_info_memories, parent, false);
    // Attaching needs a non-null parent. A null parent together with true makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoMemoriesBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup here: the root itself is the refresh layout, and a root of another type throws
      // ClassCastException at this cast.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view;

      return new FragmentUserInfoMemoriesBinding((SmartRefreshLayout) view, recyclerView, refreshLayout);
    }
    // Only the RecyclerView lookup can break out to this point, so id here is always
    // R.id.recyclerView.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
