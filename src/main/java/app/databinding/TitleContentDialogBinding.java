/*
 * Concrete binding for a dialog with a title, a content text and dismiss and confirm views.
 * mapBindings fills a five-slot array from the root, and the private constructor passes the four
 * id'd views to DialogDeleteCoupleBinding. The class declares no variables and observes no fields,
 * so a rebind does nothing beyond resetting pendingFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.qualerix.androidx.widget.DrawableTextView;

public class TitleContentDialogBinding extends DialogDeleteCoupleBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The four ids in slots 1 to 4, plus the root in slot 0, account for the size 5 passed to
   * mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text_view, 1);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.content_text_view, 2);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.dismiss_view, 3);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.confirm_view, 4);
  }

  private final ConstraintLayout rootLayout;

  /**
   * The value -1 sets every bit, so the binding reports pending work until executeBindings first
   * runs.
   */
  private long pendingFlags = -1L;

  public TitleContentDialogBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int index, Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      pendingFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The check runs under the lock that invalidateAll and executeBindings also hold; the return
      // after the block is reached only when a flag is set.
      if(pendingFlags == 0L) return false;
     }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field id, so no observable change ever triggers a rebind.
    return false;
  }

  private TitleContentDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go to the superclass in its parameter order, not slot order: dialogRoot is the
    // dismiss view (slot 3) and confirmButton the confirm view (slot 4). A cast throws
    // ClassCastException if the view type behind that id changes in the layout.
    super(bindingComponent, root, 0, (DrawableTextView) bindings[3], (AppCompatTextView) bindings[2], (DrawableTextView) bindings[4], (AppCompatTextView) bindings[1]
        );
    // Slot 0 is the layout's root. It is kept in a field here because the superclass takes only
    // the four id'd views.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
