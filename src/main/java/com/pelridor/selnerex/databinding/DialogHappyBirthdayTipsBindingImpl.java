/*
 * Fills DialogHappyBirthdayTipsBinding from an inflated hierarchy whose root is a
 * LinearLayoutCompat. The public constructor has mapBindings place the root in slot 0 and eight
 * id-tagged views in slots 1 to 8, and the private constructor casts each slot for the parent. The
 * layout has no variables or observables, so binding state is just dirtyFlags under the instance
 * lock: it is set by invalidateAll and cleared by executeBindings.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogHappyBirthdayTipsBindingImpl extends DialogHappyBirthdayTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The array has nine slots, for the root and these eight ids. For example,
        // content_loading_progressbar goes to slot 7 and is cast to ContentLoadingProgressBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelridor.selnerex.R.id.background_image_view, 1);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.title_text_view, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.subtitle_text_view, 3);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.barrier, 4);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.receiver_container, 5);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.received_button, 6);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.content_loading_progressbar, 7);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.dismiss_image_view, 8);
    }

    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public DialogHappyBirthdayTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogHappyBirthdayTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, so the slots are read as 1, 4, 7, 8, 6,
        // 5, 3, 2. If a view in the layout changes type, its cast here throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.view.View) bindings[4]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (android.widget.FrameLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Slot 0 is the root view itself; it is kept here because the parent class has no field
        // for it.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Removes the inflation marker tag from the root, then tags the root with this binding so
        // the binding can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overrides the all-ones initial value of dirtyFlags with 0x1 and schedules a rebind.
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
        // Reports any variable id as set, without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding step, because no view depends on a variable.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll reduces it to 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
}
