/*
 * Concrete binding for the explore layout. mapBindings fills a three-slot array from the inflated
 * tree, and the constructor passes slot 2 as the RecyclerView and slot 1 as the refresh layout to
 * the parent. The root in slot 0 is a StatusLayout that is kept only in a private field here, so
 * code holding the abstract type reaches it through getRoot. The dirty flag only tracks a pending
 * rebind, because nothing is bound.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.StatusLayout;
import com.pelridor.selnerex.ui.reusable.AppSwipeRefreshLayout;

public class FragmentExploreBindingImpl extends FragmentExploreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // srl_base_refresh takes slot 1 and rv_base_list takes slot 2, matching the casts in the
        // private constructor.
        sViewsWithIds.put(R.id.srl_base_refresh, 1);
        sViewsWithIds.put(R.id.rv_base_list, 2);
    }

    @NonNull
    private final StatusLayout statusLayout;

    /**
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings clears the
     * flag.
     */
    private long mDirtyFlags = -1;

    public FragmentExploreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentExploreBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (AppSwipeRefreshLayout) bindings[1]
        );
        this.statusLayout = (StatusLayout) bindings[0];
        // Clears the root's inflation marker tag before setRootTag stores this binding on it.
        this.statusLayout.setTag(null);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
