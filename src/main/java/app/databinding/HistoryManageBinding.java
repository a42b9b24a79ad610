/*
 * Binds a history management screen under a LinearLayoutCompat root: a toolbar, an introduction
 * text, a delete-all checkbox, a refresh layout around a content container and list, and an
 * empty-state text. mapBindings fills an 8-slot array from the id table. The constructor passes
 * slots 1 to 7 to ReceivedGiftStorageBinding and keeps slot 0 as the root. The dirty flag only
 * records whether a rebind is pending, since nothing is bound to variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.qualerix.androidx.widget.AppToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;

public class HistoryManageBinding extends ReceivedGiftStorageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
                // Numbers run 1 to 7, with slot 0 left for the root, which gives the count of 8
                // passed to mapBindings.
                sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.app_tool_bar, 1);
                sViewsWithIds.put(R.id.feature_introduction_text_view, 2);
                sViewsWithIds.put(R.id.delete_all_check_box, 3);
                sViewsWithIds.put(R.id.common_id_swipe_refresh_layout, 4);
                sViewsWithIds.put(R.id.common_id_content_container, 5);
                sViewsWithIds.put(R.id.common_id_recycler_view, 6);
                sViewsWithIds.put(R.id.empty_tip_text_view, 7);
            }
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayoutCompat rootLayout;

    public HistoryManageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HistoryManageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order. The second is slot
        // 5, the content container, and the fourth is slot 4, the refresh layout.
        super(bindingComponent, root, 0
            , (AppToolBar) bindings[1]
            , (FrameLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (SmartRefreshLayout) bindings[4]
            , (MaterialCheckBox) bindings[3]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[2]
            );
        // Slot 0 has no id entry, so the root is taken from there and kept only in this class.
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        // No view depends on a variable, so binding only clears the flag; hasPendingBindings then
        // returns false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
