/*
 * Builds the phone input binding by mapping the inflated ConstraintLayout tree into a
 * fourteen-slot array and casting each slot to the field type the superclass expects. After the
 * constructor, the binding only tracks whether a rebind is pending. invalidateAll sets
 * mDirtyFlags, hasPendingBindings reads it and executeBindings clears it, each under this object's
 * lock.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.pelridor.selnerex.R;

public class ActivityBinderPhoneInputBindingImpl extends ActivityBinderPhoneInputBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each id gets a distinct slot from 1 to 13, and slot 0 is the root, which is why
        // mapBindings is called with 14.
        sViewsWithIds.put(R.id.app_tool_bar, 1);
        sViewsWithIds.put(R.id.select_country_container, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.country_text_view, 4);
        sViewsWithIds.put(R.id.phone_bg, 5);
        sViewsWithIds.put(R.id.phone_area_code_text_view, 6);
        sViewsWithIds.put(R.id.v_divider, 7);
        sViewsWithIds.put(R.id.phone_edit_text, 8);
        sViewsWithIds.put(R.id.verify_code_bg, 9);
        sViewsWithIds.put(R.id.verification_code_edit_text, 10);
        sViewsWithIds.put(R.id.verification_code_text_view, 11);
        sViewsWithIds.put(R.id.password_edit_text, 12);
        sViewsWithIds.put(R.id.tv_confirm, 13);
    }

    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityBinderPhoneInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBinderPhoneInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to fit the superclass parameters, and field names do not
        // always follow the ids. Slot 3 (textView2) becomes hintTextView, slot 11
        // (verification_code_text_view) becomes sendCodeButton and slot 7 (v_divider) becomes
        // dividerView. A wrong cast here throws ClassCastException at construction.
        super(bindingComponent, root, 0
            , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
            , (com.pelridor.selnerex.ui.reusable.view.CountryIconTextView) bindings[4]
            , (android.widget.EditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.view.View) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (com.pelridor.selnerex.ui.widget.CheckInSmsAvailableButton) bindings[11]
            , (android.view.View) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty so that executeBindings still runs once after construction.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The binding keeps no variable fields, so every id is reported as set and the value is
        // dropped.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
