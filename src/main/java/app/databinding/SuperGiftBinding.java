/*
 * Concrete data binding for a super gift list layout with a StatusLayout container, a
 * SmartRefreshLayout, a content frame, a RecyclerView and an empty tip text under a
 * LinearLayoutCompat root. The public constructor maps six slots through sViewsWithIds, and the
 * private one casts every slot, root included, and passes them to the parent binding class. No
 * variables are bound, so the dirty-flag methods track a single flag.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.StatusLayout;

public class SuperGiftBinding extends FragmentNewRoomsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Five ids fill slots 1 to 5; slot 0 is the root, so mapBindings is given 6.
        sViewsWithIds.put(R.id.super_gift_container, 1);
        sViewsWithIds.put(R.id.common_id_swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.common_id_content_container, 3);
        sViewsWithIds.put(R.id.common_id_recycler_view, 4);
        sViewsWithIds.put(R.id.empty_tip_text_view, 5);
    }

    private long mDirtyFlags = -1L;
    public SuperGiftBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SuperGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the content frame (slot 3) first and the StatusLayout from slot 1 last.
        // Slot 0, the root, goes in fifth, so no root field is declared here.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (LinearLayoutCompat) bindings[0]
            , (StatusLayout) bindings[1]
        );
        // linearLayout is inherited. Its tag is cleared after mapping, and setRootTag then ties
        // the root to this binding.
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock makes this read see updates that invalidateAll or executeBindings made on
        // another thread.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x0001L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
