/*
 * Concrete binding for the couple task column layout. It maps nine collected views into the eight
 * parent fields plus its own root FrameLayout. mapBindings fills a nine-slot array using the id
 * table below. The private constructor casts slots 1 through 8 into the parent's fields, keeps
 * slot 0 as the root, clears tags on the root and both icons, and marks a full rebind. No
 * variables are bound, so executeBindings only resets the dirty flag shared with invalidateAll and
 * hasPendingBindings under the instance lock.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.ColorSwitchableImageView;
import com.pelridor.selnerex.ui.widget.CoupleLevelTextView;

public class LayoutCoupleTaskColumnBindingImpl extends LayoutCoupleTaskColumnBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Assigns the id-only views to slots 3 through 8. For example, the weekly tasks text goes to
    // slot 3 and the lock image to slot 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.weekly_tasks_text_view, 3);
    sViewsWithIds.put(R.id.weekly_tasks_progress_bar, 4);
    sViewsWithIds.put(R.id.progress_text_view, 5);
    sViewsWithIds.put(R.id.current_couple_week_task_status_text_view, 6);
    sViewsWithIds.put(R.id.weekly_tasks_cover_image_view, 7);
    sViewsWithIds.put(R.id.lock_image_view, 8);
  }
  @NonNull
  private final FrameLayout mboundView0;

  public LayoutCoupleTaskColumnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // The count 9 covers slots 0 to 8.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
  }
  private LayoutCoupleTaskColumnBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Casts follow slot numbers, not parameter order. Slot 6 becomes statusText, slot 2 becomes
    // firstIcon and slot 1 becomes secondIcon.
    super(bindingComponent, roots[0], 0
        , (AppCompatTextView) bindings[6]
        , (AppCompatImageView) bindings[8]
        , (AppCompatTextView) bindings[5]
        , (ColorSwitchableImageView) bindings[2]
        , (ColorSwitchableImageView) bindings[1]
        , (RoundedImageView) bindings[7]
        , (ProgressBar) bindings[4]
        , (CoupleLevelTextView) bindings[3]
        );
    // Slot 0 holds the root FrameLayout, which is kept only in this class.
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the root and the two icons have their tags cleared. The other views came from the id
    // table.
    this.firstIcon.setTag(null);
    this.secondIcon.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single dirty bit. requestRebind then schedules the pass that clears it.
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
      // Clearing the flag is the entire binding work, because nothing is written to the views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
