/*
 * Concrete data binding for a gift amount item. It finds the item's views once through mapBindings
 * and hands them to ConstraintItemBinding2; there are no variables or expressions to evaluate. Its
 * only state is a dirtyFlags word guarded by the instance's own monitor. The word starts at -1
 * (all bits set); invalidateAll sets it to 1 and schedules a rebind, executeBindings clears it to
 * 0, and hasPendingBindings reports whether it is nonzero.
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

public class GiftAmountItemBinding extends ConstraintItemBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is left for the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A nonzero value means bindings are pending, so a new instance counts as dirty until it first
     * executes.
     */
    private long dirtyFlags = -1L;

    static {
        // The imported R is com.selnerex.uikit.R, so the other three ids must be qualified with
        // com.pelridor.selnerex.R.
        sViewsWithIds.put(R.id.background_image_view, 1);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.gift_number_text_view, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.gift_icon_image_view, 3);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.amount_text_view, 4);
    }

    public GiftAmountItemBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the array: the root at slot 0 plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value.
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
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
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
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    private GiftAmountItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not the slot order. For example,
        // slot 4 (amount_text_view) goes first and slot 0 (the root) goes third.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[2]);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Raises dirtyFlags and schedules the first executeBindings.
        invalidateAll();
    }
}
