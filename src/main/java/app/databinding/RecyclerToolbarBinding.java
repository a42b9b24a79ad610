/*
 * Maps a toolbar-and-list layout onto the view fields declared by FragmentNoAdmittanceListBinding,
 * with no variables or observable fields. The public constructor lets the library collect the six
 * identified views plus the root into a seven-slot array. The private constructor casts them into
 * the parent's fields. The dirty-flag methods only record whether a rebind is pending.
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

import com.qualerix.androidx.widget.AppToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;

public class RecyclerToolbarBinding extends FragmentNoAdmittanceListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayoutCompat rootLayout;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow this id order, with 0 left for the root, which is why the array
        // below has 7 slots.
        sViewsWithIds.put(R.id.app_tool_bar, 1);
        sViewsWithIds.put(R.id.delete_all_text_view, 2);
        sViewsWithIds.put(R.id.common_id_swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.common_id_content_container, 4);
        sViewsWithIds.put(R.id.common_id_recycler_view, 5);
        sViewsWithIds.put(R.id.empty_tip_text_view, 6);
    }

    public RecyclerToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules a rebind. Because executeBindings only clears the flags, the rebind changes no
        // view.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    private RecyclerToolbarBinding(DataBindingComponent bindingComponent, @NonNull View main, @Nullable Object[] bindings) {
        // Casts follow the parent's parameters: slot 1 is the AppToolBar, 4 the FrameLayout
        // content container, 5 the RecyclerView, and 3 the SmartRefreshLayout for
        // common_id_swipe_refresh_layout. Slots 2 and 6 follow, the two AppCompatTextView views,
        // and swapping them would bind the delete-all and empty-tip texts to each other's fields.
        super(bindingComponent, main, 0, (AppToolBar) bindings[1], (FrameLayout) bindings[4], (RecyclerView) bindings[5], (SmartRefreshLayout) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[6]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(main);
        invalidateAll();
    }
}
