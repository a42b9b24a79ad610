/*
 * Fills DialogPrinoLiaIntroductionBinding from an inflated hierarchy whose root is a FrameLayout.
 * mapBindings puts the root in slot 0 and eight id-tagged views in slots 1 to 8. The private
 * constructor casts them for the parent and keeps slot 0 itself. The layout has no variables, so
 * dirtyFlags, guarded by the instance lock, is the only state: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogPrinoLiaIntroductionBindingImpl extends DialogPrinoLiaIntroductionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The array has nine slots, for the root and these eight ids. For example,
        // current_country_linear_layout in slot 5 becomes the currentCountryLayout field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelridor.selnerex.R.id.dismiss_image_view, 1);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.switch_namespace_container, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.global_linear_layout, 3);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.open_check_box, 4);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.current_country_linear_layout, 5);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.user_of_current_text_view, 6);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.close_check_box, 7);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.subtitle_text_view, 8);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public DialogPrinoLiaIntroductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogPrinoLiaIntroductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose type changes in the layout makes its cast throw ClassCastException when the
        // binding is created.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        // Slot 0 is the FrameLayout root; the parent class has no field for it, so it is kept
        // here.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag left by inflation on the root, then setRootTag links the root view
        // back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Reports every variable id as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view is updated, so hasPendingBindings returns false
        // afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll reduces it to 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
}
