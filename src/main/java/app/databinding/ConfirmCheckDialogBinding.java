/*
 * Binds a dialog layout that holds a title text, a check box, cancel and confirm texts and a
 * guideline. mapBindings collects the inflated views into an Object array, and the constructor
 * passes them to ItemBaseBinding. The class declares no variables or observable fields, so its
 * dirty flag only records whether a rebind is pending. Construction ends with invalidateAll, which
 * sets the flag and requests a rebind, and executeBindings then resets the flag to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.ui.widget.SmoothCheckBox;

public class ConfirmCheckDialogBinding extends ItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids start at
     * slot 1, and the size passed to mapBindings (6) must be larger than the highest slot (5).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title_text_view, 1);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.not_tips_smooth_check_box, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.cancel_drawable_text_view, 3);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.confirm_drawable_text_view, 4);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.guideline, 5);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public ConfirmCheckDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ConfirmCheckDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match ItemBaseBinding's parameters: cancel (3), confirm (4),
        // guideline (5), check box (2), root layout (0), title (1). Clearing the root's tag and
        // then calling setRootTag lets DataBindingUtil find this binding from the root view.
        super(bindingComponent, root, 0, (DrawableTextView) bindings[3], (DrawableTextView) bindings[4], (Guideline) bindings[5], (SmoothCheckBox) bindings[2], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1]);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
