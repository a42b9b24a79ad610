/*
 * Binds a dialog layout of four text views inside a ConstraintLayout root. The constructor maps
 * them by id into a five-slot array, passes the text views to SetRoomIdentityBinding and keeps the
 * root here. With no variables and no observed fields, the other methods only set, clear and
 * report the single dirtyFlags bit, and the rebind that invalidateAll schedules does nothing but
 * clear it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class RoomRoleDialogBinding extends SetRoomIdentityBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.title_text_view, 1);
        VIEW_ID_MAP.put(com.pelridor.selnerex.R.id.set_room_administrator_text_view, 2);
        VIEW_ID_MAP.put(com.pelridor.selnerex.R.id.set_room_membeer_text_view, 3);
        VIEW_ID_MAP.put(com.pelridor.selnerex.R.id.delete_room_role_text_view, 4);
    }

    private long dirtyFlags = -1L;

private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

public RoomRoleDialogBinding(DataBindingComponent bindingComponent, View view) {
        // 5 covers slot 0 for the root plus the four mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDES, VIEW_ID_MAP));
    }

private RoomRoleDialogBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The superclass receives slots 4, 2, 3 and 1 in that order, not slot order.
        super(bindingComponent, view, 0, (androidx.appcompat.widget.AppCompatTextView) objects[4], (androidx.appcompat.widget.AppCompatTextView) objects[2], (androidx.appcompat.widget.AppCompatTextView) objects[3], (androidx.appcompat.widget.AppCompatTextView) objects[1]);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
