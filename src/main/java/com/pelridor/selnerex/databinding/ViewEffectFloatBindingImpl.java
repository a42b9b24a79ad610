/*
 * Concrete binding for the effect-float layout, which has several top-level views and so is built
 * from an array of roots. The public constructor has mapBindings fill three slots from those roots
 * without an id map. The private constructor casts the slots into the parent's three view fields.
 * Nothing is bound, so a rebind only resets the dirty flag.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.ui.widget.MarqueeTextView;

public class ViewEffectFloatBindingImpl extends ViewEffectFloatBinding  {
    @Nullable private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No id-to-slot map is given; mapBindings fills all three slots without one.
     */
    @Nullable private static final SparseIntArray viewIdIndexes = null;

    public ViewEffectFloatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 3 is the slot count, one per exposed view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, includedLayouts, viewIdIndexes));
    }
    private ViewEffectFloatBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root becomes this binding's root. The slot order differs from the argument
        // order: secondaryImage is slot 0, messageText slot 1 and primaryImage slot 2.
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[0]
            , (MarqueeTextView) bindings[1]
            );
        // All three mapped views have their tags cleared once they are captured.
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.messageText.setTag(null);
        // Passing the whole array tags every top-level view, not just roots[0].
        setRootTag(roots);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The rebind consists only of clearing the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
