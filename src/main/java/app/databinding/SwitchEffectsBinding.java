/*
 * Binds a layout whose root LinearLayoutCompat holds an AppToolBar and a SwitchEffectsStatusView.
 * It passes those two to the MessageSpecialEffectsBinding superclass and keeps the root in a
 * private field. The constructor maps three slots, clears the root's tag, records the binding on
 * the root and marks a rebind as pending. executeBindings binds nothing and only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.view.SwitchEffectsStatusView;

public class SwitchEffectsBinding extends MessageSpecialEffectsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar goes to slot 1 and the status view to slot 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final androidx.appcompat.widget.LinearLayoutCompat mContainer;
    private long mDirtyFlags = -1;
    
    static {
        sViewsWithIds.put(R.id.app_tool_bar, 1);
        sViewsWithIds.put(R.id.switch_effects_status_view, 2);
    }
    
    public SwitchEffectsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    private SwitchEffectsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppToolBar) bindings[1]
            , (SwitchEffectsStatusView) bindings[2]
            );
        this.mContainer = (LinearLayoutCompat) bindings[0];
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * Sets the flag to 1 under the lock, then asks the runtime to schedule executeBindings, which
     * sets it back to 0.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }
    
    /**
     * Returns true from construction until executeBindings next runs, and again after each
     * invalidateAll.
     */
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
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
