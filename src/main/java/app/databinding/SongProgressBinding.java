/*
 * Gives typed access to the current-time text, the total-time text and the seek bar of the
 * layout_song_progress layout. The three views are stored once in public final fields by the
 * constructor. The inflate methods take a parent and an attach flag so the bar can be placed
 * inside another view.
 */
package app.databinding;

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

public abstract class SongProgressBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView currentTimeText;
    @NonNull
    public final AppCompatTextView totalTimeText;
    @NonNull
    public final SongProgressSeekBarView progressBar;

    /**
     * Each view is stored as passed. _localFieldCount goes to the base class unchanged.
     */
    protected SongProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView currentTimeText
        , AppCompatTextView totalTimeText
        , SongProgressSeekBarView progressBar
    ) {
        // The base class is set up before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
        this.progressBar = progressBar;
    }

    @NonNull
    public static SongProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SongProgressBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // root provides layout params and receives the view only when attachToRoot is true. The
        // cast throws ClassCastException if the layout maps to another binding class.
        return (SongProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_song_progress, root, attachToRoot, _bindingComponent);
    }
}
