/*
 * Fills the bomb float binding from a layout whose root comes as an array of views. mapBindings
 * scans them into a four-slot array, with the RelativeLayout in slot 0 and the IDs below in slots
 * 1–3. The first root view becomes the binding's root. A one-flag dirty state marks pending work,
 * which executeBindings simply clears.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelridor.selnerex.R;

public class ViewBombFloatBindingImpl extends ViewBombFloatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdIndexes;

    static {
        includedLayouts = null;
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.lottie_animation_view, 1);
        viewIdIndexes.put(R.id.bomb_count_down_text_view, 2);
        viewIdIndexes.put(R.id.will_reach_button, 3);
    }

    private long dirtyFlags;

    public ViewBombFloatBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
            @NonNull View[] root) {
        // Four slots: the RelativeLayout at 0 plus three ID-mapped views.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4,
                includedLayouts, viewIdIndexes));
    }

    private ViewBombFloatBindingImpl(DataBindingComponent dataBindingComponent, View[] root,
            Object[] bindings) {
        // Only root[0] is the binding root; the RelativeLayout in slot 0 is passed as the
        // rootLayout field, the text view comes from slot 2 and the Lottie view from slot 1.
        super(dataBindingComponent, root[0], 0
                , (AppCompatTextView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (LottieAnimationView) bindings[1]
                , (AppCompatButton) bindings[3]
        );
        dirtyFlags = -1;
        rootLayout.setTag(null);
        // Tags every view in the root array with this binding, not just the first.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so executing only marks the binding clean.
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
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
}
