/*
 * Concrete binding whose StatusLayout root holds a SmartRefreshLayout and a RecyclerView, which it
 * passes to FragmentExploreBinding. mapBindings fills a three-slot array, and the private
 * constructor casts the list and refresh layout into the superclass and keeps the root.
 * invalidateAll then requests a pass in which executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.StatusLayout;

public class StatusRecyclerBinding extends FragmentExploreBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot 1 holds the view with id refreshLayout and slot 2 the view with id recyclerView; slot 0
     * is the root, giving the count of 3.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    private final StatusLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.refreshLayout, 1);
        viewIdMap.put(com.pelridor.selnerex.R.id.recyclerView, 2);
    }

    public StatusRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewIdMap));
    }

    private StatusRecyclerBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The superclass takes the list before the refresh layout, so slot 2 is passed first.
        super(bindingComponent, view, 0, (RecyclerView) objArr[2], (SmartRefreshLayout) objArr[1]);
        this.rootLayout = (StatusLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so clearing the flag is the whole pass, and hasPendingBindings then
        // reports false until invalidateAll runs again.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
