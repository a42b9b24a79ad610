/*
 * Concrete binding for a layout whose only bound view is an RtlViewPager, found by its binding tag
 * among the given root views. It passes the pager to the parent binding and clears its tag.
 * Otherwise it only tracks a dirty flag, since the layout binds no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

public class RtlViewPagerBinding extends GiftPurchasableBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public RtlViewPagerBinding(DataBindingComponent bindingComponent, View[] roots) {
        // One slot, filled from the tagged pager.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }

    private RtlViewPagerBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (RtlViewPager) bindings[0]);
        // All bits set keeps the binding pending until executeBindings clears it.
        this.mDirtyFlags = -1;
        this.viewPager.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }
}
