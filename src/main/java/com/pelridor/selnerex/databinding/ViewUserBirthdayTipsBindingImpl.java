/*
 * Finds the five birthday-tips views in the inflated roots and passes them, reordered, to the
 * parent constructor, with one dirty flag standing in for all binding state. With no variables or
 * observed fields, executeBindings only resets the flag, and setVariable accepts any id without
 * storing anything.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.homepartyroom.view.SimpleMarqueeView;

public class ViewUserBirthdayTipsBindingImpl extends ViewUserBirthdayTipsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  /**
   * -1 marks every bit dirty, so a fresh binding reports pending bindings until executeBindings
   * zeroes it. invalidateAll sets it back to 1 before requesting a rebind.
   */
  private long mDirtyFlags = -1L;

  public ViewUserBirthdayTipsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));return;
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
    // Only these two views are found by id, at slots 3 and 4 of the five-slot array. Slots 0 to 2
    // come from binding tags, matching the three setTag(null) calls in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.blessing_button, 3);
    sViewsWithIds.put(R.id.count_down_text_view, 4);
  }


  private ViewUserBirthdayTipsBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Slot order differs from argument order: roundedImage is slot 0, marqueeView 1,
    // layoutContainer 2, blessingButton 3 and countDownTextView 4.
    super(bindingComponent, roots[0], 0, (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.LinearLayoutCompat) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (com.makeramen.roundedimageview.RoundedImageView) bindings[0], (com.pelridor.selnerex.ui.homepartyroom.view.SimpleMarqueeView) bindings[1]);
    this.layoutContainer.setTag(null);
    this.roundedImage.setTag(null);
    this.marqueeView.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }
}
