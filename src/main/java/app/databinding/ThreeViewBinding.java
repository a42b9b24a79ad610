/*
 * Concrete data binding for a layout delivered as an array of top-level views rather than a single
 * root, holding a text view and two image views. With no id map, mapBindings fills its three slots
 * from the views' binding tags. The private constructor then passes root[0] and the three views to
 * the parent binding class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ThreeViewBinding extends CheckboxFaceuBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so every slot must be found through view tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    public ThreeViewBinding(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ThreeViewBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root must hold at least one view, and only root[0] is passed as the parent's root. Slot
        // 2 holds the text; slots 0 and 1 hold the images.
        super(bindingComponent, root[0], 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[0]
            , (AppCompatImageView) bindings[1]
        );
        // The binding tags of all three views are cleared here, and setRootTag then tags every
        // view in root with this binding.
        this.textView.setTag(null);
        this.firstImageView.setTag(null);
        this.secondImageView.setTag(null);
        setRootTag(root);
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x0001L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
