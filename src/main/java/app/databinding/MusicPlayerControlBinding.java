/*
 * Declares the views of a music player control layout as public final fields for data binding
 * subclasses. These are the cover card and image, a minimize float view, the previous, play/pause,
 * next, favorite and list buttons, a title, a play mode view, a progress layout and a seek bar. A
 * subclass supplies every view through the constructor, which stores each argument unchanged after
 * the ViewDataBinding constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.ui.audio.widget.MusicPlayMinimizeFloatView;
import com.pelridor.selnerex.ui.audio.widget.PlayModeView;
import com.pelridor.selnerex.ui.audio.widget.musicplayerview.SongProgressLayout;

public abstract class MusicPlayerControlBinding extends ViewDataBinding {

  /**
   * Kept apart from the root given to ViewDataBinding; whether they are the same view depends on
   * what the subclass passes.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CardView coverCard;

  @NonNull
  public final MusicPlayMinimizeFloatView minimizeFloatView;

  @NonNull
  public final AppCompatImageView songCover;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final AppCompatTextView songTitle;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ImageView listButton;

  @NonNull
  public final PlayModeView playModeView;

  @NonNull
  public final SongProgressLayout progressLayout;

  @NonNull
  public final AppCompatSeekBar seekBar;

  /**
   * Arguments are positional and five of them are ImageView, so swapping two compiles yet wires
   * the wrong button to the field.
   */
  protected MusicPlayerControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull RelativeLayout rootLayout, @NonNull CardView coverCard,
      @NonNull MusicPlayMinimizeFloatView minimizeFloatView, @NonNull AppCompatImageView songCover,
      @NonNull ImageView previousButton, @NonNull ImageView playPauseButton,
      @NonNull AppCompatTextView songTitle, @NonNull ImageView nextButton,
      @NonNull ImageView favoriteButton, @NonNull ImageView listButton,
      @NonNull PlayModeView playModeView, @NonNull SongProgressLayout progressLayout,
      @NonNull AppCompatSeekBar seekBar) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.coverCard = coverCard;
    this.minimizeFloatView = minimizeFloatView;
    this.songCover = songCover;
    this.previousButton = previousButton;
    this.playPauseButton = playPauseButton;
    this.songTitle = songTitle;
    this.nextButton = nextButton;
    this.favoriteButton = favoriteButton;
    this.listButton = listButton;
    this.playModeView = playModeView;
    this.progressLayout = progressLayout;
    this.seekBar = seekBar;
  }
}
