/*
 * Binds a layout with one or more root views to the view fields of UserBirthdayTipsBinding. The
 * public constructor maps the views into a five-slot array, and the private one hands them to the
 * superclass, clears their binding tags and marks the binding dirty. No variables or observable
 * fields are bound, so dirtyFlags only records whether executeBindings has run since the last
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.homepartyroom.view.SimpleMarqueeView;

public class BlessingCountdownBinding
extends UserBirthdayTipsBinding {
    /**
     * Stays null because no included layouts are resolved, so mapBindings only fills slots from
     * tags and from viewIds.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids to slots in the bindings array; slots 0 to 2 are not listed here and come from
     * the views' binding tags.
     */
    private static final SparseIntArray viewIds;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 1, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        includes = null;
        viewIds.put(R.id.blessing_button, 3);
        viewIds.put(R.id.count_down_text_view, 4);
    }

    @Override
    public boolean setVariable(int taskId, Object target) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private BlessingCountdownBinding(androidx.databinding.DataBindingComponent view, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root view; the casts fix which slot feeds each superclass
        // view, e.g. slot 3 is the view with id blessing_button and slot 4 the one with
        // count_down_text_view.
        super(view, roots[0], 0, (AppCompatTextView)bindings[3], (LinearLayoutCompat)bindings[2], (AppCompatTextView)bindings[4], (RoundedImageView)bindings[0], (SimpleMarqueeView)bindings[1]);
        container.setTag(null);
        avatarImage.setTag(null);
        marqueeView.setTag(null);
        // Tags every root view with this binding, not just roots[0], so the binding can be found
        // from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    public BlessingCountdownBinding(androidx.databinding.DataBindingComponent view, View[] roots) {
        this(view, roots, androidx.databinding.ViewDataBinding.mapBindings(view, roots, 5, includes, viewIds));
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int n2) {
        return false;
    }
}
