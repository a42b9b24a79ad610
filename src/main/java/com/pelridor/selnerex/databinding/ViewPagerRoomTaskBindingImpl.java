/*
 * Concrete binding for view_pager_room_task that takes the inflated views as an array. It maps
 * fourteen ids to slots 1 to 14 of an Object array, with slot 0 for the root scroll view, and
 * casts each slot into the parent's fields. No variables or observables are bound. The dirty flag
 * only records that a rebind is pending, and executeBindings simply resets it.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.view.RoomTaskLevelBigBoxImageView;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;

public class ViewPagerRoomTaskBindingImpl extends ViewPagerRoomTaskBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id-to-slot table. The id task_view_pager2 lands in slot 14, which the constructor casts to the
   * ViewPager field taskViewPager.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.room_owner_container, 1);
    sViewsWithIds.put(R.id.room_owner_box_container, 2);
    sViewsWithIds.put(R.id.level_upgrade_introduction_text_view, 3);
    sViewsWithIds.put(R.id.box_container, 4);
    sViewsWithIds.put(R.id.room_task_level_big_box_image_view, 5);
    sViewsWithIds.put(R.id.take_prize_button, 6);
    sViewsWithIds.put(R.id.current_room_level_text_view, 7);
    sViewsWithIds.put(R.id.next_room_level_text_view, 8);
    sViewsWithIds.put(R.id.level_progress_bar, 9);
    sViewsWithIds.put(R.id.level_diff_tips_text_view, 10);
    sViewsWithIds.put(R.id.room_member_container, 11);
    sViewsWithIds.put(R.id.send_gift_button, 12);
    sViewsWithIds.put(R.id.main_indicator, 13);
    sViewsWithIds.put(R.id.task_view_pager2, 14);
  }

  @NonNull
  private final NestedScrollView rootScrollView;

  public ViewPagerRoomTaskBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] root) {
    // The array overload of mapBindings walks every view in root and fills 15 slots, the root at 0
    // plus the 14 ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ViewPagerRoomTaskBindingImpl(DataBindingComponent bindingComponent, View[] root,
      Object[] bindings) {
    // Only root[0] becomes the binding's root. Slots go in alphabetical field order, so
    // boxContainer comes from slot 4 and roomOwnerContainer from slot 1; each slot must match the
    // table.
    super(bindingComponent, root[0], 0, (FrameLayout) bindings[4], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[10], (ProgressBar) bindings[9], (AppCompatTextView) bindings[3], (MagicIndicator) bindings[13], (AppCompatTextView) bindings[8], (LinearLayoutCompat) bindings[11], (LinearLayoutCompat) bindings[2], (LinearLayoutCompat) bindings[1], (RoomTaskLevelBigBoxImageView) bindings[5], (AppCompatButton) bindings[12], (AppCompatButton) bindings[6], (ViewPager) bindings[14]);
    this.rootScrollView = (NestedScrollView) bindings[0];
    // Clears the tag the runtime read while mapping views; setRootTag then stores this binding on
    // every view in the root array.
    this.rootScrollView.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and schedules the first, empty, rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough since no variable is tracked; the lock keeps the flag consistent with a
      // rebind on another thread.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reports pending work from invalidateAll until executeBindings has run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Nothing is stored, and true is returned for any id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, given a count of 0, so a change is never reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resets the flag only; no view is updated.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits set until the constructor's invalidateAll replaces the value with 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
