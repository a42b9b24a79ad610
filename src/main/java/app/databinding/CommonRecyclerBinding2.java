/*
 * Concrete binding that finds a layout's title, refresh layout, content container, list and
 * empty-state text and hands them, with the root, to CoupleListDialogBinding. It binds no
 * variables or expressions. The public constructor maps the view tree into a six-slot array, and
 * the private one casts the slots into the superclass, tags the root and calls invalidateAll. The
 * later executeBindings pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommonRecyclerBinding2 extends CoupleListDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Any non-zero value means a rebind is pending. It starts at -1, so hasPendingBindings reports
     * true even before invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.title_text_view, 1);
        viewIdMap.put(com.pelridor.selnerex.R.id.common_id_swipe_refresh_layout, 2);
        viewIdMap.put(com.pelridor.selnerex.R.id.common_id_content_container, 3);
        viewIdMap.put(com.pelridor.selnerex.R.id.common_id_recycler_view, 4);
        viewIdMap.put(com.pelridor.selnerex.R.id.empty_tip_text_view, 5);
    }

    public CommonRecyclerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewIdMap));
    }

    private CommonRecyclerBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots are cast in the superclass parameter order, not slot order. For example, slot 4,
        // the common_id_recycler_view view, becomes the RecyclerView argument, and slot 0, the
        // root, becomes the ConstraintLayout argument.
        super(bindingComponent, view, 0, (FrameLayout) objArr[3], (RecyclerView) objArr[4], (SmartRefreshLayout) objArr[2], (AppCompatTextView) objArr[5], (ConstraintLayout) objArr[0], (AppCompatTextView) objArr[1]);
        // Clears the tag on headerLayout once mapping is done, so the view's tag no longer carries
        // the binding marker.
        this.headerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
