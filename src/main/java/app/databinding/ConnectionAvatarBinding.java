/*
 * Connects a ConstraintLayout-rooted layout to the view fields of ItemCpListBinding. The public
 * constructor collects five views with mapBindings, the root in slot 0 and four id-matched views
 * in slots 1 to 4. The private constructor passes the four inner views to the superclass, keeps
 * the root in rootLayout, clears its tag and requests a first binding pass. Nothing is bound to
 * variables, so the dirty flag only tracks whether that pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

public class ConnectionAvatarBinding
extends ItemCpListBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    /**
     * Kept here because the superclass constructor receives only the four inner views.
     */
    private final ConstraintLayout rootLayout;
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        includes = null;
        viewIds.put(R.id.left_avatar_image_view, 1);
        viewIds.put(R.id.connection_icon_image_view, 2);
        viewIds.put(R.id.right_avatar_image_view, 3);
        viewIds.put(R.id.unbind_button, 4);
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

    private ConnectionAvatarBinding(androidx.databinding.DataBindingComponent view, View root, Object[] bindings) {
        super(view, root, 0, (AppCompatImageView)bindings[2], (CorneredImageView)bindings[1], (CorneredImageView)bindings[3], (AppCompatButton)bindings[4]);
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Schedules executeBindings through requestRebind, so hasPendingBindings stays true until
        // that pass runs.
        invalidateAll();
    }

    public ConnectionAvatarBinding(androidx.databinding.DataBindingComponent view, View root) {
        // Five slots: index 0 for the root plus indices 1 to 4 from viewIds; e.g. the view with id
        // unbind_button lands in bindings[4] and is passed on as the AppCompatButton.
        this(view, root, androidx.databinding.ViewDataBinding.mapBindings(view, root, 5, includes, viewIds));
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int n2) {
        return false;
    }
}
