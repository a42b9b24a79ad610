/*
 * Concrete binding for the tip layout, built from an array of root views whose first element
 * becomes the binding root. mapBindings fills four slots, and the private constructor routes three
 * of them to the base fields, keeps slot 0 as tipRootLayout, clears binding tags and calls
 * invalidateAll. With no variables or observed fields, the only state is dirtyFlags, set to 1 by
 * invalidateAll and to 0 by executeBindings.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class LayoutLuckyGiftTipViewBindingImpl extends LayoutLuckyGiftTipViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Only the text view and the help icon are found by id, in slots 2 and 3; slots 0 and 1
        // come from binding tags, which is why those two get setTag(null) below.
        viewIdMap.put(R.id.tip_text_view, 2);
        viewIdMap.put(R.id.help_image_view, 3);
    }

    @NonNull
    private final LinearLayoutCompat tipRootLayout;

    private long dirtyFlags = -1L;

    public LayoutLuckyGiftTipViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View[] root) {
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

    /**
     * Returns false for every change, so no observable field ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int index, Object field, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private LayoutLuckyGiftTipViewBindingImpl(DataBindingComponent bindingComponent, View[] root,
            Object[] bindings) {
        super(bindingComponent, root[0], 0, (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        this.closeImageView.setTag(null);
        this.tipRootLayout = (LinearLayoutCompat) bindings[0];
        this.tipRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
