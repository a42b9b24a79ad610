/*
 * Concrete binding for the gender filter sheet. mapBindings finds the root and seven id-mapped
 * views once, and the constructor hands those views to the FilterSheetBinding superclass. The only
 * mutable state is a dirty flag. There are no variables or observable fields, so invalidateAll
 * only raises that flag and requests a rebind, and the executeBindings pass that follows only
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GenderFilterBinding extends FilterSheetBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Maps each view id to its slot in the bindings array that mapBindings fills; slot 0 is the
   * root, so these ids take slots 1 to 7.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Starts at -1 with every bit set, so a new instance reports pending bindings until
   * executeBindings runs; 0 means nothing is pending.
   */
  private long mDirtyFlags = -1L;
  
  private final LinearLayoutCompat rootLayout2;
  
  static {
    sViewsWithIds.put(R.id.gender_filter_column_container, 1);
    sViewsWithIds.put(R.id.recommend_text_view, 2);
    sViewsWithIds.put(R.id.sex_radio_group, 3);
    sViewsWithIds.put(R.id.reset_button, 4);
    sViewsWithIds.put(R.id.country_region_label_text_view, 5);
    sViewsWithIds.put(R.id.magic_indicator, 6);
    sViewsWithIds.put(R.id.viewpager, 7);
  }
  
  public GenderFilterBinding(DataBindingComponent bindingComponent, View root) {
    // The 8 is the array size: root slot 0 plus the seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so the value is ignored and every id returns true.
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
      // Any nonzero value counts as pending, whether the initial -1 or the 1 set by invalidateAll.
      return (this.mDirtyFlags == 0L) ? false : true;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    // Called outside the lock; requestRebind schedules executeBindings, which resets the flag to
    // 0.
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  private GenderFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type the superclass expects and passed in superclass parameter
    // order, not slot order; for example slot 5, the country region label, goes first. A layout
    // view of another type fails here with ClassCastException.
    super(bindingComponent, root, 0, (AppCompatTextView)bindings[5], (ConstraintLayout)bindings[1], (MagicIndicator)bindings[6], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[4], (RadioGroup)bindings[3], (RtlViewPager)bindings[7]);
    this.rootLayout2 = (LinearLayoutCompat)bindings[0];
    // Clears the root's tag after mapBindings has read it.
    this.rootLayout2.setTag(null);
    // Stores this binding on the root view so DataBindingUtil can find it from that view later.
    setRootTag(root);
    invalidateAll();
  }
}
