/*
 * Builds the turntable float binding. It finds the two views in the inflated tree, hands them to
 * the parent constructor and tracks a single dirty flag. No variables or observed fields feed the
 * views, so a rebind only clears the flag and changes nothing on screen.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ViewTurntableFloatBindingImpl extends ViewTurntableFloatBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps the text view's id to slot 1 of the bindings array. Slot 0, the container, is found by
    // its binding tag instead, which is why only the container's tag is cleared in the
    // constructor.
    sViewsWithIds.put(R.id.turntable_state_text_view, 1);
  }

  /**
   * Starts at -1, with all bits set, so hasPendingBindings reports true until executeBindings sets
   * it to 0; invalidateAll raises it to 1 again before asking for a rebind.
   */
  private long mDirtyFlags = -1L;

  public ViewTurntableFloatBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));return;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  private ViewTurntableFloatBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    super(bindingComponent, roots[0], 0, (androidx.appcompat.widget.LinearLayoutCompat) bindings[0], (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
    this.container.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }
}
