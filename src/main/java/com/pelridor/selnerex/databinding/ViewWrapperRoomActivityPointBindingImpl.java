/*
 * Binds the room activity point layout from a single root view. mapBindings fills a nine-slot
 * array, and the constructor casts each slot to the expected view type and passes it up. One dirty
 * flag stands for all binding state; with no variables or observed fields, executeBindings only
 * clears it and no view content changes here.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.debug.GradientTextView;

public class ViewWrapperRoomActivityPointBindingImpl extends ViewWrapperRoomActivityPointBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set. The constructor's invalidateAll then sets it to 1, and it stays
   * non-zero, so hasPendingBindings is true, until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public ViewWrapperRoomActivityPointBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    // The count of 9 must be the highest slot used plus one: slot 8 is the largest index put into
    // sViewsWithIds, so a smaller count would leave no room for it.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));return;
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

  static {
    // Slots 1 to 8 are found by id. Slot 0 is left to the root's binding tag, and that view is the
    // MotionLayout, the only view whose tag is cleared.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.anchor_view, 1);
    sViewsWithIds.put(R.id.activity_detail_container, 2);
    sViewsWithIds.put(R.id.background_image_view, 3);
    sViewsWithIds.put(R.id.content_text_view, 4);
    sViewsWithIds.put(R.id.view_details_button, 5);
    sViewsWithIds.put(R.id.dismiss_image_view, 6);
    sViewsWithIds.put(R.id.image, 7);
    sViewsWithIds.put(R.id.room_activity_icon_image_view, 8);
  }


  private ViewWrapperRoomActivityPointBindingImpl(DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    // A slot holding a view of another type than its cast throws ClassCastException here, at
    // construction, before any field is set.
    super(bindingComponent, view, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.view.View) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (com.pelridor.selnerex.ui.debug.GradientTextView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (android.widget.FrameLayout) bindings[7], (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0], (androidx.appcompat.widget.AppCompatImageView) bindings[8], (androidx.appcompat.widget.AppCompatButton) bindings[5]);
    this.motionLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
}
