/*
 * Binds the received gift storage box item layout, which carries no variables or expressions. Five
 * views are found by id, and the root is kept in a private field. A dirty flag only marks whether
 * a pass is pending: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

public class GiftItemBindingImpl extends ItemReceivedGiftStorageBoxBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayoutCompat giftOperationContainer;
    /**
     * -1 keeps the binding pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // The ids take slots 1 to 5 and the root takes slot 0, giving the six slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.gift_operation_container, 1);
        sViewsWithIds.put(R.id.gift_icon_image_view, 2);
        sViewsWithIds.put(R.id.locked_image_view, 3);
        sViewsWithIds.put(R.id.material_check_box, 4);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.title_text_view, 5);
    }

    public GiftItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int index, Object localFieldId, int fieldId) {
        return false;
    }

    private GiftItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass arguments are positional: slot 2 is the icon image, 1 the frame layout, 3 the
        // locked image, 4 the check box and 5 the title.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (FrameLayout) bindings[1], (CorneredImageView) bindings[3], (AppCompatCheckBox) bindings[4], (AppCompatTextView) bindings[5]);
        this.giftOperationContainer = (LinearLayoutCompat) bindings[0];
        // Only the root has its tag cleared here; the other views were matched through
        // sViewsWithIds.
        this.giftOperationContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
