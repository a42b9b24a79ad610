/*
 * Builds the identity-icons binding by pulling its four views out of the inflated roots purely by
 * binding tag, and tracks one dirty flag. No variables or observed fields exist, so
 * executeBindings just clears the flag, while invalidateAll raises it and schedules a rebind.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.ui.user.FamilyView;
import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.selnerex.ui.user.UserGenderView;

public class ViewUserIdentityInfoIconsBindingImpl extends ViewUserIdentityInfoIconsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because none of the four views is looked up by id; mapBindings fills all four slots from
   * tags.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ViewUserIdentityInfoIconsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // roots[0] becomes the binding root, and the 4 sizes the array that mapBindings returns.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));return;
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

  private ViewUserIdentityInfoIconsBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Slots map as 0 FamilyView, 1 UserGenderView, 2 LevelView and 3 ImageView. Their tags are
    // then cleared, and setRootTag records this binding on the roots so it can be looked up from
    // them.
    super(bindingComponent, roots[0], 0, (com.pelridor.selnerex.ui.user.FamilyView) bindings[0], (android.widget.ImageView) bindings[3], (com.pelridor.selnerex.ui.user.LevelView) bindings[2], (com.pelridor.selnerex.ui.user.UserGenderView) bindings[1]);
    this.familyView.setTag(null);
    this.iconImage.setTag(null);
    this.levelView.setTag(null);
    this.genderView.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }
}
