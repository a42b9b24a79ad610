/*
 * Connects an inflated list layout to the view fields declared by
 * DialogSheetBottomRoomLabelBinding. mapBindings fills a six-slot array whose slot 0 is the root
 * ConstraintLayout and whose slots 1 to 5 follow viewsIdMap. The root is passed straight to the
 * superclass along with the other views, so this class has no view field of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommonRefreshListBinding extends DialogSheetBottomRoomLabelBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsIdMap = new SparseIntArray();

    // Maps each view id to its index in the bindings array
    static {
        viewsIdMap.put(R.id.title_text_view, 1);
        viewsIdMap.put(com.pelridor.selnerex.R.id.common_id_swipe_refresh_layout, 2);
        viewsIdMap.put(com.pelridor.selnerex.R.id.common_id_content_container, 3);
        viewsIdMap.put(com.pelridor.selnerex.R.id.common_id_recycler_view, 4);
        viewsIdMap.put(com.pelridor.selnerex.R.id.empty_tip_text_view, 5);
    }

    /**
     * Any nonzero value means a rebind is pending. Every bit is set at the start, invalidateAll
     * sets it to 1 and executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;

    public CommonRefreshListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsIdMap));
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

    private CommonRefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, goes to the superclass as the fifth view argument
        // after the four slot views ahead of it.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (RecyclerView) bindings[4],
            (SmartRefreshLayout) bindings[2], (AppCompatTextView) bindings[5],
            (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1]);
        // The root's tag is cleared through the inherited bottomLayout field before setRootTag
        // registers this binding on root.
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
