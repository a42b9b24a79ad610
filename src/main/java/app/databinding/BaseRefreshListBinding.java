/*
 * Binds a list screen with a toolbar, a swipe-refresh layout, a RecyclerView and two more views.
 * mapBindings fills a six-slot array using the id-to-slot table in sViewsWithIds. The private
 * constructor passes slots 1 to 5 to the superclass in that class's parameter order, and slot 0
 * becomes the root. With no variables or observed fields, mDirtyFlags is the only state:
 * invalidateAll sets it to 1 and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.AppSwipeRefreshLayout;
import com.pelridor.selnerex.ui.widget.ReviewBannerRedPoint;

public class BaseRefreshListBinding extends FragmentActivityBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 are filled only through these ids. A layout lacking one of them leaves that
        // slot null, and the superclass then receives null for that view.
        sViewsWithIds.put(R.id.app_tool_bar, 1);
        sViewsWithIds.put(R.id.srl_base_refresh, 2);
        sViewsWithIds.put(R.id.rv_base_list, 3);
        sViewsWithIds.put(R.id.review_banner_red_point, 4);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.create_activity_image_view, 5);
    }
    // views
    @NonNull
    private final LinearLayoutCompat mRootView;
    private long mDirtyFlags = -1L;

    public BaseRefreshListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent, root, 6, sIncludes, sViewsWithIds
                )
        );
    }

    private BaseRefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slot numbers. For example, slot 5
        // goes second and slot 2 goes last.
        super(
                bindingComponent,
                root,
                0,
                (AppToolBar) bindings[1],
                (AppCompatImageView) bindings[5],
                (ReviewBannerRedPoint) bindings[4],
                (RecyclerView) bindings[3],
                (AppSwipeRefreshLayout) bindings[2]
        );
        mRootView = (LinearLayoutCompat) bindings[0];
        mRootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, so hasPendingBindings returns
        // true until that runs.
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
