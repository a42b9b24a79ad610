/*
 * Concrete binding for a gift box dialog layout whose views carry no binding expressions. The
 * static table maps each view id to a slot. The public constructor has mapBindings fill a
 * seven-slot array from the view tree, and the private constructor casts those slots into the
 * superclass fields. A single dirty flag drives the rebind cycle: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;

public class GiftBoxDialogBinding extends DialogHappyObteRixBoxBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 holds the root view, so the six ids take slots 1 through 6 and mapBindings is asked for
   * 7 entries.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dismiss_image_view, 1);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.background_image_view, 2);
    sViewsWithIds.put(R.id.body_container, 3);
    sViewsWithIds.put(R.id.gift_box_status_text_view, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
    sViewsWithIds.put(R.id.view_detail_text_view, 6);
  }

  public GiftBoxDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private GiftBoxDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass constructor's parameter order, not slot order. The root in
    // slot 0 is the sixth argument, and the dismiss button in slot 1 is the third.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (LinearLayoutCompat) bindings[3]
        , (AppCompatImageButton) bindings[1]
        , (AppCompatTextView) bindings[4]
        , (RecyclerView) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[6]
        );
    // Clears the tag on rootLayout, then setRootTag records this binding on root so it can be
    // looked up from the view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set every dirty bit; it narrows them to 0x1 and
    // schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Nothing is stored; the method reports true for any id and value.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag, since this binding applies nothing to its views.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
