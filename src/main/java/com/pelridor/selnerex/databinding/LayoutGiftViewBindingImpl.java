/*
 * Concrete, variable-free binding for the gift layout: it maps one root view into five slots,
 * hands four of them to the base type and keeps slot 0, the root LinearLayout, for itself. Because
 * there are no expressions, executeBindings only zeroes dirtyFlags, and hasPendingBindings reads
 * that flag under the same lock.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.gift.GiftFrameLayout;

public class LayoutGiftViewBindingImpl extends LayoutGiftViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Each of these ids lands in its own slot, for example svga_image_view in 4 and the
        // background view in 3; slot 0 is the root, found through its binding tag.
        viewIdMap.put(R.id.gift_layout_1, 1);
        viewIdMap.put(R.id.gift_layout_2, 2);
        viewIdMap.put(R.id.svga_imageview_bg, 3);
        viewIdMap.put(R.id.svga_image_view, 4);
    }

    @NonNull
    private final LinearLayout giftRootLayout;

    private long dirtyFlags = -1L;

    public LayoutGiftViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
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

    /**
     * Marks the binding dirty and requests a rebind; the constructor calls this, so a later
     * executeBindings pass resets the flag to 0.
     */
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

    private LayoutGiftViewBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (GiftFrameLayout) bindings[1],
                (GiftFrameLayout) bindings[2], (SVGAImageView) bindings[4],
                (View) bindings[3]);
        this.giftRootLayout = (LinearLayout) bindings[0];
        this.giftRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
