/*
 * Fills the six view handles of activity_public_voice_group from a seven-slot array built by
 * mapBindings, and keeps slot 0, the root LinearLayout, as a private field. There are no includes,
 * variables or observed fields, so the dirty flag only tracks whether a pass is due, and
 * executeBindings just clears it.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ActivityPublicVoiceGroupBindingImpl extends ActivityPublicVoiceGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no include tables: ids map to slots 1 to 6, and slot 0 is the root, found by
        // its tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_tool_bar, 1);
        sViewsWithIds.put(R.id.dt_push_moment, 2);
        sViewsWithIds.put(R.id.content_edit_text, 3);
        sViewsWithIds.put(R.id.hall_tv_voice_text_count, 4);
        sViewsWithIds.put(R.id.publish_voice_group_label, 5);
        sViewsWithIds.put(R.id.recycler, 6);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityPublicVoiceGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPublicVoiceGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.pelridor.xchat_framework.widget.tag.RtlTagFlowLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag from the root after use; setRootTag then records this binding on
        // the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; any non-zero value makes hasPendingBindings return
                // true.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions follow, so a pass only resets the pending state.
            mDirtyFlags = 0;
        }
    }
}
