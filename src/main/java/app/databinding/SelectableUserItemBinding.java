/*
 * Binds a selectable user row. mapBindings fills a four-slot array from sViewsWithIds, and the
 * superclass receives the cornered image, the nick name text and the selection box. Slot 0, a
 * FrameLayout, is kept as the root. No variables are bound, so mDirtyFlags is the only state:
 * invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

public class SelectableUserItemBinding extends ItemLastWelviRoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.selected_box_image_view, 1);
        sViewsWithIds.put(R.id.cornered_image_view, 2);
        sViewsWithIds.put(R.id.nick_name_text_view, 3);
    }
    // views
    @NonNull
    private final FrameLayout mRootView;
    /**
     * Starts at -1 so the binding reads as pending before its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SelectableUserItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent, root, 4, sIncludes, sViewsWithIds
                )
        );
    }

    private SelectableUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 2, 3, 1, so the selection box from slot 1 comes last to follow the
        // superclass parameters.
        super(
                bindingComponent,
                root,
                0,
                (CorneredImageView) bindings[2],
                (AppCompatTextView) bindings[3],
                (AppCompatImageView) bindings[1]
        );
        mRootView = (FrameLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on it.
        mRootView.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing the value, since no variables exist here.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
