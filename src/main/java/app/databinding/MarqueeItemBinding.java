/*
 * Concrete binding for a layout with several root views: a float image, a marquee text and an
 * effect image. Because no id map is given, the views are found by their binding tags. It passes
 * the views to the parent binding, clears their tags and tracks only a dirty flag, since no
 * variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.ui.widget.MarqueeTextView;

public class MarqueeItemBinding extends EffectFloatBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public MarqueeItemBinding(DataBindingComponent bindingComponent, View[] roots) {
        // The casts below fix the three slots: 0 is the float image, 1 the marquee text and 2 the
        // effect image.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    private MarqueeItemBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root serves as the binding's root. The parent takes the effect image first, so
        // argument order differs from slot order.
        super(bindingComponent, roots[0], 0, (ImageView) bindings[2], (ImageView) bindings[0], (MarqueeTextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.effectImageView.setTag(null);
        this.floatImageView.setTag(null);
        this.marqueeTextView.setTag(null);
        // Tags every root with this binding, so the binding can be looked up from any of them.
        setRootTag(roots);
        invalidateAll();
    }
}
