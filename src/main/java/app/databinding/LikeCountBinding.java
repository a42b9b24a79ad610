/*
 * Binds a layout whose root FrameLayout holds a ScaleTextView and an AppCompatTextView, both found
 * by id. The constructor has mapBindings fill a three-slot array, passes slots 1 and 2 to the
 * superclass and keeps slot 0 as the root. The layout binds no variables or observed fields, so
 * the dirty flag only records whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hanks.htextview.scale.ScaleTextView;
import com.pelridor.selnerex.R;

public class LikeCountBinding extends CoupleSpaceLikeListHeadBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0, the root, has no
   * entry here.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
   * executeBindings runs. The flag then goes from 1 after invalidateAll to 0 after
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  private final FrameLayout rootLayout;

  static {
    sViewsWithIds.put(R.id.like_count_text_view, 1);
    sViewsWithIds.put(R.id.likes_received_this_week_text_view, 2);
  }

  public LikeCountBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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

  private LikeCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ScaleTextView)bindings[1], (AppCompatTextView)bindings[2]);
    this.rootLayout = (FrameLayout)bindings[0];
    // Clears the tag that mapBindings used to locate the root; setRootTag then records this
    // binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a pass, although executeBindings only resets the flag.
    invalidateAll();
  }
}
