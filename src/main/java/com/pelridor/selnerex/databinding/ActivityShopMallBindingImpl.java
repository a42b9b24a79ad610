/*
 * Connects the shop mall screen's view tree to its binding fields. The public constructor walks
 * the root with mapBindings, which uses viewIdMap to place each known view id in a fixed slot. The
 * private constructor then casts each slot to the type the base class expects. A 64-bit dirty mask
 * tracks pending work: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ActivityShopMallBindingImpl extends ActivityShopMallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // Slot 0 is kept for the root, so the ten ids fill slots 1 through 10.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.app_tool_bar, 1);
        viewIdMap.put(R.id.sliding_tab_layout, 2);
        viewIdMap.put(R.id.shop_view_pager, 3);
        viewIdMap.put(R.id.svga_image_view, 4);
        viewIdMap.put(R.id.shop_guide_container, 5);
        viewIdMap.put(R.id.guide_arrow_container, 6);
        viewIdMap.put(R.id.guide_myshop_container, 7);
        viewIdMap.put(R.id.guide_tip_text_view, 8);
        viewIdMap.put(R.id.guide_ok_button, 9);
        viewIdMap.put(R.id.wallet_balance_bar, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityShopMallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 is the root plus the ten mapped ids; a view with R.id.svga_image_view lands in
        // slot 4, for example.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    private ActivityShopMallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, which is why
        // slots 6, 7, 9 and 8 come before 5; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager) bindings[3]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[4]
            , (com.pelridor.selnerex.ui.shopmall.view.WalletBalanceBar) bindings[10]
            );
        // Slot 0 is the root itself, so the root must be a RelativeLayout or this cast throws.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, replacing its all-ones value with the single bit
        // 0x1.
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
        // Every variable id is reported as handled and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the mask is cleared under the lock; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
