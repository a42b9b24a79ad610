/*
 * Concrete binding for the lucky-gift layout, which has no variables or expressions. The public
 * constructor maps the eight tagged views out of the root array and passes them to the base class.
 * It then marks everything dirty so one rebind is scheduled. mDirtyFlags is the only state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each inside a
 * lock on this object.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutLuckyGiftViewBindingImpl extends LayoutLuckyGiftViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts at -1, all bits set, so a new binding reports pending work before its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LayoutLuckyGiftViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // 8 is the number of views mapBindings collects. With null includes and a null id table,
        // views are found only by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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
        public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
            }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the only work here, since there are no expressions to
            // evaluate. Afterwards hasPendingBindings returns false until invalidateAll runs
            // again.
            mDirtyFlags = 0L;
        }
    }

    private LayoutLuckyGiftViewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The bindings array is indexed by each view's binding tag, not by field order. For
        // example, rightIcon comes from slot 3 while giftAnimation comes from slot 2, so any
        // change to the layout's tags must be matched here.
        super(bindingComponent, root[0], 0
            , (androidx.constraintlayout.widget.Guideline) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
            // Clearing each tag removes the binding marker that mapBindings read, leaving the
            // view's tag free for other uses.
            this.guidelineStart.setTag(null);
            this.leftIcon.setTag(null);
            this.rightIcon.setTag(null);
            this.guidelineEnd.setTag(null);
            this.guidelineBottom.setTag(null);
            this.giftAnimation.setTag(null);
            this.primaryText.setTag(null);
            this.secondaryText.setTag(null);
        // setRootTag stores this binding on the root view so it can be retrieved from the view.
        // invalidateAll then sets the dirty flag and requests the first executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

}
