/*
 * Connects the region-preference layout's views to the fields declared by its abstract parent. The
 * public constructor has mapBindings walk the root view and fill a seven-slot array. Slot 0 is the
 * root FrameLayout, and slots 1 to 6 are the views whose ids are registered in viewIdIndexes. The
 * private constructor casts each slot into the parent's fields and then marks the binding dirty.
 * No variables or observable fields are bound, so a rebind only clears the dirty flag.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ViewControllerRegionPreferenceBindingImpl extends ViewControllerRegionPreferenceBinding  {
    @Nullable private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the
     * registered ids start at 1.
     */
    @Nullable private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        viewIdIndexes.put(R.id.title_text_view, 1);
        viewIdIndexes.put(R.id.global_linear_layout, 2);
        viewIdIndexes.put(R.id.open_check_box, 3);
        viewIdIndexes.put(R.id.current_country_linear_layout, 4);
        viewIdIndexes.put(R.id.user_of_current_text_view, 5);
        viewIdIndexes.put(R.id.close_check_box, 6);
    }
    @NonNull
    private final FrameLayout rootLayout;

    public ViewControllerRegionPreferenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size: the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdIndexes));
    }
    private ViewControllerRegionPreferenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example,
        // close_check_box is slot 6 but is passed first.
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[6]
            , (LinearLayoutCompat) bindings[4]
            , (LinearLayoutCompat) bindings[2]
            , (AppCompatCheckBox) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[5]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets a dirty bit and schedules a rebind, so executeBindings runs at least once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because this binding evaluates no expressions.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is pending. Once executeBindings clears the flag,
            // this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id and value, yet no field stores the variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a rebind does here, since there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
