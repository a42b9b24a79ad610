/*
 * Implements the abstract style binding for a layout that has no data variables, so binding here
 * is only bookkeeping. The constructor calls mapBindings with a table of view IDs to slot indexes
 * to collect the views into an array. It casts each slot into the superclass fields, then tags the
 * root and marks everything dirty. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the object's lock. A nonzero value means a rebind is pending, and
 * executeBindings only clears it.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class FragmentUserInfoStyleBindingImpl extends FragmentUserInfoStyleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view ID to its slot in the bindings array. Slot 0 is left for the root, so
     * the map starts at 1 and its 15 entries fill slots up to 15 of the 16 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.medals_container, 1);
        sViewsWithIds.put(R.id.medal_title_text_view, 2);
        sViewsWithIds.put(R.id.medalTipsBackground, 3);
        sViewsWithIds.put(R.id.medalTipsIcon, 4);
        sViewsWithIds.put(R.id.medalTipsText, 5);
        sViewsWithIds.put(R.id.medal_recyclerView, 6);
        sViewsWithIds.put(R.id.loadMoreMedal, 7);
        sViewsWithIds.put(R.id.ll_head_wear, 8);
        sViewsWithIds.put(R.id.head_wear_title_text_view, 9);
        sViewsWithIds.put(R.id.headwear_recyclerView, 10);
        sViewsWithIds.put(R.id.loadMoreHeaderwear, 11);
        sViewsWithIds.put(R.id.ll_car, 12);
        sViewsWithIds.put(R.id.ride_title_text_view, 13);
        sViewsWithIds.put(R.id.car_recyclerView, 14);
        sViewsWithIds.put(R.id.loadMoreCar, 15);
    }

    public FragmentUserInfoStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentUserInfoStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are unpacked according to the table above. For example, R.id.car_recyclerView went
        // to slot 14, which becomes the first argument, carRecyclerView. The 0 means there are no
        // observable local fields.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // Clears the root's tag, and setRootTag then stores this binding on root so the view can
        // later be mapped back to it.
        this.scrollView.setTag(null);
        setRootTag(root);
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
        // No variables exist, so both arguments are ignored and true is reported for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
