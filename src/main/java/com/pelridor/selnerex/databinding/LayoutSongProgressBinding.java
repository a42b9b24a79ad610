/*
 * Declares the data-binding class for the song progress layout, holding typed references to its
 * total-time and current-time text views and its SongProgressSeekBarView. The static inflate
 * methods defer to ViewDataBinding.inflateInternal, which inflates R.layout.layout_song_progress
 * and returns the concrete subclass that fills these fields through the protected constructor.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.audio.widget.musicplayerview.SongProgressSeekBarView;

public abstract class LayoutSongProgressBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView timeTotal;

  @NonNull
  public final AppCompatTextView timeCurrent;

  @NonNull
  public final SongProgressSeekBarView seekBar;

  protected LayoutSongProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView timeTotal, AppCompatTextView timeCurrent,
      SongProgressSeekBarView seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeTotal = timeTotal;
    this.timeCurrent = timeCurrent;
    this.seekBar = seekBar;
  }

  @NonNull
  public static LayoutSongProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered on DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSongProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot unchanged to the library, which performs the inflation and
    // returns the concrete binding typed as this class.
    return ViewDataBinding.<LayoutSongProgressBinding>inflateInternal(inflater, R.layout.layout_song_progress, root, attachToRoot, component);
  }
}
