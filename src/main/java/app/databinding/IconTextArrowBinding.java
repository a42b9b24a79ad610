/*
 * Binds a FrameLayout-rooted row holding an icon, a text view and an arrow image to
 * ItemElroRaTabBinding. mapBindings fills four slots, the root at 0 and the id-matched views at 1
 * to 3. The private constructor passes the inner views on, keeps and untags the root and calls
 * invalidateAll so executeBindings runs once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelridor.selnerex.R;

public class IconTextArrowBinding
extends ItemElroRaTabBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    /**
     * Held here because the superclass receives only the three inner views.
     */
    private final FrameLayout rootLayout;
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        includes = null;
        viewIds.put(R.id.icon_image_view, 1);
        viewIds.put(R.id.text_view, 2);
        viewIds.put(R.id.arrow_image_view, 3);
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

    private IconTextArrowBinding(androidx.databinding.DataBindingComponent view, View root, Object[] bindings) {
        // Both image views are AppCompatImageView, so slot order decides which is which: slot 3
        // (arrow_image_view) goes first and slot 1 (icon_image_view) second.
        super(view, root, 0, (AppCompatImageView)bindings[3], (AppCompatImageView)bindings[1], (AppCompatTextView)bindings[2]);
        rootLayout = (FrameLayout)bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public IconTextArrowBinding(androidx.databinding.DataBindingComponent view, View root) {
        this(view, root, androidx.databinding.ViewDataBinding.mapBindings(view, root, 4, includes, viewIds));
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int n2) {
        return false;
    }
}
