/*
 * Binds the wallet layout, which contains a nested gold coin purchase layout at slot 1. The
 * constructor maps five slots, registers the nested binding as contained so it is tied to this
 * one, and marks everything dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also forward to the nested binding, which keeps the include in step with
 * the parent.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelridor.selnerex.R;

public class ActivityMyWalletNewBindingImpl extends ActivityMyWalletNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // The five entries match the five binding slots. setIncludes on slot 0 records that the
        // root holds one include, named layout_purchase_gold_coin, bound to slot 1 with that
        // layout resource.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"layout_purchase_gold_coin"}, new int[]{1}, new int[]{R.layout.layout_purchase_gold_coin});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.fragment_root_container, 2);
        viewsWithIds.put(R.id.float_views_container, 3);
        viewsWithIds.put(R.id.outside_24hours_recharge_reward_tips_floatview, 4);
    }
    // bit 0x1: included gold coin layout changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityMyWalletNewBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(
                bindingComponent,
                root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5,
                        includedLayouts, viewsWithIds));
    }

    private ActivityMyWalletNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, slot 0, which the nested binding uses.
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[2]
                , (com.pelridor.selnerex.databinding.LayoutPurchaseGoldCoinBinding) bindings[1]
                , (com.pelridor.selnerex.ui.pay.purchasegiftlist.OutSide24HoursRechargeRewardTipsFloatView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Links the include to this binding so its rebind requests are routed through this parent.
        setContainedBinding(this.purchaseGoldCoinLayout);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, then invalidates the include as well so both are
            // rebound together.
            mDirtyFlags = 0x2L;
        }
        purchaseGoldCoinLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the include alone is enough to report pending bindings here.
        if (purchaseGoldCoinLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the include observes the same lifecycle.
        purchaseGoldCoinLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePurchaseGoldCoin((com.pelridor.selnerex.databinding.LayoutPurchaseGoldCoinBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePurchaseGoldCoin(com.pelridor.selnerex.databinding.LayoutPurchaseGoldCoinBinding PurchaseGoldCoin, int fieldId) {
        switch (fieldId) {
            // Field id 0 records the include's change in bit 0x1 and returns true so the base
            // schedules a rebind; other ids return false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings after this binding's flags are cleared.
        executeBindingsOn(purchaseGoldCoinLayout);
    }
}
