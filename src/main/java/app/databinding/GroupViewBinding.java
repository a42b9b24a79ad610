/*
 * Concrete binding for the reward float merge layout. mapBindings walks the given roots into three
 * slots by their tags, the superclass receives them as the background and the two icons, and the
 * first root becomes the binding's root. There are no variables or observed fields, so the dirty
 * flag only records whether a rebind was asked for.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds view_reward_float, a merge layout with three tagged roots: the background view and the two
 * icons. The mapper hands a single inflated view over as a one-element array.
 */
public class GroupViewBinding extends RewardFloatBinding  {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because every view is found by its tag, none by id.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIndexMap = null;

    public GroupViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 3 slots, one for each tagged view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, includes, viewIndexMap));
    }
    private GroupViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root, and the slots go to the superclass in the order 2,
        // 1, 0.
        super(bindingComponent, roots[0], 0
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            );
        // Clears the binding tags that mapBindings read from each view.
        this.background.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        // Tags every root, not only the first, with this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, because no variable can change.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are cleared, because nothing is set on the views.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
