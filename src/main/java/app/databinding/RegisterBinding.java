/*
 * Binds the registration screen layout: a ScrollView root holding a toolbar, a country selection
 * row, edit texts for phone, verification code and password, and two buttons. The public
 * constructor maps the nine views plus the root into ten slots. The private constructor passes the
 * nine views to RegisterActivityBinding and keeps the ScrollView. No expressions are bound, so the
 * binding state is a single dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pelridor.selnerex.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RegisterBinding extends RegisterActivityBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 9 follow these ids; slot 0 is kept for the ScrollView root.
        viewIds.put(R.id.app_tool_bar, 1);
        viewIds.put(R.id.select_country_container, 2);
        viewIds.put(R.id.country_text_view, 3);
        viewIds.put(R.id.phone_area_code_text_view, 4);
        viewIds.put(R.id.phone_edit_text, 5);
        viewIds.put(R.id.verification_code_edit_text, 6);
        viewIds.put(R.id.verification_code_text_view, 7);
        viewIds.put(R.id.password_edit_text, 8);
        viewIds.put(R.id.register_button, 9);
    }
    // views
    private final android.widget.ScrollView rootView;

    public RegisterBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not index order; for example the
        // verification code field, index 6, is passed fifth. A mismatched index or cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
                , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
                , (com.pelridor.selnerex.ui.reusable.view.CountryIconTextView) bindings[3]
                , (android.widget.EditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.EditText) bindings[6]
                , (android.widget.Button) bindings[9]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.EditText) bindings[8]
                , (com.pelridor.selnerex.ui.widget.CheckInSmsAvailableButton) bindings[7]
        );
        // Slot 0 must hold a ScrollView or this cast throws ClassCastException.
        this.rootView = (android.widget.ScrollView) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view is written because the layout has no binding expressions.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until the next executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
