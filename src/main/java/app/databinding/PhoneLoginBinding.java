/*
 * Binds a phone login layout of thirteen id-bearing views, including a toolbar, a country picker
 * text, three EditTexts and a CheckInSmsAvailableButton. The static table maps them into slots 1
 * to 13, and the ConstraintLayout root fills slot 0. The private constructor passes those slots to
 * the superclass and keeps the root as mDirtyFlags, while the long mContainer serves as the dirty
 * marker. No variables are bound, so executeBindings only clears that marker and setVariable
 * accepts every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;
import com.pelridor.selnerex.ui.widget.CheckInSmsAvailableButton;

@SuppressWarnings("ConstantConditions")
public class PhoneLoginBinding extends BinderPhoneInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Root ConstraintLayout taken from slot 0.
     */
    private final ConstraintLayout mDirtyFlags;
    /**
     * -1 before the first bind, 1 after invalidateAll and 0 after executeBindings. Any non-zero
     * value means a rebind is pending.
     */
    private long mContainer = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mContainer = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mContainer != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mContainer = 1L;
        }

        // Asks ViewDataBinding to schedule a bind pass, which sees the flag set above as pending.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private PhoneLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order. For example, the
        // password field is slot 12 yet is passed sixth, as the code field. Every cast must match
        // the view type used in the layout.
        super(bindingComponent, root, 0, (AppToolBar) bindings[1],
                (CountryIconTextView) bindings[4], (EditText) bindings[8], (AppCompatTextView) bindings[6], (View) bindings[5], (EditText) bindings[12],
                (View) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[13], (View) bindings[7], (EditText) bindings[10],
                (CheckInSmsAvailableButton) bindings[11], (View) bindings[9]);
        // Slot 0 is the root itself, which mapBindings fills from the root's binding tag rather
        // than from the id table.
        this.mDirtyFlags = (ConstraintLayout) bindings[0];
        this.mDirtyFlags.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public PhoneLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus thirteen table entries numbered 1 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    static {
        // Slot numbers here must agree with the indexes read in the private constructor. For
        // example, tv_confirm at slot 13 is the AppCompatTextView passed ninth.
        SparseIntArray ids = new SparseIntArray();
        viewsWithIds = ids;
        ids.put(R.id.app_tool_bar, 1);
        viewsWithIds.put(R.id.select_country_container, 2);
        viewsWithIds.put(R.id.textView2, 3);
        viewsWithIds.put(R.id.country_text_view, 4);
        viewsWithIds.put(R.id.phone_bg, 5);
        viewsWithIds.put(R.id.phone_area_code_text_view, 6);
        viewsWithIds.put(R.id.v_divider, 7);
        viewsWithIds.put(R.id.phone_edit_text, 8);
        viewsWithIds.put(R.id.verify_code_bg, 9);
        viewsWithIds.put(R.id.verification_code_edit_text, 10);
        viewsWithIds.put(R.id.verification_code_text_view, 11);
        viewsWithIds.put(R.id.password_edit_text, 12);
        // The fully qualified R here names the same class as the imported R.
        viewsWithIds.put(com.pelridor.selnerex.R.id.tv_confirm, 13);
    }
}
