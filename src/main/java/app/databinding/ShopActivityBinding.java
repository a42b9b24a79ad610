/*
 * Concrete data binding for the shop mall screen. It holds a toolbar, a sliding tab layout, an
 * RtlViewPager, an SVGA animation view, a wallet balance bar and guide views: two containers, an
 * arrow, a tip text and an OK button. The public constructor maps eleven slots through
 * sViewsWithIds. The private constructor casts slots 1 to 10 into the parent binding class's
 * fields and keeps slot 0 as its own root. No variables are bound, so the dirty-flag methods only
 * schedule and clear a single flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.qualerix.androidx.widget.AppToolBar;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.shopmall.view.WalletBalanceBar;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

public class ShopActivityBinding extends ActivityShopMallBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten ids occupy slots 1 to 10. A new view needs a new slot here, a larger count in
        // mapBindings and a matching constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_tool_bar, 1);
        sViewsWithIds.put(R.id.sliding_tab_layout, 2);
        sViewsWithIds.put(R.id.shop_view_pager, 3);
        sViewsWithIds.put(R.id.svga_image_view, 4);
        sViewsWithIds.put(R.id.shop_guide_container, 5);
        sViewsWithIds.put(R.id.guide_arrow_container, 6);
        sViewsWithIds.put(R.id.guide_myshop_container, 7);
        sViewsWithIds.put(R.id.guide_tip_text_view, 8);
        sViewsWithIds.put(R.id.guide_ok_button, 9);
        sViewsWithIds.put(R.id.wallet_balance_bar, 10);
    }

    /**
     * The root container from slot 0, held here rather than in the parent.
     */
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;
    public ShopActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ShopActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order differs from slot order: after the toolbar (slot 1) come the
        // arrow (slot 6), the myshop container (slot 7), the OK button (slot 9) and the tip text
        // (slot 8). The wallet bar from slot 10 comes last.
        super(bindingComponent, root, 0
            , (AppToolBar) bindings[1]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[7]
            , (AppCompatButton) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (RelativeLayout) bindings[5]
            , (RtlViewPager) bindings[3]
            , (SlidingTabLayout) bindings[2]
            , (SVGAImageView) bindings[4]
            , (WalletBalanceBar) bindings[10]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The tag is cleared after mapping, and setRootTag then marks the root with this binding
        // so DataBindingUtil.getBinding can return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized (this) {
            mDirtyFlags = 0x0001L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; this binding sets nothing on the views.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
