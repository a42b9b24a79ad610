/*
 * Concrete binding for a list page layout, built on FacebookBindListBinding. It locates the
 * toolbar, warning text, refresh layout, content frame, recycler view and empty-state text once
 * through mapBindings, and keeps the root itself. There are no variables, so executeBindings only
 * resets the dirtyFlags word. invalidateAll raises that word and hasPendingBindings reads it, all
 * under the instance's monitor.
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
import com.pelridor.selnerex.ui.widget.MarqueeTextView;

public class ListPageBinding extends FacebookBindListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    /**
     * The root LinearLayoutCompat from slot 0 is kept here because the parent constructor takes no
     * root argument.
     */
    private final LinearLayoutCompat rootLayout4;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.warning_tips_text_view, 2);
        sViewsWithIds.put(R.id.common_id_swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.common_id_content_container, 4);
        sViewsWithIds.put(R.id.common_id_recycler_view, 5);
        sViewsWithIds.put(R.id.empty_tip_text_view, 6);
    }

    public ListPageBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus the six ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value, since the layout declares nothing to
        // bind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is what makes hasPendingBindings return false after a pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings through the base class rather than running it inline.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no rebind is needed.
        return false;
    }

    private ListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order. Slot 4 (the content container
        // frame) comes first, then the recycler view (5), the refresh layout (3), the empty tip
        // (6), the toolbar (1) and the warning text (2).
        super(bindingComponent, root, 0, (FrameLayout) bindings[4], (RecyclerView) bindings[5], (SmartRefreshLayout) bindings[3], (AppCompatTextView) bindings[6], (AppToolBar) bindings[1], (MarqueeTextView) bindings[2]);
        this.rootLayout4 = (LinearLayoutCompat) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.rootLayout4.setTag(null);
        setRootTag(root);
        // Starts the binding dirty and queues its first pass.
        invalidateAll();
    }
}
