/*
 * Binds a layout whose only mapped view is the root ComposeView, passed up to the superclass from
 * slot 0 of a one-slot array. No includes or id table exist and no variables are stored. mActivity
 * acts only as the dirty marker: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ComposeHostBinding extends ComposeItemListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Starts at -1, so the binding counts as pending until executeBindings first runs.
     */
    private long mActivity = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mActivity = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mActivity != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mActivity = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ComposeHostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ComposeView)bindings[0]);
        // Clears the mapping tag on the root ComposeView before setRootTag stores this binding on
        // the root.
        this.composeView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public ComposeHostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one slot is requested, so the root in slot 0 is the only view mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
}
