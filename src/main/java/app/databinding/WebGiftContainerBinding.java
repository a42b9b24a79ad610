/*
 * Binds a layout with a StatusLayout root, a LinearLayoutCompat, a web view, a gift float view and
 * a content FrameLayout to LayoutWebviewBottomSheetBinding. mapBindings fills five slots, the root
 * at 0 and four id-matched views at 1 to 4, and all five go to the superclass. The root's tag is
 * then cleared and one binding pass is scheduled, which only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.StatusLayout;
import com.pelridor.selnerex.ui.reusable.AppWebView;
import com.pelridor.selnerex.ui.widget.floatview.GiftFloatView;

public class WebGiftContainerBinding
extends LayoutWebviewBottomSheetBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    /**
     * Starts with all bits set; invalidateAll in the constructor sets 1 and executeBindings sets
     * 0.
     */
    private long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        includes = null;
        viewIds.put(R.id.root_container, 1);
        viewIds.put(R.id.web_view, 2);
        viewIds.put(R.id.giftFloatView, 3);
        viewIds.put(R.id.contentContainer, 4);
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

    private WebGiftContainerBinding(androidx.databinding.DataBindingComponent view, View root, Object[] bindings) {
        // The root at slot 0 is passed up as the StatusLayout, so this class keeps no separate
        // root field and clears the tag through statusLayout.
        super(view, root, 0, (FrameLayout)bindings[4], (GiftFloatView)bindings[3], (StatusLayout)bindings[0], (LinearLayoutCompat)bindings[1], (AppWebView)bindings[2]);
        statusLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public WebGiftContainerBinding(androidx.databinding.DataBindingComponent view, View root) {
        // Five slots: root at 0, root_container at 1, web_view at 2, giftFloatView at 3 and
        // contentContainer at 4.
        this(view, root, androidx.databinding.ViewDataBinding.mapBindings(view, root, 5, includes, viewIds));
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int n2) {
        return false;
    }
}
