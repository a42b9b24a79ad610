/*
 * Binds a layout whose content is spread over several root views and that has no binding variables
 * or expressions, so the dirty flag only records whether a pass is pending. The public constructor
 * maps tagged views across all roots. The private one hands three of them to the
 * RecentNotificationMenuBinding superclass, clears their tags and calls invalidateAll, after which
 * executeBindings only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.common.ui.drop.DropFake;

public class DropViewBindingImpl extends RecentNotificationMenuBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 so the binding counts as pending before the first pass; invalidateAll sets it
     * to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public DropViewBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int index, Object localFieldId, int fieldId) {
        return false;
    }

    private DropViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] becomes the binding's root; by slot, 0 is the menu icon, 1 the drop view
        // and 2 the text.
        super(bindingComponent, roots[0], 0, (DropFake) bindings[1], (AppCompatImageView) bindings[0], (AppCompatTextView) bindings[2]);
        this.dropFake.setTag(null);
        this.menuIcon.setTag(null);
        this.menuText.setTag(null);
        // Every root is tagged, so this binding can later be found from any of them.
        setRootTag(roots);
        invalidateAll();
    }
}
