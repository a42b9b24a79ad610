/*
 * Binds only the fragment's empty-state "add music" view, sending its clicks to onViewClick. It
 * keeps that view so unbind can remove the listener, and it clears target so a second unbind
 * throws.
 */
package com.pelridor.selnerex.ui.audio.fragment.localmusiclist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelridor.selnerex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LocalMusicListFragment_ViewBinding implements Unbinder {
  private LocalMusicListFragment target;

  private View emptyLayoutMusicAdd;

  @UiThread
  public LocalMusicListFragment_ViewBinding(final LocalMusicListFragment target, View source) {
    this.target = target;

    View view;
    // The description names the handler method, and it appears in the exception thrown when the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.empty_layout_music_add, "method 'onViewClick'");
    emptyLayoutMusicAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    emptyLayoutMusicAdd.setOnClickListener(null);
    emptyLayoutMusicAdd = null;
  }
}
