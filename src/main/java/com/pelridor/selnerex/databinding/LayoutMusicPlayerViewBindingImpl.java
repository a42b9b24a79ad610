/*
 * Gives the music player layout typed view fields. A static table assigns each ID'd view an array
 * slot, mapBindings fills a 13-slot array from the root, and the private constructor casts each
 * slot into the matching superclass field. No variables or observable fields are bound, so the
 * dirty flag only marks a pending rebind. Construction sets it through invalidateAll,
 * executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelridor.selnerex.R;

public class LayoutMusicPlayerViewBindingImpl extends LayoutMusicPlayerViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view resource ID to its slot in the bindings array. Slot 0 is kept for the
        // root, so the IDs fill slots 1 through 12; for example volume_seek_bar lands in
        // bindings[11].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.music_flag_layout, 1);
        sViewsWithIds.put(R.id.music_box_layout, 2);
        sViewsWithIds.put(R.id.music_name_text_view, 3);
        sViewsWithIds.put(R.id.song_progress_layout, 4);
        sViewsWithIds.put(R.id.play_mode_view, 5);
        sViewsWithIds.put(R.id.music_play_previous_image_view, 6);
        sViewsWithIds.put(R.id.music_play_pause_image_view, 7);
        sViewsWithIds.put(R.id.music_play_next_image_view, 8);
        sViewsWithIds.put(R.id.music_list_more_image_view, 9);
        sViewsWithIds.put(R.id.music_low_voice_image_view, 10);
        sViewsWithIds.put(R.id.volume_seek_bar, 11);
        sViewsWithIds.put(R.id.music_high_voice_image_view, 12);
    }

    public LayoutMusicPlayerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus the 12 IDs mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutMusicPlayerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the CardView comes from
        // slot 2 and the minimize float view from slot 1, as the table assigns them.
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
        // Clears the root layout's tag, then setRootTag attaches this binding to root, and
        // invalidateAll marks it dirty and requests the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is ignored and true is returned for every
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view properties are bound, so clearing the flag is the whole rebind;
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
