/*
 * Concrete binding for a room card layout with several roots and no bound variables. Seven slots
 * are mapped from the roots: slots 3 to 6 by view id, and slots 0 to 2 by binding tag. The private
 * constructor casts five slots for the superclass and keeps the card view and the linear layout
 * for itself. After tags are cleared and the roots are tagged, invalidateAll marks the binding
 * dirty, and executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class RoomOnlineNumTipsBinding extends ItemRelatedOwnRoomHeadBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  @NonNull
  private final androidx.cardview.widget.CardView cardView;

  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat linearLayout;

  private long mDirtyFlags = -1L;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.avatar_image_view, 3);
    viewsWithIds.put(R.id.add_symbol_text_view, 4);
    viewsWithIds.put(R.id.room_title_text_view, 5);
    viewsWithIds.put(R.id.hurry_text_view, 6);
  }

  public RoomOnlineNumTipsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, includes, viewsWithIds));
  }
  private RoomOnlineNumTipsBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not index order: 4, 3, 6, 2, 5. Slot 2
    // is the only one of these that has no id entry.
    super(bindingComponent, roots[0], 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (com.pelridor.selnerex.ui.widget.RoomOnlineNumTipsView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    // Slot 0 is the card view and slot 1 the linear layout; these two fields are private and used
    // only here.
    this.cardView = (androidx.cardview.widget.CardView) bindings[0];
    this.cardView.setTag(null);
    this.linearLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
    this.linearLayout.setTag(null);
    this.onlineNumTips.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 1 rather than -1 leaves a single dirty bit, which is enough for
        // hasPendingBindings to report true until executeBindings runs.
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
      mDirtyFlags = 0;
    }
  }
}
