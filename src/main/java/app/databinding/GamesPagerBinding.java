/*
 * Binds a layout to the fields of DialogMoreBinding: a SmartRefreshLayout at the root, a games
 * RecyclerView and a ViewPager2. Construction maps the two ids, passes the views up, tags the root
 * and calls invalidateAll. Because nothing is bound, executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class GamesPagerBinding extends DialogMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.room_games_recycler_view, 1);
        viewIdMap.put(R.id.settingPager, 2);
    }

    private long dirtyFlags = -1;

    public GamesPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 for the root and slots 1 and 2 from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private GamesPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        // Slot 0, the root, is cast to SmartRefreshLayout, so the layout root must be that type or
        // construction fails. Slot 1 is room_games_recycler_view and slot 2 is settingPager.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindingViews[1], (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindingViews[0], (androidx.viewpager2.widget.ViewPager2) bindingViews[2]
        );
        // initialize components
        this.refreshLayout.setTag(null);
        // 绑定view
        setRootTag(root);
        // 数据更新
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is set. requestRebind runs after the lock is released.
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
            // A rebind updates no view; it only clears the flag until the next invalidateAll.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object var) {
        return true;
    }
}
