/*
 * Connects a LocalMusicListActivity to its layout. The constructor finds the list and empty-state
 * views, a refresh button that is both a field and a click target, and two more click targets, all
 * of which send clicks to the activity's onViewClick. unbind reverses this once, clearing the
 * activity's fields and detaching every listener.
 */
package com.pelridor.selnerex.ui.audio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelridor.selnerex.R;

public class LocalMusicListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second call is detected.
   */
  private LocalMusicListActivity target;

  private View refreshBtn;

  private View emptyLayoutMusicAdd;

  private View backBtn;

  @UiThread
  public LocalMusicListActivity_ViewBinding(final LocalMusicListActivity target, View source) {
    this.target = target;

    View view;
    // The list is looked up by a raw numeric resource ID, not an R.id constant; if that ID is not
    // present as a RecyclerView in the inflated layout, findRequiredViewAsType throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131297873, "field 'recyclerView'", RecyclerView.class);
    target.emptyBg = Utils.findRequiredViewAsType(source, R.id.empty_bg, "field 'emptyBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.refresh_btn, "field 'refreshBtn' and method 'onViewClick'");
    // castView throws if refresh_btn is not an ImageView.
    target.refreshBtn = Utils.castView(view, R.id.refresh_btn, "field 'refreshBtn'", ImageView.class);
    refreshBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    // The empty area and back button are click targets only, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.empty_layout_music_add, "method 'onViewClick'");
    emptyLayoutMusicAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClick'");
    backBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalMusicListActivity target = this.target;
    // A repeat unbind fails here with IllegalStateException, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyBg = null;
    target.refreshBtn = null;

    // Listeners are removed so the views no longer reference the activity after unbind.
    refreshBtn.setOnClickListener(null);
    refreshBtn = null;
    emptyLayoutMusicAdd.setOnClickListener(null);
    emptyLayoutMusicAdd = null;
    backBtn.setOnClickListener(null);
    backBtn = null;
  }
}
