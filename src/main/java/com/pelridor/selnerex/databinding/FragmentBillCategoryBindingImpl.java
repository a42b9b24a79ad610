/*
 * Concrete binding for the bill category layout. A static table maps five view ids to slots 1–5 of
 * a six-slot array, which mapBindings fills from the inflated tree. The constructor passes those
 * slots to the base class as typed views. With no variables and no observed fields, the only state
 * is dirtyFlags, which invalidateAll sets and executeBindings clears without binding any values.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class FragmentBillCategoryBindingImpl extends FragmentBillCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    private long dirtyFlags = -1L;

    static {
        // The layout has no include tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_tool_bar, 1);
        sViewsWithIds.put(R.id.common_id_swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.common_id_content_container, 3);
        sViewsWithIds.put(R.id.common_id_recycler_view, 4);
        sViewsWithIds.put(R.id.empty_tip_text_view, 5);
    }

    public FragmentBillCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 covers slot 0 for the root plus the five id slots listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentBillCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the container comes from
        // slot 3 and the refresh layout from slot 2.
        super(bindingComponent, root, 0
                , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
                , (android.widget.FrameLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        // Slot 0 holds the root LinearLayoutCompat, which the base class does not expose; its
        // marker tag is cleared here.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses; any nonzero value makes hasPendingBindings
            // return true.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so nothing is stored, and every id reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, since no expressions are bound.
            dirtyFlags = 0;
        }
    }

}
