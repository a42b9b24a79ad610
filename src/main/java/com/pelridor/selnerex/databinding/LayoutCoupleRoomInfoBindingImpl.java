/*
 * Concrete binding for the couple-room-info layout. It maps the inflated views into the six fields
 * of its abstract parent and tracks rebinding with a single dirty bit. The public constructor
 * collects views through mapBindings into a six-slot array. The private constructor casts each
 * slot into the parent's constructor, clears view tags and marks everything dirty. No variables or
 * observable fields are bound, so executeBindings only resets the flag. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.ColorSwitchableImageView;

public class LayoutCoupleRoomInfoBindingImpl extends LayoutCoupleRoomInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Lists views that have an id but need a fixed slot in the bindings array: the like icon goes
    // to slot 4 and the like text to slot 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.like_icon_image_View, 4);
    sViewsWithIds.put(R.id.like_text_view, 5);
  }

  public LayoutCoupleRoomInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // The count 6 sizes the bindings array to hold slots 0 through 5.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
  }
  private LayoutCoupleRoomInfoBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Slot order differs from parameter order. For example, slot 2 becomes firstImage and slot 1
    // becomes secondImage, so each cast must follow its slot number.
    super(bindingComponent, roots[0], 0
        , (ViewPager2) bindings[0]
        , (FrameLayout) bindings[3]
        , (ColorSwitchableImageView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[1]
        );
    this.pager.setTag(null);
    this.container.setTag(null);
    this.firstImage.setTag(null);
    this.secondImage.setTag(null);
    setRootTag(roots);
    // Sets the dirty bit so that the first binding pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until executeBindings clears it.
        mDirtyFlags = 0x1L;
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
    // No variables are declared for this layout, so every id is accepted and ignored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole binding pass, since no values are pushed into the views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
