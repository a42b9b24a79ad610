/*
 * Ties the item_head_wear_avatar view tree to the three fields of its parent binding. Two ids map
 * to slots 1 and 2, the root fills slot 0, and the constructor casts each slot into place. The
 * binding has no variables or observed fields, so its dirty flags only mark a pending first pass,
 * which executeBindings clears without changing any view.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ItemHeadWearAvatarBindingImpl extends ItemHeadWearAvatarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array from mapBindings; 2 ids plus the root give the size 3
        // passed below.
        sViewsWithIds.put(R.id.user_avatar_circle_image_view, 1);
        sViewsWithIds.put(R.id.head_wear_image_view, 2);
    }

    /**
     * Starts with all bits set; invalidateAll replaces this with 1L, and either value makes
     * hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    public ItemHeadWearAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemHeadWearAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[]
            bindings) {
        // Slot order differs from parameter order: head_wear_image_view is slot 2 but the second
        // view argument, and the avatar at slot 1 comes last.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[0], (androidx.appcompat.widget.AppCompatImageView) bindings[2],
                (com.pelridor.selnerex.common.widget.CircleImageView) bindings[1]);
        // Clears the root's plain tag, which mapBindings used to find it, before the binding is
        // stored on the root.
        rootContainer.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first scheduled pass starts from a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass binds no expressions; it only clears the flags under the same lock the other
        // methods use.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
