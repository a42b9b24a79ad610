/*
 * Maps the views of a refreshable list layout into the FragmentHotBinding fields and tracks
 * whether a rebind is pending. The public constructor collects the view tree into a five-slot
 * array, and the private one casts each slot to its field type. It then clears the status view's
 * tag and requests a first rebind. executeBindings only clears the dirty flag, because nothing
 * here copies values into views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class CommonRecyclerBinding extends FragmentHotBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns view ids to slots 1 to 4 of the binding array; slot 0 has no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_id_swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.common_id_content_container, 2);
        sViewsWithIds.put(R.id.common_id_recycler_view, 3);
        sViewsWithIds.put(R.id.empty_tip_text_view, 4);
    }

    public CommonRecyclerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 5 is the array length, covering slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the superclass constructor's parameter order; a wrong
        // slot index compiles but fails with ClassCastException at runtime.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.pelridor.selnerex.common.widget.StatusLayout) bindings[0]
            );
        // Clears the tag on the slot 0 view, then setRootTag records this binding on the root so
        // it can be looked up from that view.
        this.statusLayout.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones starting value with 1
        // and schedules the first executeBindings.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
            // Example: right after construction the flag is 1 and hasPendingBindings returns true;
            // once the scheduled executeBindings runs, it is 0 and the method returns false.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted and stores nothing.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
