/*
 * Wires an AddMusicListActivity to its inflated layout. The constructor finds the list,
 * empty-state, song and artist views, stores them in the activity's fields, and sends clicks on
 * five views to the activity's onViewClick. Each clickable view is also kept in a field here, so
 * unbind can detach its listener. unbind clears the activity's fields as well and may run only
 * once per instance.
 */
package com.pelridor.selnerex.ui.audio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelridor.selnerex.R;

public class AddMusicListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private AddMusicListActivity target;

  /**
   * These click targets are held only so unbind can remove their listeners.
   */
  private View musicPlayPauseBtn;

  private View backBtn;

  private View addMusicBtn;

  private View musicAdjustVoice;

  private View emptyLayoutMusicAdd;

  @UiThread
  public AddMusicListActivity_ViewBinding(final AddMusicListActivity target, View source) {
    this.target = target;

    View view;
    // This id must name the recycler view in the inflated layout.
    // findRequiredViewAsType throws if the view is missing or has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyBg = Utils.findRequiredViewAsType(source, R.id.empty_bg, "field 'emptyBg'", LinearLayout.class);
    target.songName = Utils.findRequiredViewAsType(source, R.id.song_name, "field 'songName'", TextView.class);
    target.artistName = Utils.findRequiredViewAsType(source, R.id.artist_name, "field 'artistName'", TextView.class);
    // This view is both a field and a click target, so it is fetched as a plain View and then cast
    // to ImageView; castView throws if the type differs.
    view = Utils.findRequiredView(source, R.id.music_play_pause_btn, "field 'musicPlayPauseBtn' and method 'onViewClick'");
    target.musicPlayPauseBtn = Utils.castView(view, R.id.music_play_pause_btn, "field 'musicPlayPauseBtn'", ImageView.class);
    musicPlayPauseBtn = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches onViewClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    // Back, add, volume and empty-area views are click targets only, so no activity field is set;
    // the same onViewClick gets each tapped view as its argument.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClick'");
    backBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_music_btn, "method 'onViewClick'");
    addMusicBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_adjust_voice, "method 'onViewClick'");
    musicAdjustVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_layout_music_add, "method 'onViewClick'");
    emptyLayoutMusicAdd = view;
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
    AddMusicListActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeat call fails at the guard instead of
    // hitting nulled view fields.
    this.target = null;

    target.recyclerView = null;
    target.emptyBg = null;
    target.songName = null;
    target.artistName = null;
    target.musicPlayPauseBtn = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners.
    musicPlayPauseBtn.setOnClickListener(null);
    musicPlayPauseBtn = null;
    backBtn.setOnClickListener(null);
    backBtn = null;
    addMusicBtn.setOnClickListener(null);
    addMusicBtn = null;
    musicAdjustVoice.setOnClickListener(null);
    musicAdjustVoice = null;
    emptyLayoutMusicAdd.setOnClickListener(null);
    emptyLayoutMusicAdd = null;
  }
}
