/*
 * Concrete binding for the delete-relationship confirmation layout. The public constructor maps
 * five slots (the root plus four views listed by id), passes the four views to the parent and
 * keeps the root privately. The other overrides only manage a dirty flag, since executeBindings
 * sets nothing on the views.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class DialogDeleteCoupleRelationshipConfirmBindingImpl extends DialogDeleteCoupleRelationshipConfirmBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray sparseIntArray;

    static {
        includedLayouts = null;
        // Ids take slots 1 to 4, and mapBindings is called with 5, so slot 0 remains for the root
        // found by its tag.
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.title_text_view, 1);
        sparseIntArray.put(R.id.content_text_view, 2);
        sparseIntArray.put(R.id.dismiss_view, 3);
        sparseIntArray.put(R.id.confirm_view, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    public DialogDeleteCoupleRelationshipConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray));
    }

    private DialogDeleteCoupleRelationshipConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is confirm, content, dismiss, title, so the slots go 4, 2, 3, 1; swapping
        // two indexes would hand the wrong view to a field, or throw ClassCastException where the
        // types differ.
        super(bindingComponent, root, 0, (com.qualerix.androidx.widget.DrawableTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (com.qualerix.androidx.widget.DrawableTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings stays true until the
        // scheduled executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
