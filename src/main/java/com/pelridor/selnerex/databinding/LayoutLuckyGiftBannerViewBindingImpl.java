/*
 * Concrete binding for the banner layout with no variables: mapBindings fills four slots from one
 * root view, and the private constructor passes them to the base by position and then schedules a
 * first rebind. The dirty flag is the only state, and executeBindings just sets it to 0 under the
 * instance lock.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class LayoutLuckyGiftBannerViewBindingImpl extends LayoutLuckyGiftBannerViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slots 1 to 3 are filled from these ids; slot 0 is the root view, found through its
        // binding tag.
        viewIdMap.put(R.id.rl_full, 1);
        viewIdMap.put(R.id.rl_lucky_bag, 2);
        viewIdMap.put(R.id.flBosonFriendAnim, 3);
    }

    private long dirtyFlags = -1L;

    public LayoutLuckyGiftBannerViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object field, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private LayoutLuckyGiftBannerViewBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[3],
                (RelativeLayout) bindings[1], (RelativeLayout) bindings[2],
                (RelativeLayout) bindings[0]);
        // Slot 0 is the only view whose tag is cleared here, removing the binding tag that
        // mapBindings read; the other three views were found by id.
        this.fullLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
