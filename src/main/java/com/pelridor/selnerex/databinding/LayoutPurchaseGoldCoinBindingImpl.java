/*
 * Finds the gold coin purchase screen's views through a static ID-to-slot table and mapBindings,
 * casts them into the superclass fields, and keeps the root ConstraintLayout itself. No variables
 * are declared, so the dirty flag only records a pending rebind: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it under the instance lock.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelridor.selnerex.R;

public class LayoutPurchaseGoldCoinBindingImpl extends LayoutPurchaseGoldCoinBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and the eight IDs fill slots 1 to 8, so mapBindings is asked for 9
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_tool_bar, 1);
        sViewsWithIds.put(R.id.balance_detail_container, 2);
        sViewsWithIds.put(R.id.top_banner_view, 3);
        sViewsWithIds.put(R.id.balance_text_view, 4);
        sViewsWithIds.put(R.id.purchase_activities_container, 5);
        sViewsWithIds.put(R.id.purchase_activities_banner, 6);
        sViewsWithIds.put(R.id.purchase_list_recycler_view, 7);
        sViewsWithIds.put(R.id.contact_us_text_view, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutPurchaseGoldCoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutPurchaseGoldCoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the table, not the parameter order; for example balanceTextView takes slot
        // 4 and topBannerView slot 3.
        super(bindingComponent, root, 0
            , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.pelridor.selnerex.ui.reusable.ScrollNumericTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.pelridor.selnerex.ui.widget.PurchaseActivitiesBanner) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            );
        // The superclass has no field for the root, so slot 0 is stored here, and it must be
        // assigned before setTag is called on it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 1 so hasPendingBindings reports true until executeBindings runs.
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
        // No variables exist for this layout, so the value is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view properties are bound; clearing the flag is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
