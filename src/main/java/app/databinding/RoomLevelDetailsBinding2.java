/*
 * Binds a room level details layout with one or more root views to the sixteen view fields of
 * RoomTaskPagerBinding, and keeps the root NestedScrollView for itself. It has no variables and no
 * observed fields. The constructor maps the views across all roots, clears binding tags and
 * schedules a rebind. executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.view.RoomLevelPrizeView;
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.view.RoomTaskLevelBigBoxImageView;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;

public class RoomLevelDetailsBinding2 extends RoomTaskPagerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 2 to 16 are found by view id. Slot 0, the scroll view, and slot 1 are not in this
    // table, so mapBindings can fill slot 1 only from the view's tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.room_owner_container, 2);
    sViewsWithIds.put(R.id.room_owner_box_container, 3);
    sViewsWithIds.put(R.id.level_upgrade_introduction_text_view, 4);
    sViewsWithIds.put(R.id.box_container, 5);
    sViewsWithIds.put(R.id.room_task_level_big_box_image_view, 6);
    sViewsWithIds.put(R.id.helpImageView, 7);
    sViewsWithIds.put(R.id.roomLevelPrizeView, 8);
    sViewsWithIds.put(R.id.current_room_level_text_view, 9);
    sViewsWithIds.put(R.id.next_room_level_text_view, 10);
    sViewsWithIds.put(R.id.level_progress_bar, 11);
    sViewsWithIds.put(R.id.level_diff_tips_text_view, 12);
    sViewsWithIds.put(R.id.room_member_container, 13);
    sViewsWithIds.put(R.id.send_gift_button, 14);
    sViewsWithIds.put(R.id.main_indicator, 15);
    sViewsWithIds.put(R.id.task_view_pager2, 16);
  }
  /**
   * All bits start set until the constructor's invalidateAll sets 0x1.
   */
  private long dirtyFlags = -1L;
  /**
   * The scroll view is not passed to the parent; the constructor only uses it to clear its tag.
   */
  private final NestedScrollView scrollView;

  public RoomLevelDetailsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // The array has seventeen slots: 0 and 1 plus ids 2 to 16, searched across every root.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 17, sIncludes, sViewsWithIds));
  }

  private RoomLevelDetailsBinding2(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. For example, slot 5, the box
    // container, is first, slot 1 is ninth, and slot 16, the ViewPager, is last; slot 0 is kept
    // out.
    super(bindingComponent, roots[0], 0,
        (FrameLayout) bindings[5],
        (AppCompatTextView) bindings[9],
        (AppCompatImageView) bindings[7],
        (AppCompatTextView) bindings[12],
        (ProgressBar) bindings[11],
        (AppCompatTextView) bindings[4],
        (MagicIndicator) bindings[15],
        (AppCompatTextView) bindings[10],
        (AppCompatTextView) bindings[1],
        (RoomLevelPrizeView) bindings[8],
        (LinearLayoutCompat) bindings[13],
        (LinearLayoutCompat) bindings[3],
        (LinearLayoutCompat) bindings[2],
        (RoomTaskLevelBigBoxImageView) bindings[6],
        (AppCompatButton) bindings[14],
        (ViewPager) bindings[16]);
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    // Clears the tag on this inherited text view, which is the tag-located view that mapBindings
    // relied on.
    this.tvControlTaskDetail.setTag(null);
    // Takes the whole array, so every root is tagged with this binding.
    this.setRootTag(roots);
    this.invalidateAll();
    }


  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1l;
    }
    this.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the parent was given zero local fields.
    return false;
  }
}
