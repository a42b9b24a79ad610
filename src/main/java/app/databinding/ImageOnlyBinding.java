/*
 * Concrete binding that takes several root views, as produced by a layout with more than one
 * top-level view, and passes the single tagged image view to GiftDetailTipsBinding as tipIcon. No
 * ids are mapped and no variables are bound. After the constructor tags the roots and requests a
 * rebind, executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageOnlyBinding extends GiftDetailTipsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because the one needed view is found by its binding tag, not by id, so mapBindings
     * fills a one-slot array.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    private long dirtyFlags = -1;

    public ImageOnlyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] viewArr) {
        this(bindingComponent, viewArr, ViewDataBinding.mapBindings(bindingComponent, viewArr, 1, includedLayouts, viewIdMap));
    }

    private ImageOnlyBinding(DataBindingComponent bindingComponent, View[] viewArr, Object[] objArr) {
        // The superclass receives only the first root view, while setRootTag below tags every view
        // in viewArr so the binding can be found from any of them.
        super(bindingComponent, viewArr[0], 0, (AppCompatImageView) objArr[0]);
        this.tipIcon.setTag(null);
        setRootTag(viewArr);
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
