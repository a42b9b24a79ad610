/*
 * Concrete binding for fragment_activity_banner. Five view ids take slots 1 to 5 of a six-slot
 * array that mapBindings fills, with the LinearLayoutCompat root in slot 0, and the private
 * constructor casts each slot into its superclass field. Nothing is bound to data, so the only
 * state is one dirty flag that invalidateAll sets and executeBindings clears under this object's
 * lock.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class FragmentActivityBannerBindingImpl extends FragmentActivityBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot order differs from field order: create_activity_image_view is slot 5, yet it is the
        // second view passed to the superclass below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_tool_bar, 1);
        sViewsWithIds.put(R.id.srl_base_refresh, 2);
        sViewsWithIds.put(R.id.rv_base_list, 3);
        sViewsWithIds.put(R.id.review_banner_red_point, 4);
        sViewsWithIds.put(R.id.create_activity_image_view, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentActivityBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five mapped views; every index in the table must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentActivityBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pair with parameters as toolbar 1, image view 5, red point 4, list 3 and refresh
        // layout 2; each cast fails at runtime if the layout's view has a different type.
        super(bindingComponent, root, 0
            , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.pelridor.selnerex.ui.widget.ReviewBannerRedPoint) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.pelridor.selnerex.ui.reusable.AppSwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves hasPendingBindings true until the first executeBindings.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no variables, so binding only clears the dirty flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
