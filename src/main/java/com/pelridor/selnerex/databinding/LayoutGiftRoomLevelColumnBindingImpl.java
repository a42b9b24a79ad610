/*
 * Concrete binding for the level column that holds no variables or expressions, so a binding pass
 * only clears a dirty flag. The public constructor runs ViewDataBinding.mapBindings over the root
 * views into five slots, using viewIdMap for views found by id. The private constructor then casts
 * the slots to the base fields, clears binding tags and calls invalidateAll to schedule a first
 * pass. Reads and writes of dirtyFlags are synchronized on the instance.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.pelridor.selnerex.R;

public class LayoutGiftRoomLevelColumnBindingImpl extends LayoutGiftRoomLevelColumnBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Views reached by id go to fixed slots, the progress bar to 3 and the diff-tips text to
        // 4; slots 0 to 2 are filled from the views' binding tags.
        viewIdMap.put(R.id.level_progress_bar, 3);
        viewIdMap.put(R.id.level_diff_tips_text_view, 4);
    }

    @NonNull
    private final LinearLayoutCompat rootLinearLayout;

    /**
     * Starts at -1 with every bit set, so hasPendingBindings already reports true before
     * invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public LayoutGiftRoomLevelColumnBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object field, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private LayoutGiftRoomLevelColumnBindingImpl(DataBindingComponent bindingComponent,
            View[] root, Object[] bindings) {
        // Slots pass by position: 0 to levelTextView, 4 to the diff-tips view, 3 to the progress
        // bar and 2 to levelValueTextView; slot 1 is kept below as rootLinearLayout.
        super(bindingComponent, root[0], 0, (AppCompatTextView) bindings[0],
                (AppCompatTextView) bindings[4], (LinearProgressIndicator) bindings[3],
                (AppCompatTextView) bindings[2]);
        this.levelTextView.setTag(null);
        this.rootLinearLayout = (LinearLayoutCompat) bindings[1];
        this.rootLinearLayout.setTag(null);
        this.levelValueTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
