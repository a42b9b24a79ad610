/*
 * Binds a layout with a NestedScrollView and a ConstraintLayout at slots 0 and 1, two included
 * layouts at slots 2 and 3 that are wrapped by their own binding classes, and a Space at slot 4.
 * mapBindings fills the five-slot array from the ids registered in the static block. The private
 * constructor then distributes the slots between the superclass and the two root fields. No
 * variables are bound, so each pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class MeFragmentBinding extends OverseasFragmentMeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Registers only the three views found by id; slots 0 and 1 are filled without entries here.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Any nonzero value means a rebind is pending; the initial -1 and the value 1 set by
   * invalidateAll both count.
   */
  private long mDirtyFlags = -1L;
  
  private final NestedScrollView scrollView;
  
  private final ConstraintLayout rootLayout;
  
  static {
    sViewsWithIds.put(R.id.fragment_me_top, 2);
    sViewsWithIds.put(R.id.me_bottom_fragment_layout, 3);
    sViewsWithIds.put(R.id.fragment_me_space, 4);
  }
  
  public MeFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
   * The casts require a NestedScrollView at slot 0 and a ConstraintLayout at slot 1; any other
   * view type throws ClassCastException.
   */
  private MeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Included layouts are bound only when their views were found
    super(bindingComponent, root, 0, (Space)bindings[4], bindings[2] != null ? UserInfoItemBinding.bind((View)bindings[2]) : null, bindings[3] != null ? MeFragmentBinding2.bind((View)bindings[3]) : null);
    // Both containers have their mapping tags cleared before root is tagged with this binding.
    this.scrollView = (NestedScrollView)bindings[0];
    this.scrollView.setTag(null);
    this.rootLayout = (ConstraintLayout)bindings[1];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
