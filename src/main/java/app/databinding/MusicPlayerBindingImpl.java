/*
 * Binds the deletable music item layout, which carries no variables or expressions. Four views are
 * found by id, and the ConstraintLayout root sits in slot 0. A dirty flag only records whether a
 * binding pass is pending: invalidateAll sets it and requests a rebind, and executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class MusicPlayerBindingImpl extends ItemDeletableMusicBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // The ids take slots 1 to 4, so with the root at 0, mapBindings needs five slots.
        sViewsWithIds.put(R.id.operate_image_view, 1);
        sViewsWithIds.put(R.id.music_name, 2);
        sViewsWithIds.put(R.id.artist_name, 3);
        sViewsWithIds.put(R.id.duration, 4);
    }

    public MusicPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int index, Object localFieldId, int fieldId) {
        return false;
    }

    private MusicPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments reach the superclass by position: slot 3 artist name, 4 duration, 2 music
        // name, 1 operate image, 0 root layout.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0]);
        // Only the root is cleared here, since the other four were matched by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
