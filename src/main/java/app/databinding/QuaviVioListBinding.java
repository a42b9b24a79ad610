/*
 * Concrete binding for a list dialog layout with a title, a RadioGroup holding two radio buttons,
 * an empty-data text and a RecyclerView. The static table maps those ids to slots, mapBindings
 * fills a seven-slot array from the view tree, and the private constructor casts each slot into
 * the superclass fields. A single dirty flag records whether a rebind is pending: it is set by
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.quavivio.resuable.WingTitleTextView;

public class QuaviVioListBinding extends DialogQuaviVioListDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the ConstraintLayout root and the six ids fill slots 1 to 6, which is why
   * mapBindings gets 7. The RadioGroup sits at 2 and its buttons at 3 and 4.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text_view, 1);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.radio_group, 2);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.sliver_egg_radio_button, 3);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.golden_egg_radio_button, 4);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.tv_no_data, 5);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.rv_pay_income_list, 6);
  }

  public QuaviVioListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private QuaviVioListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order must match the superclass constructor, not slot order. Slot 4 comes first
    // and slot 0 is third, so any change to that parameter list has to be mirrored here cast by
    // cast.
    super(bindingComponent, root, 0
        , (AppCompatRadioButton) bindings[4]
        , (RadioGroup) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[6]
        , (AppCompatRadioButton) bindings[3]
        , (WingTitleTextView) bindings[1]
        , (AppCompatTextView) bindings[5]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    // After this call, mDirtyFlags is 0x1 and a rebind is requested, so hasPendingBindings returns
    // true until executeBindings runs.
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
      // Nothing is stored; the method reports true for any id and value.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the flag under the same lock that invalidateAll and hasPendingBindings use.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
