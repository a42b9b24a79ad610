/*
 * Binds the floating avatar item, whose root RelativeLayout and five id-tagged children are mapped
 * once and handed to ViewBackgroundRoomBinding. No variables or observable fields are bound, so
 * the dirty flag only records whether a rebind is pending. invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public class ItemAvatarFloatingBinding extends ViewBackgroundRoomBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child's view id to its slot in the bindings array. Slot 0 is left for the root, so
     * the five ids take slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.nick_name_text_view, 2);
        sViewsWithIds.put(R.id.tv_id, 3);
        sViewsWithIds.put(R.id.avatar_close_image, 4);
        sViewsWithIds.put(R.id.iv_main_floating_state, 5);
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * Starts nonzero so a fresh binding counts as pending; every write and read of it happens
     * under the binding's own lock.
     */
    private long dirtyFlags = -1L;
    public ItemAvatarFloatingBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 6 slots: the root plus the five ids above. A view missing from the layout
        // leaves its slot null, and that null is then passed on to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAvatarFloatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (CircleImageView) bindings[1]
            , (ImageView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root layout's tag after mapping, then registers this binding on the root view
        // so it can be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

}
