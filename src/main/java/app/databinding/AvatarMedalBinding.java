/*
 * Concrete data binding for a layout with a container, an avatar image and a VIP level medal view.
 * It maps the inflated view tree into three slots and hands them to the parent binding. It keeps
 * only a dirty flag, because the layout binds no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.VipLevelMedalView;

public class AvatarMedalBinding extends VipLevelMedalItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two child view ids to slots 1 and 2. Slot 0 is the container, which the private
     * constructor casts from bindings[0].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        // Views with ids that are mapped to their binding slot
        sViewsWithIds.put(R.id.avatar_image_view, 1);
        sViewsWithIds.put(R.id.vip_level_medal_view, 2);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables to apply, binding only clears the pending state.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public AvatarMedalBinding(DataBindingComponent bindingComponent, View view) {
        // Asks for three slots, and their order must match the casts in the private constructor:
        // container, avatar image, then medal view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private AvatarMedalBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[0], (AppCompatImageView) bindings[1], (VipLevelMedalView) bindings[2]);
        // All bits set marks the binding as pending until the first executeBindings; invalidateAll
        // then sets the flag to 1.
        this.mDirtyFlags = -1;
        // Clears the binding tag that the inflated layout put on the container.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
