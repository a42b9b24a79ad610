/*
 * Binds a layout with more than one top-level view, made up of an avatar and two text views, to
 * its superclass fields, and holds no data variables. sViewsWithIds is null, so mapBindings
 * locates all three views through the binding tags set at inflation and fills a three-slot array.
 * The first root becomes the superclass's root. dirtyFlags, guarded by the instance lock, is set
 * by invalidateAll and cleared by executeBindings, which binds nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CpInfoBinding extends ViewMyselfRankDetailsFloatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // dirty flag
    private  long dirtyFlags = -1L;

    public CpInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Taking View[] lets the binding span several top-level views. All three slots must be
        // filled, because the constructor calls setTag on each one.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private CpInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.pelridor.selnerex.common.widget.CircleImageView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Removes the binding tags that mapBindings relied on, freeing each view's tag for other
        // use.
        this.avatar.setTag(null);
        this.rankText.setTag(null);
        this.nameText.setTag(null);
        // Tags every root in the array with this binding, not only roots[0].
        setRootTag(roots);
        // invalidate flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock that hasPendingBindings and executeBindings also take.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until the first executeBindings pass after construction or after
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables to apply, a pass only resets the flag.
            this.dirtyFlags = 0;
        }
    }
}
