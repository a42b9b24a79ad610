/*
 * Binds the room online member pager layout, which carries no variables or expressions. Six views
 * are located by id and handed to RoomOnlineMemberPagerBinding, while the LinearLayout root at
 * slot 0 is kept in a private field. A dirty flag only marks a pending pass: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.TitleBar;

public class RoomMemberListBindingImpl2 extends RoomOnlineMemberPagerBinding {

    /**
     * Filled from slot 0 of mapBindings; the constructor clears its binding tag.
     */
    private final LinearLayout rootLayout;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // Six ids at slots 1 to 6 plus the root make the seven slots passed to mapBindings.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_room_member_num, 2);
        sViewsWithIds.put(R.id.refresh_layout_base_list, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.ll_add_member, 5);
        sViewsWithIds.put(R.id.tv_add_member, 6);
    }

    public RoomMemberListBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int index, Object localFieldId, int fieldId) {
        return false;
    }

    private RoomMemberListBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By position: slot 5 add-member layout, 4 recycler view, 3 refresh layout, 1 title bar, 6
        // add-member text, 2 member count text.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (RecyclerView) bindings[4], (SmartRefreshLayout) bindings[3], (TitleBar) bindings[1], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, so the pass is scheduled only once every field is set.
        invalidateAll();
    }
}
