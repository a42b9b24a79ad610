/*
 * Builds the list-screen binding. mapBindings fills a seven-slot array with the LinearLayoutCompat
 * root in slot 0 and the six id views in slots 1 to 6, and the private constructor casts them into
 * the parent's fields. No variables or observed fields exist, so only mDirtyFlags changes:
 * invalidateAll sets it to one bit and executeBindings clears it.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ActivityFacebookBindListBindingImpl extends ActivityFacebookBindListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots must match the casts in the constructor; for example
        // R.id.common_id_swipe_refresh_layout maps to slot 3 and is cast to SmartRefreshLayout,
        // while R.id.empty_tip_text_view maps to slot 6 and is cast to AppCompatTextView.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.warning_tips_text_view, 2);
        sViewsWithIds.put(R.id.common_id_swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.common_id_content_container, 4);
        sViewsWithIds.put(R.id.common_id_recycler_view, 5);
        sViewsWithIds.put(R.id.empty_tip_text_view, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ActivityFacebookBindListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is six id slots plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFacebookBindListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the parent constructor's parameter order, so slot 4 (the content container)
        // is passed first.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
            , (com.pelridor.selnerex.ui.widget.MarqueeTextView) bindings[2]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Removes the root's layout tag once mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets one dirty bit and schedules the first pass.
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
        boolean variableSet = true;
        // No variables are declared, so any id is reported as set.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
