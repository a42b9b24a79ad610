/*
 * Builds the room member binding from an inflated view tree. The public constructor collects the
 * mapped views into an array, and the private one casts each slot into its field. A dirty flag
 * then records whether a rebind is pending. setVariable keeps nothing and onFieldChange never asks
 * for a rebind, so a rebind only clears the flag.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelridor.selnerex.R;

public class ActivityRoomMemberBindingImpl extends ActivityRoomMemberBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot 0 of the bindings array is kept for the root, so these six ids take slots 1 to 6
        // and the array needs 7 entries.
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.tv_room_member_num, 2);
        viewIdMap.put(R.id.refresh_layout_base_list, 3);
        viewIdMap.put(R.id.recycler_view, 4);
        viewIdMap.put(R.id.ll_add_member, 5);
        viewIdMap.put(R.id.tv_add_member, 6);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityRoomMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots from the view tree. An id missing from the layout leaves its
        // slot null, which then lands in a @NonNull field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private ActivityRoomMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the abstract constructor's order, not in id order. For example,
        // bindings[5] (ll_add_member) becomes llAddMember, and bindings[2] (tv_room_member_num)
        // becomes roomMemberNumText.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (com.pelridor.selnerex.base.TitleBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view's tag so DataBindingUtil.getBinding can find it
        // from the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Locked because Java does not guarantee atomic writes of a non-volatile long.
                // hasPendingBindings reads the field under the same lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing and reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
