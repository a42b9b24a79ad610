/*
 * Connects an inflated layout with a LinearLayoutCompat root to
 * ActivityBillDetailsItemListPagerBinding, whose only view argument is the FragmentContainerView
 * under id fragment_container. mapBindings fills a two-slot array, with the root in slot 0 and
 * that container in slot 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelridor.selnerex.R;

public class FragmentContainerBinding extends ActivityBillDetailsItemListPagerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsIdMap = new SparseIntArray();

    // Maps each view id to its index in the bindings array
    static {
        viewsIdMap.put(R.id.fragment_container, 1);
    }

    // views
    private final LinearLayoutCompat fragmentContainer;

    /**
     * Any nonzero value means a rebind is pending. The constructor's invalidateAll sets it to 1,
     * and the first executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;

    public FragmentContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsIdMap));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private FragmentContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a FragmentContainerView or the cast throws. Slot 0, the
        // LinearLayoutCompat root, is kept in the private fragmentContainer field; that field is
        // the root, not the view under fragment_container.
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[1]);
        this.fragmentContainer = (LinearLayoutCompat) bindings[0];
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
