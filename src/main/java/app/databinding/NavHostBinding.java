/*
 * Binds a layout whose ConstraintLayout root holds a FragmentContainerView. mapBindings fills two
 * slots: the root at 0, and the container at 1 through its registered id. The container goes to
 * the superclass and the root is kept here. Nothing is bound from variables, so the flag only
 * records whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelridor.selnerex.R;

public class NavHostBinding extends AddMusicListActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * -1 at construction, 1 after invalidateAll and 0 after executeBindings; only 0 means no pending
   * pass.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  static {
    sViewsWithIds.put(R.id.nav_host_fragment, 1);
  }

  public NavHostBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags == 0L)
        return false; 
      return true;
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }

  private NavHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the only view handed to the superclass; it is null if the layout has no view with
    // R.id.nav_host_fragment.
    super(bindingComponent, root, 0, (FragmentContainerView)bindings[1]);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Requests an initial pass, which then only resets the flag to 0.
    invalidateAll();
  }
}
