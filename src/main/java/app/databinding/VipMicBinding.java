/*
 * Maps a FrameLayout root and its single text child into a RoomChatVipMicUpMessageBinding and
 * tracks whether a rebind is pending. The public constructor collects the tree into a two-slot
 * array, passes slot 1 to the superclass and keeps slot 0 as a private container. executeBindings
 * only clears the dirty flag, because nothing here writes values into views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class VipMicBinding extends RoomChatVipMicUpMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the text view is found by id, in slot 1; slot 0 has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vipMicTextView, 1);
    }
    // views
    @NonNull
    private final FrameLayout container;

    public VipMicBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 2 is the array length, covering slot 0 for the container and slot 1 for the text
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VipMicBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Assigned after super returns, since a final field of this class cannot be set before the
        // superclass constructor runs.
        this.container = (android.widget.FrameLayout) bindings[0];
        // Clears the container's tag, then setRootTag records this binding on the root.
        this.container.setTag(null);
        setRootTag(root);
        // Turns the all-ones start value into 1 and schedules the first executeBindings.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Example: right after construction the flag is 1 and hasPendingBindings returns true;
            // after executeBindings runs it is 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted, and nothing is stored.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
