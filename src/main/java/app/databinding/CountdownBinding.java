/*
 * Binds a layout scanned by mapBindings from an array of root views into two slots. Slot 0 holds a
 * FrameLayout, passed to the superclass as its container. Slot 1 holds the countdown view found by
 * its id. Only roots[0] reaches the superclass, while setRootTag tags the whole array. No
 * variables are bound; the dirty flag only records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class CountdownBinding extends ViewOutside24hoursRechargeRewardTipsFloatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countdown_text, 1);
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    public CountdownBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots: 0 for the container and 1 for the id registered in the static block.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private CountdownBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Argument order follows the superclass constructor: the countdown view from slot 1 comes
        // before the container from slot 0.
        super(bindingComponent, roots[0], 0
            , (cn.iwgang.countdownview.CountdownView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // container is the superclass field filled from bindings[0]; this clears the tag that
        // mapBindings used to find it.
        this.container.setTag(null);
        // Tags every root in the array with this binding, not only roots[0].
        setRootTag(roots);
        // invalidate all to ensure new data is set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
