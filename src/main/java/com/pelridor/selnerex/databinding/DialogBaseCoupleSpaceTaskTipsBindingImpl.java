/*
 * Binds a dialog layout's ConstraintLayout root and seven id-tagged child views to typed fields,
 * with no data variables or expressions to evaluate. The public constructor has
 * ViewDataBinding.mapBindings fill an eight-slot array. The private constructor casts each slot
 * and hands it to the parent, then calls invalidateAll to mark the binding dirty and request a
 * rebind. The dirty flag is the only mutable state, and executeBindings just clears it.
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

public class DialogBaseCoupleSpaceTaskTipsBindingImpl extends DialogBaseCoupleSpaceTaskTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each value is a slot in the bindings array, not a view id; slot 0 is kept for the root,
        // so seven ids plus the root give the size 8 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 1);
        sViewsWithIds.put(R.id.subtitle_text_view, 2);
        sViewsWithIds.put(R.id.icon_image_view, 3);
        sViewsWithIds.put(R.id.content_text_view, 4);
        sViewsWithIds.put(R.id.confirm_view, 5);
        sViewsWithIds.put(R.id.label_text_view, 6);
        sViewsWithIds.put(R.id.top_icon_image_view, 7);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    private
    @NonNull
    final ConstraintLayout rootLayout;

    public DialogBaseCoupleSpaceTaskTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogBaseCoupleSpaceTaskTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds gave its id; for example, confirm_view was
        // put at 5, so bindings[5] becomes the AppCompatButton. Moving or retyping a view in the
        // layout must be matched here.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (com.pelridor.selnerex.ui.widget.ScalingImageView) bindings[3]
                , (com.qualerix.androidx.widget.DrawableTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read on the root, and setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable fields exist, so the value is dropped while any id still reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a rebind pass only resets the flag that invalidateAll set.
            mDirtyFlags = 0;
        }
    }
}
