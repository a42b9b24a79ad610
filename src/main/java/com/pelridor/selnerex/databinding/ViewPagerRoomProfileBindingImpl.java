/*
 * Concrete binding for view_pager_room_profile that finds every tracked view in one pass over the
 * inflated tree and hands them to the abstract parent. A static table maps each view id to a slot
 * in an Object array. mapBindings fills that array, and the private constructor casts each slot to
 * its field type. No variables or observables are bound. The dirty-flag methods only track whether
 * a rebind is pending, and executeBindings clears that state without touching any view.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public class ViewPagerRoomProfileBindingImpl extends ViewPagerRoomProfileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id-to-slot table shared by all instances. Slots 1 to 18 are the listed views. Slot 0 is kept
   * for the root scroll view, which has no entry here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.announcement_text_view, 1);
    sViewsWithIds.put(R.id.announcement_content_text_view, 2);
    sViewsWithIds.put(R.id.level_text_view, 3);
    sViewsWithIds.put(R.id.room_level_details_container, 4);
    sViewsWithIds.put(R.id.room_level_text_view, 5);
    sViewsWithIds.put(R.id.room_level_help_document_image_view, 6);
    sViewsWithIds.put(R.id.level_progress_bar, 7);
    sViewsWithIds.put(R.id.upgrade_level_tips_text_view, 8);
    sViewsWithIds.put(R.id.guild_container, 9);
    sViewsWithIds.put(R.id.guild_text_view, 10);
    sViewsWithIds.put(R.id.join_guild_container, 11);
    sViewsWithIds.put(R.id.room_avatar_circle_image_view, 12);
    sViewsWithIds.put(R.id.guild_name_text_view, 13);
    sViewsWithIds.put(R.id.join_guild_button, 14);
    sViewsWithIds.put(R.id.follow_send_gift_menu_container, 15);
    sViewsWithIds.put(R.id.follow_container, 16);
    sViewsWithIds.put(R.id.follow_button, 17);
    sViewsWithIds.put(R.id.send_gift_container, 18);
  }

  @NonNull
  private final NestedScrollView rootScrollView;

  public ViewPagerRoomProfileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Passes 19 as the array size, one slot for the root plus 18 for the ids above; a view added
    // to the table needs this count raised as well.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ViewPagerRoomProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts each slot into the parent's alphabetical parameter order. For example,
    // announcementContentTextView comes from slot 2 and announcementTextView from slot 1, so the
    // slot numbers here must agree with the table above.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[17], (FrameLayout) bindings[16], (LinearLayoutCompat) bindings[15], (LinearLayoutCompat) bindings[9], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[14], (LinearLayoutCompat) bindings[11], (ProgressBar) bindings[7], (AppCompatTextView) bindings[3], (CircleImageView) bindings[12], (ConstraintLayout) bindings[4], (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[5], (FrameLayout) bindings[18], (AppCompatTextView) bindings[8]);
    this.rootScrollView = (NestedScrollView) bindings[0];
    // Clears the tag on the root view that the data binding runtime uses during view lookup.
    // setRootTag then records this binding on the root so it can be found again from the view.
    this.rootScrollView.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a first pass, which runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit is enough because nothing else is tracked; the synchronized block guards the
      // flag against a rebind running on another thread.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from invalidateAll until executeBindings resets the flag to zero.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is stored; every call returns true whatever the id or value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed up is 0, so no observable can report a change and this always
    // answers false.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the dirty flag; no view property is written, so a rebind has no visible effect.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all bits set. The constructor's invalidateAll overwrites it with 1 straight after
   * the parent constructor returns.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
