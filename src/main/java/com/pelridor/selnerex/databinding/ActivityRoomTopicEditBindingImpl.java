/*
 * Builds the topic edit binding from an inflated tree: mapBindings puts the root and three mapped
 * views into a 4-slot array, and the private constructor casts them into fields. A lock-guarded
 * dirty flag then marks whether a rebind is pending, and a rebind only clears it.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelridor.selnerex.R;

public class ActivityRoomTopicEditBindingImpl extends ActivityRoomTopicEditBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot 0 is kept for the root, so these ids take slots 1 to 3 of a 4-entry array.
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.topic_title_edit_text, 2);
        viewIdMap.put(R.id.topic_content_edit_text, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityRoomTopicEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private ActivityRoomTopicEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in alphabetical field order: bindings[3] (topic_content_edit_text)
        // becomes topicContentEditText, and bindings[2] (topic_title_edit_text) becomes
        // topicTitleEditText.
        super(bindingComponent, root, 0
            , (com.pelridor.selnerex.base.TitleBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            );
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Lowers the all-ones initial flag to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under a lock because Java does not guarantee atomic writes of a
                // non-volatile long.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing and reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, since the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending state without updating any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
