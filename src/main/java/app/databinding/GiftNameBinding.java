/*
 * Binds a LinearLayoutCompat-rooted layout with an image and two scrolling text views to
 * ItemQuaviVioRecordListBinding. The public constructor collects four views with mapBindings, the
 * root at slot 0 and the three id-matched views at slots 1 to 3. The private one passes the inner
 * three to the superclass, keeps the root, clears its tag and schedules the first binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;

public class GiftNameBinding
extends ItemQuaviVioRecordListBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private final LinearLayoutCompat rootLayout;
    private static final SparseIntArray viewIds;
    /**
     * -1 and 1 both count as pending; only executeBindings brings it to 0, which
     * hasPendingBindings reads as nothing to do.
     */
    private long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        includes = null;
        viewIds.put(R.id.image_view, 1);
        viewIds.put(R.id.gift_name_text_view, 2);
        viewIds.put(R.id.text_view, 3);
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

    private GiftNameBinding(androidx.databinding.DataBindingComponent view, View root, Object[] bindings) {
        // Slots 2 and 3 are both AutoScrollTextView, so only the ids tell them apart: slot 2 is
        // gift_name_text_view and is passed first, slot 3 is text_view and is passed last.
        super(view, root, 0, (AutoScrollTextView)bindings[2], (AppCompatImageView)bindings[1], (AutoScrollTextView)bindings[3]);
        rootLayout = (LinearLayoutCompat)bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public GiftNameBinding(androidx.databinding.DataBindingComponent view, View root) {
        this(view, root, androidx.databinding.ViewDataBinding.mapBindings(view, root, 4, includes, viewIds));
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int n2) {
        return false;
    }
}
