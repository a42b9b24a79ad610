/*
 * Binds a two-slot layout scanned by mapBindings from an array of root views. The
 * LinearLayoutCompat at slot 0 goes to the superclass as its root field, and the state text view,
 * found by id, goes to slot 1. Only roots[0] reaches the superclass, while setRootTag tags the
 * whole array. No variables or observed fields are bound, so the dirty flag only records whether a
 * rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class TurntableStateBinding extends ViewTurntableFloatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.turntable_state_text_view, 1);
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    public TurntableStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots: 0 for the root layout and 1 for the id registered in the static block.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private TurntableStateBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // this.root is the superclass field from bindings[0], distinct from the roots array passed
        // to the next call.
        this.root.setTag(null);
        // Tags every view in roots with this binding, not only the first.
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
        // Any variable id is reported as set, and nothing is stored or later read by
        // executeBindings.
        return true;
    }

}
