/*
 * Binds the dynamic face dialog layout, with no data variables. Its RelativeLayout root, list,
 * divider and face list view all go to the parent class. mapBindings fills a 4-slot array, and the
 * private constructor casts each slot and passes it on. It then clears the tag on the inherited
 * contentLayout, registers the binding on the root and schedules the first rebind. Rebinding only
 * resets the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.dynamicface.DynamicFaceListView;

public class DynamicFaceBinding extends BottomFaceDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.rv_list, 1);
        viewsWithIds.put(R.id.v_divider, 2);
        viewsWithIds.put(R.id.viewpager, 3);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DynamicFaceBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three ids above at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private DynamicFaceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This binding keeps no field of its own for the root. The RelativeLayout from slot 0 goes
        // to the parent as its first view argument.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[2]
            , (DynamicFaceListView) bindings[3]
            );
        // contentLayout is an inherited field, so it must already be non-null when this line runs,
        // or the call throws NullPointerException.
        this.contentLayout.setTag(null);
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
        // True from construction until executeBindings runs, because the constructor leaves the
        // flag at 0x1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
