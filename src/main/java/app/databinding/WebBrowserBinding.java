/*
 * Binds a ConstraintLayout holding a WebView in slot 1 and an AppCompatImageView in slot 2 of a
 * three-slot array, with the root in slot 0. The superclass takes the image before the WebView. No
 * variables are bound, so mRootLayout only marks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class WebBrowserBinding extends DialogLevelRuleTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts dirtyFlagsIncludes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout mDirtyFlags;
    /**
     * Dirty marker: -1 initially, 1 after invalidateAll and 0 after executeBindings. Any non-zero
     * value means pending.
     */
    private long mRootLayout = -1L;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewsWithIds = ids;
        ids.put(R.id.web_view, 1);
        viewsWithIds.put(R.id.backButton, 2);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mRootLayout = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mRootLayout != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mRootLayout = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private WebBrowserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 to match the superclass parameter order.
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[2], (WebView)bindings[1]);
        this.mDirtyFlags = (ConstraintLayout)bindings[0];
        // Clears the root's mapping tag before setRootTag stores this binding on it.
        this.mDirtyFlags.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public WebBrowserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus web_view and backButton.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, dirtyFlagsIncludes, viewsWithIds));
    }
}
