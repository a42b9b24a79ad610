/*
 * Binds a two-view layout, a LinearLayoutCompat root and one text view, to
 * ViewFullServiceBannerCpLevelNoneBinding. The constructors map the views, clear the root's tag
 * and request one binding pass. With no variables or observed fields, each later pass only resets
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.pelridor.selnerex.R;

public class CpTextBinding
extends ViewFullServiceBannerCpLevelNoneBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        includes = null;
        // Only slot 1 is found by id; slot 0 is the root view.
        viewIds.put(R.id.tv_cp, 1);
    }

    @Override
    public boolean setVariable(int taskId, Object target) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private CpTextBinding(androidx.databinding.DataBindingComponent view, View root, Object[] bindings) {
        // bindings[0] is the root, passed up as the container and cleared of its tag on the next
        // line.
        super(view, root, 0, (LinearLayoutCompat)bindings[0], (AppCompatTextView)bindings[1]);
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public CpTextBinding(androidx.databinding.DataBindingComponent view, View root) {
        // Two slots: the root at 0 and the tv_cp view at 1.
        this(view, root, androidx.databinding.ViewDataBinding.mapBindings(view, root, 2, includes, viewIds));
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int n2) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }
}
