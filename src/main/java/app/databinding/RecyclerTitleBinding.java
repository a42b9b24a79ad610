/*
 * Binds a multi-root layout made of a RecyclerView and an AppCompatTextView, both located by tag
 * since there is no id table. The constructor passes slot 1 then slot 0 to the superclass, with
 * the first root as the main root. It then clears both views' tags and tags every root with this
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTitleBinding extends CouplePrivilegeColumnBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds = null;
  
  private long mDirtyFlags = -1L;
  
  public RecyclerTitleBinding(DataBindingComponent bindingComponent, View[] roots) {
    // Two slots, matching the two views the constructor reads from the array.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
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
  
  /**
   * roots must hold at least one view, since roots[0] becomes the binding's root.
   */
  private RecyclerTitleBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], 0, (RecyclerView)bindings[1], (AppCompatTextView)bindings[0]);
    this.recyclerView.setTag(null);
    this.titleText.setTag(null);
    // Records this binding on each root, so it can be looked up from any of them.
    setRootTag(roots);
    invalidateAll();
  }
}
