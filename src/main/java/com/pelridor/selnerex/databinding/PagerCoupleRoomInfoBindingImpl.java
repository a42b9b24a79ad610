/*
 * Concrete couple-room info binding: the public constructor lets mapBindings walk the inflated
 * tree into a seven-slot array, with slot 0 for the root and sViewsWithIds placing the six named
 * views in slots 1 to 6. The private constructor casts those slots into the base fields, tags the
 * root with this binding and marks everything dirty. Since no variables exist, executeBindings
 * only resets the flag.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

/**
 * CP房信息布局 binding类
 */
public class PagerCoupleRoomInfoBindingImpl extends PagerCoupleRoomInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the casts below: image_view is slot 1 and feeds imageView, and
    // like_count_text_view is slot 6 and feeds likeCountTextView.
    sViewsWithIds.put(R.id.image_view, 1);
    sViewsWithIds.put(R.id.floating_effect_view, 2);
    sViewsWithIds.put(R.id.lock_image_view, 3);
    sViewsWithIds.put(R.id.level_button, 4);
    sViewsWithIds.put(R.id.like_text_view, 5);
    sViewsWithIds.put(R.id.like_count_text_view, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout constraintLayout;

  private long mDirtyFlags = -1L;

  public PagerCoupleRoomInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is one slot for the root plus one for each of the six ids registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PagerCoupleRoomInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the base constructor's field-name order, so the slots are read out of
    // sequence, starting with floatingEffectView from slot 2.
    super(bindingComponent, root, 0
        , (com.pelridor.selnerex.ui.widget.FloatingEffectView) bindings[2]
        , (com.pelridor.selnerex.ui.widget.ColorSwitchableImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (com.selnerex.uikit.view.DrawableSizeMutableTextView) bindings[6]
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );
    this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
