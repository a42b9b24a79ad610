/*
 * Concrete binding for a shop screen with a guide overlay. mapBindings finds the root and nine
 * id-mapped views: title bar, tab layout, pager and the guide elements. The constructor hands them
 * to PurchasedGoodsListBinding. No variables or observable fields exist, so the only state is a
 * dirty flag that invalidateAll raises and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.TitleBar;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

public class ShopGuideBinding extends PurchasedGoodsListBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Maps each id to its bindings slot; slot 0 is reserved for the root, so these take 1 to 9.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * -1 sets every bit, so a fresh instance reports pending bindings until its first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;
  
  static {
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.t_line, 2);
    sViewsWithIds.put(R.id.sliding_tab_layout, 3);
    sViewsWithIds.put(R.id.vp_shop, 4);
    sViewsWithIds.put(R.id.rl_shop_guide, 5);
    sViewsWithIds.put(R.id.guide_arrow_container, 6);
    sViewsWithIds.put(R.id.rl_guide_myshop, 7);
    sViewsWithIds.put(R.id.guide_tip_text_view, 8);
    sViewsWithIds.put(R.id.btn_guide_ok, 9);
  }
  
  public ShopGuideBinding(DataBindingComponent bindingComponent, View root) {
    // The 10 is the array size: root slot 0 plus the nine mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Nothing is stored; every id returns true.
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
      return (this.mDirtyFlags == 0L) ? false : true;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    // Runs outside the lock so the scheduled pass can take the same monitor in executeBindings.
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  private ShopGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered into superclass parameter order; for example slot 9, the guide OK
    // button, comes first, and the root in slot 0 is passed as one of the three RelativeLayout
    // parameters.
    super(bindingComponent, root, 0, (Button)bindings[9], (ImageView)bindings[6], (AppCompatTextView)bindings[8], (RelativeLayout)bindings[0], (RelativeLayout)bindings[7], (RelativeLayout)bindings[5], (SlidingTabLayout)bindings[3], (View)bindings[2], (TitleBar)bindings[1], (RtlViewPager)bindings[4]);
    // Only firstLayout has its tag cleared; setRootTag then attaches this binding to the root.
    this.firstLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
