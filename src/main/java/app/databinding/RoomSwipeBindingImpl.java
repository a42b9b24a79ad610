/*
 * Binds the chat room activity layout, which carries no variables or expressions but holds two
 * ViewStubProxy wrappers for stubs inflated later. Eight views are found by id and handed, with
 * the AvRoomRootContainer root, to ActivityChatRoomBinding. Each pass clears the dirty flag and
 * then runs the bindings of whichever stubs have inflated a data-bound layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.tencent.qgame.animplayer.AnimView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.avroom.view.AvRoomRootContainer;
import com.pelridor.selnerex.ui.homepartyroom.view.AvRoomBackgroundImageView;

public class RoomSwipeBindingImpl extends ActivityChatRoomBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        // Slots 6 and 8 hold ViewStub objects, which the constructor wraps in ViewStubProxy; the
        // other slots are plain views.
        sViewsWithIds.put(R.id.swipe_underlay_view, 1);
        sViewsWithIds.put(R.id.swipe_room_container, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.background_image_view, 3);
        sViewsWithIds.put(R.id.backgroundAnimView, 4);
        sViewsWithIds.put(R.id.main_container, 5);
        sViewsWithIds.put(R.id.room_live_finish_view_stub, 6);
        sViewsWithIds.put(R.id.room_frame_view, 7);
        sViewsWithIds.put(R.id.user_info_view_stub, 8);
    }

    public RoomSwipeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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
        // getBinding stays null until the stub inflates a data binding layout, so a stub that has
        // not been inflated is skipped without being inflated.
        ViewDataBinding executeBindingsOn = dataBindingRef.getBinding();
        if (executeBindingsOn != null) {
            ViewDataBinding.executeBindingsOn(executeBindingsOn);
        }
        ViewDataBinding executeBindingsOn1 = userInfoViewStub.getBinding();
        if (executeBindingsOn1 != null) {
            ViewDataBinding.executeBindingsOn(executeBindingsOn1);
        }
    }

    /**
     * Only this binding's own flag is read here; bindings inside inflated stubs are not consulted.
     */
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

    private RoomSwipeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 root container, 4 animation view, 3 background image, 5 main container, 2 swipe
        // container, 1 underlay image and 7 frame view go in by position, with the two stubs
        // wrapped between them.
        super(bindingComponent, root, 0, (AvRoomRootContainer) bindings[0], (AnimView) bindings[4], (AvRoomBackgroundImageView) bindings[3], (FrameLayout) bindings[5], new ViewStubProxy((ViewStub) bindings[6]), (FrameLayout) bindings[2], (AppCompatImageView) bindings[1], (View) bindings[7], new ViewStubProxy((ViewStub) bindings[8]));
        this.avRoomRootContainer.setTag(null);
        // The proxies use their containing binding when a stub inflates, so both are registered
        // here, before any stub can inflate.
        dataBindingRef.setContainingBinding(this);
        userInfoViewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }
}
