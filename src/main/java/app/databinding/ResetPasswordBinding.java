/*
 * Concrete binding for a password-reset form: it maps the form's ten views once and hands them,
 * cast to their widget types, to the ActivityForgetPswBinding constructor, keeping the root
 * ScrollView in its own field. No variables or observable fields exist, so the binding state is
 * one dirty-flag word that invalidateAll sets, executeBindings clears and hasPendingBindings
 * reads, all under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ResetPasswordBinding extends ActivityForgetPswBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view IDs to slots 1 to 10; slot 0 is the root ScrollView.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_tool_bar, 1);
    sViewsWithIds.put(R.id.select_country_container, 2);
    sViewsWithIds.put(R.id.country_text_view, 3);
    sViewsWithIds.put(R.id.phone_container, 4);
    sViewsWithIds.put(R.id.tv_phone_county_code, 5);
    sViewsWithIds.put(R.id.phone_edit_text, 6);
    sViewsWithIds.put(R.id.verification_code_edit_text, 7);
    sViewsWithIds.put(R.id.verification_code_text_view, 8);
    sViewsWithIds.put(R.id.password_edit_text, 9);
    sViewsWithIds.put(R.id.reset_password_button, 10);
  }
  // views
  @NonNull
  private final android.widget.ScrollView rootScrollView;

  public ResetPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root plus the ten mapped views; adding a view to the table needs this count
    // raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
        , (com.pelridor.selnerex.ui.reusable.view.CountryIconTextView) bindings[3]
        , (android.widget.EditText) bindings[9]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.EditText) bindings[6]
        , (android.widget.Button) bindings[10]
        , (android.widget.RelativeLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.widget.EditText) bindings[7]
        , (com.pelridor.selnerex.ui.widget.CheckInSmsAvailableButton) bindings[8]
        );
    // The root is not among the superclass arguments, so it is taken from slot 0 here; its tag is
    // cleared once mapping is done with it.
    this.rootScrollView = (android.widget.ScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    setRootTag(root);
    // Runs last so the first rebind sees every field assigned; it also narrows the all-ones
    // starting flags to 1.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
