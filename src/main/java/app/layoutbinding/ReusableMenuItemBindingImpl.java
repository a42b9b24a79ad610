/*
 * Concrete menu item binding. It takes both views from their binding tags, clears those tags, and
 * schedules a first pass. No variables are bound, so binding passes only reset the dirty flag,
 * which is guarded by the instance lock.
 */
package app.layoutbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ReusableMenuItemBindingImpl extends ReusableMenuItemBinding
{
  // Included layouts
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  // Views
  private static final SparseIntArray
    sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ReusableMenuItemBindingImpl(DataBindingComponent bindingComponent, View[] roots)
  {
    // The array size 2 gives one slot to the label and one to the divider.
    this(bindingComponent, roots,
         ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
  }

  private ReusableMenuItemBindingImpl(DataBindingComponent bindingComponent, View[] roots,
                                      Object[] bindings)
  {
    // Slot 1 holds the divider and slot 0 the label, the reverse of the parameter order.
    super(bindingComponent, roots[0], 0
      , (View) bindings[1]
      , (AppCompatTextView) bindings[0]
    );
    // Clears the tags that mapBindings used to locate both views.
    this.dividerView.setTag(null);
    this.labelText.setTag(null);
    setRootTag(roots);
    // Sets the dirty flag and requests a rebind, so a first pass is scheduled.
    invalidateAll();
  }

  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      // Nothing is bound, so only the flags are reset.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      { return mDirtyFlags != 0; }
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    {
      // Accepts any variable id and discards the value.
      return true;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observed fields exist, so a change never triggers a rebind.
    return false;
  }
}
