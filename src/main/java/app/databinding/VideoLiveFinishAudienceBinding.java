/*
 * Wraps the fragment_video_live_finish_audience layout, whose root is itself a RecyclerView,
 * without the data binding base class. inflate builds the tree and passes it to bind. bind checks
 * and casts the root, and getRoot and recyclerView return that same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;

public final class VideoLiveFinishAudienceBinding {
  private final RecyclerView rootView;

  public final RecyclerView recyclerView;

  /**
   * Both arguments are the same RecyclerView when created through bind.
   */
  private VideoLiveFinishAudienceBinding(RecyclerView rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public RecyclerView getRoot() {
    return rootView;
  }

  public static VideoLiveFinishAudienceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with parent false, so it takes the parent's layout params without
    // being added. Adding it is left to the next step.
    View root = inflater.inflate(R.layout.fragment_video_live_finish_audience, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoLiveFinishAudienceBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the list itself, so no child lookup is needed. A root of any other type
    // throws ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new VideoLiveFinishAudienceBinding((RecyclerView) rootView, recyclerView);
  }
}
