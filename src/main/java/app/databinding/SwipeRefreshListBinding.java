/*
 * Concrete binding for a refreshable list layout with a title text, a SmartRefreshLayout, a
 * FrameLayout content container, a RecyclerView and an empty-tip text. mapBindings fills a
 * six-slot array using the static id table, and the private constructor casts the slots into the
 * superclass fields. A single dirty flag, guarded by the binding's lock, tracks whether a rebind
 * is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SwipeRefreshListBinding extends RecyclerRefreshBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the ConstraintLayout root and the five ids take slots 1 to 5, so mapBindings is
   * asked for 6 entries.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text_view, 1);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.common_id_swipe_refresh_layout, 2);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.common_id_content_container, 3);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.common_id_recycler_view, 4);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.empty_tip_text_view, 5);
  }

  public SwipeRefreshListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SwipeRefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order: the container in slot 3 comes first and the
    // root in slot 0 is fifth.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[3]
        , (RecyclerView) bindings[4]
        , (SmartRefreshLayout) bindings[2]
        , (AppCompatTextView) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[1]
        );
    // Clears the tag on footerLayout, then setRootTag records this binding on root so it can be
    // fetched from the view.
    this.footerLayout.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set every bit; it narrows the flags to 0x1 and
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
    // Only resets the flag, since this binding has no values to push into its views.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
