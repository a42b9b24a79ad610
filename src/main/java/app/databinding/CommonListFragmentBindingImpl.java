/*
 * Binds a list screen whose root is a StatusLayout holding a toolbar, a swipe refresh layout, a
 * content container, a recycler view and an empty-tip text. The public constructor has mapBindings
 * walk the tree into a six-slot array, and the private one casts each slot into the parent's
 * constructor, then tags the root and marks the binding dirty. The dirty flag is the only state:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports it. No variables or observable fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class CommonListFragmentBindingImpl extends GamingRoomsFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so
     * app_tool_bar lands in bindings[1] and empty_tip_text_view in bindings[5].
     */
    private static final SparseIntArray viewsWithIds =
            new SparseIntArray();
    static {
        viewsWithIds.put(R.id.app_tool_bar, 1);
        viewsWithIds.put(R.id.common_id_swipe_refresh_layout, 2);
        viewsWithIds.put(R.id.common_id_content_container, 3);
        viewsWithIds.put(R.id.common_id_recycler_view, 4);
        viewsWithIds.put(R.id.empty_tip_text_view, 5);
    }

    public CommonListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is the root slot plus the five mapped ids. With a smaller size the higher
        // slots would not exist.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private CommonListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order. For
        // example, bindings[3] (content container) comes before bindings[2] (refresh layout), and
        // the root bindings[0] comes last as the StatusLayout. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.pelridor.selnerex.common.widget.StatusLayout) bindings[0]
            );
        // Clears the layout tag that mapBindings used to find the root. setRootTag then stores
        // this binding on the root so it can be looked up from the view.
        this.statusLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the first
     * executeBindings. The constructor's invalidateAll then sets it to 1.
     */
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so running the bindings only clears the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any variable id while storing nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

}
