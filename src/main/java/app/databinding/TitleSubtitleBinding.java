/*
 * Concrete binding for a dialog-style layout with a title, subtitle, icons, content text, label
 * and confirm button. mapBindings finds the root and seven id-mapped views, and the constructor
 * passes all but the root to ButtonTextImageBinding. No variables or observable fields exist, so
 * invalidateAll and executeBindings only set and clear a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.ui.widget.ScalingImageView;

public class TitleSubtitleBinding extends ButtonTextImageBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Ids fill slots 1 to 7 of the bindings array; slot 0 holds the root layout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  private long mDirtyFlags = -1L;
  
  /**
   * Kept only in this class; the superclass receives just the seven child views.
   */
  private final ConstraintLayout rootLayout;
  
  static {
    sViewsWithIds.put(R.id.title_text_view, 1);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.subtitle_text_view, 2);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.icon_image_view, 3);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.content_text_view, 4);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.confirm_view, 5);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.label_text_view, 6);
    sViewsWithIds.put(com.pelridor.selnerex.R.id.top_icon_image_view, 7);
  }
  
  public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
    // The 8 is root slot 0 plus the seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any id returns true and its value is ignored.
    return true;
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True for the initial -1 and for the 1 set by invalidateAll; false only after
      // executeBindings.
      return (this.mDirtyFlags == 0L) ? false : true;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change ever triggers a rebind.
    return false;
  }
  
  private TitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: slot 5, the confirm view, is passed first as an
    // AppCompatButton, and slot 6, the label, as a DrawableTextView. A layout view of another type
    // fails here with ClassCastException.
    super(bindingComponent, root, 0, (AppCompatButton)bindings[5], (AppCompatTextView)bindings[1], (ScalingImageView)bindings[3], (DrawableTextView)bindings[6], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[4], (AppCompatImageView)bindings[7]);
    this.rootLayout = (ConstraintLayout)bindings[0];
    // Clears the root's tag after mapBindings has read it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Raises the dirty flag and requests the first bindings pass.
    invalidateAll();
  }
}
