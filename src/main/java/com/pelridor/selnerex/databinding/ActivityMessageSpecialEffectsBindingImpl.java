/*
 * Binds the special effects layout. The constructor maps the root and two id-tagged views into a
 * three-slot array, casts slots 1 and 2 to the toolbar and status view, and schedules a rebind.
 * With no variables or observed fields, binding reduces to setting and clearing a single dirty
 * flag.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelridor.selnerex.R;

public class ActivityMessageSpecialEffectsBindingImpl extends ActivityMessageSpecialEffectsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // The toolbar takes slot 1 and the status view slot 2; slot 0 is the root, which needs no
        // entry here.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.app_tool_bar, 1);
        viewsWithIds.put(R.id.switch_effects_status_view, 2);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootContainer;
    private long mDirtyFlags = -1L;

    public ActivityMessageSpecialEffectsBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Size 3 covers the root plus the two mapped ids.
        this(
                bindingComponent,
                root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3,
                        includedLayouts, viewsWithIds));
    }

    private ActivityMessageSpecialEffectsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
                , (com.pelridor.selnerex.ui.reusable.view.SwitchEffectsStatusView) bindings[2]
        );
        this.rootContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootContainer.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the single bit 0x1 rather than all bits, which is enough for
            // hasPendingBindings to report true.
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
