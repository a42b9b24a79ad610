/*
 * Binds a LinearLayout-rooted layout to the fields of FragmentMedalAuthorityBinding: a
 * WearingMedalGridListView, an operation button, a TabLayout and an RtlViewPager. Construction
 * maps the four ids, passes the views up, tags the root and calls invalidateAll. Because no
 * variables are bound, a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class MedalTabBinding extends FragmentMedalAuthorityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.wearing_medal_grid_list_view, 1);
        viewIdMap.put(R.id.operation_medal_button, 2);
        viewIdMap.put(R.id.toolbar_tab, 3);
        viewIdMap.put(R.id.main_vp_container, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 has every bit set, so the binding reports pending work until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public MedalTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 is read as the root LinearLayout, and slots 1 to 4 follow viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private MedalTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        // The arguments run pager (slot 4), button (2), tab layout (3) and grid (1), not in slot
        // order. Each cast must match the view type in the layout, or construction fails.
        super(bindingComponent, root, 0, (com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager) bindingViews[4], (androidx.appcompat.widget.AppCompatButton) bindingViews[2], (com.google.android.material.tabs.TabLayout) bindingViews[3], (com.pelridor.selnerex.ui.medalauthority.view.WearingMedalGridListView) bindingViews[1]
        );
        // initialize components
        this.rootLayout = (LinearLayout) bindingViews[0];
        this.rootLayout.setTag(null);
        // 绑定view
        setRootTag(root);
        // 数据更新
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used. The lock pairs with the read in hasPendingBindings, and
            // requestRebind runs outside it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // 数据是否有变化
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to 0 makes hasPendingBindings false until invalidateAll sets bit 0x1 again.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object var) {
        return true;
    }
}
