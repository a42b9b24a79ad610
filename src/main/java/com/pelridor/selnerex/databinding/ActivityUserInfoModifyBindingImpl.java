/*
 * Fills the base class's fields from an inflated view tree. The public constructor calls
 * mapBindings with viewIdMap, which puts each of fourteen view ids in a fixed slot of a
 * fifteen-slot array, with the root in slot 0. The private constructor then casts each slot to the
 * type the base class expects. A dirty mask records pending work: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it without touching the views.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ActivityUserInfoModifyBindingImpl extends ActivityUserInfoModifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // Slots are numbered from 1; R.id.user_avatar_status_drawable_text_view takes slot 4 and
        // ends up in the userAvatarStatusTextView field.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.edit_items_container, 2);
        viewIdMap.put(R.id.user_avatar_circle_image_view, 3);
        viewIdMap.put(R.id.user_avatar_status_drawable_text_view, 4);
        viewIdMap.put(R.id.nick_name_cell, 5);
        viewIdMap.put(R.id.nick_text_view, 6);
        viewIdMap.put(R.id.gender_cell, 7);
        viewIdMap.put(R.id.gender_text_view, 8);
        viewIdMap.put(R.id.birth_cell, 9);
        viewIdMap.put(R.id.birth_text_view, 10);
        viewIdMap.put(R.id.country_cell, 11);
        viewIdMap.put(R.id.country_text_view, 12);
        viewIdMap.put(R.id.signature_cell, 13);
        viewIdMap.put(R.id.signature_text_view, 14);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ActivityUserInfoModifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
    }
    private ActivityUserInfoModifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's alphabetical parameter order. birthCell comes
        // first, so slot 9 leads, followed by 10, 11 and 12, while slot 1, the title bar, appears
        // near the end.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (com.pelridor.selnerex.ui.reusable.view.CountryIconTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
            , (com.pelridor.selnerex.common.widget.CircleImageView) bindings[3]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[4]
            );
        // The LinearLayoutCompat root is kept only here; the base class has no field for it.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the mask's all-ones starting value with 0x1 and schedules the first rebind.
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
        // Only the mask changes; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
