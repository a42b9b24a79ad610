/*
 * Binds a room task list row with an image, a points text, a title text and a TaskProcessView
 * under a LinearLayoutCompat root, and declares no variables. The constructor maps five slots,
 * passes four to the superclass in its parameter order and keeps the root. The lock-guarded dirty
 * flag records whether a bind pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomtask.TaskProcessView;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

public class RoomTaskBinding extends ItemRoomTaskListBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cornered_image_view, 1);
    sViewsWithIds.put(R.id.point_number_text_view, 2);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.title_text_view, 3);
    sViewsWithIds.put(R.id.task_process_view, 4);
  }

  @NonNull
  private final LinearLayoutCompat rootLayout;

  private long dirtyFlags = -1L;

  public RoomTaskBinding(@NonNull final androidx.databinding.DataBindingComponent component, @NonNull final View view) {
    // Five slots: the root at 0 plus the four ids at 1 to 4.
    this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
  }

  private RoomTaskBinding(@NonNull final androidx.databinding.DataBindingComponent component, @NonNull final View view,
      @NonNull final Object[] bindings) {
    // The order is image (1), points (2), progress view (4), title (3); reordering these would
    // cast a view to the wrong type or give a field the wrong view.
    super(component, view, 0
        , (CorneredImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (TaskProcessView) bindings[4]
        , (AppCompatTextView) bindings[3]
    );
    // Slot 0 holds the layout root.
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, @Nullable final Object object,
      final int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
}
