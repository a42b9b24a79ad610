/*
 * Concrete data-binding implementation for an avatar with a head-wear overlay that binds no
 * variables. mapBindings fills 3 slots: the FrameLayout root in slot 0, the circular avatar in
 * slot 1 and the head-wear image in slot 2. The private constructor passes them to
 * HeadWearAvatarItemBinding, clears the root's tag and requests a first rebind. hasPendingBindings
 * reports mDirtyFlags, which invalidateAll sets and executeBindings clears under the instance
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public class UserAvatarHeadWearBinding extends HeadWearAvatarItemBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.user_avatar_circle_image_view, 1);
        sViewsWithIds.put(R.id.head_wear_image_view, 2);
    }

    public UserAvatarHeadWearBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int index, Object value) {
        // No variables exist, so every index is reported as handled.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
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
    protected boolean onFieldChange(int index, Object value, int subIndex) {
        return false;
    }

    private UserAvatarHeadWearBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed root first, then the head-wear image before the avatar, to match the
        // superclass parameter order.
        super(bindingComponent, view, 0, (FrameLayout) bindings[0], (AppCompatImageView) bindings[2], (CircleImageView) bindings[1]);
        // Clears the binding tag read during mapping before setRootTag stores this binding on the
        // root.
        headWearFrame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
