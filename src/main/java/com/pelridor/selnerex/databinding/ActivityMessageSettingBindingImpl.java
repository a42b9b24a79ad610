/*
 * Binds the message settings layout by mapping its root and eleven id-tagged views into a
 * twelve-slot array, then passing the cast views to the parent constructor. The constructor then
 * clears the root's tag, links the binding to the root view and marks everything dirty to schedule
 * a first rebind. The layout has no variables or observed fields, so setVariable and onFieldChange
 * change nothing and executeBindings only clears the dirty flags.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelridor.selnerex.R;

public class ActivityMessageSettingBindingImpl extends ActivityMessageSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        // Switches take the odd slots 3 to 11 and tip texts the even slots 4 to 10, with slot 2
        // holding the tips title; the constructor's casts depend on these numbers.
        viewsWithIds.put(R.id.app_tool_bar, 1);
        viewsWithIds.put(R.id.tv_tips, 2);
        viewsWithIds.put(R.id.friend_verification_notification_switch_button, 3);
        viewsWithIds.put(R.id.tv_tip1, 4);
        viewsWithIds.put(R.id.hi_status_notification_switch_button, 5);
        viewsWithIds.put(R.id.tv_tip2, 6);
        viewsWithIds.put(R.id.im_notification_switch_button, 7);
        viewsWithIds.put(R.id.tv_tip3, 8);
        viewsWithIds.put(R.id.system_assistant_notification_switch_button, 9);
        viewsWithIds.put(R.id.tv_tip4, 10);
        viewsWithIds.put(R.id.system_room_recommend_notification_switch_button, 11);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootContainer;
    private long mDirtyFlags = -1L;

    public ActivityMessageSettingBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 12 is one more than the highest slot, 11, because slot 0 holds the root container.
        this(
                bindingComponent,
                root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12,
                        includedLayouts, viewsWithIds));
    }

    private ActivityMessageSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder slots into parameter order: for example, slot 5 becomes hiStatusSwitch
        // and slot 2 becomes tipsTitle.
        super(bindingComponent, root, 0
                , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
                , (com.suke.widget.SwitchButton) bindings[3]
                , (com.suke.widget.SwitchButton) bindings[5]
                , (com.suke.widget.SwitchButton) bindings[7]
                , (com.suke.widget.SwitchButton) bindings[9]
                , (com.suke.widget.SwitchButton) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.rootContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write consistent with the reads in hasPendingBindings and the reset
        // in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
