/*
 * Binds the medal authority layout by walking the inflated view tree once and handing the found
 * views to the parent class. The constructor maps the root and four id-tagged views into a
 * five-slot array, casts each slot to its field type, tags the root and schedules a rebind. A
 * dirty flag records whether a rebind is pending. With no variables or observed fields,
 * executeBindings only clears that flag.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelridor.selnerex.R;

public class ActivityMedaAuthorityBindingImpl extends ActivityMedaAuthorityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // Maps each view id to its slot in the bindings array; slot 0 belongs to the root, so the
        // ids use slots 1 to 4.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.app_tool_bar, 1);
        viewsWithIds.put(R.id.tv_title_medal, 2);
        viewsWithIds.put(R.id.tv_title_rank, 3);
        viewsWithIds.put(R.id.main_medal_container, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootContainer;
    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityMedaAuthorityBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 5 passed to mapBindings is the array size: the root at slot 0 plus the four mapped
        // ids at slots 1 to 4.
        this(
                bindingComponent,
                root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5,
                        includedLayouts, viewsWithIds));
    }

    private ActivityMedaAuthorityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields. Slot 4, the main medal container, becomes
        // viewPager, and slots 2 and 3 become the medal and rank titles.
        super(bindingComponent, root, 0
                , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
                , (com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
