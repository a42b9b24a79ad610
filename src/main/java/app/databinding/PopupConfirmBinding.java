/*
 * Fills a confirm popup's views: mapBindings gathers the root FrameLayout, a content text view and
 * cancel and confirm buttons into a 4-slot array. The buttons and text view go to the
 * FloatingNotificationTipsBinding constructor, and the root is kept privately. With no variables
 * or observed fields, the dirty flag only tracks whether the initial binding pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class PopupConfirmBinding extends FloatingNotificationTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot-0 root; the parent constructor takes no argument for it, so it is kept here and its tag
     * is cleared.
     */
    @NonNull
    private final FrameLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_text_view, 1);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.cancel_button, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.confirm_button, 3);
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets 1, and executeBindings
     * clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public PopupConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private PopupConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order: cancel_button (slot 2), confirm_button (slot 3), then
        // content_text_view (slot 1).
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[2]
                , (AppCompatButton) bindings[3]
                , (AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
