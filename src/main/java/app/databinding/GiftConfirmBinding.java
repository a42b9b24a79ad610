/*
 * Concrete data-binding implementation for a gift confirmation layout that binds no variables and
 * only supplies found views to AdvancedGiftUnlockedTipsBinding. The public constructor has
 * mapBindings fill a 5-slot array: the root plus four id-mapped children. The private constructor
 * casts the slots into the superclass's parameters, clears the root's tag and requests a first
 * rebind. mDirtyFlags records pending work: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.selnerex.R;
import com.qualerix.androidx.widget.DrawableTextView;

public class GiftConfirmBinding extends AdvancedGiftUnlockedTipsBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so a new binding reports pending work before its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        // Ids 1 and 2 come from com.selnerex.uikit.R and ids 3 and 4 from com.pelridor.selnerex.R;
        // each must match the id used in the layout, or mapBindings leaves that slot null.
        sViewsWithIds.put(R.id.background_image_view, 1);
        sViewsWithIds.put(R.id.title_text_view, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.gift_image_view, 3);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.confirm_text_view, 4);
    }

    public GiftConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int index, Object value) {
        // No variables are declared, so every index counts as handled and the value is dropped.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Called after the lock is released; requestRebind schedules the pass rather than running
        // it inline.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object value, int subIndex) {
        return false;
    }

    private GiftConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed out of numeric order to match the superclass parameters. For example,
        // slot 4 (the confirm text) comes before slot 3 (the gift image).
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[1], (DrawableTextView) bindings[4], (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Removes the binding tag that mapBindings used to recognise the root, before setRootTag
        // attaches this binding to it.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
