/*
 * Binds a layout with a ConstraintLayout root and six ID'd children, with no variables or
 * expressions to evaluate. The public constructor has ViewDataBinding.mapBindings collect views
 * into a seven-slot array using sViewsWithIds. The private constructor then passes slots 1 to 6 to
 * the LikeSuccessTipsBinding base and keeps slot 0 as the root. The dirty-flag methods only record
 * whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ConfirmDialogBinding extends LikeSuccessTipsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is left for the root, so ID
     * slots start at 1 and must stay below the count of 7 given to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.content_container, 1);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.title_text_view, 2);
        sViewsWithIds.put(R.id.subtitle_text_view, 3);
        sViewsWithIds.put(R.id.content_text_view, 4);
        sViewsWithIds.put(R.id.top_icon_image_view, 5);
        sViewsWithIds.put(R.id.confirm_view, 6);
    }

    public ConfirmDialogBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bound expressions exist, so clearing the flag is the whole rebind.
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

    private ConfirmDialogBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0, (AppCompatButton) _bindings[6], (CardView) _bindings[1], (AppCompatTextView) _bindings[4], (AppCompatTextView) _bindings[3], (AppCompatTextView) _bindings[2], (AppCompatImageView) _bindings[5]);
        // invalidateAll replaces this value with 1 a few lines later and requests a rebind.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) _bindings[0];
        // Clears the root's plain tag. setRootTag then stores this binding on the root, where
        // DataBindingUtil.getBinding looks for it.
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

}
