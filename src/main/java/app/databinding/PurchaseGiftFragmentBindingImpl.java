/*
 * Binds a purchase fragment layout that embeds one included layout. mapBindings fills a five-slot
 * array: slot 0 is the root ConstraintLayout, slot 1 the included binding, and slots 2–4 the views
 * in the id map. The included binding is tracked as local field 0, so its state is folded into
 * this one: invalidateAll, hasPendingBindings and executeBindings each also act on
 * includeTitleBar. A change event from it with field id 0 sets flag 0x1 here. No variables are
 * declared, so executeBindings only clears flags and runs the include's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.pay.purchasegiftlist.OutSide24HoursRechargeRewardTipsFloatView;

public class PurchaseGiftFragmentBindingImpl extends ActivityMyWalletBinding  {

    /**
     * One include sits under the root view (index 0): the include tagged layout_purchase_gold_coin
     * fills slot 1 from R.layout.layout_purchase_gold_coin, and 5 is the size of the bindings
     * array.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0
                , new String[] {"layout_purchase_gold_coin"}
                , new int[] {1}
                , new int[] {R.layout.layout_purchase_gold_coin});
    }
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fragment_root_container, 2);
        viewsWithIds.put(R.id.float_views_container, 3);
        viewsWithIds.put(R.id.outside_24hours_recharge_reward_tips_floatview, 4);
    }

    /**
     * Bit 0x1 marks a change reported by the included binding and 0x2 a full invalidation; -1
     * starts with every bit set.
     */
    private long dirtyFlags = -1;

    public PurchaseGiftFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private PurchaseGiftFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0, the slot onFieldChange handles for the
        // included binding.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[3]
                , (FrameLayout) bindings[2]
                , (PurchaseActivitiesBinding) bindings[1]
                , (OutSide24HoursRechargeRewardTipsFloatView) bindings[4]
                , (ConstraintLayout) bindings[0]
        );
        // Registers includeTitleBar as contained in this binding so its rebinds are driven from
        // here.
        setContainedBinding(includeTitleBar);
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the full-invalidate bit and also invalidates the include, whose flags are kept
            // separately and would otherwise stay clean.
            dirtyFlags = 0x2L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so waiting on this binding also
        // waits for the included layout.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled; any other id is ignored and
        // reported as no change.
        switch (localFieldId) {
            case 0 :
                return onIncludedBindingChanged((PurchaseActivitiesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludedBindingChanged(PurchaseActivitiesBinding object, int fieldId) {
        // Field id 0 is data binding's catch-all change id; only it sets flag 0x1 and returns true
        // to request a rebind, and any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the include's pending bindings after the flags are cleared, so both layouts are
        // current when this returns.
        ViewDataBinding.executeBindingsOn(includeTitleBar);
    }
}
