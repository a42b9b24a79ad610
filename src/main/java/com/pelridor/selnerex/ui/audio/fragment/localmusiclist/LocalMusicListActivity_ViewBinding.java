/*
 * Binds the activity's room list, empty-state layout and "add music" view from a root view, and
 * undoes that binding in unbind. The constructor writes the found views into the target's fields
 * and keeps the add view itself, so unbind can later detach its click listener. Unbind can run
 * once; a second call throws.
 */
package com.pelridor.selnerex.ui.audio.fragment.localmusiclist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelridor.selnerex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class LocalMusicListActivity_ViewBinding implements Unbinder {
  private LocalMusicListActivity target;

  private View emptyLayoutMusicAdd;

  @UiThread
  public LocalMusicListActivity_ViewBinding(final LocalMusicListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyBg = Utils.findRequiredViewAsType(source, R.id.empty_bg, "field 'emptyBg'", LinearLayout.class);
    // findRequiredView throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.empty_layout_music_add, "method 'onViewClick'");
    emptyLayoutMusicAdd = view;
    // The debouncing listener drops rapid repeated taps before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LocalMusicListActivity target = this.target;
    // Because target is set to null on the first unbind, any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyBg = null;

    emptyLayoutMusicAdd.setOnClickListener(null);
    emptyLayoutMusicAdd = null;
  }
}
