/*
 * Binds a layout handed over as an array of root views. ViewDataBinding.mapBindings collects the
 * views into three slots, and the icon image and countdown text go to the LuckyBagFloatBinding
 * base. No variables or expressions are bound, so the dirty-flag methods only track whether a
 * rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class CountDownBinding extends LuckyBagFloatBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private final LinearLayoutCompat rootLayout;

    static {
        sViewsWithIds.put(R.id.icon_image_view, 1);
        sViewsWithIds.put(R.id.count_down_text_view, 2);
    }

    /**
     * roots must hold at least one view, because the private constructor passes roots[0] to the
     * base as the binding's root.
     */
    public CountDownBinding(DataBindingComponent dataBindingComponent, View[] roots) {
        this(dataBindingComponent, roots, ViewDataBinding.mapBindings(dataBindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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

    private CountDownBinding(DataBindingComponent _bindingComponent, View[] _root, Object[] _bindings) {
        // Slot 2 goes to the base before slot 1. Their types differ, so reversing them fails to
        // compile rather than binding the wrong view.
        super(_bindingComponent, _root[0], 0, (AppCompatTextView) _bindings[2], (AppCompatImageView) _bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayoutCompat) _bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on every view in the array, not only roots[0], so
        // DataBindingUtil.getBinding finds it from any of them.
        setRootTag(_root);
        invalidateAll();
    }

}
