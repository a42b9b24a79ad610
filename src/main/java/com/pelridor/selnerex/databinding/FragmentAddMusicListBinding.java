/*
 * Declares twelve final view references for the fragment_add_music_list layout, among them a
 * toolbar, play, add and trash controls, song and artist text, empty-state views and a
 * RecyclerView. A subclass locates them and passes them to the protected constructor. Both inflate
 * overloads end in ViewDataBinding.inflateInternal and take a parent and an attach flag. The
 * layout can therefore take its layout parameters from a container and optionally be added to it.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;

public abstract class FragmentAddMusicListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addMusicBtn;

    @NonNull
    public final AppToolBar appToolBar;

    @NonNull
    public final AppCompatTextView artistName;

    @NonNull
    public final LinearLayout emptyBg;

    @NonNull
    public final ImageView emptyLayoutMusicAdd;

    @NonNull
    public final ImageView musicAdjustVoice;

    @NonNull
    public final LinearLayout musicBoxLayout;

    @NonNull
    public final ImageView musicPlayPauseBtn;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView songName;

    @NonNull
    public final View transparentView;

    @NonNull
    public final AppCompatImageView trashImageView;

    /**
     * Views arrive in alphabetical order of field name, not layout order, and a subclass must
     * follow that order exactly.
     */
    protected FragmentAddMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView addMusicBtn, AppToolBar appToolBar, AppCompatTextView artistName,
        LinearLayout emptyBg, ImageView emptyLayoutMusicAdd, ImageView musicAdjustVoice,
        LinearLayout musicBoxLayout, ImageView musicPlayPauseBtn, RecyclerView recyclerView,
        AppCompatTextView songName, View transparentView, AppCompatImageView trashImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addMusicBtn = addMusicBtn;
        this.appToolBar = appToolBar;
        this.artistName = artistName;
        this.emptyBg = emptyBg;
        this.emptyLayoutMusicAdd = emptyLayoutMusicAdd;
        this.musicAdjustVoice = musicAdjustVoice;
        this.musicBoxLayout = musicBoxLayout;
        this.musicPlayPauseBtn = musicPlayPauseBtn;
        this.recyclerView = recyclerView;
        this.songName = songName;
        this.transparentView = transparentView;
        this.trashImageView = trashImageView;
    }

    @NonNull
    public static FragmentAddMusicListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and forwards to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddMusicListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters; with
        // true, the inflated view is also added to root.
        return ViewDataBinding.<FragmentAddMusicListBinding>inflateInternal(inflater, R.layout.fragment_add_music_list, root, attachToRoot, component);
    }
}
