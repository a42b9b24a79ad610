/*
 * Connects the bottom face dialog views to DialogBottomFaceBinding without any data variables.
 * mapBindings fills a four-slot array with the root in slot 0 and the list, divider and pager
 * views in slots 1 to 3. The private constructor casts those slots, tags the root and marks the
 * binding dirty. executeBindings does nothing but clear that flag.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class DialogBottomFaceBindingImpl extends DialogBottomFaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rv_list maps to slot 1, v_divider to 2 and viewpager to 3, and the viewpager slot is
        // cast to DynamicFaceListView below.
        sViewsWithIds.put(R.id.rv_list, 1);
        sViewsWithIds.put(R.id.v_divider, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    /**
     * All bits set at start, so a rebind counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public DialogBottomFaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogBottomFaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.view.View) bindings[2]
                , (com.pelridor.selnerex.ui.widget.dynamicface.DynamicFaceListView) bindings[3]
        );
        // rootLayout was already set by the parent from bindings[0]; clearing its tag and calling
        // setRootTag leaves this binding attached to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable fields exist, so the value is dropped and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is evaluated; resetting the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
