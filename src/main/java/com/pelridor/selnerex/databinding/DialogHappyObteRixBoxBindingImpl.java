/*
 * Fills DialogHappyObteRixBoxBinding from an inflated hierarchy, with mapBindings placing the root
 * in slot 0 and six id-tagged views in slots 1 to 6. Unlike the other implementations here, it
 * keeps no root field of its own, because the parent constructor already stores slot 0 as
 * rootLayout. Binding state is only dirtyFlags under the instance lock. invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it without updating any view.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogHappyObteRixBoxBindingImpl extends DialogHappyObteRixBoxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Seven slots hold the root plus six ids. For example, dismiss_image_view takes slot 1 and
        // is cast to AppCompatImageButton for the dismissImageButton field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelridor.selnerex.R.id.dismiss_image_view, 1);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.background_image_view, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.body_container, 3);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.gift_box_status_text_view, 4);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.recycler_view, 5);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.view_detail_text_view, 6);
    }

    public DialogHappyObteRixBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogHappyObteRixBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order makes the slots be read as 2, 3, 1, 4, 5, 0, 6. Slot 0 is the
        // ConstraintLayout root.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        // rootLayout was already set from slot 0 by the parent constructor, so the inherited field
        // can be used here. Clearing its marker tag before setRootTag lets the binding be found
        // from the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x1 and requests the first rebind.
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
        // Accepts any variable id as handled, without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and nothing can report a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the pending flag; no view is written.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
}
