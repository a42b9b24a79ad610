/*
 * Binds a follow-room header whose root is a CardView. mapBindings fills a four-slot array; three
 * child views go to FollowRoomOwnerMessageBinding, and slot 0 stays in this class as cardRoot. The
 * class has no variables or observable fields, so its dirty flag only tracks whether a rebind was
 * requested since the last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public class FollowRoomHeaderBinding extends FollowRoomOwnerMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final CardView cardRoot;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.follow_container, 1);
        sViewsWithIds.put(R.id.ll_room_own_user_header, 2);
        sViewsWithIds.put(R.id.iv_room_follow, 3);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public FollowRoomHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FollowRoomHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the container (slot 1), the follow icon (slot 3) and the avatar
        // (slot 2) in its own parameter order. localFieldCount is 0 because this binding observes
        // nothing.
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[1], (ImageView) bindings[3], (CircleImageView) bindings[2]);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        setRootTag(root);
        // Runs last, after the root tag is set, so the first rebind request applies to a fully
        // wired binding.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
