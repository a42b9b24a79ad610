/*
 * Binds a list sheet with a title, a refresh layout around a content container and a RecyclerView,
 * and an empty-state text. mapBindings places views into a six-slot array by the ids in
 * sViewsWithIds. All six slots, including the root ConstraintLayout, go to the superclass, and
 * this class then reaches the root as rootLayout. invalidateAll sets mDirtyFlags in the
 * constructor, and it is cleared when executeBindings runs.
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
import com.pelridor.selnerex.ui.widget.quavivio.resuable.WingTitleTextView;

public class WingTitleListBinding extends DialogSheetQuaviVioRecordListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 has no entry; mapBindings puts the root there, and the constructor casts it to
        // ConstraintLayout.
        sViewsWithIds.put(R.id.title_text_view, 1);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.common_id_swipe_refresh_layout, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.common_id_content_container, 3);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.common_id_recycler_view, 4);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.empty_tip_text_view, 5);
    }

    private long mDirtyFlags = -1L;

    public WingTitleListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent, root, 6, sIncludes, sViewsWithIds
                )
        );
    }

    private WingTitleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the container, list, refresh layout, empty text, root and title in the
        // superclass's order, which is slots 3, 4, 2, 5, 0 and 1.
        super(
                bindingComponent,
                root,
                0,
                (FrameLayout) bindings[3],
                (RecyclerView) bindings[4],
                (SmartRefreshLayout) bindings[2],
                (AppCompatTextView) bindings[5],
                (ConstraintLayout) bindings[0] ,
                (WingTitleTextView) bindings[1]
        );
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
