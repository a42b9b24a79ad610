/*
 * Binds a layout with one or more root views to ViewActiveRoomRankingHeadBinding. Five views,
 * slots 0 to 4, have no id entry and get their binding tags cleared after being passed up; only
 * the nickname view at slot 5 is found by id. The binding then tags the roots and requests one
 * pass of executeBindings, which has nothing to bind and only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;

public class ProfileHeaderBinding
extends ViewActiveRoomRankingHeadBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        includes = null;
        // Only slot 5 is located by id; slots 0 to 4 are filled from the views' binding tags.
        viewIds.put(R.id.nickname_text_view, 5);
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

    private ProfileHeaderBinding(androidx.databinding.DataBindingComponent view, View[] roots, Object[] bindings) {
        // Slot order here differs from argument order: slot 3 is passed first, and slot 5, the
        // DrawableSizeMutableTextView, comes before slot 4, the FrameLayout.
        super(view, roots[0], 0, (View)bindings[3], (RoundedImageView)bindings[0], (AppCompatImageView)bindings[1], (AppCompatTextView)bindings[2], (DrawableSizeMutableTextView)bindings[5], (FrameLayout)bindings[4]);
        divider.setTag(null);
        avatar.setTag(null);
        rankIcon.setTag(null);
        nameText.setTag(null);
        container.setTag(null);
        // Tags each root so the binding can be looked up from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    public ProfileHeaderBinding(androidx.databinding.DataBindingComponent view, View[] roots) {
        // Six slots, indices 0 to 5; roots[0] is the root handed to the superclass.
        this(view, roots, androidx.databinding.ViewDataBinding.mapBindings(view, roots, 6, includes, viewIds));
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int n2) {
        return false;
    }
}
