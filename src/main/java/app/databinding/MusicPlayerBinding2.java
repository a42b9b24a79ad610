/*
 * Binds the music player control layout, a RelativeLayout root with twelve mapped child views such
 * as playback image buttons, a SongProgressLayout, a PlayModeView and a volume seek bar.
 * mapBindings fills thirteen slots, and the private constructor hands all of them, root included,
 * to MusicPlayerControlBinding; this class keeps no view field of its own. No variables are bound,
 * so the binding state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pelridor.selnerex.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MusicPlayerBinding2 extends MusicPlayerControlBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Ids map to slots 1 to 12; slot 0 holds the root, so 13 slots are requested below.
        viewIds.put(R.id.music_flag_layout, 1);
        viewIds.put(R.id.music_box_layout, 2);
        viewIds.put(R.id.music_name_text_view, 3);
        viewIds.put(R.id.song_progress_layout, 4);
        viewIds.put(R.id.play_mode_view, 5);
        viewIds.put(R.id.music_play_previous_image_view, 6);
        viewIds.put(R.id.music_play_pause_image_view, 7);
        viewIds.put(R.id.music_play_next_image_view, 8);
        viewIds.put(R.id.music_list_more_image_view, 9);
        viewIds.put(R.id.music_low_voice_image_view, 10);
        viewIds.put(R.id.volume_seek_bar, 11);
        viewIds.put(R.id.music_high_voice_image_view, 12);
    }

    public MusicPlayerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIds));
    }

    private MusicPlayerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order. The root (slot 0) comes first,
        // then the card (slot 2) before the float view (slot 1), and the seek bar (slot 11) comes
        // last. Each cast must match the view type found in its slot.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (com.pelridor.selnerex.ui.audio.widget.MusicPlayMinimizeFloatView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (com.pelridor.selnerex.ui.audio.widget.PlayModeView) bindings[5]
                , (com.pelridor.selnerex.ui.audio.widget.musicplayerview.SongProgressLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[11]
        );
        // Clears the plain tag on the parent's rootLayout view before setRootTag attaches this
        // binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last: it sets the flag to 1 and schedules a pass whose executeBindings resets it to
        // 0.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // True from construction or any invalidateAll until the next executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
