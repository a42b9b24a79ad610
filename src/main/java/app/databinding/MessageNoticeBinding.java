/*
 * Concrete binding for a message notice list built on RecentMsgListBinding. The root is a
 * SmartRefreshLayout that holds a header with four notification menu views, a recommendation strip
 * with a close icon, and the main recycler view. mapBindings locates these views once, and the
 * parent constructor receives them all. No variables exist, so the only state is dirtyFlags under
 * the instance monitor: it starts at -1, invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.session.widget.RecommendRoomView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.im.recent.view.AppRecentNotificationMenuView;

public class MessageNoticeBinding extends RecentMsgListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This map is filled in the static block below before any instance can be built.
     */
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_container, 1);
        sViewsWithIds.put(R.id.system_notice_view, 2);
        sViewsWithIds.put(R.id.activity_notice_view, 3);
        sViewsWithIds.put(R.id.new_fans_notice_view, 4);
        sViewsWithIds.put(R.id.invitation_notice_view, 5);
        sViewsWithIds.put(R.id.iv_close_commend_list, 6);
        sViewsWithIds.put(R.id.rv_recommend, 7);
        sViewsWithIds.put(R.id.rv_base_list, 8);
    }

    public MessageNoticeBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root at 0 plus the eight ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always reports the variable as handled, for any id, and keeps nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                // Zero is the only state with no work pending; both -1 and 1 count as dirty.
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
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    private MessageNoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order. The four notice menu views come
        // from slots 3, 5, 4 and 2, with the header and close icon in between. The two recycler
        // views come from slots 8 and 7, and the root SmartRefreshLayout from slot 0.
        super(bindingComponent, root, 0, (AppRecentNotificationMenuView) bindings[3], (LinearLayoutCompat) bindings[1], (AppRecentNotificationMenuView) bindings[5], (ImageView) bindings[6], (AppRecentNotificationMenuView) bindings[4], (RecyclerView) bindings[8], (RecommendRoomView) bindings[7], (SmartRefreshLayout) bindings[0], (AppRecentNotificationMenuView) bindings[2]);
        // Clears the tag on the parent's refreshLayout view before the binding is registered on
        // the root.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Raises dirtyFlags so the first rebind runs.
        invalidateAll();
    }
}
