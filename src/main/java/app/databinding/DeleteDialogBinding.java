/*
 * Binds a dialog layout whose ConstraintLayout root holds a title text and two DrawableTextViews,
 * passing the three to the DeleteSelectedTipsBinding base. mapBindings fills four slots from the
 * ID table in the static block, with the root in slot 0. No variables are bound, so a rebind only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.qualerix.androidx.widget.DrawableTextView;

public class DeleteDialogBinding extends DeleteSelectedTipsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        // These slot numbers fix the indexes read in the private constructor: title to 1, cancel
        // to 2, delete to 3. Changing one means changing the matching cast.
        sViewsWithIds.put(R.id.title_text_view, 1);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.cancel_text_view, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.delete_text_view, 3);
    }

    public DeleteDialogBinding(DataBindingComponent dataBindingComponent, View root) {
        // 4 covers the root at slot 0 plus three children. A view added to sViewsWithIds without
        // raising this count indexes past the array.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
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
        // Reports true from construction or any invalidateAll until executeBindings clears the
        // flag.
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

    private DeleteDialogBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The super class receives slots 3, 2 and 1 in that order. Slots 2 and 3 are both
        // DrawableTextView, so swapping them compiles but binds the wrong view.
        super(_bindingComponent, _root, 0, (DrawableTextView) _bindings[3], (DrawableTextView) _bindings[2], (AppCompatTextView) _bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

}
