/*
 * Concrete binding for BottomSheetSingleChooseDialogBinding. mapBindings collects the root and two
 * id-tagged views into a three-slot array, and the private constructor passes all three to the
 * superclass by position. No variables or observed fields exist, so the binding cycle only toggles
 * dirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;

public class TitledRecyclerBinding extends BottomSheetSingleChooseDialogBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * -1 leaves every bit dirty until the first executeBindings; invalidateAll later sets 1.
     */
    private long dirtyFlags = -1;

    // Maps view ids to their index in the bindings array
    static {
        // Slot 0 is the root, so two ids at slots 1 and 2 give a mapBindings size of 2 + 1 = 3.
        viewIdMap.put(R.id.title_text_view, 1);
        viewIdMap.put(com.pelridor.selnerex.R.id.recycler_view, 2);
    }

    public TitledRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps the read consistent with writes from executeBindings and invalidateAll.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Raises the flag before scheduling, so the pass finds pending work.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change is ever handled.
        return false;
    }

    private TitledRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 2, 0, 1, so the root LinearLayoutCompat is the second view
        // argument.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (LinearLayoutCompat) bindings[0], (AppCompatTextView) bindings[1]);
        // Clears the tag on the inherited container before setRootTag ties this binding to root.
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }
}
