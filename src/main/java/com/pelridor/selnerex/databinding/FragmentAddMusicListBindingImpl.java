/*
 * Concrete binding for fragment_add_music_list. Twelve view ids map to slots 1 to 12 of a
 * thirteen-slot array that mapBindings fills, and the RelativeLayout root takes slot 0. The
 * private constructor casts each slot into the superclass's alphabetical parameter list. Nothing
 * is bound to data, so invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear one dirty flag under this object's lock.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class FragmentAddMusicListBindingImpl extends FragmentAddMusicListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices run from 1 to 12 without gaps; a new id needs the next index and a larger array
        // size in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.transparent_view, 1);
        sViewsWithIds.put(R.id.app_tool_bar, 2);
        sViewsWithIds.put(R.id.trash_image_view, 3);
        sViewsWithIds.put(R.id.add_music_btn, 4);
        sViewsWithIds.put(R.id.music_box_layout, 5);
        sViewsWithIds.put(R.id.music_play_pause_btn, 6);
        sViewsWithIds.put(R.id.song_name, 7);
        sViewsWithIds.put(R.id.artist_name, 8);
        sViewsWithIds.put(R.id.music_adjust_voice, 9);
        sViewsWithIds.put(R.id.empty_bg, 10);
        sViewsWithIds.put(R.id.empty_layout_music_add, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentAddMusicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the twelve mapped views plus the root; anything smaller leaves slot 12,
        // recycler_view, out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAddMusicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parameter list: addMusicBtn, the first parameter, is slot
        // 4, and trashImageView, the last, is slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.qualerix.androidx.widget.AppToolBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // Slot 0 is the root, and the cast assumes the layout's top element is a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the all-ones start value; any nonzero value makes
                // hasPendingBindings return true.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no variables, so binding only clears the dirty flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
