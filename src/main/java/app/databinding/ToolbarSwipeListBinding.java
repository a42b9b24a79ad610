/*
 * Concrete binding that fills the view fields of BillCategoryFragmentBinding: a toolbar, a refresh
 * layout, a content frame, a list and an empty-state text. mapBindings gathers the root and five
 * id-tagged views into a six-slot array. The private constructor hands five of them to the
 * superclass by position and keeps the root LinearLayoutCompat itself. The layout has no variables
 * or observed fields, so each binding pass only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;

public class ToolbarSwipeListBinding extends BillCategoryFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * -1 marks all bits dirty until executeBindings first runs; invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;
    /**
     * Holds bindings[0], the root, which is not among the superclass arguments.
     */
    private final LinearLayoutCompat rootLayout;

    // Maps view ids to their index in the bindings array
    static {
        // Five ids take slots 1 to 5 after the root in slot 0, so mapBindings is called with size
        // 5 + 1 = 6.
        viewIdMap.put(R.id.app_tool_bar, 1);
        viewIdMap.put(R.id.common_id_swipe_refresh_layout, 2);
        viewIdMap.put(R.id.common_id_content_container, 3);
        viewIdMap.put(R.id.common_id_recycler_view, 4);
        viewIdMap.put(R.id.empty_tip_text_view, 5);
    }

    public ToolbarSwipeListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as handled and the value is dropped.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view is updated.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock that guards every write to dirtyFlags.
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
        // The flag is set first so the scheduled pass sees pending work.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this returns false.
        return false;
    }

    private ToolbarSwipeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots in the order 1, 3, 4, 2, 5. Slot 3 is the FrameLayout
        // content container, slot 2 is the SmartRefreshLayout, and a mismatch fails its cast.
        super(bindingComponent, root, 0, (AppToolBar) bindings[1], (FrameLayout) bindings[3], (RecyclerView) bindings[4], (SmartRefreshLayout) bindings[2], (AppCompatTextView) bindings[5]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }
}
