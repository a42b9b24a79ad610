/*
 * Concrete medal grid binding. Two child ids map to slots 1 and 2, mapBindings fills a 3-slot
 * array with the root in slot 0, and the private constructor casts those slots into the two image
 * fields. The binding stores no variables and reacts to no field changes, so dirtyFlags only
 * records a requested rebind until executeBindings clears it.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;

public class ItemWearMedalGridListBindingImpl extends ItemWearMedalGridListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These slot numbers must match the indices read in the private constructor:
        // medal_image_view goes to slot 1 (medalImage) and medal_svga_image_view to slot 2
        // (medalSvgaImage).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.medal_image_view, 1);
        sViewsWithIds.put(R.id.medal_svga_image_view, 2);
    }
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1L;

    public ItemWearMedalGridListBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 3 slots: the FrameLayout root plus the two mapped image views.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemWearMedalGridListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 means nothing is observed. The casts throw ClassCastException
        // if the layout holds another widget type under those ids.
        super(bindingComponent, root, 0, (SVGAImageView) bindings[1], (SVGAImageView) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Guarded by the same lock that hasPendingBindings and executeBindings use.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no field is observed, so nothing here ever marks the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending state; there are no bound expressions to apply to the views.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
