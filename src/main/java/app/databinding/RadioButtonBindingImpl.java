/*
 * Concrete binding whose layout is a single AppCompatRadioButton root; it passes no views to
 * RoomMemberPayItemBinding and keeps the root itself. Construction maps the one view, clears its
 * tag, stores the binding on it and marks it dirty; executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RadioButtonBindingImpl extends RoomMemberPayItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is found by id: the only view is the root, which mapBindings places in slot 0
        // through its tag.
        sViewsWithIds = null;
    }
    private final AppCompatRadioButton mboundView0;

    public RadioButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array of size 1 holds just that root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RadioButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The cast needs the inflated root to be an AppCompatRadioButton; any other type throws
        // ClassCastException.
        this.mboundView0 = (AppCompatRadioButton) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
            // Sets the dirty flag and schedules the first rebind, which here only clears it.
            invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {

        // Returns true for every variable without storing it, so nothing set here changes the
        // button.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
