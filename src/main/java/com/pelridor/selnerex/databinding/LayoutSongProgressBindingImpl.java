/*
 * Maps the inflated song progress views into the parent's fields and tracks rebind state with a
 * single dirty bit. The layout declares no variables or observed fields, so executeBindings has
 * nothing to apply and only clears the flag. The flag makes hasPendingBindings report true from
 * construction or invalidateAll until the next binding pass runs.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutSongProgressBindingImpl extends LayoutSongProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so the binding counts as pending from the moment it is
     * constructed.
     */
    private long mDirtyFlags = -1L;

    public LayoutSongProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
        // Allocates three slots; with no id table, mapBindings locates the views by their binding
        // tags rather than by id.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 3, sIncludes, sViewsWithIds));
    }
    private LayoutSongProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // Slot order does not follow field order: slot 0 is the seek bar, slot 1 the current time
        // and slot 2 the total time.
        super(bindingComponent, views[0], 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.pelridor.selnerex.ui.audio.widget.musicplayerview.SongProgressSeekBarView) bindings[0]
            );
        // Clears the tags used during mapping so they are not left on the views.
        this.timeTotal.setTag(null);
        this.timeCurrent.setTag(null);
        this.seekBar.setTag(null);
        // Tags each root view in the array with this binding so the binding can later be retrieved
        // from any of them.
        this.setRootTag(views);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit; requestRebind then schedules a binding pass instead
                // of running it immediately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock its writers use, so a concurrent invalidateAll or
        // executeBindings is seen consistently.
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
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
