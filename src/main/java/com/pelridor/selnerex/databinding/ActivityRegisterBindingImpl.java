/*
 * Concrete binding for the register layout that has no variables and no observed fields, so
 * binding work reduces to clearing a dirty flag. Construction maps the view tree into a ten-slot
 * array through viewIds, casts each slot into the matching parent field, tags the root and calls
 * invalidateAll to schedule a rebind. dirtyFlags is guarded by synchronizing on this:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    /**
     * The layout includes no other binding layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // Keys are view ids and values are array slots. Slot 0 is the root, so the entries fill
        // slots 1 to 9, giving ten slots in all.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.app_tool_bar, 1);
        viewIds.put(R.id.select_country_container, 2);
        // Slot 3 is the one the private constructor casts to labelTextView.
        viewIds.put(2131296657, 3);
        viewIds.put(R.id.phone_area_code_text_view, 4);
        viewIds.put(R.id.phone_edit_text, 5);
        viewIds.put(R.id.verification_code_edit_text, 6);
        viewIds.put(R.id.verification_code_text_view, 7);
        viewIds.put(R.id.password_edit_text, 8);
        viewIds.put(R.id.register_button, 9);
    }

    @NonNull
    private final ScrollView rootScrollView;

    /**
     * Starts non-zero, so a pending binding is reported from creation onward.
     */
    private long dirtyFlags = -1L;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the root and places each matched view at its slot, with the root
        // itself at 0.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10,
                        includedLayouts, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, marking the state clean is the whole rebind.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called outside the lock so scheduling never runs while this object is held.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }

    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.EditText) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (android.widget.Button) bindings[9]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.EditText) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
        rootScrollView = (ScrollView) bindings[0];
        // Clears the root's mapping tag, and setRootTag then records this binding on the root.
        rootScrollView.setTag(null);
        setRootTag(root);
        // bind to request rebind.
        invalidateAll();
    }

}
