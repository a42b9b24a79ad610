/*
 * Concrete binding for view_pk_float. It maps four ids to slots 1 to 4, and the root LinearLayout
 * takes slot 0 and becomes the pkFloatContainer field. Nothing is bound. The dirty flag only
 * records a pending rebind, and executeBindings resets it without touching the views.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public class ViewPkFloatBindingImpl extends ViewPkFloatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Left avatar and score take slots 1 and 2, and right avatar and score take slots 3 and 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.pk_left_avatar, 1);
    sViewsWithIds.put(R.id.left_score_text_view, 2);
    sViewsWithIds.put(R.id.pk_right_avatar, 3);
    sViewsWithIds.put(R.id.right_score_text_view, 4);
  }

  public ViewPkFloatBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] root) {
    // Five slots, the root plus the four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewPkFloatBindingImpl(DataBindingComponent bindingComponent, View[] root,
      Object[] bindings) {
    // Slot 0, the root, is passed as pkFloatContainer; for example, leftScoreTextView takes slot 2
    // and pkRightAvatar slot 3.
    super(bindingComponent, root[0], 0, (AppCompatTextView) bindings[2], (LinearLayout) bindings[0], (CircleImageView) bindings[1], (CircleImageView) bindings[3], (AppCompatTextView) bindings[4]);
    // pkFloatContainer is the root here, so this clears the root's tag before setRootTag stores
    // the binding on each view in the array.
    this.pkFloatContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit suffices because nothing else is tracked.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Pending from invalidateAll until executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ignores the value and returns true for any id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The observed field count is 0, so the answer is always false.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the flag only.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits set until invalidateAll in the constructor writes 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
