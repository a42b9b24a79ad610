/*
 * Creates the common list binding from a single root. mapBindings collects eight slots: the
 * FrameLayout root at 0 and seven views looked up by ID. The private constructor casts these into
 * the parent's fields. With no variables or observed fields, binding work reduces to a dirty flag
 * that invalidateAll sets and executeBindings clears.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;

public class ViewControllerCommonListBindingImpl extends ViewControllerCommonListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdIndexes;

    static {
        includedLayouts = null;
        // The swipe refresh, content container and recycler IDs carry a common_id_ prefix while
        // their fields do not; the slot, not the field name, links them.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.toolbar, 1);
        viewIdIndexes.put(R.id.back_image_view, 2);
        viewIdIndexes.put(R.id.toolbar_title_text_view, 3);
        viewIdIndexes.put(R.id.common_id_swipe_refresh_layout, 4);
        viewIdIndexes.put(R.id.common_id_content_container, 5);
        viewIdIndexes.put(R.id.common_id_recycler_view, 6);
        viewIdIndexes.put(R.id.empty_tip_text_view, 7);
    }

    private long dirtyFlags;

    public ViewControllerCommonListBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
            @NonNull View root) {
        // Eight slots: the root plus the seven IDs above.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 8,
                includedLayouts, viewIdIndexes));
    }

    private ViewControllerCommonListBindingImpl(DataBindingComponent dataBindingComponent,
            View root, Object[] bindings) {
        // common_id_recycler_view is slot 6 and goes to the recyclerView parameter, while slot 0,
        // the root, fills rootContainer.
        super(dataBindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (FrameLayout) bindings[5]
                , (RecyclerView) bindings[6]
                , (SmartRefreshLayout) bindings[4]
                , (AppCompatTextView) bindings[7]
                , (FrameLayout) bindings[0]
                , (Toolbar) bindings[1]
                , (TextView) bindings[3]
        );
        dirtyFlags = -1;
        // Clears the root tag that mapBindings read, before setRootTag puts this binding in its
        // place.
        rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Setting 1 makes hasPendingBindings return true until the rebind runs executeBindings.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
