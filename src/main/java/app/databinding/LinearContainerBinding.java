/*
 * Binds a layout whose single bound view is its root LinearLayoutCompat, passed to
 * BalloonAreaSelectionBinding. It has no variables and no observed fields. After construction and
 * one scheduled rebind, executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearContainerBinding extends BalloonAreaSelectionBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * A null id table means no child views are looked up by id; only the root is mapped.
   */
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * All bits start set until invalidateAll in the constructor sets 0x1.
   */
  private long dirtyFlags = -1L;

  public LinearContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has one slot, the root at index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LinearContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[0]);
    // this.root is an inherited field, not the constructor parameter of the same name, which
    // setRootTag receives on the next line.
    this.root.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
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
      dirtyFlags = 0x1l;
    }
    this.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because there are zero local fields.
    return false;
  }
}
