/*
 * Data binding for a layout whose ConstraintLayout root holds one ChatMessageView, which the base
 * class receives as its only view field. The constructor maps the views into an array, stores the
 * root and calls invalidateAll. One dirty flag, guarded by synchronized, drives the cycle:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it. No variables or observed fields are bound.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.homepartyroom.messagechannel.chat.ChatMessageView;

@SuppressWarnings("unchecked")
public class FragmentChatChannelBindingImpl extends FragmentChatChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the chat view at index 1 of the bindings array; index 0 is taken by the root.
        sViewsWithIds.put(R.id.all_message_channel_view, 1);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, so bindings count as pending even before invalidateAll sets the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentChatChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 2 sizes the array for the root plus the one id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentChatChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ChatMessageView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
