/*
 * Binds a layout whose root is itself a RecyclerView, so bind performs no ID lookups. The one root
 * view fills both the private root field and the public recyclerView field.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelridor.selnerex.R;

public final class FragmentVideoLiveFinishAudienceBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentVideoLiveFinishAudienceBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootRecyclerView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootRecyclerView;
  }

  @NonNull
  public static FragmentVideoLiveFinishAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand afterwards, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_live_finish_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoLiveFinishAudienceBinding bind(@NonNull View rootView) {
    // This check makes a null root fail with a message naming the argument instead of failing at
    // the cast. A root that is not a RecyclerView throws ClassCastException at the next cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentVideoLiveFinishAudienceBinding((RecyclerView) rootView, recyclerView);
  }
}
