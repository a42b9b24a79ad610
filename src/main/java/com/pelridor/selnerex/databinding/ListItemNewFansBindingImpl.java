/*
 * Builds the new-fans row binding from an inflated root. A static table maps six view ids to slots
 * 1 to 6 of a seven-slot array, with the root in slot 0, and the private constructor casts each
 * slot into its field. The row has no bound variables, so the dirty-flag cycle only records that a
 * rebind is pending, and executeBindings clears that record.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ListItemNewFansBindingImpl extends ListItemNewFansBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     * After that, 0x1 is the only bit invalidateAll sets.
     */
    private long mDirtyFlags = -1L;
    // view id -> index into the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelridor.selnerex.R.id.imageView, 1);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.vip_level_medal_view, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.nick_name_text_view, 3);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.tv_time, 4);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.bt_attention, 5);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.top_line, 6);
    }

    /**
     * mapBindings walks the view tree and returns 7 entries: the root and the six ids in the table
     * above.
     */
    public ListItemNewFansBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent
                , root
                , androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemNewFansBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent
                , root
                , 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (com.pelridor.selnerex.ui.widget.CorneredImageView) bindings[1]
                , (com.pelridor.selnerex.ui.widget.VipExclusiveTextView) bindings[3]
                , (android.widget.FrameLayout) bindings[0]
                , (android.view.View) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (com.pelridor.selnerex.ui.widget.VipLevelMedalView) bindings[2]
        );
        // Clears the root's tag once it has been mapped. setRootTag then stores this binding on
        // the root so it can be looked up from the view.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
}
