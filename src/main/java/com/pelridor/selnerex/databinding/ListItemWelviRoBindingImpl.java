/*
 * Builds the user-row binding by mapping eight view ids to slots 1 to 8 of a nine-slot array, with
 * the root RelativeLayout in slot 0. Each slot is then cast into its base-class field. The layout
 * has no bound variables, so the dirty-flag cycle only marks and clears a pending rebind.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ListItemWelviRoBindingImpl extends ListItemWelviRoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * All bits are set at the start, so hasPendingBindings is true until the first
     * executeBindings. Later, invalidateAll sets only 0x1.
     */
    private long mDirtyFlags = -1L;
    // view id -> index into the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelridor.selnerex.R.id.imageView, 1);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.tv_item_name, 2);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.level_view_new_user_list, 3);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.iv_new_user_item_sex, 4);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.tv_new_user_item_age, 5);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.top_line, 6);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.bu_invite, 7);
        sViewsWithIds.put(com.pelridor.selnerex.R.id.iv_share_fans_option, 8);
    }

    /**
     * The 9 passed to mapBindings is the highest slot in the id table plus one (8 + 1).
     */
    public ListItemWelviRoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent
                , root
                , androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListItemWelviRoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. Per the id table, the button comes from slot 7,
        // the option icon from slot 8 and the level view from slot 3.
        super(bindingComponent
                , root
                , 0
                , (android.widget.Button) bindings[7]
                , (com.pelridor.selnerex.ui.widget.CorneredImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[8]
                , (com.pelridor.selnerex.ui.user.LevelView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.view.View) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        // Clears the root's mapping tag. setRootTag then stores this binding on the root for later
        // lookup.
        this.rootLayout.setTag(null);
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
        // No variable can be bound, so no id is stored and each call returns true.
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
