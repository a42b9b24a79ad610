/*
 * Binds a layout whose FrameLayout root holds a wing title text, a refresh layout, a content
 * container, a recycler view and an empty tip, with no data variables. mapBindings fills a 6-slot
 * array from the five ids below. The private constructor passes every slot, root included, into
 * the parent's constructor. It then clears the tag on the inherited headerLayout, registers the
 * binding on the root and schedules a first rebind, which only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.quavivio.resuable.WingTitleTextView;

public class WingTitleRefreshBinding extends QuaviVioRewardListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // This id comes from com.selnerex.uikit.R, and the other four come from
        // com.pelridor.selnerex.R. All of them index the same slot table.
        viewsWithIds.put(R.id.title_text_view, 1);
        viewsWithIds.put(com.pelridor.selnerex.R.id.common_id_swipe_refresh_layout, 2);
        viewsWithIds.put(com.pelridor.selnerex.R.id.common_id_content_container, 3);
        viewsWithIds.put(com.pelridor.selnerex.R.id.common_id_recycler_view, 4);
        viewsWithIds.put(com.pelridor.selnerex.R.id.empty_tip_text_view, 5);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WingTitleRefreshBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private WingTitleRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is passed as the parent's fifth view argument rather than kept
        // here. The FrameLayout at slot 3 is passed first, so swapping the two FrameLayouts would
        // compile but pass the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (WingTitleTextView) bindings[1]
            );
        // headerLayout is inherited, so it must be non-null by now for this call to succeed.
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to the single dirty bit, whatever the flag held before.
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
        // Accepts every variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Nothing is bound to any view, so the rebind consists of clearing the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
