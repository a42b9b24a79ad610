/*
 * Connects the week-rank layout's views to the abstract binding and keeps only a dirty flag, since
 * it declares no variables or expressions. The constructor maps views into a nine-slot array
 * through mapBindings, passes them up in the superclass's parameter order, then calls
 * invalidateAll. executeBindings just clears the flag.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public class LayoutWeekRankTop3UsersBindingImpl extends LayoutWeekRankTop3UsersBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives the six image views slots 3 to 8. The three FrameLayouts fill slots 0 to 2, and their
   * tags are cleared once they are mapped.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.week_rank_top2_circle_image_view, 3);
    sViewsWithIds.put(R.id.week_rank_top2_head_wear_image_view, 4);
    sViewsWithIds.put(R.id.week_rank_top1_circle_image_view, 5);
    sViewsWithIds.put(R.id.week_rank_top1_head_wear_image_view, 6);
    sViewsWithIds.put(R.id.week_rank_top3_circle_image_view, 7);
    sViewsWithIds.put(R.id.week_rank_top3_head_wear_image_view, 8);
  }

  public LayoutWeekRankTop3UsersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // The count of 9 sizes the bindings array to cover slots 0 through 8. This constructor takes
    // an array of roots, and the first entry serves as the binding's root.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
  }
  private LayoutWeekRankTop3UsersBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // A local field count of 0 means nothing is observed. Slot 1 goes to rankTop2Layout and slot 0
    // to rankTop1Layout, matching the superclass parameter order.
    super(bindingComponent, roots[0], 0
        , (FrameLayout) bindings[1]
        , (FrameLayout) bindings[0]
        , (FrameLayout) bindings[2]
        , (CircleImageView) bindings[5]
        , (AppCompatImageView) bindings[6]
        , (CircleImageView) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (CircleImageView) bindings[7]
        , (AppCompatImageView) bindings[8]
        );
    this.rankTop1Layout.setTag(null);
    this.rankTop2Layout.setTag(null);
    this.rankTop3Layout.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, so a single bit is left to mark the binding stale.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports true for any variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so every change reports false and triggers no rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is applied to the views; running a pass only resets the pending state.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
