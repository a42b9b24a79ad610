/*
 * Concrete binding for a layout made of a LinearLayoutCompat root holding a tool bar and a
 * fragment container; it hands the two children to FansActivityBinding and keeps the root
 * privately. It binds no variables; the constructor maps views, clears the root tag, stores the
 * binding on the root and marks it dirty until executeBindings clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;

public class ToolBarFragmentBindingImpl extends FansActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are found by id; slot 0, the root, is found by its binding tag.
        sViewsWithIds.put(R.id.app_tool_bar, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
    }
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ToolBarFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 3 matches slot 0 plus the two id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolBarFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppToolBar) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        // The root is not passed to the superclass, so it is kept in this private field; the cast
        // requires the root to be a LinearLayoutCompat.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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

        // Any variable id is accepted and dropped, since this class reads no variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the rebind; no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
