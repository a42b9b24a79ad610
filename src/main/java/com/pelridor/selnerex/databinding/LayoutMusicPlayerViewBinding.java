/*
 * Abstract data-binding base for the music player layout, holding thirteen view references of
 * mixed types as public final fields, among them several project-specific widgets, five ImageViews
 * and a seek bar. It declares no inflate helpers, variables or binding logic. A generated subclass
 * resolves the views and passes them in constructor parameter order, and the protected constructor
 * initialises ViewDataBinding before storing each one so callers can reach them directly.
 */
package com.pelridor.selnerex.databinding;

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

public abstract class LayoutMusicPlayerViewBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final MusicPlayMinimizeFloatView minimizeFloatView;

    @NonNull
    public final AppCompatImageView coverImageView;

    @NonNull
    public final ImageView prevImageView;

    @NonNull
    public final ImageView playImageView;

    @NonNull
    public final AppCompatTextView titleTextView;

    @NonNull
    public final ImageView nextImageView;

    @NonNull
    public final ImageView modeImageView;

    @NonNull
    public final ImageView listImageView;

    @NonNull
    public final PlayModeView playModeView;

    @NonNull
    public final SongProgressLayout progressLayout;

    @NonNull
    public final AppCompatSeekBar seekBar;

    /**
     * Parameter order is the contract with the subclass: each argument goes to the field of the
     * same name, so swapping two ImageView arguments still compiles but wires the wrong views. The
     * super call runs first, recording the component, root and _localFieldCount.
     */
    protected LayoutMusicPlayerViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RelativeLayout rootLayout, CardView cardView,
            MusicPlayMinimizeFloatView minimizeFloatView, AppCompatImageView coverImageView,
            ImageView prevImageView, ImageView playImageView, AppCompatTextView titleTextView,
            ImageView nextImageView, ImageView modeImageView, ImageView listImageView,
            PlayModeView playModeView, SongProgressLayout progressLayout, AppCompatSeekBar seekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.minimizeFloatView = minimizeFloatView;
        this.coverImageView = coverImageView;
        this.prevImageView = prevImageView;
        this.playImageView = playImageView;
        this.titleTextView = titleTextView;
        this.nextImageView = nextImageView;
        this.modeImageView = modeImageView;
        this.listImageView = listImageView;
        this.playModeView = playModeView;
        this.progressLayout = progressLayout;
        this.seekBar = seekBar;
    }
}
