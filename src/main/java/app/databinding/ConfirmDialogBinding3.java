/*
 * Binds a dialog layout whose root is a LinearLayoutCompat holding a confirm button and a cancel
 * button. The public constructor gathers the views with mapBindings. The private constructor
 * passes the two buttons up to BecameVipDialogBinding and keeps the root for itself. No
 * expressions are bound, so the only state is mDirtyFlags: invalidateAll sets it to 1,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pelridor.selnerex.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConfirmDialogBinding3 extends BecameVipDialogBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slot 0 of the bindings array is kept for the root view, so the mapped ids start at 1.
        viewIds.put(R.id.confirm_button, 1);
        viewIds.put(com.pelridor.selnerex.R.id.cancel_button, 2);
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat rootView;

    public ConfirmDialogBinding3(DataBindingComponent bindingComponent, View root) {
        // Asks for 3 slots: the root at 0 and the two buttons at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private ConfirmDialogBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // BecameVipDialogBinding takes the cancel button (slot 2) before the confirm button (slot
        // 1), so the casts follow its parameter order, not slot order.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        );
        this.rootView = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootView.setTag(null);
        // Attaches this binding to root once the root's plain tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
