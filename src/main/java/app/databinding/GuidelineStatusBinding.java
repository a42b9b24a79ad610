/*
 * Concrete binding for a layout with several top-level views. mapBindings walks every root and
 * collects eight tagged views, and the constructor passes them to LuckyGiftViewBinding. No views
 * are found by id and no variables exist. The only state is a dirty flag that invalidateAll raises
 * and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

public class GuidelineStatusBinding extends LuckyGiftViewBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  private long mDirtyFlags = -1L;
  
  /**
   * roots must hold every top-level view of the inflated layout; only roots[0] becomes the binding
   * root.
   */
  public GuidelineStatusBinding(DataBindingComponent bindingComponent, View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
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
      // Nonzero, including the initial -1, means a bindings pass is still owed.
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
    return false;
  }
  
  static {
    // Both are null because every view kept here is found by tag, none by id, and no layouts are
    // included.
    sIncludes = null;
    sViewsWithIds = null;
  }
  
  private GuidelineStatusBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Slots follow tag order, not superclass parameter order; for example slot 3 is passed third
    // and slot 6 fourth. All three Guidelines share a type, so a misordered slot would compile but
    // fill the wrong field.
    super(bindingComponent, roots[0], 0, (Guideline)bindings[0], (AppCompatImageView)bindings[1], (AppCompatImageView)bindings[3], (Guideline)bindings[6], (Guideline)bindings[5], (SVGAImageView)bindings[2], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[7]);
    // All eight tags are cleared after mapBindings has read them.
    this.topGuideline.setTag(null);
    this.leftImage.setTag(null);
    this.rightImage.setTag(null);
    this.startGuideline.setTag(null);
    this.bottomGuideline.setTag(null);
    this.svgaImage.setTag(null);
    this.titleText.setTag(null);
    this.countText.setTag(null);
    // The array form stores the binding on every root, not only on roots[0].
    setRootTag(roots);
    invalidateAll();
  }
}
